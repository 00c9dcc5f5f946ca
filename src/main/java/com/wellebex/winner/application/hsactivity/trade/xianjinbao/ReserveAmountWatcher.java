/*
 * Trims the reserve amount field as the user types, cutting every digit after the second decimal.
 */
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
  
  ReserveAmountWatcher(FundsReservePositionSetActivity activity)
  {
    this.activity = activity;
  }
  
  public final void afterTextChanged(Editable editable)
  {
    String text = editable.toString();
    int dotIndex = text.indexOf('.');
    // For "12.345" the dot is at index 2 and three digits follow, so delete(5, 6) leaves "12.34";
    // text without a dot is never changed.
    if ((dotIndex >= 0) && (text.length() - dotIndex - 1 > 2)) {
      editable.delete(dotIndex + 3, text.length());
    }
  }
  
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
