/*
 * Handles a click on a bound ratio button by moving the highlight and selection to it and writing
 * ceil(price / divisor) into the quantity field.
 */
package com.wellebex.winner.crash;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.stockwinner.hazq.R;

final class QuantityRadioClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Clicking the button that is already selected does nothing.
        if (view != picker.selectedButton) {
            if (picker.selectedButton != null) {
                picker.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
            }

            // Only ids stored by bindButton have a non-zero divisor; other views are not made the
            // selection.
            if (picker.buttonDivisors.get(view.getId()) != 0) {
                picker.selectedButton = (RadioButton) view;
                // priceView is read outside the try, so bindPriceField must have been given a
                // non-null view before any bound button is clicked.
                String s = picker.priceView.getText().toString();
                // Placeholder text or values that StringUtils.isNumeric rejects leave the button
                // unhighlighted and set no quantity.
                if ("可买股数".equals(s) || "--".equals(s) || s == null || !StringUtils.isNumeric(s)) {
                    if (picker.selectedButton != null)
                        picker.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
                } else {
                    try {
                        Double amount = Double.parseDouble(s);
                        amount.longValue();
                        // For example, text "501" with divisor 2 gives ceil(250.5) = 251;
                        // lastQuantity is stored before setText so that QuantityInputWatcher keeps
                        // this selection.
                        String quantity = String.valueOf((long) Math.ceil(amount.doubleValue() / (double) picker.buttonDivisors.get(view.getId())));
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
    }

    final QuantityPicker picker;

    QuantityRadioClickListener(QuantityPicker quantitypicker) {
        picker = quantitypicker;
    }
}
