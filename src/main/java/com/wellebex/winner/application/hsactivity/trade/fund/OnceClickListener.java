/*
 * Dialog listener that acts on the first click only: with no company name known, it queries the
 * fund code typed in the edit field and marks the activity for refresh; otherwise it queries fund
 * info directly.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class OnceClickListener
  implements DialogInterface.OnClickListener
{
  final AbstractFundActivity activity;
  /**
   * Never reset, so later presses on this listener are ignored.
   */
  private boolean clicked;

  OnceClickListener(AbstractFundActivity activity)
  {
    this.activity = activity;
    this.clicked = false;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (!this.clicked)
    {
      this.clicked = true;
      if (this.activity.companyName == null)
      {
        this.activity.showProgressDialog();
        TradeRequests.sendFundCodeQuery(this.activity.fundCodeEdit.getText().toString(), this.activity.infoHandler);
        this.activity.needsRefresh = true;
        return;
      }
      this.activity.queryFundInfo();
    }
  }
}
