package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

/**
 * Message 101 schedules a scroll by arg1 pixels; every other message goes to handleOperation.
 */
final class TDEntrustHandler extends Handler
{
  final TDEntrustQueryActivity activity;

  TDEntrustHandler(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if (paramMessage.what == 101)
    {
      int i = paramMessage.arg1;
      // The 100 ms delay lets the list finish laying out before the scroll.
      this.activity.listView.postDelayed(new TDEntrustScrollRunnable(this, i), 100L);
      return;
    }
    this.activity.handleOperation(paramMessage);
  }
}
