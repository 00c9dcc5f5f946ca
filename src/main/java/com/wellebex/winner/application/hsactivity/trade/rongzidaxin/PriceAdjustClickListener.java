/*
 * Steps the amount field up or down by 100 on the add and subtract buttons, even though the ids
 * are named for price. Input is normalised by StringUtils.toNumberText and parsed as a double. The
 * result is formatted by StringUtils.formatNumber, and the cursor is placed at the end of the
 * text.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

final class PriceAdjustClickListener implements View.OnClickListener {
    final RZDXTradeBaseActivity activity;

    PriceAdjustClickListener(RZDXTradeBaseActivity rzdxTradeBaseActivity) {
        this.activity = rzdxTradeBaseActivity;
    }

    @Override
    public final void onClick(View v) {
        double d;
        // Focus moves to the amount field first, so the setSelection calls below act on the
        // focused field.
        this.activity.amountEdit.requestFocus();
        String amountText = this.activity.amountEdit.getText().toString();
        double newvalue;
        switch (v.getId()) {
            case R.id.price_add:
                if (amountText.length() > 0) {
                    // A 15-character value starting with "9999999999999" is refused as out of
                    // range instead of being increased.
                    if (!amountText.startsWith("9999999999999") || amountText.length() != 15) {
                        // Example: "250" becomes 350.0 and is written back as formatted text.
                        newvalue = Double.valueOf(Double.parseDouble(StringUtils.toNumberText(0, amountText))).doubleValue() + 100.0d;
                        String value = StringUtils.formatNumber(newvalue, 0, 1L);
                        this.activity.amountEdit.setText(value);
                        this.activity.amountEdit.setSelection(value.length());
                        return;
                    }
                    StringUtils.showMessage("加减后的数值超出范围");
                    return;
                }
                // An empty field starts at 100 rather than going through the parse.
                this.activity.amountEdit.setText("100");
                this.activity.amountEdit.setSelection("100".length());
                return;
            case R.id.price_sub:
                if (amountText.length() > 0) {
                    d = Double.parseDouble(StringUtils.toNumberText(0, amountText));
                    // Subtracting never goes below zero. For example, 150 becomes 50, while 60 is
                    // set to "0".
                    if (d >= 100.0d) {
                        newvalue = d - 100.0d;
                        String value = StringUtils.formatNumber(newvalue, 0, 1L);
                        this.activity.amountEdit.setText(value);
                        this.activity.amountEdit.setSelection(value.length());
                        return;
                    }
                    this.activity.amountEdit.setText("0");
                    this.activity.amountEdit.setSelection("0".length());
                    return;
                }
                // Subtracting from an empty field leaves it empty.
                return;
            default:
                return;
        }
    }
}
