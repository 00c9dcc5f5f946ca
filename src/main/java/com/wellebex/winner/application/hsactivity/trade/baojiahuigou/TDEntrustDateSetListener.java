/*
 * Writes the picked date into the date field as a yyyyMMdd number built from year × 10000 + (month
 * + 1) × 100 + day. For example, month index 11 and day 31 give a number ending in 1231.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class TDEntrustDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final TDEntrustQueryActivity activity;

  TDEntrustDateSetListener(TDEntrustQueryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int day)
  {
    this.activity.dateInput.setText(String.valueOf(year * 10000 + (month + 1) * 100 + day));
  }
}
