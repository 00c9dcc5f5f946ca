package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the expiry field as yyyyMMdd, the form the page starts with.
 */
final class AgreementDateListener
  implements DatePickerDialog.OnDateSetListener
{
  final AgreementStatusActivity activity;
  
  AgreementDateListener(AgreementStatusActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
  {
    // DatePicker months run 0 to 11
    this.activity.expiryEdit.setText(String.valueOf(year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth));
  }
}
