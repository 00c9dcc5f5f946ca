/*
 * Spinner selection handler: the chosen position is stored as the activity's selected index, and
 * then refreshPinzhongView is called. A cleared selection changes nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.AdapterView;

final class XinKaiItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiItemSelectedListener(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.selectedIndex = position;
    this.activity.refreshPinzhongView();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
