/*
 * Click handler on the dated query page: the search button runs the query, and any other view it
 * is attached to acts as a date field that opens a picker.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.hazq.R;

/**
 * Description: 查询按钮与日期输入框的点击事件
 */
final class TradeDateClickListener implements View.OnClickListener {
    TradeDateClickListener(TradeWithDateActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.search_btn) {
            activity.doQuery();
        } else {
            // That view must be an EditText; it becomes the field TradeDateSetListener fills, then
            // dialog id 4 is shown.
            activity.dateEdit = (EditText) v;
            activity.showDialog(4);
        }
    }

    final TradeWithDateActivity activity;
}
