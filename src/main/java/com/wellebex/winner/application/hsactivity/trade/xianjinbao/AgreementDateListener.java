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
  
  AgreementDateListener(AgreementStatusActivity paramAgreementStatusActivity)
  {
    this.activity = paramAgreementStatusActivity;
  }
  
  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // DatePicker months run 0 to 11
    this.activity.expiryEdit.setText(String.valueOf(paramInt1 * 10000 + (paramInt2 + 1) * 100 + paramInt3));
  }
}
