/*
 * Turns a row tap on the calendar into a detail popup. Each call builds a new TradeDetailWindow
 * over the activity and fills it from the selected row of a TablePacket that wraps the body of the
 * activity's stockPacket. The popup is then shown over the activity's decor view.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.items.PositionCallback;

/**
 * Opens a detail popup for the tapped row of the calendar's stockPacket.
 */
final class IPOCalendarDetailPopupListener implements PositionCallback {
  final IPOCalendarActivity calendarActivity;

  IPOCalendarDetailPopupListener(IPOCalendarActivity activity) {
    this.calendarActivity = activity;
  }

  @Override
  public final void onPositionSelected(int i) {
    TradeDetailWindow detailWindow = new TradeDetailWindow(this.calendarActivity);
    detailWindow.setFocusable(true);
    detailWindow.setOutsideTouchable(false);
    detailWindow.setTitle("申购详情");
    // stockPacket must already be set by the query response before any row can be tapped, or this
    // throws.
    detailWindow.showDetail(new TablePacket(this.calendarActivity.stockPacket.getBody()), i);
    detailWindow.showAtLocation(this.calendarActivity.getWindow().getDecorView(), 17, 0, 0);
  }
}
