/*
 * Turns the currency picked in the spinner into its money-type code and keeps it on the activity,
 * where TransferConfirmListener later sends it with the transfer request.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.crash.StringUtils;

// 币种选择
final class CurrencySelectListener implements AdapterView.OnItemSelectedListener {
    final MultiBankMasterSlaveActivity activity;

    CurrencySelectListener(final MultiBankMasterSlaveActivity act) {
        activity = act;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the chosen position is the currency label, and its code is stored as
        // a string in transferAmountText.
        activity.transferAmountText = String.valueOf(StringUtils.getMoneyTypeCode(
                (String) activity.currencyAdapter.getItem(position)));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
