package com.wellebex.winner.crash;

import android.widget.DatePicker;
import android.widget.EditText;

final class DatePickerListener implements android.app.DatePickerDialog.OnDateSetListener {
    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // DatePicker months are zero-based, so j + 1 is the calendar month; single digits are
        // zero-padded to give yyyyMMdd, e.g. 2015, 2, 7 becomes "20150307".
        String s = "" + i;
        if (j + 1 < 10)
            s = s + "0";
        String s1 = s + (j + 1);
        if (k < 10)
            s1 = s1 + "0";
        s1 = s1 + k;
        dateField.setText(s1);
    }

    final EditText dateField;

    DatePickerListener(EditText edittext) {
        dateField = edittext;
    }
}
