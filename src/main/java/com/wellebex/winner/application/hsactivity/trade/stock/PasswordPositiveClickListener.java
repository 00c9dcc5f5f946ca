/*
 * Confirm handler for the change-password dialog: it logs out the current trading account, then
 * opens page 1-4.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 修改密码对话框的确定事件，退出后打开页面 1-4
 */
final class PasswordPositiveClickListener implements DialogInterface.OnClickListener {
    PasswordPositiveClickListener(PasswordActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Logout runs first, so the account is already signed out when page 1-4 is opened.
        WinnerApplication.getInstance().getWinnerTrade().logoutCurrent();
        ActivityNavigator.openPage(activity, "1-4");
    }

    final PasswordActivity activity;
}
