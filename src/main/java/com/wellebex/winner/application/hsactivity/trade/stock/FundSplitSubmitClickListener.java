/*
 * Starts the split submission through FundSplitActivity's static submitSplit when the clicked
 * view's id is submit_button; clicks from any other view are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class FundSplitSubmitClickListener implements View.OnClickListener {

    final FundSplitActivity activity;

    FundSplitSubmitClickListener(FundSplitActivity splitActivity) {
        activity = splitActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.submit_button:
            FundSplitActivity.submitSplit(activity);
            break;
        }
    }
}
