/*
 * Responds to the select-all checkbox by checking or unchecking every item through the activity's
 * static helpers; isChecked is the box's new state.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

/**
 * 一键划拨页的全选checkbox更新
 */
final class FastTransferSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MultiBankFastTransferActivity activity;

    FastTransferSwitchListener(final MultiBankFastTransferActivity act) {
        activity = act;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            MultiBankFastTransferActivity.checkAllItems(activity);
        } else {
            MultiBankFastTransferActivity.uncheckAllItems(activity);
        }
    }
}
