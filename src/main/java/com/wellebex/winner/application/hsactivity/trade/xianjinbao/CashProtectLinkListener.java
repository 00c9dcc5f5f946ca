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
  
  CashProtectLinkListener(CashRegisterActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    Object link = view.getTag();
    if (link == null) {
      return;
    }
    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.toString())));
  }
}
