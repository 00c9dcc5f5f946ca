/*
 * Runs on the UI thread once IPOLuckyQueryHandler has stored queryPacket. It fills the list
 * adapter through dataSet from the same ResponseMessage, then walks queryPacket row by row to
 * build two totals for luckyFillText and fillPayText.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;

/**
 * Sets the list titles and rows when a data source exists, then sums two columns over all
 * rows.
 */
final class IPOLuckyQueryTotalRunnable implements Runnable {
  final IPOLuckyQueryHandler parent;
  final ResponseMessage response;

  IPOLuckyQueryTotalRunnable(IPOLuckyQueryHandler parentActivity,
      ResponseMessage response) {
    this.parent = parentActivity;
    this.response = response;
  }

  @Override
  public final void run() {
    double payTotal = 0.0D;
    // Without a dataSet the list is left untouched, but the totals are still computed and shown.
    if (this.parent.luckyActivity.dataSet != null) {
      this.parent.luckyActivity.listAdapter
          .setItems(this.parent.luckyActivity.dataSet
              .getRowsFromPacket(this.response));
      this.parent.luckyActivity.listAdapter.setColumns(
          this.parent.luckyActivity.dataSet.getColumnTitles());

      this.parent.luckyActivity.titleListView
          .updateTitles(this.parent.luckyActivity.listAdapter);
      this.parent.luckyActivity.titleListView
          .setAdapter(this.parent.luckyActivity.listAdapter);

      this.parent.luckyActivity.listAdapter.notifyDataSetChanged();
    }
    double luckyTotal = 0.0D;
    for (int i = 0; i < this.parent.luckyActivity.queryPacket
        .getRowCount(); i++) {
      this.parent.luckyActivity.queryPacket.moveToRow(i);
      // counter_type is read for every row. When it is 7, the totals come from ipo_lucky_amount
      // and pay_amount and both labels are renamed. Otherwise they come from lucky_balance and
      // ipo_short_balance, and the labels keep their text.
      if (WinnerApplication.getInstance().getConfigStore()
          .getInt("counter_type") == 7) {
        // Double.valueOf throws NumberFormatException on an empty or non-numeric cell, so one such
        // row ends the run before either total is set.
        luckyTotal = luckyTotal
            + Double.valueOf(this.parent.luckyActivity.queryPacket
                .getValue("ipo_lucky_amount")).doubleValue();

        payTotal = payTotal
            + Double.valueOf(this.parent.luckyActivity.queryPacket
                .getValue("pay_amount")).doubleValue();

        this.parent.luckyActivity.luckyText.setText("中签数量");
        this.parent.luckyActivity.payText.setText("中签已缴数量");
      } else {
        luckyTotal = luckyTotal
            + Double.valueOf(this.parent.luckyActivity.queryPacket
                .getValue("lucky_balance")).doubleValue();

        payTotal = payTotal
            + Double.valueOf(this.parent.luckyActivity.queryPacket
                .getValue("ipo_short_balance")).doubleValue();
      }
    }
    // With no rows both totals stay 0.0 and "0.0" is formatted. For example, rows of 1000 and 500
    // give "1500.0" before formatting.
    this.parent.luckyActivity.luckyFillText
        .setText(StringUtils.formatMoney(String.valueOf(luckyTotal)));
    this.parent.luckyActivity.fillPayText
        .setText(StringUtils.formatMoney(String.valueOf(payTotal)));
  }
}
