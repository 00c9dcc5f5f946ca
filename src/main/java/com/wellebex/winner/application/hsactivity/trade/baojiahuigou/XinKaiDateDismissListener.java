/*
 * Enables the end date field again when the picker closes, undoing the disable done when it
 * opened, whether or not a date was set.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class XinKaiDateDismissListener
  implements DialogInterface.OnDismissListener
{
  final XinKaiDateClickListener parent;

  XinKaiDateDismissListener(XinKaiDateClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    this.parent.activity.endDateEdit.setEnabled(true);
  }
}
