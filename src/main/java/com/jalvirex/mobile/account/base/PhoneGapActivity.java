package com.jalvirex.mobile.account.base;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.jalvirex.mobile.account.phonegap.plugins.ActivityHolder;
import com.wellebex.stockwinner.hazq.R;

import org.apache.cordova.DroidGap;

public class PhoneGapActivity extends DroidGap {

	protected ProgressDialog progressDialog = null;

	protected Dialog dialog = null;

	public PhoneGapActivity() {
    }

	/**
	 * update message
	 * 
	 * @param title
	 *            title
	 * @param message
	 *            message
	 */
	public final void updateProgressMessage(final String title, final String message) {

		if (progressDialog != null && progressDialog.isShowing()) {

			progressDialog.setTitle(title);

			progressDialog.setMessage(message);
		}
	}

	/**
	 * show progress
	 * 
	 * @param title
	 *            title
	 * @param message
	 *            message
	 * @param cancelable
	 *            cancelable
	 * @param show
	 *            show the progress dialog or hide it
	 */
	public final void showProgress(final String title, final String message, final boolean cancelable, final boolean show) {

		if (show) {
			if (progressDialog == null) {

				progressDialog = ProgressDialog.show(this, title, message, true, cancelable);

			} else {

				progressDialog.setTitle(title);

				progressDialog.setMessage(message);
			}
			progressDialog.show();
		} else {

			if (progressDialog != null) {

				progressDialog.hide();
			}
		}
	}

	/**
	 * show dialog.
	 * 
	 * @param show
	 *            display dialog or not.
	 */
	public final void showDialog(final boolean show) {

		if (show) {
			if (dialog == null) {
				dialog = new Dialog(this, R.color.KEYBOARD_BUTTON);
			}
			dialog.show();
		} else {
			if (dialog != null) {
				dialog.hide();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();
		// The plug-ins reach the activity on screen through ActivityHolder.
		ActivityHolder.setContext(this);

	}
}
