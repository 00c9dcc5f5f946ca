package com.wellebex.winner.trade.bus.hugangtong;

import android.os.Handler;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request2.EntrustCancelRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.model.KeyValue;

/**
 * Cancels HK connect orders; it remembers the last 7768 row and cancels that row.
 */
public final class HKEntrustCancelHandler extends StockWithdrawBus {
	public HKEntrustCancelHandler(){
		queryBhv = TradeFactory.createQueryHandler("1-21-39-3");
	}
	
	@Override
	public KeyValue parseResult(ResponseMessage response) {
		// Only 7768 replies replace the kept row; every reply still goes to the base parser.
		if(7768 == response.getFunctionId()){
			queryRequest = new TableRow2(response.getData());
		}
		return super.parseResult(response);
	}
	
	@Override
	public void requestData(int index,Handler listener){
		// The index is ignored, so the cancel is sent for the last row parsed, and it needs a
		// prior 7768 reply to have set queryRequest.
		EntrustCancelRequest cancelRequest = new EntrustCancelRequest();
		cancelRequest.setExchangeType("G");
		cancelRequest.setEntrustNo(queryRequest.getField("entrust_no"));
		TradeRequests.send(cancelRequest, listener);
	}

}
