package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the reserved amount to at most two decimal places.
 */
final class ReserveAmountWatcher
  implements TextWatcher
{
  final FundsReservePositionSetActivity activity;
  
  ReserveAmountWatcher(FundsReservePositionSetActivity paramFundsReservePositionSetActivity)
  {
    this.activity = paramFundsReservePositionSetActivity;
  }
  
  public final void afterTextChanged(Editable paramEditable)
  {
    String str = paramEditable.toString();
    int i = str.indexOf('.');
    if ((i >= 0) && (str.length() - i - 1 > 2)) {
      paramEditable.delete(i + 3, str.length());
    }
  }
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
