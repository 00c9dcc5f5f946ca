package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * A new stockholder account changes what can be bought or sold, so the current price is
 * reported again to refresh the enable amount.
 */
final class AccountItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final HsTradeNormalEntrustView entrustView;

    AccountItemSelectedListener(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        entrustView.notifyChanged(entrustView.priceInput.getText());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
