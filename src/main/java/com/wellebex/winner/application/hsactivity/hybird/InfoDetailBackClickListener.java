/*
 * Handles clicks on the detail screen's back button by finishing the held InfoDetailActivity,
 * without stepping back through its WebView history.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

final class InfoDetailBackClickListener implements View.OnClickListener {
    final InfoDetailActivity activity;

    InfoDetailBackClickListener(InfoDetailActivity infoActivity) {
        this.activity = infoActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
