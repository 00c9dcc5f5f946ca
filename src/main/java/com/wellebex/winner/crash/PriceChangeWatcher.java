/*
 * Recomputes the quantity whenever the price field changes while a ratio button is selected,
 * writes it into the quantity field and highlights the button.
 */
package com.wellebex.winner.crash;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.stockwinner.hazq.R;

final class PriceChangeWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        if (picker.selectedButton != null) {
            String s = picker.priceView.getText().toString();
            // Placeholder or non-numeric text keeps the selection but removes the highlight.
            if ("可买股数".equals(s) || "--".equals(s) || s == null || !StringUtils.isNumeric(s)) {
                if (picker.selectedButton != null)
                    picker.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
            } else {
                try {
                    Double amount = Double.parseDouble(s);
                    amount.longValue();
                    // The quantity is the shown value divided by the selected button's divisor,
                    // rounded up: text "1000" with divisor 3 gives ceil(333.33) = 334.
                    String quantity = String.valueOf((long) Math.ceil(amount.doubleValue() / (double) picker.buttonDivisors.get(picker.selectedButton.getId())));
                    // Stored before setText so that QuantityInputWatcher sees the picker's own
                    // value and keeps the selection.
                    picker.lastQuantity = quantity;
                    picker.quantityView.setText(quantity);
                    picker.quantityView.setSelection(quantity.length());
                    if (picker.selectedButton != null)
                        picker.selectedButton.setBackgroundResource(R.drawable.btn_quanchang_h);
                    else
                        picker.selectedButton = null;
                } catch (Exception exception) {
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final QuantityPicker picker;

    PriceChangeWatcher(QuantityPicker quantitypicker) {
        picker = quantitypicker;
    }
}
