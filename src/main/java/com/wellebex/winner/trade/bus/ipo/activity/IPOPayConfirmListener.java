/*
 * Handles the tap on the payment confirm button. It runs the activity's amount check first, and
 * shows the abandon confirmation dialog only when that check passes.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

/**
 * 
 * IPO 申购缴款确认监听
 *
 */
final class IPOPayConfirmListener implements View.OnClickListener {
    
    final IPOPayActivity activity;

    IPOPayConfirmListener(IPOPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // 校验输入参数
        if (activity.validateAmount()) {
        	IPOPayActivity.showAbandonConfirmDialog(activity);
        }
    }
}
