/*
 * Tapping the available-quantity label on the warrant page copies its text into the quantity
 * input, so the user need not type it.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.TextUtils;
import android.view.View;

/**
 * Description: 点击可用数量时填入数量输入框
 */
final class AmountEnableClickListener implements View.OnClickListener {
    AmountEnableClickListener(QuanZhengActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(View v) {
        // An empty label leaves whatever the user already typed untouched.
        if (!TextUtils.isEmpty(activity.enableAmountView.getText())) {
            activity.amountEdit.setText(activity.enableAmountView.getText());
        }
    }

    final QuanZhengActivity activity;
}
