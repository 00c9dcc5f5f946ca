/*
 * Holds the shared state for ratio buttons that fill a quantity field from a price field. Each
 * bound radio button carries a divisor, and clicking one or changing the price writes ceil(price /
 * divisor) into the quantity field. The click listener and the two text watchers read and write
 * these package-private fields directly.
 */
package com.wellebex.winner.crash;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

public final class QuantityPicker {
    /**
     * setText("") already fires QuantityInputWatcher, which deselects when "" differs from
     * lastQuantity; the block below covers a missing quantity field or an empty lastQuantity.
     */
    public final void clearSelection() {
        if (quantityView != null)
            quantityView.setText("");
        if (selectedButton != null) {
            selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
            selectedButton = null;
        }
    }

    public final void setRatio(int i) {
        unit = i;
    }

    public final void bindButton(View view, int i, int j) {
        // Divisors of zero or less are not stored, because the click listener treats a stored 0 as
        // an unbound button.
        if (j > 0) {
            RadioButton radiobutton = (RadioButton) view.findViewById(i);
            if (radiobutton != null) {
                radiobutton.setOnClickListener(clickListener);
                buttonDivisors.put(i, j);
                rootView = view;
            }
        }
    }

    public final void bindQuantityField(EditText edittext) {
        quantityView = edittext;
        quantityView.addTextChangedListener(new QuantityInputWatcher(this));
    }

    public final void bindPriceField(TextView textview) {
        priceView = textview;
        if (priceView != null)
            priceView.addTextChangedListener(new PriceChangeWatcher(this));
    }

    public QuantityPicker() {
        buttonDivisors = new SparseIntArray();
        unit = 1;
        clickListener = new QuantityRadioClickListener(this);
    }

    /**
     * Maps view id to divisor; SparseIntArray returns 0 for ids that were never bound.
     */
    SparseIntArray buttonDivisors;
    private View rootView;
    TextView priceView;
    EditText quantityView;
    String lastQuantity;
    private int unit;
    RadioButton selectedButton;
    private android.view.View.OnClickListener clickListener;
}
