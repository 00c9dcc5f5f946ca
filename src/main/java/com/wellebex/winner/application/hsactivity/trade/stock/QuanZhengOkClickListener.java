/*
 * Confirm button handler on the warrant page; each tap goes straight to the activity's
 * submitRights.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * Description: 权证确认按钮事件
 */
final class QuanZhengOkClickListener implements View.OnClickListener {
    QuanZhengOkClickListener(QuanZhengActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(View v) {
        activity.submitRights();
    }

    final QuanZhengActivity activity;
}
