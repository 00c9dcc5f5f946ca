package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Validates the fund code typed on the merge screen and starts the code lookup (217) once it has
 * six characters; a shorter code clears the name and amount.
 */
final class FundCodeValidator implements ValidationListener {

    final FundMergeActivity activity;

    FundCodeValidator(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void validate(CharSequence s) {
        activity.availableAmountEdit.setText("--");
        String code = s.toString();
        if (code.trim().length() == 6) {
            activity.showProgressDialog();
            TradeRequests.sendStringQuery(activity.resultHandler, 4, code);
        } else {
            activity.fundNameEdit.setText("");
            activity.amountEdit.setText("");
        }
    }
}
