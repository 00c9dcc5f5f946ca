/*
 * Runnable that hands the ladder data's current item list to the detail list view;
 * LadderMessageHandler posts it to the UI thread after sorting that list.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class LadderUpdateTask
  implements Runnable
{
  final LadderMessageHandler handler;

  LadderUpdateTask(LadderMessageHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void run()
  {
    this.handler.ladderView.detailListView.setReportData(this.handler.ladderView.ladderData.getItems());
  }
}
