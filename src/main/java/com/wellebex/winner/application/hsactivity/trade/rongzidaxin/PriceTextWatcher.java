/*
 * Sends a new ration request each time the price text ends up non-empty. Because it fires on every
 * edit, typing "12.5" one character at a time sends four requests. Clearing the field sends none.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.Editable;
import android.text.TextWatcher;

final class PriceTextWatcher implements TextWatcher {
    final RZDXNewStockRationActivity activity;

    PriceTextWatcher(RZDXNewStockRationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            this.activity.sendRationRequest();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
