/*
 * Extends the agreement-sign page to open or cancel an arrangement under agreement type 701, which
 * needs the 702 agreement first. Submitting sets awaitingTrade and queries the 702 status. When
 * the 28524 status reply arrives, a status of "0" or "2" leads to doTrade; any other status shows
 * a dialog asking the user to sign. Status replies that arrive while no submit is pending instead
 * fill the amount field with the reserve balance. agreementQuery refreshes the 701 status on view
 * init, on an account change and after a 28523 reply.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request3.AccountStatusRequest;
import com.wellebex.trade.request3.ReserveBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.connection.TradeRequests;

public class SZBjhgAutomaticSignBusiness extends SZBjhgAgreementSignBusiness {
	/**
	 * Tells handleEvent whether a 28524 reply should lead to the trade, after onSubmit, or only
	 * update the displayed amount.
	 */
	private boolean awaitingTrade = false;
	public SZBjhgAutomaticSignBusiness(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public View onCreateEntrustViews() {
		View views = super.onCreateEntrustViews();
		this.getEntrustPage().setSubmitText("开通");
		getEntrustPage().setSubmitExText("注销");
		// The parent only sets the extra button's text; this class also makes the button visible.
		this.getEntrustPage().findViewById(R.id.trade_submit_ex).setVisibility(View.VISIBLE);
		return views;
	}
	@Override
	public void handleEvent(ResponseMessage message) {
		// The superclass handles 28523 first, and through the overridden agreementQuery that sends
		// a fresh 701 status query.
		super.handleEvent(message);
		if (28524==message.getFunctionId()){
			AccountStatusRequest request = new AccountStatusRequest(message.getPacketBytes());
			// The amount is overwritten only when no submit is pending, so the amount the user
			// typed survives the agreement check.
			if (!awaitingTrade) {
				getEntrustPage().setFieldText(FieldName.amount, request.getReserveBalance());
			}
			String type = request.getAccountStatus();
			if (awaitingTrade) {
				// The flag is cleared before branching, so one submit leads to at most one trade
				// or one dialog.
				awaitingTrade = false;
				if ("0".equals(type) || "2".equals(type)) {
					doTrade();
				} else {
					new AlertDialog.Builder(getContext())
							.setTitle("未签署协议")
							.setMessage("请先签署相关协议")
							.setPositiveButton("确定", new SZBjhgAutomaticSignAccountListener(this))
							.create().show();
				}
			}
		}
	}
	@Override
	public RecordPacket onListQuery() {
		AccountStatusRequest request = new AccountStatusRequest();
		request.setAgreementType("701");
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		return request;
	}

	@Override
	public String getListParam() {
		return "reserve_balance";
	}
	@Override
	protected void agreementQuery() {
		super.agreementQuery();
		AccountStatusRequest request = new AccountStatusRequest();
		request.setAgreementType("701");
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		TradeRequests.sendRequest(request, getHandler());
	}

	@Override
	public void onEntrustViewAction(int action) {
		if (action == EntrustAction.SUBMIT_EX) {
			new AlertDialog.Builder(getContext())
					.setTitle("注销")
					.setMessage("确认注销？")
					.setPositiveButton(android.R.string.ok, new SZBjhgAutomaticSignDialogListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		} else if (EntrustAction.VIEW_INIT == action) {
			// View init here shows the enable row and queries the status. It does not call the
			// parent, so the parent's account-spinner positioning does not run.
			this.getEntrustPage().getLayout(FieldName.enable_row).setVisibility(View.VISIBLE);
			agreementQuery();
		} else {
			super.onEntrustViewAction(action);
		}
	}

	@Override
	public void onSubmit() {
		// check the 702 agreement first; the trade is sent when its status arrives
		this.awaitingTrade = true;
		AccountStatusRequest request = new AccountStatusRequest();
		request.setAgreementType("702");
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		TradeRequests.sendRequest(request,this.getHandler());
	}

	private void doTrade(){
		ReserveBalanceRequest request = new ReserveBalanceRequest();
		request.setDirection("2");
		request.setActionIn("1");
		request.setAgreementType("701");
		// When the type checkbox is ticked, the balance field is sent as the reserve balance;
		// otherwise the amount field is sent.
		if (this.getEntrustPage().getCheckBox(FieldName.type).isChecked()) {
			request.setReserveBalance(getEntrustPage().getFieldValue(FieldName.balance));
		} else {
			request.setReserveBalance(getEntrustPage().getFieldValue(FieldName.amount));
		}
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		TradeRequests.sendRequest(request, getHandler());
	}
}
