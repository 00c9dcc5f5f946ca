/*
 * Handles the lucky-query response. onSuccess parses the payload into a TableRow2 stored as
 * queryPacket, tags it with the response's request id, and posts IPOLuckyQueryTotalRunnable to the
 * UI thread with the raw response. dispatchResponse dismisses the progress dialog and toasts any
 * non-blank error message.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class IPOLuckyQueryHandler extends ResponseHandler {
  final IPOLuckyQueryActivity luckyActivity;

  IPOLuckyQueryHandler(IPOLuckyQueryActivity activity) {
    this.luckyActivity = activity;
  }

  @Override
  public final void onFinished() {
  }

  @Override
  public final void onSuccess(Message msg) {
    ResponseMessage res = (ResponseMessage) msg.obj;
    int requestId = res.getRequestId();
    byte[] data = res.getData();
    luckyActivity.queryPacket = new TableRow2(data);
    luckyActivity.queryPacket.setRequestId(requestId);
    luckyActivity.runOnUiThread(new IPOLuckyQueryTotalRunnable(this, res));
  }

  @Override
  public final void dispatchResponse(ResponseMessage res) {
    // The dialog is dismissed before the error check, so it closes whether or not the response
    // carries an error.
    luckyActivity.dismissProgressDialog();
    if (!StringUtils.isBlank(res.getErrorMessage()))
      luckyActivity.showToast(res.getErrorMessage());
  }
}
