package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;

/**
 * Told when the amount field's watcher cut a digit past its limit of ten; the user is told the
 * amount is too large.
 */
final class XinKaiAmountCallback implements InputCallback
{
  final XinKaiHuiGouActivity activity;

  XinKaiAmountCallback(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onOverflow(CharSequence text)
  {
    this.activity.showToast("回购金额格式不正确或者数值太大！");
  }
}
