/*
 * Copies the field's whole text into the activity's lastAmount after every edit; the before-change
 * and on-change hooks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed conversion amount in lastAmount.
 */
final class AmountTextWatcher
  implements TextWatcher
{
  final FundPanHouZhuanHuanActivity activity;

  AmountTextWatcher(FundPanHouZhuanHuanActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    // This runs after each edit, so lastAmount follows the field, including when it is cleared.
    this.activity.lastAmount = s.toString();
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
