/*
 * Lists cancellable OTC service orders loaded through an ActionInRequest with its action-in value
 * set to "1", and offers a per-row cancel action behind a confirmation prompt. Submitting a row
 * sends that row's product code and allot number. A response with function id 10012, the same id
 * reported by getWithdrawFunctionId, triggers a success alert.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.a.c.a.a.k.prodquery.ActionInRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 场外服务撤单
 */
public class ServiceWithdraw extends TradePageDelegate implements WithdrawCallback {

	public ServiceWithdraw(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RecordPacket onCreatePacket() {
		ActionInRequest request = new ActionInRequest();
		request.setActionIn("1");
		return request;
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter adapter = new TradeOptionAdapter(getContext());
		adapter.setLabel("撤销");
		return adapter;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确认撤销?";
	}

	@Override
	public int getWithdrawFunctionId() {
		// Matches the id handleOtherEvent checks for the success alert, so the two must change
		// together.
		return 10012;
	}

	@Override
	public void onSubmit(int row) {
		// The page is cast to WinnerTradeTablePage, so this delegate works only on a table page;
		// row indexes that page's response rows.
		TablePacket rowData = ((WinnerTradeTablePage) getPage()).getResponseItem(row);
		TradeRequests.withdrawService(rowData.getString("prod_code"), rowData.getString("allot_no"), getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		if (10012 == msg.getFunctionId()) {
			StringUtils.showAlert(getContext(), "撤销成功！");
		}
	}
}
