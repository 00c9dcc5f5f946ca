/*
 * Bank product purchase built on BankSubscription. It keeps the parent's reply handling and adds
 * the 10312 purchase reply. It relabels the amount field of the parent's form, sends code,
 * prodta_no and amount through submitBankPurchase, and returns true from checkEtcContract where
 * the affiance and open pages return false.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.client.common.business.trade.product.fundtrade.EntrustBalanceSubmitRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 业务说明：申购
 */
public class BankPurchase extends BankSubscription {

	public BankPurchase(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// super runs first, so the parent's product and funds replies still fill the form before
		// the purchase reply is checked.
		super.handleEvent(message);
		if (10312 == message.getFunctionId()) {
			EntrustBalanceSubmitRequest req = new EntrustBalanceSubmitRequest(message.getData());
			// The toast shows the serial number from the 10312 reply, and the inputs are cleared
			// afterwards so the order is not resent by mistake.
			StringUtils.showToast(getContext(), "委托成功，委托号：" + req.getSerialNo());
			getEntrustPage().clearEntrustInput();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The parent must build a FundOTCEntrustView, or this cast throws ClassCastException. Only
		// the amount label changes, to the purchase-amount string.
		FundOTCEntrustView view = (FundOTCEntrustView) super.onCreateEntrustMain();
		view.setTextById(FieldName.amount,R.string.purchase_amount);
		return view;
	}


	@Override
	public void onSubmit() {
			// This override sends a purchase rather than the parent's submission. The values are
			// read from the page when submitting, so prodta_no is whatever the last product reply
			// set.
			TradeRequests.submitBankPurchase(
					getEntrustPage().getFieldValue(FieldName.code),
					getEntrustPage().getFieldValue(FieldName.prodta_no),
					getEntrustPage().getFieldValue(FieldName.amount),
					getHandler());
	}
}
