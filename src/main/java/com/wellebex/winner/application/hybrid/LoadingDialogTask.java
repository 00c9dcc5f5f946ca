/*
 * Shows the cancelable, indeterminate page-loading dialog on the plugin's activity and stores it
 * in the plugin so page events can dismiss it later.
 */
package com.wellebex.winner.application.hybrid;

import android.app.ProgressDialog;

final class LoadingDialogTask implements Runnable {
	final LoadingPlugin plugin;

	LoadingDialogTask(LoadingPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		try {
			// If showing throws, progressDialog is left unassigned; a user cancel is routed
			// through DialogCancelListener.
			this.plugin.progressDialog = ProgressDialog.show(this.plugin.hybrid.getActivity(), "", "页面加载中，请稍候...", true, true, new DialogCancelListener(this));
		} catch (Exception e) {
		}
	}
}
