/*
 * Account opening for bank products on top of OTCOpen, with the same shape as AffianceOpen but
 * bank requests and ids. queryCodes asks for the whole product list, the 10300 reply is stored
 * with setCodesPacket, onSubmitOpen sends the open request, and the 10320 reply's serial number
 * goes to showSuccess. The entrust view, list query and list parameter are null, and view actions
 * do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.client.common.business.trade.product.fundtrade.ProdInfoRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.ProdtaSerialRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 业务说明：  开户 
 */
public class BankOpen extends OTCOpen {

	public BankOpen(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	protected void queryCodes() {
		// A null code asks for the products without filtering by code, unlike BankRedeem's
		// per-code lookup.
		TradeRequests.queryBankProducts(null, getHandler());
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
		if (10300 == message.getFunctionId()){
			// The 10300 reply data is wrapped as a ProdInfoRequest and becomes the list of codes
			// the user can open.
			setCodesPacket(new ProdInfoRequest(message.getData()));
		}else if(10320 == message.getFunctionId()){
			// The 10320 reply is the result of submitBankOpen, and only its serial number is read.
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
			TradeRequests.submitBankOpen(code, getHandler());
	}


}
