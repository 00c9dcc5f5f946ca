/*
 * Shows a centred dialog with three traffic figures when the query preference is clicked: traffic
 * for the current connection, the history total and the last reset time. The figures come from
 * TradeConnection and the cache store.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.view.Gravity;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;

final class FlowQueryClickListener implements Preference.OnPreferenceClickListener {
    FlowQueryClickListener(final UserSetActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
	public boolean onPreferenceClick(final Preference preference) {
        // The raw traffic counter is divided by 1024 before the KB suffix is appended.
        final String curStringTotal = (TradeConnection.getTotalTraffic() / 1024) + "KB";
        // The history total adds the stored flow_history value to the current traffic;
        // FlowResetClickListener sets flow_history to 0.
        final String historyStringTotal = ((WinnerApplication.getInstance()
                .getCacheStore().getInt("flow_history") + TradeConnection
                .getTotalTraffic()) / 1024)
                + "KB";
        // This is the time string that FlowResetClickListener writes on a reset.
        final String restartTimeString = WinnerApplication.getInstance()
                .getCacheStore().getValue("flow_reset_time")
                .trim();
        new MyDialog(activity).setContentTitles("本次访问流量",
                "历史访问总流量", "上次重置时间")
                .setContents(curStringTotal, historyStringTotal,
                        restartTimeString).setTitle("流量查询")
                .showAtLocation(
                        activity.getWindow().getDecorView(),
                        Gravity.CENTER, 0, 0);
        return true;
    }
    final UserSetActivity activity;
    

}
