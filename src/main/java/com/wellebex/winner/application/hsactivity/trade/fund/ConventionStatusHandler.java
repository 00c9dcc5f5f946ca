/*
 * Takes the sign_status field from a function 28594 reply, stores it on the current account's
 * client info under the key "etcconvention_rights" and logs it; replies with other function ids
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.trade.TradePacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;

final class ConventionStatusHandler extends ResponseHandler
{
  final AbstractFundActivity activity;

  ConventionStatusHandler(AbstractFundActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Left empty, so this handler does no work of its own when a request finishes.
   */
  @Override
  public final void onFinished()
  {
  }

  @Override
  public final void onSuccess(Message msg)
  {
    ResponseMessage response = (ResponseMessage)msg.obj;
    int functionId = response.getFunctionId();
    if (28594 == functionId)
    {
      String signStatus = new TradePacket(response.getData()).getString("sign_status");
      WinnerApplication.getInstance().getAccountStore().getCurrentAccount().putClientInfo("etcconvention_rights", signStatus);
      Logger2.debug("\u8fd4\u56defid:" + functionId, "set status:" + signStatus);
    }
  }
}
