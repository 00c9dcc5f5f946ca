package com.wellebex.winner.trade.bus.ipo.activity;

/**
 * Binds the list only for a non-empty result. The calendar view gets the data even when it is
 * empty.
 */
final class IPOCalendarUpdateRunnable implements Runnable {
  final IPOCalendarQueryHandler handler;

  IPOCalendarUpdateRunnable(IPOCalendarQueryHandler activity) {
    this.handler=activity;
  }

  @Override
  public final void run() {
	  if(handler.calendarActivity.tableRow.getRowCount() > 0) {
		  handler.calendarActivity.bindTable(handler.calendarActivity.tableRow);
		  handler.calendarActivity.setLoadingState(true);
	 }
	  if (handler.calendarActivity.calendarView != null)
		  handler.calendarActivity.calendarView.setData(handler.calendarActivity.tableRow);
	  }
}
