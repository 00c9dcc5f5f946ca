/*
 * Passes the activity's site list and probeListener to NetworkUtil.checkAll on a separate thread,
 * so the probing work runs off the UI thread.
 */
package com.wellebex.winner.application.hsactivity.sites;

import com.wellebex.sdk.util.NetworkUtil;

final class SiteProbeThread extends Thread {

    final SiteSelectActivity activity;

    SiteProbeThread(SiteSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NetworkUtil.checkAll(activity.siteList, activity.probeListener);
    }
}
