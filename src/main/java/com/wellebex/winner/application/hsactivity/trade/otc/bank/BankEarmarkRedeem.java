/*
 * Redeems bank wealth-management holdings straight from a table. onCreatePacket lists the holdings
 * with an EnableAmountRequest. Each row gets a "赎回" button, and onSubmit sends a redemption for
 * that row using its own enable_amount. A 10313 reply shows a success toast. No confirmation
 * message is given.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.client.common.business.trade.product.fundtrade.EnableAmountRequest;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class BankEarmarkRedeem extends TradePageDelegate implements	WithdrawCallback {
	public BankEarmarkRedeem(AbstractTradePage page) {
		super(page);
	}
	@Override
	public String getWithdrawConfirmMsg() {
		// A null confirmation message.
		return null;
	}
	/**
	 * The redemption the row's button sends (10313, as 赎回's) is the reply that is matched: its toast
	 * shows and the list is asked again.
	 */
	@Override
	public int getWithdrawFunctionId() {
		return 10313;
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		// 10313 is also the id BankRedeem handles for its form-based redemption, since both go
		// through submitBankRedeem.
		if(10313 == message.getFunctionId()){
			StringUtils.showToast(getContext(), "赎回委托成功！");
		}
	}
	/**
	 * The single "赎回" option is set as the row button label.
	 */
	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter adapter = new TradeOptionAdapter(getContext());
		adapter.setLabel("赎回");
		return adapter;
	}

	@Override
	public RecordPacket onCreatePacket() {
		// The listed rows come from this request, and onSubmit later reads prod_code, prodta_no,
		// allot_no and enable_amount from them.
		return new EnableAmountRequest();
	}
	
	@Override
	public void onSubmit(int position) {
		// The hosting page must be a WinnerTradeTablePage, or this cast throws ClassCastException.
		WinnerTradeTablePage page = (WinnerTradeTablePage)getPage();
		TablePacket response = page.getResponseItem(position);
		// No amount is typed by the user: the row's enable_amount is sent as the redeem amount.
		// For example, a row showing 5000 available submits 5000.
		TradeRequests.submitBankRedeem(response.getString("prod_code"),
				response.getString("prodta_no"), response.getString("allot_no"), response.getString("enable_amount"), getHandler());
	}

}
