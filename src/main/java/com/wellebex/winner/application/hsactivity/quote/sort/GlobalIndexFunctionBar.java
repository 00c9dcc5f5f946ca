/*
 * Looks up the tapped region tab by its text in the activity's indexGroups and switches the list
 * to the first id and name of that group.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.activity.ActivityHolder;
import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;

/**
 * A region tab of the global index list shows the first market of that region.
 */
final class GlobalIndexFunctionBar implements FunctionBarConfig {
	final GlobalIndexActivity activity;

	GlobalIndexFunctionBar(GlobalIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTabClick(View view) {
		ActivityHolder group = activity.indexGroups.get(((TextView) view).getText().toString());
		// A tab with no group or with an empty group returns false, and switchCategory is not
		// called.
		if (group == null || group.count == 0) {
			return false;
		}
		activity.switchCategory(group.ids[0], group.names[0]);
		return true;
	}
}
