package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.winner.crash.NumberFormatter;

/**
 * Sums occur_amount × business_price over all rows, e.g. 1000 × 10.5 = 10500, and appends the
 * total to titleText.
 */
final class IPOLuckyQueryGDZQAmountRunnable implements Runnable {
  final IPOLuckyQueryGDZQActivity gdzqActivity;

  IPOLuckyQueryGDZQAmountRunnable(IPOLuckyQueryGDZQActivity activity) {
    this.gdzqActivity = activity;
  }

  @Override
  public final void run() {
    this.gdzqActivity.bindRowTable(this.gdzqActivity.rowTable);
    this.gdzqActivity.totalAmount = 0.0D;

    for (int i = 0; i < this.gdzqActivity.rowTable.getRowCount(); i++) {
      this.gdzqActivity.rowTable.moveToRow(i);

      this.gdzqActivity.totalAmount = this.gdzqActivity.totalAmount
          + Double.valueOf(this.gdzqActivity.rowTable
          .getValue("occur_amount")).doubleValue() * Double.valueOf(this.gdzqActivity.rowTable
          .getValue("business_price")).doubleValue();
    }
    // titleText grows each time this runs, so running it twice appends the total twice.
    this.gdzqActivity.titleText = (this.gdzqActivity.titleText + NumberFormatter.formatAmount(
        String.valueOf(this.gdzqActivity.totalAmount)).getText());
    this.gdzqActivity.updateView();
  }
}
