package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.stockwinner.hazq.R;

/**
 * Failure dialog for account opening (7418 with a non-zero result code), showing the message the
 * handler stored on the activity.
 */
final class TotalClickListener implements Runnable {
    final OpenAccountHandler owner;

    TotalClickListener(OpenAccountHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(owner.activity)
                .setTitle(R.string.ft_kaihu)
                .setPositiveButton("确定", null)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setMessage(owner.activity.WaringDialogMessage).show();
    }
}
