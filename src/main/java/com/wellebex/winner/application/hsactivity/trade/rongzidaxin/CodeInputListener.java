/*
 * Reacts to edits of the stock-code field on an RZDXTradeBaseActivity by dropping the previous
 * selection and sending a code query whose reply goes to the activity's dataListener. It shares
 * the activity's skipNextTextChange, clearing and pendingLookup flags; setting pendingLookup here
 * makes onCodeSearchResponse select a single match directly instead of only listing suggestions.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.TextUtils;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.connection.TradeRequests;

final class CodeInputListener implements ValidationListener {
    final RZDXTradeBaseActivity activity;

    CodeInputListener(RZDXTradeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
        // A set skip flag swallows exactly one change and is reset, so the following edit is
        // handled normally.
        if (((RZDXTradeBaseActivity) activity).skipNextTextChange) {
            ((RZDXTradeBaseActivity) activity).skipNextTextChange = false;
            return;
        }
        // Changes made while clearing, text equal to the selected product name, and input longer
        // than maxCodeLength after trimming send no query.
        if (((RZDXTradeBaseActivity) activity).clearing
                || (activity.selectedStock != null && activity.selectedStock
                .getProductName().equals(charSequence.toString()))
                || charSequence.toString().trim().length() > activity.maxCodeLength) {
            return;
        }
        // A full-length code (6 by default) hides the suggestion list, forgets the old stock, code
        // and name, and marks the coming reply as a lookup.
        if (charSequence.length() == activity.maxCodeLength) {
            activity.pendingLookup = true;
            activity.codeEdit.setAdapter(null);
            activity.codeEdit.setDropDownHeight(0);
            activity.clearing = true;
            activity.selectedStock = null;
            TextView nametv = activity.nameText;
            if (!TextUtils.isEmpty(nametv.getText())) {
                nametv.setText("");
            }
            activity.clearing = false;
            activity.stockCode = "";
        } else if (charSequence.length() != 0) {
            // Partial input restores the dropdown to a quarter of the screen height.
            activity.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
        }
        // Any non-empty text, full or partial, sends a string query.
        if (charSequence.length() > 0) {
            TradeRequests.sendStringQuery(activity.dataListener, 4,
                    charSequence.toString());
        }


    }

}
