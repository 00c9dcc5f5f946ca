/*
 * Routes taps on the login screen by view id: logging in, cancelling, opening a new account,
 * reloading the captcha, or requesting a code for the entered account. Opening a new account leads
 * to a built-in home screen, a web page opened through the navigator, or an install prompt for a
 * configured package. The code request shows a cancelable progress dialog and passes the
 * activity's loginHandler to TradeRequests. The reply is then handled in LoginResponseHandler,
 * which closes that dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.a.c.a.a.k.trade.AccountContentRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.InputItem;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;
import com.jalvirex.mobile.account.activitys.HomeActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_btn: {
			LoginActivity.doLogin(this.activity);
			break;
		}
		case R.id.cancel_btn: {
			this.activity.finish();
			break;
		}
		case R.id.new_account: {
			// The literal "sdkh" in openAccountUrl selects the built-in account screen instead of
			// a URL.
			if (activity.openAccountUrl.equals("sdkh")) {
				Intent newAccountIntent = new Intent(activity, HomeActivity.class);
				activity.startActivity(newAccountIntent);
			} else {
				String[] packages = { activity.thirdPartyPackage };
				// A null result opens openAccountUrl as a web page under page id "1-90", titled
				// with the add-account text; any other result calls promptInstall with the package
				// and guide activity name.
				String findedPackage = StringUtils.findPackage(this.activity,packages);
				if (findedPackage == null) {
					Intent intent = new Intent();
					intent.putExtra("key_url", activity.openAccountUrl);
					intent.putExtra("activity_title_key", this.activity.getString(R.string.addaccount_btn_text));
					ActivityNavigator.openPageWithIntent(this.activity, "1-90", intent);
				} else {
					StringUtils.promptInstall(activity.thirdPartyPackage, activity.guideActivityName, this.activity);
				}
			}
			break;
		}
		case R.id.captcha_reload: {
			this.activity.captchaView.invalidate();
			break;
		}
		case R.id.getCode: {
			String account = this.activity.accountEdit.getText().toString();
			int idx = this.activity.accountTypeSpinner.getSelectedItemPosition();
			// An empty account shows an alert and stops before the progress dialog or any request.
			if (account.length() == 0) {
				new AlertDialog.Builder(this.activity)
						.setMessage(R.string.longin_invalid_dialog_text)
						.setPositiveButton(R.string.dialog_ok_btn_text, null)
						.show();
				break;
			}
			this.activity.progressDialog = ProgressDialog.show(this.activity, null, "登录中...", true);
			this.activity.progressDialog.setCancelable(true);
			AccountContentRequest request = new AccountContentRequest();
			// Both the input content code and its flag come from the spinner item at the selected
			// position, so the request matches the account type shown.
			request.setInputContent(((InputItem) this.activity.accountTypeSpinner.getItemAtPosition(idx)).code);
			request.setContentType(((InputItem) this.activity.accountTypeSpinner.getItemAtPosition(idx)).flag);
			request.setAccountContent(account);

			TradeRequests.sendAccountContentRequest(request, this.activity.loginHandler);
			break;
		}
		}
	}
}
