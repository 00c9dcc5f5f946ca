/*
 * Opens the "account_manager" page through ActivityNavigator when the title bar's account button
 * is clicked, using the clicked view's own context.
 */
package com.wellebex.winner.application.menu.bar;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class AccountClickListener implements View.OnClickListener {

    final TitleBarManager titleBar;

    AccountClickListener(TitleBarManager titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.openPage(v.getContext(), "account_manager");
    }
}
