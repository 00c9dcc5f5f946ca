package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.widget.CompoundButton;

/**
 * The new amount can be typed only while "modify" is checked; unchecking clears it, so isValid
 * skips the field.
 */
final class ModifyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final XYRAgreementSignEntrustView view;

    ModifyCheckListener(XYRAgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.view.newMoneyEdit.setEnabled(isChecked);
        if (!isChecked) {
            this.view.newMoneyEdit.setText("");
        }
    }
}
