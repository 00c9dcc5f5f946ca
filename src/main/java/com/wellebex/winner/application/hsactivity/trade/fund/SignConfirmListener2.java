package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * After a positive click, asks for a second confirmation before signing.
 */
final class SignConfirmListener2
  implements DialogInterface.OnClickListener
{
  final FundEtcContractSignActivity activity;

  SignConfirmListener2(FundEtcContractSignActivity paramFundEtcContractSignActivity)
  {
    this.activity = paramFundEtcContractSignActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == -1)
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
      localBuilder.setTitle("提示");
      localBuilder.setMessage("确认签署?");
      // "Yes" goes to the activity's cancelListener, "No" to its shared button listener.
      localBuilder.setPositiveButton("是", this.activity.cancelListener);
      localBuilder.setNegativeButton("否", this.activity.getPositiveButtonOnClickListener());
      localBuilder.show();
    }
  }
}
