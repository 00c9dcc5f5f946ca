package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.AdapterView;

/**
 * Changing the spinner selection updates selectedIndex and then redraws the product details.
 */
final class XinKaiItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiItemSelectedListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.selectedIndex = paramInt;
    this.activity.refreshPinzhongView();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
