/*
 * Cancels bank wealth-management entrusts from a table page. onCreatePacket lists the orders with
 * a FundClientAccountRequest. onSubmit sends a cancel for the tapped row's prod_code, prodta_no
 * and allot_no. A 10012 reply shows a success toast. There is no confirmation message and no
 * option adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.client.common.business.trade.product.fundtrade.FundClientAccountRequest;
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

/**
 * 业务说明： 银行理财委托撤销 
 *
 */

public class BankPRWithdraw extends TradePageDelegate implements	WithdrawCallback {
	public BankPRWithdraw(AbstractTradePage page) {
		super(page);
	}
	@Override
	public String getWithdrawConfirmMsg() {
		// A null confirmation message.
		return null;
	}
	@Override
	public int getWithdrawFunctionId() {
		return 10012;
	}
	@Override
	public void handleOtherEvent(ResponseMessage message) {
		// 10012 is the same id returned by getWithdrawFunctionId, so the toast follows the cancel
		// this class sends.
		if(10012 == message.getFunctionId()){
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}
	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		// No row-button adapter is supplied.
		return null;
	}
	@Override
	public RecordPacket onCreatePacket() {
		return new FundClientAccountRequest();
	}
	
	@Override
	public void onSubmit(int position) {
		// The hosting page must be a WinnerTradeTablePage, or the cast throws ClassCastException.
		WinnerTradeTablePage page = (WinnerTradeTablePage)getPage();
		TablePacket response = page.getResponseItem(position);
		// The three keys come from the tapped row of the list query, so the cancel refers to that
		// row's allotment.
		TradeRequests.withdrawBankEntrust(response.getString("prod_code"),
				response.getString("prodta_no"), response.getString("allot_no"), getHandler());
	}
}
