package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the merge amount field when letters are typed and shows a prompt.
 */
final class AmountWatcher implements TextWatcher {

    final FundMergeActivity activity;
    /**
     * Guards against re-entry, because setText below fires onTextChanged again on this watcher.
     */
    boolean editing;

    AmountWatcher(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text != null && text.toString().matches("(?i)[^a-z]*[a-z]+[^a-z]*")) {
            if (!editing) {
                editing = true;
                activity.showToast("\u8BF7\u8F93\u5165\u6570\u5B57!");
                activity.amountEdit.setText("");
            }
        } else {
            editing = false;
        }
    }
}
