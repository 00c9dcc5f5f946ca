/*
 * Decides, for each validated change of a TradeNormalEntrustView's code text, whether to send a
 * stock query and how tall the suggestion dropdown is. Changes are skipped while the view is
 * updating, or when the text equals the current stock's product name.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class EntrustInputWatcher implements ValidationListener {
    final TradeNormalEntrustView view;

    EntrustInputWatcher(TradeNormalEntrustView v) {
        this.view = v;
    }

    @Override
    public final void onValidate(CharSequence s) {
        // A set queryLocked swallows exactly one change, because it is cleared here.
        if (this.view.queryLocked) {
            this.view.queryLocked = false;
        } else if (!this.view.updating) {
            if (this.view.currentStock == null || !this.view.currentStock.getProductName().equals(s.toString())) {
                // Trimmed text longer than codeMaxLength is ignored; e.g. with a limit of 6, a
                // 7-character paste sends nothing.
                if (s.toString().trim().length() <= this.view.codeMaxLength) {
                    // At full code length the dropdown is hidden, its adapter dropped and the
                    // market code is cleared before the request goes out, whose reply picks the
                    // stock, its market and holder account.
                    if (s.length() == this.view.codeMaxLength) {
                        this.view.pendingQuery = true;
                        this.view.codeEdit.dismissDropDown();
                        this.view.codeEdit.setAdapter(null);
                        this.view.codeEdit.setDropDownHeight(0);
                        this.view.marketCode = "";
                    } else {
                        this.view.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
                    }
                    // Empty text sends no request but still resets the listener.
                    if (s.length() > 0) {
                        this.view.sendRequest(s);
                    }
                    if (this.view.listener != null) {
                        this.view.listener.onReset();
                    }
                }
            }
        }
    }
}
