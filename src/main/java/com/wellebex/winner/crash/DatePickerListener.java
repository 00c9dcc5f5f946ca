package com.wellebex.winner.crash;

import android.widget.DatePicker;
import android.widget.EditText;

final class DatePickerListener implements android.app.DatePickerDialog.OnDateSetListener {
    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
        // DatePicker months are zero-based, so month + 1 is the calendar month; single digits are
        // zero-padded to give yyyyMMdd, e.g. 2015, 2, 7 becomes "20150307".
        String prefix = "" + year;
        if (month + 1 < 10)
            prefix = prefix + "0";
        String date = prefix + (month + 1);
        if (day < 10)
            date = date + "0";
        date = date + day;
        dateField.setText(date);
    }

    final EditText dateField;

    DatePickerListener(EditText edittext) {
        dateField = edittext;
    }
}
