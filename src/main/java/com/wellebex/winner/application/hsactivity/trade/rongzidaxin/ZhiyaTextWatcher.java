/*
 * Reacts to each edit of RZDXStockZhiyaActivity's amount field by clearing availableText, then
 * calling onAfterSubmit only when the text is non-empty, numeric and a stock has been selected.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.crash.StringUtils;

final class ZhiyaTextWatcher
  implements TextWatcher
{
  final RZDXStockZhiyaActivity activity;

  ZhiyaTextWatcher(RZDXStockZhiyaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Cleared before the checks, so an empty or non-numeric amount still blanks the available
    // figure.
    this.activity.availableText.setText("");
    String amountText = this.activity.amountEdit.getEditableText().toString();
    // The selectedStock check keeps onAfterSubmit from running before a stock is chosen.
    if ((amountText.toString().length() > 0) && (StringUtils.isNumeric(amountText.toString())) && (this.activity.selectedStock != null))
      this.activity.onAfterSubmit();
  }

  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
  }
}
