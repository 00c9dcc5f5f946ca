/*
 * Shows the end date row only when the box is checked and the selected item's extra flag is "1".
 * Unchecking, or a flag of "0", hides the row, and any other flag, null included, leaves it as it
 * is.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.CompoundButton;

final class XinKaiCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiCheckedChangeListener(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      // When no items are loaded, checking the box leaves the row unchanged.
      if ((this.activity.pinzhongItems == null) || (this.activity.pinzhongItems.length <= 0))
        return;
      String endDateFlag = this.activity.pinzhongItems[this.activity.selectedIndex].getExtra();
      if (!"0".equals(endDateFlag))
      {
        if ("1".equals(endDateFlag))
          this.activity.endDateRow.setVisibility(View.VISIBLE);
        return;
      }
    }
    this.activity.endDateRow.setVisibility(View.GONE);
  }
}
