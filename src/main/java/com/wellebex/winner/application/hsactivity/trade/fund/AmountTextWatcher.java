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

  AmountTextWatcher(FundPanHouZhuanHuanActivity paramFundPanHouZhuanHuanActivity)
  {
    this.activity = paramFundPanHouZhuanHuanActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    this.activity.lastAmount = paramEditable.toString();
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
