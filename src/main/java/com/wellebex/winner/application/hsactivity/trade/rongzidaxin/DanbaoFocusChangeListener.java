/*
 * When the amount field loses focus, calls the activity's onAfterSubmit if the text is non-empty
 * and numeric, except on the first focus loss while the shared firstLoad flag is still set.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;

import com.wellebex.winner.crash.StringUtils;

final class DanbaoFocusChangeListener
  implements View.OnFocusChangeListener
{
  final RZDXStockDanbaoActivity activity;

  DanbaoFocusChangeListener(RZDXStockDanbaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    String text = this.activity.amountEdit.getEditableText().toString();
    if (!hasFocus)
    {
      if ((!this.activity.firstLoad) && (text.toString().length() > 0) && (StringUtils.isNumeric(text.toString())))
        this.activity.onAfterSubmit();
      // Cleared on every focus loss, whether or not onAfterSubmit ran, so only the first loss
      // after firstLoad is set is skipped; gaining focus does nothing.
      this.activity.firstLoad = false;
    }
  }
}
