/*
 * Opens page "1-22" through ActivityNavigator when the message button is clicked, using the
 * context captured by TitleBarManager.bindActivity.
 */
package com.wellebex.winner.application.menu.bar;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class MessageClickListener implements View.OnClickListener {
    final TitleBarManager titleBar;

    MessageClickListener(TitleBarManager titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.openPage(titleBar.context, "1-22");
    }
}
