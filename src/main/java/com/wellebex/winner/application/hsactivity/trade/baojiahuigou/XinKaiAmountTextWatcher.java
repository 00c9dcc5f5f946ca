package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the deadline rate in step with the amount field by restoring the default rate or asking
 * for tier rates again.
 */
final class XinKaiAmountTextWatcher
  implements TextWatcher
{
  final XinKaiHuiGouActivity activity;

  XinKaiAmountTextWatcher(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // An empty amount restores the default rate stored in rateList for the selected product.
    if ((paramEditable.toString() == null) || (paramEditable.toString().equals("")))
    {
      this.activity.pinzhongItems[this.activity.selectedIndex].setQuantity((String)this.activity.rateList.get(this.activity.selectedIndex));
      this.activity.deadlineRateView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getQuantity());
      return;
    }
    // The rate tiers come back in the 28427 response handled by XinKaiResultCallback.
    this.activity.requestPinzhongDetail();
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
