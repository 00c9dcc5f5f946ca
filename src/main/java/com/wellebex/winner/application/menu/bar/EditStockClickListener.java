/*
 * Handles clicks on the title bar's edit text by opening page "1-7-1" with the context that
 * TitleBarManager stored in bindActivity.
 */
package com.wellebex.winner.application.menu.bar;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class EditStockClickListener implements View.OnClickListener {
    final TitleBarManager titleBar;

    EditStockClickListener(TitleBarManager titleBar){

        this.titleBar = titleBar;
    }
    @Override
    public final void onClick(View v) {
        ActivityNavigator.openPage(titleBar.context, "1-7-1");
    }
}
