/*
 * Handles taps on the cash row operation menu: it closes the popup first, then runs cancel or the
 * modify dialog according to the tapped view's id.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class CashOperaClickListener
  implements View.OnClickListener
{
  final CashQueryActivity activity;
  
  CashOperaClickListener(CashQueryActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    // The dismiss runs for any id, even ones the switch ignores, and is skipped when there is no
    // popup or it is already hidden.
    if ((this.activity.popupWindow != null) && (this.activity.popupWindow.isShowing())) {
      this.activity.popupWindow.dismiss();
    }
    // the menu entries carry their string resource ids as view ids
    switch (view.getId())
    {
    default: 
      return;
    case R.string.xjb_cash_query_opera_cancel: 
      this.activity.cancel();
      return;
    case R.string.xjb_cash_query_opera_modify: 
      this.activity.showModifyDialog();
      return;
    }
  }
}
