/*
 * Opens a date picker for the query date field. It starts from today unless the field already
 * holds exactly eight characters, which are then read as year, month and day.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

final class EarlyPurchaseQueryDateClickListener
  implements View.OnClickListener
{
  final TiQianGouHuiYuYueChaXunActivity activity;

  EarlyPurchaseQueryDateClickListener(TiQianGouHuiYuYueChaXunActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    String dateText = this.activity.dateInput.getText().toString();
    // A yyyyMMdd value already entered becomes the initial picker date
    if (dateText.length() == 8)
    {
      year = StringUtils.parseIntOrDefault(dateText.substring(0, 4), 2012);
      // The picker counts months from zero, so a month part of "03" becomes 2. A part that does
      // not parse falls back to the default shown in the call.
      month = -1 + StringUtils.parseIntOrDefault(dateText.substring(4, 6), 1);
      day = StringUtils.parseIntOrDefault(dateText.substring(6), 1);
    }
    new DatePickerDialog(this.activity, this.activity.getDateSetListener(), year, month, day).show();
  }
}
