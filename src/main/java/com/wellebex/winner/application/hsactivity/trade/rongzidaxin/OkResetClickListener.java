/*
 * Shares one click handler between the reset and OK buttons by view id: reset clears the form and
 * OK starts submission through onBeforeSubmit. Views with any other id are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class OkResetClickListener implements View.OnClickListener {
    final RZDXTradeBaseActivity activity;

    OkResetClickListener(RZDXTradeBaseActivity rzdxTradeBaseActivity) {
        this.activity = rzdxTradeBaseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_button:
                this.activity.resetForm();
                return;
            case R.id.ok_button:
                this.activity.onBeforeSubmit();
                return;
            default:
                return;
        }
    }
}
