/*
 * Cancels affiance entrusts from a table page. onCreatePacket lists the orders with a
 * FundClientRequest. onSubmit takes the tapped row's prod_code, prodta_no and allot_no and sends
 * the cancel request. A reply with function id 8112 shows a success toast. There is no
 * confirmation message and no option adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.FundClientRequest;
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
 * 业务说明： 信托委托撤销 
 *
 */

public class AffianceWithdraw extends TradePageDelegate implements	WithdrawCallback {

	public AffianceWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		// 8112 matches getWithdrawFunctionId, so the toast follows the cancel this class sends.
		if(8112 == message.getFunctionId()){
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}

	@Override
	public String getWithdrawConfirmMsg() {
		// A null confirmation message.
		return null;
	}

	/**
	 * The withdrawal's reply (8112) is matched: its toast shows and the list is asked again.
	 */
	@Override
	public int getWithdrawFunctionId() {
		return 8112;
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		// No option adapter is supplied, unlike BankEarmarkRedeem, which labels its row button.
		return null;
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new FundClientRequest();
	}

	@Override
	public void onSubmit(int position) {
		// The cast requires the hosting page to be a WinnerTradeTablePage. Any other page type
		// makes onSubmit throw ClassCastException.
		WinnerTradeTablePage page = (WinnerTradeTablePage)getPage();
		TablePacket response = page.getResponseItem(position);
		// All three keys are read from the tapped row as returned by the list query, so the cancel
		// targets exactly that row's allotment.
		TradeRequests.withdrawAffianceEntrust(response.getString("prod_code"),
				response.getString("prodta_no"), response.getString("allot_no"), getHandler());
	}
}
