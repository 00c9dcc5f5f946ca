/*
 * Copies the picked product's row from registerRequestSource into CashRegisterActivity: the fund
 * name into nameText and the trans account into accountNo.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the chosen product's name and keeps its account for the registration request.
 */
final class CashRegisterSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final CashRegisterActivity activity;
  
  CashRegisterSpinnerListener(CashRegisterActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // The spinner can fire before the 7413 reply has been stored; such a selection is dropped, and
    // nameText and accountNo keep their values.
    if (this.activity.registerRequestSource == null) {
      return;
    }
    this.activity.registerRequestSource.setPosition(position);
    this.activity.nameText.setText(this.activity.registerRequestSource.getField("fund_name"));
    this.activity.accountNo = this.activity.registerRequestSource.getField("trans_account");
  }
  
  public final void onNothingSelected(AdapterView<?> parent) {}
}
