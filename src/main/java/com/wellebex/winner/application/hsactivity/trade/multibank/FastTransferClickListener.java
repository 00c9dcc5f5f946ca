/*
 * Forwards a click on the fast transfer page to the activity's static confirmMerge with that
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;

/**
 * 一键划拨页的点击事件
 */
final class FastTransferClickListener implements View.OnClickListener {
    final MultiBankFastTransferActivity activity;

    FastTransferClickListener(final MultiBankFastTransferActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        MultiBankFastTransferActivity.confirmMerge(activity);
    }
}
