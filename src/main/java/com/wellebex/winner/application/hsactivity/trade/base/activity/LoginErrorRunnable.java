/*
 * Runs on the UI thread after a failed login reply. It shows the server's message, clears both
 * password fields and redraws the captcha. First, when a reply to function 200 or 28017 carries
 * error 716044, it reads auth_product_type from the body. If that field is non-empty, the
 * safety-type list is emptied and refilled from it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.winner.crash.StringUtils;

final class LoginErrorRunnable implements Runnable {
	final LoginResponseHandler handler;
	final ResponseMessage response;

	LoginErrorRunnable(LoginResponseHandler handler, ResponseMessage response) {
		this.handler = handler;
		this.response = response;
	}

	public final void run() {
		if ((response.getFunctionId() == 200|| response.getFunctionId() == 28017)
				&& response.getErrorNo().equals("716044")) {
			BizPacket bizPacket = new BizPacket(response.getBody());
			String auth_product_type = bizPacket	.getField("auth_product_type");
			// An empty auth_product_type leaves the current safety types untouched.
			if (!StringUtils.isEmpty(auth_product_type)) {
				if (handler.activity.safetyTypes.size() > 0) {
					handler.activity.safetyTypes.clear();
				}
				LoginActivity.applySafetyTypes(handler.activity, auth_product_type);
			}
		}
		// The toast and field clearing run for every failure, whatever the function or error code.
		Toast.makeText(handler.activity, response.getMessage(),Toast.LENGTH_SHORT).show();
		handler.activity.passwordEdit.setText("");
		handler.activity.safetyPasswordEdit.setText("");
		handler.activity.captchaView.invalidate();// 更新验证码图片
	}
}
