package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the split amount field when letters are typed and shows a prompt.
 */
final class FundSplitAmountWatcher implements TextWatcher {

    final FundSplitActivity activity;
    /**
     * Guards against re-entry, because setText below fires onTextChanged again on this same
     * watcher.
     */
    boolean editing;

    FundSplitAmountWatcher(FundSplitActivity activity) {
        this.activity = activity;
        editing = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Letters are not accepted in the amount field
        if (text != null && text.toString().matches("(?i)[^a-z]*[a-z]+[^a-z]*")) {
            if (!editing) {
                editing = true;
                // count is the number of inserted characters; for at most one inserted character the
                // text becomes empty, otherwise the first count minus one characters are kept.
                activity.amountEdit.setText(count > 1 ? text.subSequence(0, count - 1) : "");
                Editable editable = activity.amountEdit.getText();
                activity.amountEdit.setSelection(editable.length());
                activity.showToast("\u8BF7\u8F93\u5165\u6570\u5B57!");
                activity.amountEdit.setText("");
            }
        } else {
            // Reset once the text holds no letters so the next bad input is handled again.
            editing = false;
        }
    }
}
