/*
 * Order query and cancel page used outside trading hours. The list is fetched with a 28730 packet
 * whose action_in is "1". Cancelling a row sends a 28732 packet built from that row's exchange
 * type, seat, report seat and entrust number. The 28732 reply shows either a success toast or the
 * server's error text.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.trade.option.EntrustCancelRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 非交易时间的委托查询撤单
 */
public class OptionNotradeWithdraw extends TradePageDelegate implements WithdrawCallback {

	public OptionNotradeWithdraw(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		// No confirmation text is supplied for a cancel.
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// This id must agree with the function id sent in onSubmit and the one handled in
		// handleOtherEvent.
		return 28732;
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		final int functionId = message.getFunctionId();
		switch (functionId) {
		case 28732:
			EntrustCancelRequest response = new EntrustCancelRequest(message.getMessageBody());
			String error = response.getErrorNo();
			// An empty or "0" error number counts as success, and any other value shows the
			// reply's error info.
			if ("".equals(error) || "0".equals(error)) {
				StringUtils.showToast(getContext(), "撤单委托提交成功！");

			} else {
				StringUtils.showToast(getContext(), response.getErrorInfo());
			}
			break;
		}
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public RecordPacket onCreatePacket() {
		// The list packet and the cancel packet in onSubmit are built with the same first argument
		// and differ only in function id.
		RecordPacket packet = new RecordPacket(18, 28730);
		packet.setParam("action_in", "1");
		return packet;
	}

	@Override
	public void onSubmit(int position) {
		// The row at this position in the table page's last response supplies every cancel field,
		// so the page must be a WinnerTradeTablePage.
		TablePacket tableRow = ((WinnerTradeTablePage) getPage()).getResponseItem(position);
		RecordPacket packet = new RecordPacket(18, 28732);
		packet.setParam("exchange_type", tableRow.getString("exchange_type"));
		packet.setParam("seat_no", tableRow.getString("seat_no"));
		packet.setParam("report_seat", tableRow.getString("report_seat"));
		packet.setParam("entrust_no", tableRow.getString("entrust_no"));
		TradeRequests.sendPacket(packet, getHandler());
	}
}
