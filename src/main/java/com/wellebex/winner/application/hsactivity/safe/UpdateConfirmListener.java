/*
 * Confirming runs the library check through s.a with the activity's updateListener. It then clears
 * SafeUpdaterActivity.pendingUpdate, so startUpdate does nothing until a newer version is set
 * again.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.DialogInterface;

import com.d.a.a.s;

/**
 * The user agreed to update the signature library over mobile data.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final SafeUpdaterClickListener clickListener;

	UpdateConfirmListener(SafeUpdaterClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		s.a(clickListener.mActivity, clickListener.mActivity.updateListener);
		SafeUpdaterActivity.pendingUpdate = null;
	}
}
