/*
 * On popup dismissal, posts a message to the activity's listHandler with what 101, the row
 * position fixed at construction as arg1, and 0 as arg2.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.PopupWindow;

final class CashPopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final CashQueryActivity activity;
  final int position;
  
  CashPopupDismissListener(CashQueryActivity activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }
  
  public final void onDismiss()
  {
    Message.obtain(this.activity.listHandler, 101, this.position, 0).sendToTarget();
  }
}
