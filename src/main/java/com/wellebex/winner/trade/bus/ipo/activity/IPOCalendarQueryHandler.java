/*
 * Receives the calendar's query response. onSuccess parses the ResponseMessage bytes into a
 * TableRow2, stores it as the activity's stockPacket, and posts an IPOCalendarUpdateRunnable to
 * redraw from it on the UI thread. onFinished does nothing.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ResponseHandler;

final class IPOCalendarQueryHandler extends ResponseHandler {
  final IPOCalendarActivity calendarActivity;

  IPOCalendarQueryHandler(IPOCalendarActivity activity) {
    this.calendarActivity = activity;
  }

  @Override
  public final void onFinished() {
  }

  @Override
  public final void onSuccess(Message msg) {
    ResponseMessage res = (ResponseMessage) msg.obj;
    // Parsed off the UI thread. The runnable below reads stockPacket afterwards.
    calendarActivity.stockPacket = new TableRow2(res.getData());
    calendarActivity.runOnUiThread(new IPOCalendarUpdateRunnable(this));
  }
}
