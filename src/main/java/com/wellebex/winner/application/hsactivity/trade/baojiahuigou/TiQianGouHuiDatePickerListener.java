/*
 * Opens a date picker on the activity and presets it from the activity's date input, reading it as
 * yyyyMMdd when it holds exactly eight characters and using today's date otherwise. The date the
 * user picks goes to the listener that the activity returns from getDateSetListener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

final class TiQianGouHuiDatePickerListener
    implements android.view.View.OnClickListener
{

    TiQianGouHuiDatePickerListener(TiQianGouHuiActivity tiqiangouhuiactivity)
    {
        activity = tiqiangouhuiactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Calendar calendar;
        String dateText;
        int year;
        int month;
        int day;
        // Today's date is the preset whenever the input is not eight characters long.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        dateText = activity.dateInput.getText().toString();
        // The input holds the date as yyyyMMdd; the dialog expects a zero-based month
        if (dateText.length() == 8)
        {
            // For "20150307" this gives year 2015, month index 2 for March, and day 7; each part
            // has its own fallback, passed as the second argument.
            year = StringUtils.parseIntOrDefault(dateText.substring(0, 4), 2012);
            month = StringUtils.parseIntOrDefault(dateText.substring(4, 6), 1) - 1;
            day = StringUtils.parseIntOrDefault(dateText.substring(6), 1);
        }
        (new DatePickerDialog(activity, activity.getDateSetListener(), year, month, day)).show();
    }

    final TiQianGouHuiActivity activity;
}
