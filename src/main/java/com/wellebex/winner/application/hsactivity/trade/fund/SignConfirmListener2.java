/*
 * On the contract dialog's positive button, opens a second yes/no dialog asking the user to
 * confirm signing; other buttons do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class SignConfirmListener2
  implements DialogInterface.OnClickListener
{
  final FundEtcContractSignActivity activity;

  SignConfirmListener2(FundEtcContractSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle("提示");
      builder.setMessage("确认签署?");
      // Both listeners are supplied by the activity; this class only builds the prompt.
      builder.setPositiveButton("是", this.activity.cancelListener);
      builder.setNegativeButton("否", this.activity.getPositiveButtonOnClickListener());
      builder.show();
    }
  }
}
