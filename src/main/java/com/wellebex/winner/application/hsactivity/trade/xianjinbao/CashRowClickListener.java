/*
 * Selects the tapped row in tradeData, then opens the operation popup on that view.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

final class CashRowClickListener
  implements View.OnClickListener
{
  final CashQueryActivity activity;
  
  CashRowClickListener(CashQueryActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    // The tag must be an Integer row index; setting the position first makes later menu actions
    // read this row.
    int i = ((Integer)view.getTag()).intValue();
    this.activity.tradeData.setPosition(i);
    this.activity.showOperationPopup(view);
  }
}
