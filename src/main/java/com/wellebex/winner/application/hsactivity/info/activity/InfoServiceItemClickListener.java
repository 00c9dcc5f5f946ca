/*
 * Opens the next screen when a service row in InfoServiceListActivity is clicked. A row with child
 * services opens page "1-18-1" with those services, and a row without them opens page "1-18-3"
 * with its code; both carry the row title under activity_title_key.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.crash.ActivityNavigator;

final class InfoServiceItemClickListener implements
		AdapterView.OnItemClickListener {
	final InfoServiceListActivity activity;

	InfoServiceItemClickListener(InfoServiceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Clicks on null views or on other row types are ignored.
		if (view != null && view instanceof InfoServiceItemView) {
			InfoServiceItemView item = (InfoServiceItemView) view;
			Intent context = new Intent();
			if (item.getServices() != null && item.getServices().size() > 0) {
				context.putExtra("activity_title_key", item.getTitle());
				context.putExtra("info_service_data", item.getServices());
				ActivityNavigator.openPageWithIntent(activity, "1-18-1",
						context);
			} else {
				context.putExtra("activity_title_key", item.getTitle());
				context.putExtra("info_service", item.getCode());
				ActivityNavigator.openPageWithIntent(activity, "1-18-3",
						context);
			}
		}
	}
}
