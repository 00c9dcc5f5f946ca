package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date as yyyyMMdd; the month is zero-based, so 2014, 11, 31 gives 20141231.
 */
final class TDEntrustDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final TDEntrustQueryActivity activity;

  TDEntrustDateSetListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  @Override
  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    this.activity.dateInput.setText(String.valueOf(paramInt1 * 10000 + (paramInt2 + 1) * 100 + paramInt3));
  }
}
