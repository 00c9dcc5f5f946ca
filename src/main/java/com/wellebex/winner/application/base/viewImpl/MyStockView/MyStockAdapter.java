/*
 * Feeds MyStockView's positions list to the list view: the row count and each row come from that
 * list. Rows are built from quote_mystock_list_item, with a StockItemHolder cached in the view's
 * tag so recycled rows skip findViewById. The change column's text depends on the view's
 * showNewPrice flag, and MyStockView sets the trend background for the same position.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;

/**
 * Rows of the my-stock list, read from the view's positions. The right column shows the latest
 * price or, after the change header was clicked, the change percent.
 */
final class MyStockAdapter extends BaseAdapter {
    final MyStockView view;

    MyStockAdapter(MyStockView view) {
        this.view = view;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so no rows show before positions is set.
        return view.positions == null ? 0 : view.positions.size();
    }

    @Override
    public final Object getItem(int position) {
        return view.positions.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions themselves, so they change when the list is resorted.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StockItemHolder holder;
        // A null convertView means there is no recycled row: inflate one and cache its text views.
        if (convertView == null) {
            convertView = View.inflate(view.activity, R.layout.quote_mystock_list_item, null);
            holder = new StockItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.stock_code);
            holder.priceView = (TextView) convertView.findViewById(R.id.stock_new_price);
            holder.changeView = (TextView) convertView.findViewById(R.id.stock_change);
            convertView.setTag(holder);
        } else {
            holder = (StockItemHolder) convertView.getTag();
        }
        StockPosition stock = view.positions.get(position);
        holder.nameView.setText(stock.getName());
        holder.codeView.setText(stock.getProductName());
        holder.priceView.setText(stock.getCurrentText());
        // With showNewPrice true the column shows the percent text; otherwise it shows the profit
        // text.
        holder.changeView.setText(view.showNewPrice ? stock.getPercentText() : stock.getProfitText());
        // Runs on every bind, for new and recycled rows alike, with this row's position.
        MyStockView.updateTrendBackground(view, holder, position);
        return convertView;
    }
}
