package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * Told of every change of the amount field after the digit filter ran; at the watcher's limit of
 * ten digits the user is told the amount is too large.
 */
final class XinKaiAmountCallback implements ValidationListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiAmountCallback(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence)
  {
    if (paramCharSequence.length() >= 10)
      this.activity.showToast("回购金额格式不正确或者数值太大！");
  }
}
