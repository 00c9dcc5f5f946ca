/*
 * Turns a choice of stock account into the ITEM_SELECTED panel mode; the chosen position itself is
 * not passed on.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Choosing another stock account tells the business, which queries that account's agreement.
 */
final class AccountSpinnerListener implements AdapterView.OnItemSelectedListener {
    final XYRAgreementSignEntrustView view;

    AccountSpinnerListener(XYRAgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        // Spinners also report their first selection once an adapter is set, so this runs at setup
        // as well as on user changes.
        this.view.setPanelMode(EntrustAction.ITEM_SELECTED);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
