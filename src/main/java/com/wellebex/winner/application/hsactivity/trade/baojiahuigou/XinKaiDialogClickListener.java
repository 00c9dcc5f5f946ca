package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK button of the warning dialog: closes it and puts the focus back on the amount.
 */
final class XinKaiDialogClickListener
  implements DialogInterface.OnClickListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiDialogClickListener(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.amountEditText.requestFocus();
  }
}
