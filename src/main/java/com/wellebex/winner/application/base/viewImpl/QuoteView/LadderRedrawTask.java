/*
 * Runnable that asks the ladder view's detail list view to refresh when run; the caller decides
 * which thread runs it.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class LadderRedrawTask
  implements Runnable
{
  final StockOptionLadderView ladderView;

  LadderRedrawTask(StockOptionLadderView ladderView)
  {
    this.ladderView = ladderView;
  }

  @Override
  public final void run()
  {
    this.ladderView.detailListView.refresh();
  }
}
