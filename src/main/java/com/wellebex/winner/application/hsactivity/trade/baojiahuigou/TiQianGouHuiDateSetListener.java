/*
 * Writes the picked date back to the activity's date input as a yyyyMMdd number, adding one to the
 * picker's zero-based month, so year 2015, month 2, day 7 becomes 20150307.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class TiQianGouHuiDateSetListener
    implements DatePickerDialog.OnDateSetListener
{

    TiQianGouHuiDateSetListener(TiQianGouHuiActivity tiqiangouhuiactivity)
    {
        activity = tiqiangouhuiactivity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day)
    {
        activity.dateInput.setText(String.valueOf(year * 10000 + (month + 1) * 100 + day));
    }

    final TiQianGouHuiActivity activity;
}
