/*
 * Handles replies to a login request. The progress view is hidden on every path and the soft
 * keyboard's submit button is re-enabled so the user can try again. A reply with error number "0",
 * or with no error number, is passed to the activity's login handling. A reply with error number
 * "716044" stores the product type and the current input for a later attempt, and other replies go
 * to the default dispatch.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class NewFzzqLoginResponseHandler extends ResponseHandler {
	
	final NewFzzqLoginActivity	activity;



	NewFzzqLoginResponseHandler(NewFzzqLoginActivity loginActivity) {
		this.activity = loginActivity;
	}
	
	
	
	@Override
	public final void onFinished() {
		// loginStatus is incremented each time a request finishes, so it counts finished attempts
		// rather than holding a fixed state.
		activity.loginStatus = activity.loginStatus + 1;
		
		NewFzzqLoginActivity.hideProgress(activity);
		activity.softKeyboard.setSubmitEnabled(true);
		
		int loginCount = activity.loginStatus;
	}
	
	
	
	@Override
	public final void onSuccess(Message message) {
		NewFzzqLoginActivity.hideProgress(activity);
		
		final ResponseMessage result = (ResponseMessage) message.obj;
		// Cleared before the reply is examined, so a product type kept from an earlier "716044"
		// reply does not carry over to this one.
		activity.pendingAccount = "";
		
		// A null error number counts as success here, the same as "0".
		if(result.getErrorNo() != null && !"0".equals(result.getErrorNo())) {
			activity.softKeyboard.setSubmitEnabled(true);
		} else {
			NewFzzqLoginActivity.handleLoginResponse(activity, result);
		}
	}
	
	
	
	@Override
	public final void dispatchResponse(ResponseMessage result) {
		NewFzzqLoginActivity.hideProgress(activity);
		
		// Only this error number takes the keep-input path; every other one uses the base
		// handler's dispatch.
		if("716044".equals(result.getErrorNo())) {
			// keep the product type and the entered input for the next attempt
			activity.pendingAccount = new BizPacket(result.getBody()).getField("auth_product_type");
			// Copies the current text of the password input into clientName and the account input
			// into clientCode, as the code assigns them.
			activity.clientName = activity.passwordInput.getText().toString();
			activity.clientCode = activity.accountInput.getText().toString();
		} else {
			super.dispatchResponse(result);
		}
		// Runs after both branches, so submit is re-enabled whether or not the error was the
		// special one.
		activity.softKeyboard.setSubmitEnabled(true);
	}
}
