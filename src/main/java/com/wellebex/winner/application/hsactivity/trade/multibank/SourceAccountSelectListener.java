/*
 * Tracks the chosen source account. The spinner position is used directly as a row of
 * transferData, that row's balance is shown, and the position is kept as outAccountIndex for
 * TransferClickListener and TransferConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

//转出账号选择
final class SourceAccountSelectListener implements AdapterView.OnItemSelectedListener {
    final MultiBankMasterSlaveActivity activity;

    SourceAccountSelectListener(final MultiBankMasterSlaveActivity act) {
        activity = act;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.transferData.moveTo(position);
        MultiBankMasterSlaveActivity.showAccountBalance(activity, activity.transferData, true);
        activity.outAccountIndex = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
