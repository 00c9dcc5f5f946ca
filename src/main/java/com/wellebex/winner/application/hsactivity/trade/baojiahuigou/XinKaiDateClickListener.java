package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * Opens the end-date picker and disables the end-date field until the picker is dismissed.
 */
final class XinKaiDateClickListener
  implements View.OnClickListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiDateClickListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Calendar localCalendar = Calendar.getInstance();
    int year = localCalendar.get(1);
    int month = localCalendar.get(2);
    int day = localCalendar.get(5);
    String str = this.activity.endDateEdit.getText().toString();
    // A yyyyMMdd value already entered becomes the initial picker date
    if (str.length() == 8)
    {
      // A field that cannot be parsed falls back to year 2012 and month and day 1.
      year = StringUtils.parseIntOrDefault(str.substring(0, 4), 2012);
      // Subtract one because picker months are zero-based.
      month = -1 + StringUtils.parseIntOrDefault(str.substring(4, 6), 1);
      day = StringUtils.parseIntOrDefault(str.substring(6), 1);
    }
    DatePickerDialog localTradeDatePickerDialog = new DatePickerDialog(this.activity, this.activity.createEndDateListener(), year, month, day);
    localTradeDatePickerDialog.setTitle("设置日期");
    localTradeDatePickerDialog.setOnDismissListener(new XinKaiDateDismissListener(this));
    localTradeDatePickerDialog.show();
    // The field is disabled after show(), and XinKaiDateDismissListener enables it again when the
    // picker closes.
    this.activity.endDateEdit.setEnabled(false);
  }
}
