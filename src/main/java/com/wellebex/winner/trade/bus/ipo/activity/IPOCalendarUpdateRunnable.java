/*
 * Runs on the UI thread after IPOCalendarQueryHandler stores stockPacket. A packet with rows loads
 * the stock list and enables purchase-all. The new-stock list view, when present, is given the
 * packet even when it has no rows.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

final class IPOCalendarUpdateRunnable implements Runnable {
  final IPOCalendarQueryHandler handler;

  IPOCalendarUpdateRunnable(IPOCalendarQueryHandler activity) {
    this.handler=activity;
  }

  @Override
  public final void run() {
	  if(handler.calendarActivity.stockPacket.getRowCount() > 0) {
		  handler.calendarActivity.loadStockList(handler.calendarActivity.stockPacket);
		  handler.calendarActivity.setPurchaseAllEnabled(true);
	 }
	  if (handler.calendarActivity.newStockListView != null)
		  handler.calendarActivity.newStockListView.showData(handler.calendarActivity.stockPacket);
	  }
}
