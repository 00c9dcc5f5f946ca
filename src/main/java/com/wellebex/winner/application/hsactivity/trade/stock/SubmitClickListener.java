package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * Submits the merge when the submit button is clicked.
 */
final class SubmitClickListener implements View.OnClickListener {

    final FundMergeActivity activity;

    SubmitClickListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.submit();
    }
}
