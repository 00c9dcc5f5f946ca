/*
 * Text watcher for the amount field that rejects input containing letters. Matching text triggers
 * a toast and the field is emptied. The inputRejected flag stops the watcher's own setText calls
 * from repeating the rejection.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 数量输入框监听器，拦截非数字输入
 *
 */
final class NumberInputWatcher implements TextWatcher {
    final NewthridmarketEntrustBaseActivity activity;

    NumberInputWatcher(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
        this.inputRejected = false;
    }

    /**
     * True between a rejection and the next non-matching text; it keeps a re-entrant call from
     * showing the toast again.
     */
    boolean inputRejected;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (s != null) {
            // The whole text must be one unbroken run of ASCII letters, case-insensitive, with
            // optional non-letters on either side; "12ab3" matches, while "1a2b" has two runs and
            // does not.
            String pricereg = "(?i)[^a-z]*[a-z]+[^a-z]*";
            if (s.toString().matches(pricereg)) {
                if (inputRejected)
                    return;
                // Set before any setText, because setText notifies the field's watchers again
                // while this call is still running.
                inputRejected = true;
                // count is the number of characters just inserted, and the cut is taken from the
                // start of s. Typing one letter gives "", and pasting "ab" into an empty field
                // gives "a".
                activity.amountEdit.setText(count == 1 ? "" : s.subSequence(0,
                        count - 1));

                Editable editable = activity.amountEdit.getText();
                int len = editable.length();
                activity.amountEdit.setSelection(len);
                activity.showToast("请输入数字!");
                // Whatever was kept above, the field ends up empty. If this watcher is on
                // amountEdit, the empty text re-enters, does not match, and clears inputRejected
                // at the bottom.
                activity.amountEdit.setText("");
                return;
            }
        }
        inputRejected = false;
    }

}
