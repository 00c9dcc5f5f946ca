/*
 * Dispatches clicks on the back, search and settings buttons to the matching TitleBarManager
 * method by view id. TitleBarManager shares one instance of this listener across those buttons.
 */
package com.wellebex.winner.application.menu.bar;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class TitleClickListener implements View.OnClickListener {

    final TitleBarManager titleBar;

    TitleClickListener(TitleBarManager titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back_button:
                // The boolean result of handleBack is ignored here.
                titleBar.handleBack();
                break;
            case R.id.search_button:
                titleBar.openSearch();
                break;
            case R.id.set_button:
                titleBar.openSettings();
                break;
            default:
                break;
        }

    }
}
