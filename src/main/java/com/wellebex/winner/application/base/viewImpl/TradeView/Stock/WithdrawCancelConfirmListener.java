package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.biz.request.trade.EntrustCancelRequest;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

final class WithdrawCancelConfirmListener implements DialogInterface.OnClickListener {
	private final STWithrawView withdrawView;

	WithdrawCancelConfirmListener(STWithrawView view) {
		withdrawView = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is DialogInterface.BUTTON_POSITIVE, so the negative button sends nothing.
		if (which == -1) {
			// Reads the row that WithdrawItemClickListener moved queryResult to.
			final String entrustNo = withdrawView.queryResult.getField("entrust_no");
			if (entrustNo != null && entrustNo.trim().length()>0) {
				// Trade type 1 uses the ordinary cancel request and 3 the margin one. Any other
				// type sends nothing.
				if(withdrawView.tradeType==1){
					EntrustCancelRequest ec = new EntrustCancelRequest();
					String exchangeId = withdrawView.queryResult.getField("exchange_type");
					ec.setStockAccount(withdrawView.queryResult.getField("stock_account"));
					ec.setExchangeType(exchangeId);
					ec.setEntrustNo(entrustNo);
					TradeRequests.sendRequest(ec, withdrawView.withdrawHandler);
				}else if(withdrawView.tradeType==3){
					com.wellebex.sdk.comm.packet.biz.margin.EntrustCancelRequest ec = new com.wellebex.sdk.comm.packet.biz.margin.EntrustCancelRequest();
					String exchangeId = withdrawView.queryResult.getField("exchange_type");
					ec.setStockAccount(withdrawView.queryResult.getField("stock_account"));
					ec.setExchangeType(exchangeId);
					ec.setEntrustNo(entrustNo);
					TradeRequests.sendRequest(ec, withdrawView.withdrawHandler);
				}
			} else
				StringUtils.showMessage("数据错误！缺少委托号");
		}
	}
}
