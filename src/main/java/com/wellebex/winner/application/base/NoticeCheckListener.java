/*
 * Reacts to the notice popup's check box. In extended mode it stores the common notice switch as
 * "true" or "false" in the cache store. Otherwise it sets the current notice's show flag to the
 * opposite of the tick, so ticked means hide.
 */
package com.wellebex.winner.application.base;

import android.widget.CompoundButton;

final class NoticeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final HomeNoticeManager owner;

	NoticeCheckListener(HomeNoticeManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (owner.useExtendedNotice) {
			if (isChecked) {
				WinnerApplication.getInstance().getCacheStore()
						.setValue("is_common_notice_switch_open", "true");
			} else {
				WinnerApplication.getInstance().getCacheStore()
						.setValue("is_common_notice_switch_open", "false");

			}
		} else if (isChecked) {
			owner.noticeIndexes.put(owner.currentNoticeId, false);
		} else {
			owner.noticeIndexes.put(owner.currentNoticeId, true);
		}
	}
}
