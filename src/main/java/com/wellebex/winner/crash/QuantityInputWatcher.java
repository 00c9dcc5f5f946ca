/*
 * Drops the ratio-button selection when the quantity text changes to anything other than the value
 * the picker last wrote, that is, when the user edits it.
 */
package com.wellebex.winner.crash;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.stockwinner.hazq.R;

final class QuantityInputWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // After the picker writes "334", typing "3345" clears the button, while the picker's own
        // write of "334" does not.
        if (picker.selectedButton != null && !charsequence.toString().equals(picker.lastQuantity)) {
            picker.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
            picker.selectedButton = null;
        }
    }

    final QuantityPicker picker;

    QuantityInputWatcher(QuantityPicker quantitypicker) {
        picker = quantitypicker;
    }
}
