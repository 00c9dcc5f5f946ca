/*
 * Starts AppUpgradeService with the download URL read from the app config key "c_update_url",
 * passed as the "mDownloadUrl" extra, and then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.service.AppUpgradeService;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final UserSetActivity activity;

    UpgradeConfirmListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not checked, so any dialog button wired to this listener starts the
        // upgrade service.
        String url = ((WinnerApplication) this.activity.getApplication()).getAppConfig().getValue("c_update_url");
        Intent intent = new Intent(this.activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", url);
        this.activity.startService(intent);
        dialogInterface.dismiss();
    }
}
