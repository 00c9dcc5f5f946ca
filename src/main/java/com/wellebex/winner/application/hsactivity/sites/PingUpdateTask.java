/*
 * Refreshes the ping column of the site list on the UI thread. Each row view is tagged with its
 * server address, and that tag looks up the latest result text in the activity's pingResults map.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

final class PingUpdateTask implements Runnable {

    final SiteSelectActivity activity;

    PingUpdateTask(SiteSelectActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        for (int i = 0; i < activity.siteListLayout.getChildCount(); i++) {
            View view = activity.siteListLayout.getChildAt(i);
            String value = activity.pingResults.get(view.getTag());
            // Rows that have no probe result yet keep their current text.
            if (value != null) {
                TextView siteName = (TextView) view
                        .findViewById(R.id.site_ping);
                siteName.setText(value);
            }
        }
    }
}
