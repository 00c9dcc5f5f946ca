/*
 * Routes a tap on the calendar's purchase-all control to one of three pages. When RuntimeConfig
 * says user info is needed, it opens page "1-3" with this activity's id as next_activity_id and
 * finishes the calendar. Otherwise, with no current account it opens "1-21-1" in the same way. A
 * user with an account reaches "1-94-2" with the purchase list in the "purchase_all" extra.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.ActivityNavigator;

import java.io.Serializable;

final class IPOCalendarPurchaseClickListener implements View.OnClickListener {
  final IPOCalendarActivity calendarActivity;

  IPOCalendarPurchaseClickListener(IPOCalendarActivity activity) {
    this.calendarActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (!RuntimeConfig.needsUserInfo()) {
      {
        if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() == null) {
          Intent loginIntent = new Intent();
          loginIntent.putExtra("next_activity_id", calendarActivity.getActivityId());
          ActivityNavigator.openPageWithIntent(calendarActivity,"1-21-1",loginIntent);
          // The calendar finishes only on the redirect paths. After opening the purchase page it
          // stays open.
          calendarActivity.finish();
        }else{
        Intent purchaseIntent = new Intent();
        Bundle bundle = new Bundle();

        // The today list's items take priority. The activity's own stockList is the fallback.
        if ((calendarActivity.todayListView != null)
            && (calendarActivity.todayListView.getPurchaseList() != null))
          bundle.putSerializable("purchase_all",
              (Serializable) calendarActivity.todayListView.getPurchaseList());
        else
          bundle.putSerializable("purchase_all", (Serializable) calendarActivity.stockList);
        // The chosen list is cast to Serializable, so it must be a Serializable implementation or
        // the cast throws ClassCastException.
        purchaseIntent.putExtras(bundle);
        ActivityNavigator.openPageWithIntent(calendarActivity,"1-94-2",purchaseIntent);
        }
      }
    } else {
      Intent userInfoIntent = new Intent();
      userInfoIntent.putExtra("next_activity_id", calendarActivity.getActivityId());
      ActivityNavigator.openPageWithIntent(calendarActivity,"1-3", userInfoIntent);
      calendarActivity.finish();
    }
  }
}
