/*
 * Parses a response body into the activity's entrustList and refreshes the screen from it. It
 * fills the title fields, then either shows an empty-list toast and clears the adapter or loads
 * the list items.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.request.TableRow2;

final class TiQianGouHuiQueryRunnable implements Runnable {
  final byte[] data;
  final TiQianGouHuiActivity activity;
  TiQianGouHuiQueryRunnable(final TiQianGouHuiActivity owner, final byte[] body) {
    activity = owner;
    data = body;
  }

  @Override
  public final void run() {
    activity.entrustList = new TableRow2(data);
    // Stops without touching the titles or the list when the parsed table has no raw records.
    if (activity.entrustList == null || activity.entrustList.getRawRecords() == null) {
        return;
    }
    activity.fillTitleFields(activity.entrustList);
    // A table that parsed but holds zero records still gets its titles filled, and then the
    // adapter is set to null.
    if (activity.entrustList.getRecordCount() == 0) {
        activity.showToast("没有记录！");
        activity.setListAdapter((ListAdapter) null);
    } else {
        activity.loadViewItems();
    }
  }
}
