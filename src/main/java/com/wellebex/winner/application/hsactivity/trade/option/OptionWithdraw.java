/*
 * Order query and cancel page delegate. The list comes from an ExchangeFundAccountRequest.
 * Cancelling a row sends an EntrustCancelRequest filled from that row and the current session. The
 * 9112 reply shows a success toast or the server's error text.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.trade.option.EntrustCancelRequest;
import com.wellebex.trade.option.ExchangeFundAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 委托查询撤单
 */
public class OptionWithdraw extends TradePageDelegate implements WithdrawCallback {
	public OptionWithdraw(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// This id must agree with the reply id handled in handleOtherEvent.
		return 9112;
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		final int functionId = message.getFunctionId();
		switch (functionId) {
		case 9112:
			EntrustCancelRequest response = new EntrustCancelRequest(message.getMessageBody());
			String error = response.getErrorNo();
			// An empty or "0" error number counts as success, and anything else shows the reply's
			// error info.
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
		return new ExchangeFundAccountRequest();
	}

	@Override
	public void onSubmit(int position) {
		// The position indexes the table page's last response, so the page must be a
		// WinnerTradeTablePage.
		TablePacket tableRow = ((WinnerTradeTablePage) getPage()).getResponseItem(position);
		ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
		// The account is looked up for the row's exchange_type;
		// exchange_type and report_seat also come from the row.
		String accountCode = session.getFirstAccount(tableRow.getString("exchange_type"));
		// The session's entry value for this exchange and account is what gets sent as seat_no.
		String accountDetail = session.getEntryValue(tableRow.getString("exchange_type"), accountCode);
		String reportSeat = tableRow.getString("report_seat");
		EntrustCancelRequest request = new EntrustCancelRequest();
		request.setField("entrust_no", tableRow.getString("entrust_no"));
		request.setField("exchange_type", tableRow.getString("exchange_type"));
		// stock_account comes from the session lookup above, not from the row.
		request.setField("stock_account", accountCode);
		request.setField("seat_no", accountDetail);
		request.setField("report_seat", reportSeat);
		// The reply comes back as 9112 through this delegate's handler.
		TradeRequests.sendRequest(request, getHandler(), false);
	}
}
