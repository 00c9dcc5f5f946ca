/*
 * Routes clicks for the owning TradeFenshiChiCangView: a click on the view whose id matches
 * fenshiTab's id calls showFenshi, and a click on any other view this listener is attached to
 * calls refreshTabs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

final class ChiCangClickListener implements View.OnClickListener{

    final TradeFenshiChiCangView view;

    @Override
    public final void onClick(View v) {

        /**
         * 开关处的点击
         */
        if(v.getId() == this.view.fenshiTab.getId()){

           this.view.showFenshi();
        }
        /**
         * 其他控件的点击
         */
        else {

            this.view.refreshTabs();
        }
    }

    // constructor
    ChiCangClickListener(TradeFenshiChiCangView tradeFenshiChiCangView) {

        this.view = tradeFenshiChiCangView;
    }
}
