/*
 * Business logic for the agreement-signing entrust page. The submit button sends a sign request
 * for agreement type 702 on the selected stock account. The extra button asks for confirmation and
 * hands cancellation to SZBjhgAgreementSignDialogListener, and the list shows the account's status
 * for that agreement type. A 28523 response clears the form and calls agreementQuery, a hook that
 * is empty in this class; SZBjhgAutomaticSignBusiness overrides it to refresh its status.
 * Subclasses reuse the action routing and response handling by calling these methods through
 * super.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request3.AccountStatusRequest;
import com.wellebex.trade.request3.ReserveBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SZBjhgAgreementSignBusiness extends EntrustBusiness implements EntrustBusinessCallback {

	public SZBjhgAgreementSignBusiness(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public View onCreateEntrustViews() {
		// The page's buttons exist once its layout is set, when the entrust views are built; the
		// button texts are set before the first data load.
		this.getEntrustPage().setSubmitText("签署协议");
		getEntrustPage().setSubmitExText("注销协议");
		// Returns null, so this business supplies no extra entrust views of its own.
		return null;
	}
	@Override
	public void onEntrustViewAction(int action) {
		// Cancellation goes ahead only if the user confirms in the dialog; the cancel button just
		// dismisses it.
		if (action == EntrustAction.SUBMIT_EX) {
			new AlertDialog.Builder(getContext())
					.setTitle("注销")
					.setMessage("确认注销？")
					.setPositiveButton(android.R.string.ok, new SZBjhgAgreementSignDialogListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		}else if (EntrustAction.ITEM_SELECTED==action){
			// A new account selection empties the form and then re-queries the agreement status
			// for that account.
			getEntrustPage().clearEntrustInput();
			agreementQuery();
		}else if (EntrustAction.VIEW_INIT==action){
			// The openers pass the account shown on their page; index 0 when the caller passed none.
			int account = ((ArrayAdapter<String>) getEntrustPage().getSpinner(FieldName.stockaccount).getAdapter())
					.getPosition(getEntrustPage().getIntent().getStringExtra("stock_account"));
			getEntrustPage().setSpinnerPosition(FieldName.stockaccount, Math.max(account, 0));
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "确认签署？";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void onSubmit() {
		// The request goes out asynchronously, and its reply comes back to handleEvent through
		// getHandler().
		ReserveBalanceRequest request = new ReserveBalanceRequest();
		request.setActionIn("1");
		request.setAgreementType("702");
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		request.setDirection("2");
		TradeRequests.sendRequest(request,getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// Only function id 28523 is handled here. Other replies fall through, so subclasses handle
		// them after calling super.
		if (message.getFunctionId() == 28523){
			StringUtils.showMessage(getContext(),"设置成功");
			getEntrustPage().clearEntrustInput();
			// The balance field is emptied explicitly as well as through clearEntrustInput.
			getEntrustPage().setFieldText(FieldName.balance,"");
			agreementQuery();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new AgreementSignEntrustView(getContext());
	}

	protected void agreementQuery(){

	}
	@Override
	public RecordPacket onListQuery() {
		AccountStatusRequest request = new AccountStatusRequest();
		request.setAgreementType("702");
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		return request;
	}

	@Override
	public String getListParam() {
		return null;
	}
}
