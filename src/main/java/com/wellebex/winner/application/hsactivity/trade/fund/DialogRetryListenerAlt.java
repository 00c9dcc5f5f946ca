package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Same behaviour as DialogRetryListener: any button reloads the helper's current key.
 */
final class DialogRetryListenerAlt
  implements DialogInterface.OnClickListener
{
  final FundLinkHelper owner;

  DialogRetryListenerAlt(FundLinkHelper paramFundLinkHelper)
  {
    this.owner = paramFundLinkHelper;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Reads currentKey when clicked, not when the dialog was built.
    FundLinkHelper.reload(this.owner, this.owner.currentKey);
  }
}
