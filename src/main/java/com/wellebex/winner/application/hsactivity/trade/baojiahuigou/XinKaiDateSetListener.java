/*
 * Writes the picked end date as a yyyyMMdd number: year × 10000 + (month + 1) × 100 + day. For
 * example, month index 2 and day 9 give a number ending in 0309.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class XinKaiDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiDateSetListener(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int day)
  {
    this.activity.endDateEdit.setText(String.valueOf(year * 10000 + (month + 1) * 100 + day));
  }
}
