/*
 * On any item selection in the RZDXStockZhiyaActivity spinner, sets firstSubmit and firstRecord to
 * true and reruns onAfterSubmit, with no check on the amount text or the selected stock.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

final class ZhiyaItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final RZDXStockZhiyaActivity activity;

  ZhiyaItemSelectedListener(RZDXStockZhiyaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // Both flags are raised before onAfterSubmit, so that call already sees them set.
    this.activity.firstSubmit = true;
    this.activity.firstRecord = true;
    this.activity.onAfterSubmit();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
