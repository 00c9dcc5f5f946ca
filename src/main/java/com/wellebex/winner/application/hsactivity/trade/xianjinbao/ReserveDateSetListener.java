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
  
  ReserveDateSetListener(FundsReservePositionSetActivity paramFundsReservePositionSetActivity)
  {
    this.activity = paramFundsReservePositionSetActivity;
  }
  
  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // DatePicker months run 0 to 11
    this.activity.termEdit.setText(String.valueOf(paramInt1 * 10000 + (paramInt2 + 1) * 100 + paramInt3));
  }
}
