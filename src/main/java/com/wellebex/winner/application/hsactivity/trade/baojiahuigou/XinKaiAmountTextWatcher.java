/*
 * Watches the amount field. Clearing it restores the selected item's rate from rateList and shows
 * it in the deadline rate view, while any other text asks the activity for item detail.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.text.Editable;
import android.text.TextWatcher;

final class XinKaiAmountTextWatcher
  implements TextWatcher
{
  final XinKaiHuiGouActivity activity;

  XinKaiAmountTextWatcher(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    if ((editable.toString() == null) || (editable.toString().equals("")))
    {
      // rateList and pinzhongItems must both have an entry at selectedIndex, or this lookup
      // throws.
      this.activity.pinzhongItems[this.activity.selectedIndex].setQuantity(this.activity.rateList.get(this.activity.selectedIndex));
      this.activity.deadlineRateView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getQuantity());
      return;
    }
    this.activity.requestPinzhongDetail();
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
