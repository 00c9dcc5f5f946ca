package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the agreement text whose address is the tag of the tapped link.
 */
final class CashProtectLinkListener
  implements View.OnClickListener
{
  final CashRegisterActivity activity;
  
  CashProtectLinkListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }
  
  public final void onClick(View paramView)
  {
    Object localObject = paramView.getTag();
    if (localObject == null) {
      return;
    }
    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(localObject.toString())));
  }
}
