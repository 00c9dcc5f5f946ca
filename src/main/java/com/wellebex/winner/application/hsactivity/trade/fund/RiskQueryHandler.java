package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * Result of the risk check started by submitTransfer: the flag FundRiskManager passes under
 * "corp_valid_flag" is sent with the conversion.
 */
final class RiskQueryHandler
  extends Handler
{
  final FundPanHouZhuanHuanActivity activity;

  RiskQueryHandler(FundPanHouZhuanHuanActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    FundPanHouZhuanHuanActivity.sendTransfer(this.activity, msg.getData().getString("corp_valid_flag"));
  }
}
