/*
 * Shows a loading dialog when a page starts and dismisses it when the page finishes, while execute
 * answers every action with NO_RESULT. The dialog is created later on the UI thread by
 * LoadingDialogTask, and is cleared either here or by DialogCancelListener.
 */
package com.wellebex.winner.application.hybrid;

import android.app.ProgressDialog;

import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.api.PluginResult.Status;

import org.json.JSONArray;

public class LoadingPlugin extends Plugin {
	protected ProgressDialog progressDialog = null;

	@Override
	public PluginResult execute(String action, JSONArray cordovaArgs,
			String callbackId) {
		return new PluginResult(Status.NO_RESULT);
	}

	@Override
	public Object onMessage(String action, Object data) {
		if ("onPageStarted".equals(action)) {
			// A dialog left over from an earlier page is closed first, so only one is shown at a
			// time.
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
			// Creating the dialog is handed to the UI thread, so progressDialog stays null until
			// that task runs.
			this.hybrid.getActivity().runOnUiThread(new LoadingDialogTask(this));
		} else if ("onPageFinished".equals(action)) {
			if (this.progressDialog != null) {
				try {
					this.progressDialog.dismiss();
				} catch (Exception e) {
				}
				this.progressDialog = null;
			}
		}
		return null;
	}
}
