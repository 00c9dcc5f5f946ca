package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Dialog button listener that repeats the helper's load for the key it currently holds, whichever
 * button was pressed.
 */
final class DialogRetryListener
  implements DialogInterface.OnClickListener
{
  final FundLinkHelper owner;

  DialogRetryListener(FundLinkHelper paramFundLinkHelper)
  {
    this.owner = paramFundLinkHelper;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The key is read at click time, so a key changed after the dialog was shown is the one
    // reloaded.
    FundLinkHelper.reload(this.owner, this.owner.currentKey);
  }
}
