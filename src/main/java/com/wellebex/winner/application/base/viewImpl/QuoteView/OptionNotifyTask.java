/*
 * Runnable that tells StockOptionView's list adapter its data changed, so the list redraws from
 * the adapter's current contents.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class OptionNotifyTask
  implements Runnable
{
  final StockOptionView optionView;

  OptionNotifyTask(StockOptionView optionView)
  {
    this.optionView = optionView;
  }

  @Override
  public final void run()
  {
    this.optionView.listAdapter.notifyDataSetChanged();
  }
}
