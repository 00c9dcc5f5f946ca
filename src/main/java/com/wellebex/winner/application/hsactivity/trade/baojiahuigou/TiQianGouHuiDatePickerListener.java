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
        String s;
        int i;
        int j;
        int k;
        calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, so today is
        // the default.
        i = calendar.get(1);
        j = calendar.get(2);
        k = calendar.get(5);
        s = activity.dateInput.getText().toString();
        // The input holds the date as yyyyMMdd; the dialog expects a zero-based month
        if (s.length() == 8)
        {
            i = StringUtils.parseIntOrDefault(s.substring(0, 4), 2012);
            j = StringUtils.parseIntOrDefault(s.substring(4, 6), 1) - 1;
            k = StringUtils.parseIntOrDefault(s.substring(6), 1);
        }
        (new DatePickerDialog(activity, activity.getDateSetListener(), i, j, k)).show();
    }

    final TiQianGouHuiActivity activity;
}
