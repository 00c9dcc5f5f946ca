/*
 * Refreshes the fast transfer screen after a collection through two calls on the activity, a
 * static helper and then its account query.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * 一键汇集结果框的关闭：重新查询各账户资金，勾选状态不再全选
 */
final class FastTransferDoneListener implements DialogInterface.OnClickListener {
    final MultiBankFastTransferActivity activity;

    FastTransferDoneListener(final MultiBankFastTransferActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cleared before the query is sent, so the reply that comes back already finds the flag
        // off and does not check every account.
        MultiBankFastTransferActivity.clearFirstLoad(activity);
        activity.requestAccountData();
    }
}
