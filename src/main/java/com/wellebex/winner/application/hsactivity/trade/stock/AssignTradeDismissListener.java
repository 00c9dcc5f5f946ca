/*
 * Dialog button handler on the assign-trade page that closes the dialog and enables the page's
 * confirm button again.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Description: 关闭消息框并恢复确认按钮
 */
final class AssignTradeDismissListener implements DialogInterface.OnClickListener {
    AssignTradeDismissListener(AssignTradeActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Enabling after the dismiss lets the user submit again from the page.
        activity.okButton.setEnabled(true);
    }

    final AssignTradeActivity activity;
}
