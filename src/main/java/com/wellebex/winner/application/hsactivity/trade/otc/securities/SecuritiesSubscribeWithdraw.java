/*
 * Runs the cancel-order table: onCreatePacket builds the list query, and submitting a row sends a
 * cancellation keyed by that row's allot_no. A reply with function id 10075, the id reported by
 * getWithdrawFunctionId, shows a success notice.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.fundquery.AllotNoRequest;
import com.wellebex.a.c.a.a.k.fundquery.QueryModeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 证券公司申购 - 撤单
 * 
 */
public class SecuritiesSubscribeWithdraw extends TradePageDelegate implements
		WithdrawCallback {

	public SecuritiesSubscribeWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket onCreatePacket() {
		QueryModeRequest req = new QueryModeRequest();
		req.setQueryMode("1");
		return req;
	}

	@Override
	public void onSubmit(int position) {
		// The page must be a WinnerTradeTablePage because the row at position is read from its
		// responses. Any other page type fails the cast.
		WinnerTradeTablePage page = (WinnerTradeTablePage) getPage();
		String allotno = page.getResponseItem(position).getString("allot_no");
		AllotNoRequest req = new AllotNoRequest();
		req.setAllotNo(allotno);
		TradeRequests.sendRequest(req, getHandler());
	}

	@Override
	public int getWithdrawFunctionId() {

		// This is the same id that handleOtherEvent checks, so the success notice follows this
		// cancellation's reply.
		return 10075;
	}

	@Override
	public String getWithdrawConfirmMsg() {

		return null;
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		if (10075 == msg.getFunctionId()) {
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {

		return null;
	}
}
