/*
 * Holds the eight text views of one holdings row, each found by id once when StockListAdapter
 * inflates the row and reused when the row is recycled.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

/**
 * 持仓条目视图holder
 */
final class StockViewHolder {
    TextView name;
    TextView price;
    /**
     * riseDown shows the profit amount and percent shows its ratio; StockListAdapter always gives
     * both the same colour.
     */
    TextView riseDown;
    TextView percent;
    TextView holding;
    TextView available;
    TextView costPrice;
    TextView latestPrice;


    public StockViewHolder(View view) {
        name = (TextView) view.findViewById(R.id.name);
        price = (TextView) view.findViewById(R.id.price);
        riseDown = (TextView) view.findViewById(R.id.rise_down);
        percent = (TextView) view.findViewById(R.id.percent);
        holding = (TextView) view.findViewById(R.id.chicang);
        available = (TextView) view.findViewById(R.id.keyong);
        costPrice = (TextView) view.findViewById(R.id.chengben);
        latestPrice = (TextView) view.findViewById(R.id.xianjia);
    }
}
