package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date back as a yyyyMMdd string that the click listener can parse again.
 */
final class EarlyPurchaseQueryDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final TiQianGouHuiYuYueChaXunActivity activity;

  EarlyPurchaseQueryDateSetListener(TiQianGouHuiYuYueChaXunActivity paramTiQianGouHuiYuYueChaXunActivity)
  {
    this.activity = paramTiQianGouHuiYuYueChaXunActivity;
  }

  @Override
  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // The picker's month is zero-based; for 2014, month 2, day 5 this gives 20140000 + 300 + 5 =
    // 20140305.
    this.activity.dateInput.setText(String.valueOf(paramInt1 * 10000 + (paramInt2 + 1) * 100 + paramInt3));
  }
}
