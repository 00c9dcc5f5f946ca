/*
 * Any tap on the form's OK view hands the account-opening submit to the activity's static
 * submitOpenAccount.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * OK button of the account-opening form.
 */
final class OkClickListener implements View.OnClickListener {
    final FundOpenAccountActivity activity;

    OkClickListener(FundOpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FundOpenAccountActivity.submitOpenAccount(activity);
    }
}
