/*
 * Links product choice to the redeem query: the picked position indexes redeemRequestSource, whose
 * row supplies the name and the trans and fund accounts, and then queryRedeemInfo runs, whose 7472
 * reply fills the amount and status.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the chosen product's name, keeps its accounts and queries its redeemable amount.
 */
final class CashRedeemSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final CashRedeemActivity activity;
  
  CashRedeemSpinnerListener(CashRedeemActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // A selection made before the 7413 reply has been stored is ignored.
    if (this.activity.redeemRequestSource == null) {
      return;
    }
    this.activity.redeemRequestSource.setPosition(position);
    this.activity.nameText.setText(this.activity.redeemRequestSource.getField("fund_name"));
    this.activity.accountNo = this.activity.redeemRequestSource.getField("trans_account");
    this.activity.accountCode = this.activity.redeemRequestSource.getField("fund_account");
    this.activity.queryRedeemInfo();
  }
  
  public final void onNothingSelected(AdapterView<?> parent) {}
}
