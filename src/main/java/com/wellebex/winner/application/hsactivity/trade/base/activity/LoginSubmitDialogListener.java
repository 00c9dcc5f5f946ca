/*
 * Confirm handler for the ID dialog. It builds an IdentityVerifyRequest from the login form plus
 * the ID number typed into the dialog's EditText, sends it through TradeRequests with the
 * activity's loginHandler, then dismisses the dialog and shows the progress dialog. The typed ID
 * number is also stored on the activity as idNumber.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.a.c.a.a.k.trade.IdentityVerifyRequest;
import com.wellebex.winner.client.InputItem;
import com.wellebex.winner.connection.TradeRequests;

final class LoginSubmitDialogListener implements android.content.DialogInterface.OnClickListener {
	final LoginActivity activity;
	final EditText text;

	LoginSubmitDialogListener(LoginActivity activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String accountContent = activity.accountEdit.getText().toString();
		activity.idNumber = text.getText().toString();
		int accountType = activity.accountTypeSpinner.getSelectedItemPosition();
		IdentityVerifyRequest iVRequest = new IdentityVerifyRequest();
		iVRequest.setIdNo(activity.idNumber);
		iVRequest.setIdKind(activity.idType);
		iVRequest.setMobiletelephone(activity.phoneNumber);
		iVRequest.setAccountContent(accountContent);
		iVRequest
				.setPassword(activity.passwordEdit.getText().toString());
		// The account-type spinner position indexes the current trade type's items, so the spinner
		// entries and that list must be in the same order; code and flag come from the same
		// InputItem.
		iVRequest.setInputContent(((InputItem) activity.currentTradeType.getItems()
				.get(accountType)).code);
		iVRequest.setContentType(((InputItem) activity.currentTradeType.getItems()
				.get(accountType)).flag);
		TradeRequests.sendBusinessDefaultD(iVRequest, activity.loginHandler);
		dialog.dismiss();
		activity.showProgressDialog();
	}
}
