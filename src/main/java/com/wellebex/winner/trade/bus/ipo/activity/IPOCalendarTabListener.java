/*
 * Keeps the purchase-all button in step with the tab bar. purchaseAllButton must exist before the
 * first tab event, since each selection sets its visibility directly, and GONE also frees its
 * layout space.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

import com.wellebex.winner.views.tab.TabChangeListener;

/**
 * Tab 0 (申购中) shows the purchase-all button. Any other tab hides it.
 */
final class IPOCalendarTabListener implements TabChangeListener {
  final IPOCalendarActivity calendarActivity;

  IPOCalendarTabListener(IPOCalendarActivity activity) {
    this.calendarActivity = activity;
  }

  @Override
  public final void onTabSelected(int tabId) {
    if (tabId == 0)
      calendarActivity.purchaseAllButton.setVisibility(View.VISIBLE);
    else
      calendarActivity.purchaseAllButton.setVisibility(View.GONE);
  }
}
