/*
 * Checks the fund code input on each change, first resetting the available amount to a
 * placeholder. A code that is six characters long after trimming sends a query to the activity's
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.connection.TradeRequests;

final class FundSplitCodeListener implements ValidationListener {

    final FundSplitActivity activity;

    FundSplitCodeListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void validate(CharSequence s) {
        activity.availableAmountEdit.setText("--");

        String code = s.toString();

        // Example: " 123456 " trims to six characters and is queried; "12345" instead clears the
        // name and amount fields.
        if (code != null && code.trim().length() == 6) {
            activity.showProgressDialog();
            TradeRequests.sendStringQuery(activity.handler, 4, code);
        } else {
            activity.fundNameEdit.setText("");
            activity.amountEdit.setText("");
        }
    }
}
