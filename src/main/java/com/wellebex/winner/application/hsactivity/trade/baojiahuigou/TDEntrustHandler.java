/*
 * Handler for the entrust query screen. Message 101 schedules a vertical list scroll of arg1
 * pixels after 100 ms, and every other message is passed on to the activity's handleOperation.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

final class TDEntrustHandler extends Handler
{
  final TDEntrustQueryActivity activity;

  TDEntrustHandler(TDEntrustQueryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    if (message.what == 101)
    {
      int offset = message.arg1;
      this.activity.listView.postDelayed(new TDEntrustScrollRunnable(this, offset), 100L);
      return;
    }
    this.activity.handleOperation(message);
  }
}
