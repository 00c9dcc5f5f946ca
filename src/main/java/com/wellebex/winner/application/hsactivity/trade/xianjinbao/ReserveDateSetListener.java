package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked term into the term field as yyyyMMdd.
 */
final class ReserveDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final FundsReservePositionSetActivity activity;
  
  ReserveDateSetListener(FundsReservePositionSetActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
  {
    // DatePicker months run 0 to 11
    this.activity.termEdit.setText(String.valueOf(year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth));
  }
}
