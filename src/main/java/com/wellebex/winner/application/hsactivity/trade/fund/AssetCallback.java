package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Button of the account-opened dialog: leaves the opening page.
 */
final class AssetCallback implements DialogInterface.OnClickListener {
    final ShowSuccessRunnable owner;

    AssetCallback(ShowSuccessRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.finish();
    }
}
