/*
 * Writes the picked date back to the query date field as one yyyyMMdd number: year × 10000 +
 * (month + 1) × 100 + day. For example, month index 0 and day 5 give a number ending in 0105.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class EarlyPurchaseQueryDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final TiQianGouHuiYuYueChaXunActivity activity;

  EarlyPurchaseQueryDateSetListener(TiQianGouHuiYuYueChaXunActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int day)
  {
    this.activity.dateInput.setText(String.valueOf(year * 10000 + (month + 1) * 100 + day));
  }
}
