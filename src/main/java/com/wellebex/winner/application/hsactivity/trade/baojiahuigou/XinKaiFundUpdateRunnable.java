/*
 * Shows a fund query result on screen. With no records it shows a toast and "--" for usable money.
 * Otherwise the first record fills the quota and usable money views.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.trade.packet.RecordPacket;

final class XinKaiFundUpdateRunnable
  implements Runnable
{
  final XinKaiHuiGouActivity activity;
  final RecordPacket result;

  XinKaiFundUpdateRunnable(XinKaiHuiGouActivity activity, RecordPacket result)
  {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if ((this.result.getRawRecords() == null) || (this.result.getRecordCount() == 0))
    {
      this.activity.showToast("无资金信息");
      this.activity.usableMoneyView.setText("--");
      return;
    }
    if (this.result.getRecordCount() > 0)
    {
      // The position is set to the first record before getField, so both fields come from that
      // record.
      this.result.setPosition(0);
      this.activity.enableQuotaView.setText(this.result.getField("enable_quota"));
      this.activity.usableMoneyView.setText(this.result.getField("enable_balance"));
      return;
    }
    this.activity.usableMoneyView.setText("--");
  }
}
