package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail view for the tapped info row, passing all loaded rows.
 */
final class InfoItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyStockInformationView view;

  InfoItemClickListener(MyStockInformationView paramMyStockInformationView)
  {
    this.view = paramMyStockInformationView;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Taps on disabled or missing rows, such as section headers, are ignored.
    if ((paramView == null) || (!paramView.isEnabled()))
      return;
    // When the tapped item is null, the last stored index is reused.
    if (paramAdapterView.getAdapter().getItem(paramInt) != null)
      this.view.lastIndex = this.view.pageAdapter.getDataPosition(paramInt);
    MyStockInformationView.openInfoPage(this.view, this.view.codes, this.view.names, this.view.titles, this.view.firstIndex, this.view.lastIndex, this.view.times, this.view.dates);
  }
}
