package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * Opens a date picker seeded from the date field, or from today when the field does not hold
 * exactly eight characters.
 */
final class TDEntrustDateClickListener
  implements View.OnClickListener
{
  final TDEntrustQueryActivity activity;

  TDEntrustDateClickListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Calendar localCalendar = Calendar.getInstance();
    int year = localCalendar.get(1);
    int month = localCalendar.get(2);
    int day = localCalendar.get(5);
    String str = this.activity.dateInput.getText().toString();
    // A yyyyMMdd value already entered becomes the initial picker date
    if (str.length() == 8)
    {
      year = StringUtils.parseIntOrDefault(str.substring(0, 4), 2012);
      // Subtract one because picker months are zero-based; unparseable parts fall back to 2012, 1
      // and 1.
      month = -1 + StringUtils.parseIntOrDefault(str.substring(4, 6), 1);
      day = StringUtils.parseIntOrDefault(str.substring(6), 1);
    }
    new DatePickerDialog(this.activity, this.activity.getDateSetListener(), year, month, day).show();
  }
}
