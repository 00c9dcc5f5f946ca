/*
 * Backs the OTC securities cancel-order page. onCreatePacket lists orders with query mode "1" on
 * either channel. onSubmit takes the row at the given position and sends a withdraw carrying its
 * product code, TA number and allot number. handleOtherEvent shows a toast when a withdraw reply
 * arrives. getWithdrawFunctionId reports 834013 for the "ifs" channel and 10414 otherwise, the
 * same two ids handleOtherEvent accepts.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.FundQueryRequest;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.a.c.a.a.k.fundquery.QueryModeFundRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 场外证券 交易撤单
 * 
 */
public class SecuritiesPRWithdraw extends TradePageDelegate implements WithdrawCallback {

	public SecuritiesPRWithdraw(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public void onSubmit(int position) {
		// The cast requires the owning page to be a WinnerTradeTablePage, and position indexes its
		// response rows.
		TablePacket item = ((WinnerTradeTablePage) getPage()).getResponseItem(position);
		TradeRequests.withdrawOtcEntrust(item.getField("prod_code"),
				item.getField("prodta_no"),
				item.getField("allot_no"),
				getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		// Both ids are accepted whatever the configured channel, so the toast shows for a reply in
		// either format.
		if (10414 == msg.getFunctionId() 
			|| 834013 == msg.getFunctionId()) {
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}

	@Override
	public RecordPacket onCreatePacket() {
		String trade_otc_aisle = WinnerApplication.getInstance().getConfigStore().getConfig("trade_otc_aisle");
		BizPacket result;
		if (trade_otc_aisle.equals("ifs")) {
			FundQueryRequest packet = new FundQueryRequest();
			result = packet;
			// Uses the same query mode value as the other channel below.
			packet.setQueryMode("1");
		} else {
			QueryModeFundRequest request = new QueryModeFundRequest();
			result = request;
			request.setQueryMode("1"); // 可撤单
		}
		return result;
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		String trade_otc_aisle = WinnerApplication.getInstance().getConfigStore().getConfig("trade_otc_aisle");
		return trade_otc_aisle.equals("ifs") ? 834013 : 10414;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}
}
