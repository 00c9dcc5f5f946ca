/*
 * Applies the item list reply. The record packet is stored as the current account's extra info and
 * loaded into the spinner, and only then is the form refreshed for the selected item.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.trade.packet.RecordPacket;

final class XinKaiSaveRunnable
  implements Runnable
{
  final XinKaiHuiGouActivity activity;
  final RecordPacket result;

  XinKaiSaveRunnable(XinKaiHuiGouActivity activity, RecordPacket result)
  {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.activity.getWinnerApplication().getSessionManager().getCurrentAccount().setExtInfo(this.result);
    this.activity.fillPinzhongSpinner(this.result);
    this.activity.refreshPinzhongView();
  }
}
