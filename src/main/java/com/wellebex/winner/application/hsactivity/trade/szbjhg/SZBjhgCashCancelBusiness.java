/*
 * Table page delegate that lists entries from a FundAccountRequest and offers a cancel action on
 * each row. Cancelling sends a SerialNoRequest with the row's occur_balance as the entrust balance
 * and action "2". The reply arrives under function id 28513, the same id getWithdrawFunctionId
 * returns. handleOtherEvent reports it as the serial number on success or as the error text on
 * failure.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.trade.request3.FundAccountRequest;
import com.wellebex.trade.request3.SerialNoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.WithdrawOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SZBjhgCashCancelBusiness extends TradePageDelegate implements WithdrawCallback {
	public SZBjhgCashCancelBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		WithdrawOptionAdapter adapter = new WithdrawOptionAdapter(getContext());
		adapter.setLabel("撤销");
		return adapter;
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new FundAccountRequest();
	}

	@Override
	public void onSubmit(int position) {
		// The position indexes the page's latest response, so the page has to be a
		// WinnerTradeTablePage.
		TablePacket data = ((WinnerTradeTablePage)getPage()).getResponseItem(position);
		SerialNoRequest request = new SerialNoRequest();
		request.setEntrustBalance(data.getField("occur_balance"));
		request.setActionIn("2");
		// Only the balance and the action are set on the request; the reply comes back through the
		// handler to handleOtherEvent.
		TradeRequests.sendRequest(request, this.getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		if (28513 == message.getFunctionId()){
			SerialNoRequest request = new SerialNoRequest(message.getPacketBytes());
			// An empty or "0" error number counts as success; any other value shows the error info
			// instead.
			if (StringUtils.isEmpty(request.getErrorNo()) || "0".equals(request.getErrorNo())) {
				StringUtils.showMessage(getContext(), "撤单委托成功，流水号："
						+ request.getSerialNo());
			} else {
				StringUtils.showMessage(getContext(), "撤单委托失败。" + request.getErrorInfo());
			}
		}
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 28513;
	}
}
