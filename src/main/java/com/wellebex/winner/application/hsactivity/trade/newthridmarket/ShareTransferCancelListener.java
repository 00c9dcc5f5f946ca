/*
 * Cancel listener for the stock chooser on the transfer-buy screen; it only clears chooserShown.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * 股票选择监听器，选择股票框取消后执行
 */
final class ShareTransferCancelListener implements DialogInterface.OnCancelListener {
    final ShareTransferEachBuyActivity activity;

    ShareTransferCancelListener(ShareTransferEachBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.chooserShown = false;
    }
}
