package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.winner.crash.NumberFormatter;

/**
 * Sums occur_amount × business_price over all rows, e.g. 1000 × 10.5 = 10500, and appends the
 * total to referenceFeeHint, then asks for the funds.
 */
final class IPOLuckyQueryGDZQAmountRunnable implements Runnable {
  final IPOLuckyQueryGDZQActivity gdzqActivity;

  IPOLuckyQueryGDZQAmountRunnable(IPOLuckyQueryGDZQActivity activity) {
    this.gdzqActivity = activity;
  }

  @Override
  public final void run() {
    this.gdzqActivity.onQueryResult(this.gdzqActivity.responseData);
    this.gdzqActivity.amountDue = 0.0D;

    for (int i = 0; i < this.gdzqActivity.responseData.getRowCount(); i++) {
      this.gdzqActivity.responseData.moveToRow(i);

      this.gdzqActivity.amountDue = this.gdzqActivity.amountDue
          + Double.valueOf(this.gdzqActivity.responseData
          .getValue("occur_amount")).doubleValue() * Double.valueOf(this.gdzqActivity.responseData
          .getValue("business_price")).doubleValue();
    }
    // referenceFeeHint grows each time this runs, so running it twice appends the total twice.
    this.gdzqActivity.referenceFeeHint = (this.gdzqActivity.referenceFeeHint + NumberFormatter.formatAmount(
        String.valueOf(this.gdzqActivity.amountDue)).getFullText());
    this.gdzqActivity.getItemViewClass();
  }
}
