/*
 * Account opening for affiance products on top of OTCOpen. queryCodes asks for the whole product
 * list, the 8100 reply is stored with setCodesPacket, onSubmitOpen sends the open request for the
 * chosen code, and the 8120 reply's serial number goes to showSuccess. The entrust view, list
 * query and list parameter are all null, and view actions do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.ProdEndDateRequest;
import com.wellebex.a.c.a.a.k.accountquery.ProdtaSerialRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 业务说明：  开户 
 */
public class AffianceOpen extends OTCOpen {

	public AffianceOpen(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public void queryCodes() {
		// A null code asks for the products without filtering by code, unlike the six-digit lookup
		// in AffianceSubscription.
		TradeRequests.queryAffianceProducts(null, getHandler());
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return null;
	}

	@Override
	public void onEntrustViewAction(int action) {
		return;

	}

	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// super runs first, so OTCOpen handles each reply before the two ids checked here.
		super.handleEvent(message);
		if (8100 == message.getFunctionId()){
			// The 8100 reply data is wrapped as a ProdEndDateRequest and becomes the list of codes
			// the user can open.
			setCodesPacket(new ProdEndDateRequest(message.getData()));
		}else if(8120 == message.getFunctionId()){
			// The 8120 reply is the result of submitAffianceOpen, and its serial number is the
			// only value read from it.
			ProdtaSerialRequest req = new ProdtaSerialRequest(message.getData());
			//界面显示成功提示
			showSuccess(req.getSerialNo());
		}		
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	protected void onSubmitOpen(String code) {
		TradeRequests.submitAffianceOpen(code, getHandler());
	}


}
