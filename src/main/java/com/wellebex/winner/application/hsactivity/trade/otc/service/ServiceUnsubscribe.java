/*
 * Lists the client's OTC service holdings loaded through a ClientFundRequest and offers a per-row
 * unsubscribe action behind a confirmation prompt. Submitting a row sends that row's product code,
 * original application number and prodta_no. A response with function id 10011, the same id
 * reported by getWithdrawFunctionId, triggers a success alert.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.a.c.a.a.k.prodquery.ClientFundRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 场外服务退订
 */
public class ServiceUnsubscribe extends TradePageDelegate implements WithdrawCallback {

	public ServiceUnsubscribe(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new ClientFundRequest();
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter adapter = new TradeOptionAdapter(getContext());
		adapter.setLabel("退订");
		return adapter;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确认退订?";
	}

	@Override
	public int getWithdrawFunctionId() {
		// Matches the id handleOtherEvent checks for the success alert, so the two must change
		// together.
		return 10011;
	}

	@Override
	public void onSubmit(int row) {
		// The page is cast to WinnerTradeTablePage, so this delegate works only on a table page;
		// row indexes that page's response rows.
		TablePacket rowData = ((WinnerTradeTablePage) getPage()).getResponseItem(row);
		TradeRequests.unsubscribeService(rowData.getString("prod_code"), rowData.getString("original_appno"), rowData.getString("prodta_no"), getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		if (10011 == msg.getFunctionId()) {
			StringUtils.showAlert(getContext(), "退订成功！");
		}
	}
}
