/*
 * Runs the login handler's post-login navigation for a stored response when a dialog button is
 * pressed. The handler and the response are fixed when the listener is built.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ApplyClickListener implements DialogInterface.OnClickListener {
	
	final LoginResponseHandler	owner;
	final ResponseMessage	result;
	
	
	
	/**
	 * The result passed here is the one handed to navigateAfterLogin on every click, so it must be
	 * the response that the dialog was shown for.
	 */
	ApplyClickListener(LoginResponseHandler owner, ResponseMessage result) {
		this.owner = owner;
		this.result = result;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is not dismissed here, so any closing is left to the dialog itself.
		owner.navigateAfterLogin(result);
	}
}
