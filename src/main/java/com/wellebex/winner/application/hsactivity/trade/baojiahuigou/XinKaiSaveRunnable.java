package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.comm.packet.base.DataSet;

/**
 * Caches the product result in the session, then lets the activity read it and redraws the view.
 */
final class XinKaiSaveRunnable
  implements Runnable
{
  final XinKaiHuiGouActivity activity;
  final DataSet result;

  XinKaiSaveRunnable(XinKaiHuiGouActivity paramXinKaiHuiGouActivity, DataSet paramDataSet)
  {
    this.activity = paramXinKaiHuiGouActivity;
    this.result = paramDataSet;
  }

  @Override
  public final void run()
  {
    // Saving to the cache comes before the activity reads the result and before the view
    // refreshes.
    this.activity.getWinnerApplication().getSessionManager().getPinzhongCache().save(this.result);
    XinKaiHuiGouActivity.access$1200(this.activity, this.result);
    this.activity.refreshPinzhongView();
  }
}
