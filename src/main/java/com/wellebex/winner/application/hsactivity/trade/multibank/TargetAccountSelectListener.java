/*
 * Tracks the chosen target account. The spinner position is used directly as a row of
 * transferData, that row's balance is shown, and the position is kept as inAccountIndex for
 * TransferClickListener and TransferConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

// 转入账号选择
final class TargetAccountSelectListener implements AdapterView.OnItemSelectedListener {
    final MultiBankMasterSlaveActivity activity;

    TargetAccountSelectListener(final MultiBankMasterSlaveActivity act) {
        activity = act;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.transferData.moveTo(position);
        MultiBankMasterSlaveActivity.showAccountBalance(activity, activity.transferData, false);
        activity.inAccountIndex = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
