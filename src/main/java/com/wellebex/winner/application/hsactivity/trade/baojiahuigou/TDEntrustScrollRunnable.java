/*
 * Delayed task posted by the entrust handler; it scrolls the activity's list vertically by the
 * stored offset in pixels.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

final class TDEntrustScrollRunnable
  implements Runnable
{
  final TDEntrustHandler parent;
  final int offset;

  TDEntrustScrollRunnable(TDEntrustHandler parent, int offset)
  {
    this.parent = parent;
    this.offset = offset;
  }

  @Override
  public final void run()
  {
    this.parent.activity.listView.scrollBy(0, this.offset);
  }
}
