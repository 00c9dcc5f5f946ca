/*
 * Runnable that LadderMessageHandler posts to the UI thread after a function 5017 response; it
 * hands the parsed list of date items to the ladder view's detail list view.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import java.util.ArrayList;

final class ExpireDateUpdateTask
  implements Runnable
{
  final LadderMessageHandler handler;
  final ArrayList items;

  ExpireDateUpdateTask(LadderMessageHandler handler, ArrayList items)
  {
    this.handler = handler;
    this.items = items;
  }

  @Override
  public final void run()
  {
    this.handler.ladderView.detailListView.setDates(this.items);
  }
}
