/*
 * Ties a checkbox to the positive button of one of two dialogs: the manager's dialog or the
 * business's confirmDialog. Which one depends on the constructor that built the listener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;

/**
 * The protocol dialog's confirm button is enabled only while the "read and agree" box is checked.
 */
final class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AgencyProtocolManager manager;
	final BjhgAgencyEntrustBusiness business;

	/**
	 * Each constructor sets exactly one owner and leaves the other null, and onCheckedChanged
	 * relies on that to pick the dialog.
	 */
	ProtocolCheckListener(AgencyProtocolManager manager) {
		this.manager = manager;
		this.business = null;
	}

	ProtocolCheckListener(BjhgAgencyEntrustBusiness business) {
		this.manager = null;
		this.business = business;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The dialog is read at every change, so one created after this listener still gets
		// updated.
		AlertDialog dialog = manager != null ? manager.dialog : business.confirmDialog;
		// A change made before the dialog exists is ignored.
		if (dialog != null) {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isChecked);
		}
	}
}
