/*
 * Confirm-dialog listener for cancelling an entrust on the withdraw view. On the positive button
 * it reads the selected row of queryPacket and builds a cancel request that matches the view's
 * trade type. It sends that request through TradeRequests with the view's response callback.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.trade.EntrustCancelRequest;
import com.wellebex.protocol.packet.model.biz.trade.stock.StockEntrustCancelRequest;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

final class WithdrawCancelConfirmListener implements DialogInterface.OnClickListener {
	private final STWithrawView withdrawView;

	WithdrawCancelConfirmListener(STWithrawView view) {
		withdrawView = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is DialogInterface.BUTTON_POSITIVE, and any other button does nothing.
		if (which == -1) {
			// Reads the row that WithdrawItemClickListener moved queryPacket to.
			final String entrustNo = withdrawView.queryPacket.getField("entrust_no");
			if (entrustNo != null && entrustNo.trim().length()>0) {
				// Trade type 1 uses StockEntrustCancelRequest and type 3 uses
				// EntrustCancelRequest, both with the same three fields. Any other trade type
				// sends nothing and shows no message.
				if(withdrawView.tradeType==1){
					StockEntrustCancelRequest ec = new StockEntrustCancelRequest();
					String exchangeId = withdrawView.queryPacket.getField("exchange_type");
					ec.setStockAccount(withdrawView.queryPacket.getField("stock_account"));
					ec.setExchangeType(exchangeId);
					ec.setEntrustNo(entrustNo);
					TradeRequests.sendRequest(ec, withdrawView.responseCallback);
				}else if(withdrawView.tradeType==3){
					EntrustCancelRequest ec = new EntrustCancelRequest();
					String exchangeId = withdrawView.queryPacket.getField("exchange_type");
					ec.setStockAccount(withdrawView.queryPacket.getField("stock_account"));
					ec.setExchangeType(exchangeId);
					ec.setEntrustNo(entrustNo);
					TradeRequests.sendRequest(ec, withdrawView.responseCallback);
				}
			} else
				StringUtils.showMessage("数据错误！缺少委托号");
		}
	}
}
