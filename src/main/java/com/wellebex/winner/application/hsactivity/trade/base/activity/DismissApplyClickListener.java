/*
 * Closes the dialog, then runs the login handler's post-login navigation for the response captured
 * when the listener was built.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class DismissApplyClickListener implements DialogInterface.OnClickListener {
	
	final LoginResponseHandler	owner;
	final ResponseMessage	result;
	
	
	
	DismissApplyClickListener(LoginResponseHandler owner, ResponseMessage result) {
		this.owner = owner;
		this.result = result;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before navigation, so whatever navigateAfterLogin opens is not
		// shown under a dialog that is still open.
		dialog.dismiss();
		owner.navigateAfterLogin(result);
	}
}
