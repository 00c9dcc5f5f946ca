/*
 * Button handler for the not-opened dialog. It opens page 1-21-11-15 with a next_activity_id extra
 * chosen by tradeType: "P" gives 1-21-11-12, anything else 1-21-11-13. ApplyFinishListener reads
 * an extra with that same name.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;

final class ProtocolNavigateListener implements
		DialogInterface.OnClickListener {
	final AgencyProtocolManager owner;

	ProtocolNavigateListener(AgencyProtocolManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("next_activity_id",
				owner.tradeType.equals("P") ? "1-21-11-12" : "1-21-11-13");
		ActivityNavigator.openPageWithIntent(owner.activity,
				"1-21-11-15", intent);
	}
}
