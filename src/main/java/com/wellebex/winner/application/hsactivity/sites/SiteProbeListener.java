/*
 * Receives probe results and records the display text for each address in pingResults. It tracks
 * the lowest ping and its address, then posts PingUpdateTask to the activity's uiHandler so the
 * rows refresh.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.util.Log;

import com.wellebex.net.connection.ServerAddress;
import com.wellebex.sdk.net.api.connection.ProbeResultListener;

final class SiteProbeListener implements ProbeResultListener {

    final SiteSelectActivity activity;

    SiteProbeListener(SiteSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProbeResult(ServerAddress serverSite, long result, boolean isTimeout) {
        System.err.println(isTimeout);
        // minPing is -1 only until the first result of the activity's lifetime arrives, and that
        // first result seeds the minimum even if it timed out. Later speed tests compare against
        // the kept minimum.
        if (activity.minPing == -1) {
            activity.minPing = result;
            activity.fastestSiteCode = serverSite.getAddress();
        }
        // A timed-out site shows "--" and never replaces the fastest site.
        if (isTimeout) {
            activity.pingResults.put(serverSite.getAddress(), "--");
        } else {
            if (result < activity.minPing) {
                activity.minPing = result;
                activity.fastestSiteCode = serverSite.getAddress();
                Log.d("SiteSelect", activity.fastestSiteCode);
            }
            activity.pingResults.put(serverSite.getAddress(),
                    String.valueOf(result));
        }
        activity.uiHandler.post(activity.updatePingTask);
    }
}
