package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked end date as yyyyMMdd, adding one to the zero-based month.
 */
final class XinKaiDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiDateSetListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  @Override
  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    this.activity.endDateEdit.setText(String.valueOf(paramInt1 * 10000 + (paramInt2 + 1) * 100 + paramInt3));
  }
}
