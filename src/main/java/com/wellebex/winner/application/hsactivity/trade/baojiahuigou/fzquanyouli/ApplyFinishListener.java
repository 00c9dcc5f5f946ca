/*
 * Dialog button handler that leaves the entrust page. If the page's intent carries a
 * next_activity_id extra, that page is opened through ActivityNavigator; otherwise the entrust
 * page is finished.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.winner.crash.ActivityNavigator;

final class ApplyFinishListener implements DialogInterface.OnClickListener {
	final BjhgAgencyApplyBusiness owner;

	ApplyFinishListener(BjhgAgencyApplyBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String nextActId = owner.getEntrustPage().getIntent()
				.getStringExtra("next_activity_id");
		if (TextUtils.isEmpty(nextActId))
			owner.getEntrustPage().finish();
		else
			ActivityNavigator.openPage(owner.getEntrustPage(), nextActId);
	}
}
