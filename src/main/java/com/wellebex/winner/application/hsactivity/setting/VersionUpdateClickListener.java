package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringUtils;

final class VersionUpdateClickListener implements
        Preference.OnPreferenceClickListener {
    VersionUpdateClickListener(final UserSetActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
	public boolean onPreferenceClick(final Preference preference) {
        final UserSetActivity activity = this.activity;
        final WinnerApplication app = (WinnerApplication) activity
                .getApplication();
        String version = app.getConfigStore().getString("c_update_sug_ver");
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("版本升级");
        builder.setMessage("有版本更新");
        builder.setCancelable(false);
        // A result of 0 or more means the built-in version is not older than c_update_force_ver,
        // so the upgrade stays optional.
        if (StringUtils.compareVersion("5.6.1.2",
                app.getConfigStore().getString(
                        "c_update_force_ver")) >= 0) {
            if (StringUtils.compareVersion("5.6.1.2",
                    version) >= 0) {
                Toast.makeText(activity.getApplicationContext(),
                        "已是最新版本.", Toast.LENGTH_LONG).show();
            } else {
                builder.setPositiveButton("确认升级",
                        new UpgradeDialogListener(activity));
                builder.setNegativeButton("继续使用",
                        new DismissDialogListener(activity));
                builder.show();
            }
        } else {
            // Forced path: the trade connection is closed before the dialog appears, and the
            // dialog has only a neutral upgrade button.
            TradeConnection.disconnect();
            builder.setNeutralButton("确认升级", new UpgradeConfirmListener(activity));
            builder.show();
        }
        return true;
    }
    final UserSetActivity activity;
    
    
}
