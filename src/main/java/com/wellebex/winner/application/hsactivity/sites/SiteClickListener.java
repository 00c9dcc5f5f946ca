/*
 * Handles the two buttons of the site selection screen. The speed-test button starts a background
 * SiteProbeThread unless one is still running. The confirm button moves the selected address to
 * the front of the comma-separated site_current cache value, locks the SiteSelector and closes the
 * screen; the new order applies after a restart.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.Toast;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.SiteSelector;

final class SiteClickListener implements View.OnClickListener {

    final SiteSelectActivity activity;

    SiteClickListener(SiteSelectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (v.getId() == activity.velocimetryButton.getId()) {
        	// The connection manager's app id is captured before the probe thread is started and
        	// written back right after the start call.
        	activity.velocimetryTaskId = ConnectionManager.getInstance().getAppId();
            // Only one probe run exists at a time, so a tap while the thread is alive only does
            // the app id round trip.
            if (activity.pingThread == null || !activity.pingThread.isAlive()) {
                activity.pingThread = new SiteProbeThread(activity);
                activity.pingThread.start();
            }
            ConnectionManager.getInstance().setAppId(activity.velocimetryTaskId);
        } else if (v.getId() == activity.confirmButton.getId()) {
            if (activity.selectedSiteCode != null) {
                // While the selector is disabled the choice is not saved, and the screen closes
                // with a restart hint.
                if (SiteSelector.getInstance().isDisabled()) {
                    activity.showToast("站点更新，请重启后修改");
                    activity.finish();
                    return;
                }
                String groupSiteList = WinnerApplication.getInstance()
                        .getCacheStore().getValue("site_current");
                // The selected address goes first and every other entry that differs from it
                // follows in stored order. For example, "b,a,c" with "a" selected builds "a,b,c,",
                // and the trailing comma is cut off when the value is stored.
                String sites[] = groupSiteList.split(",");
                String newGroupSiteList = activity.selectedSiteCode+",";
                for (int i = 0; i < sites.length; i++) {
                    if (!activity.selectedSiteCode.equals(sites[i])) {
                            newGroupSiteList += sites[i] + ",";
                    }
                }

                // This static flag makes the next creation of the activity pre-select from
                // site_current instead of the session's list.
                SiteSelectActivity.siteChanged = true;
                SiteSelector.getInstance().lock();
                WinnerApplication
                        .getInstance()
                        .getCacheStore()
                        .setValue("site_current",
                                newGroupSiteList.substring(0,
                                        newGroupSiteList.length() - 1));
                String siteChangedHint = "重启软件后生效.";
                Toast.makeText(activity, siteChangedHint, Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
            	Toast.makeText(activity, "请选择一个地址.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
