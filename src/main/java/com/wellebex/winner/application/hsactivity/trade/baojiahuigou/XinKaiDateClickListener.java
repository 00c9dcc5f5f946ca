/*
 * Opens a titled date picker for the end date. It starts from today unless the field holds exactly
 * eight characters, which are read as year, month and day. The end date field is disabled while
 * the picker is open, and the dismiss listener enables it again.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

final class XinKaiDateClickListener
  implements View.OnClickListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiDateClickListener(XinKaiHuiGouActivity activity)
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
    String endDate = this.activity.endDateEdit.getText().toString();
    // A yyyyMMdd value already entered becomes the initial picker date
    if (endDate.length() == 8)
    {
      year = StringUtils.parseIntOrDefault(endDate.substring(0, 4), 2012);
      // The picker counts months from zero, so "03" becomes 2. Any part that does not parse falls
      // back to the default given here.
      month = -1 + StringUtils.parseIntOrDefault(endDate.substring(4, 6), 1);
      day = StringUtils.parseIntOrDefault(endDate.substring(6), 1);
    }
    DatePickerDialog pickerDialog = new DatePickerDialog(this.activity, this.activity.createEndDateListener(), year, month, day);
    pickerDialog.setTitle("设置日期");
    pickerDialog.setOnDismissListener(new XinKaiDateDismissListener(this));
    pickerDialog.show();
    this.activity.endDateEdit.setEnabled(false);
  }
}
