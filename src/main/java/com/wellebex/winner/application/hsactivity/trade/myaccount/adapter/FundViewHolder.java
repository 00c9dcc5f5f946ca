/*
 * Caches the three text views of a fund row, looked up once by id when FundListAdapter inflates
 * the row, so binding a recycled row only sets text and colour.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

/**
 * 资金条目的视图holder
 */
final class FundViewHolder {
    TextView nameView;
    TextView sharesView;
    TextView profitView;


    public FundViewHolder(View view) {
        nameView = (TextView) view.findViewById(R.id.name);
        sharesView = (TextView) view.findViewById(R.id.fene);
        profitView = (TextView) view.findViewById(R.id.yingkui);
    }
}
