/*
 * Forwards a dialog button click to the login handler's navigateAfterLogin with the response
 * captured at construction. Nothing else happens on click.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ConfirmApplyClickListener implements DialogInterface.OnClickListener {
	
	final LoginResponseHandler	owner;
	final ResponseMessage	result;
	
	
	
	/**
	 * Both references are kept for the dialog's lifetime, and the same response goes to
	 * navigateAfterLogin however many times the button is pressed.
	 */
	ConfirmApplyClickListener(LoginResponseHandler owner, ResponseMessage result) {
		this.owner = owner;
		this.result = result;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.navigateAfterLogin(result);
	}
}
