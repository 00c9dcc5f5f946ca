/*
 * Shows the success dialog for the open-account screen once OpenAccountHandler receives a 7418
 * reply with result code "0"; its only button is wired to AssetCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.stockwinner.hazq.R;

final class ShowSuccessRunnable implements Runnable {
    final OpenAccountHandler owner;

    ShowSuccessRunnable(OpenAccountHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(owner.activity)
                .setTitle(R.string.ft_kaihu)
                .setNegativeButton("确定", new AssetCallback(this))
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setMessage("基金开户成功").show();
    }

}
