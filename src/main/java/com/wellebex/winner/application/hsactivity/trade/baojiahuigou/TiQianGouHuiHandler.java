package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

/**
 * Row buttons of the list post their "index" and "operation_type" here; the activity opens the
 * matching dialog.
 */
final class TiQianGouHuiHandler extends Handler
{
  final TiQianGouHuiActivity activity;

  TiQianGouHuiHandler(TiQianGouHuiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    this.activity.handleOperation(message);
  }
}
