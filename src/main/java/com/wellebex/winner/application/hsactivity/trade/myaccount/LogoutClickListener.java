/*
 * Handles a dialog button press that ends the session: it shows a success toast, asks the account
 * presenter's view to refresh, then switches the navigator to the "trade" view with no extra data.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.content.DialogInterface;

import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.crash.StringUtils;

/**
 * 注销事件监听器
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {
    final AccountPresenter owner;


    LogoutClickListener(AccountPresenter owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StringUtils.showToast("注销成功");
        owner.view.refreshView();
        ViewNavigator.getInstance().showView("trade", null);
    }
}
