package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap on a panel's title opens or closes the panel, as a tap on its check box does.
 */
final class ConfirmClickListener implements View.OnClickListener {
    final HomeNineCaseSection owner;
    final CheckBox checkBox;

    ConfirmClickListener(HomeNineCaseSection owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
