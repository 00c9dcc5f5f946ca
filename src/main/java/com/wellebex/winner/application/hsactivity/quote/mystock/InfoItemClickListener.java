/*
 * Item click handler for the information list. It records which data row was tapped and opens the
 * info page with the view's cached arrays.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.AdapterView;

final class InfoItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyStockInformationView view;

  InfoItemClickListener(MyStockInformationView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
  {
    // Disabled rows and clicks without an item view are ignored.
    if ((itemView == null) || (!itemView.isEnabled()))
      return;
    if (parent.getAdapter().getItem(position) != null)
      this.view.lastIndex = this.view.pageAdapter.getDataPosition(position);
    MyStockInformationView.openInfoPage(this.view, this.view.codes, this.view.names, this.view.titles, this.view.firstIndex, this.view.lastIndex, this.view.times, this.view.dates);
  }
}
