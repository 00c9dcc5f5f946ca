/*
 * Applies the account chosen in the entrust view's selection dialog, then closes the dialog.
 */
package com.wellebex.winner.trade.views;

import android.content.DialogInterface;

/**
 * 弹出框点击
 *
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

    final HsTradeNormalEntrustView entrustView;

    DialogClickListener(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes codeNames, so the list shown must match that array; clearing dialog
        // afterwards turns any later click on the same dialog into a no-op.
        if (entrustView.dialog != null) {
            entrustView.selectAccount(entrustView.codeNames[which]);
            entrustView.dialog.dismiss();
            entrustView.dialog = null;
        }
    }

}
