/*
 * Click handler for the screen's buttons. Only the submit button is handled, by calling
 * submitEntrust on the activity; clicks from any other view id are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class XinKaiButtonClickListener
  implements View.OnClickListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiButtonClickListener(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.submit_button:
      XinKaiHuiGouActivity.submitEntrust(this.activity);
      break;
    default:
      break;
    }
  }
}
