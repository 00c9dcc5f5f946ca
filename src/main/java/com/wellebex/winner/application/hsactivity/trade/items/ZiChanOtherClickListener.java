/*
 * On click, opens the app page keyed "1-21-7" through ActivityNavigator using the asset view's
 * context; no view state is read or changed.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class ZiChanOtherClickListener implements View.OnClickListener {
    final TradeZiChanView view;

    ZiChanOtherClickListener(TradeZiChanView v) {
        this.view = v;
    }

    @Override
    public final void onClick(android.view.View v) {
        ActivityNavigator.openPage(this.view.context, "1-21-7");
    }
}
