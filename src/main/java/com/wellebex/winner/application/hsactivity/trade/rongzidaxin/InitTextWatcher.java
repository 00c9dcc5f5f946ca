/*
 * Reacts to each edit of RZDXStockInitActivity's amount field by clearing availableText, then
 * calling onAfterSubmit only when the text is non-empty, numeric and a stock has been selected.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.crash.StringUtils;

final class InitTextWatcher
  implements TextWatcher
{
  final RZDXStockInitActivity activity;

  InitTextWatcher(RZDXStockInitActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Cleared before the checks, so even invalid input such as "1a" leaves the available figure
    // blank.
    this.activity.availableText.setText("");
    String amountText = this.activity.amountEdit.getEditableText().toString();
    // With no selectedStock, typing "12" only clears availableText and triggers nothing.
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
