/*
 * Text watcher for the price field. Text with a run of letters is rejected: a toast is shown and
 * the field is emptied. Any other non-empty text triggers the activity's checkAndSubmit.
 * inputRejected stops the watcher's own setText calls from repeating the rejection.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 数字输入框监听器，数字相关的输入属性设置
 *
 */
final class NumericInputWatcher implements TextWatcher {

    final NewthridmarketEntrustBaseActivity activity;

    NumericInputWatcher(NewthridmarketEntrustBaseActivity clientBaseActivity) {
        this.activity = clientBaseActivity;
        this.inputRejected = false;
    }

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
            String pricereg = "(?i)[^a-z]*[a-z]+[^a-z]*";
            // Same pattern as the amount watcher: one unbroken run of letters, so "9.5x" matches
            // and "a1b" does not.
            if (s.toString().matches(pricereg)) {
                if (inputRejected)
                    return;
                // Raised before setText so that a re-entrant call on still-matching text returns
                // early.
                inputRejected = true;
                // Keeps the first count-1 characters of the text, or nothing when one character or
                // none was inserted; the field is then emptied.
                activity.priceEdit.setText(count <= 1 ? "" : s.subSequence(0, count - 1));

                Editable editable = activity.priceEdit.getText();
                int len = editable.length();
                activity.priceEdit.setSelection(len);
                activity.showToast("请输入数字!");
                activity.priceEdit.setText("");
                return;
            } else {
                // Every accepted edit to a non-empty price runs checkAndSubmit; emptying the field
                // does not.
                if (s.length() > 0) {
                    activity.checkAndSubmit();
                }
            }
        }
        inputRejected = false;
    }

}
