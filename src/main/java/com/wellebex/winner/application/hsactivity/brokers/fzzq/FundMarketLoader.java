/*
 * Fills the finance tab by replacing whatever QuanYouHuiActivity.financeLayout holds with the
 * decor view of an embedded FundMarketActivity. loadFinanceData posts it through runOnUiThread, so
 * these view changes run on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import android.content.Intent;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;

final class FundMarketLoader implements Runnable {
    final QuanYouHuiActivity activity;
    FundMarketLoader(QuanYouHuiActivity activity){
        this.activity = activity;
    }
    public final void run() {
        activity.financeLayout.removeAllViews();
        final Intent intent = new Intent(activity, FundMarketActivity.class);// 打开另一个Activity
        intent.putExtra("isview", "true");
        intent.putExtra("bank", "0");
        intent.putExtra("activity_id", "1-17");// ActivityID
        // The id "A" keeps this child apart from the info tab's child "B" inside the same
        // LocalActivityManager.
        activity.currentView = activity.startEmbeddedActivity("A", intent);
        activity.currentView.setBackgroundResource(R.drawable.bgd);
        activity.financeLayout.addView(activity.currentView, activity.layoutParams);
    }
}
