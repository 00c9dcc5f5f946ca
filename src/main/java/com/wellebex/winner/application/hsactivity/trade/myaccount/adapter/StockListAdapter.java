/*
 * Binds StockItem holdings to list rows. setItems copies the given list into the adapter's own
 * list and notifies the list view. getView inflates or reuses a row whose StockViewHolder, kept as
 * the view tag, supplies eight text views. Each row shows the name, market value, profit, profit
 * ratio, held and available amounts, cost price and last price. Prices go through formatNumber
 * with a first argument of 2, and the profit's sign picks green or red for both the profit and the
 * ratio.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓列表adapter
 */
public final class StockListAdapter extends BaseAdapter {
    private Context context;
    private List<StockItem> items;


    public StockListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<StockItem>();
    }


    public final void setItems(List<StockItem> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }


    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public final Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }


    @Override
    public final long getItemId(int position) {
        return items != null ? position : 0;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StockViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_stock_list, null);
            holder = new StockViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (StockViewHolder) convertView.getTag();
        }
        holder.name.setText(items.get(position).getName()); // 名称
        holder.price.setText(StringUtils.formatNumber(2, items.get(position).getMarketValue()));// 价格
        // For a negative profit, the sign is split off, the remaining digits are formatted and the
        // minus is put back: "-1234.5" becomes "-" plus formatNumber("1234.5"). A non-negative
        // profit is shown as given, unformatted.
        if (items.get(position).getProfit().startsWith("-")) { // 涨跌
            holder.riseDown.setTextColor(context.getResources().getColor(R.color.stock_account_stock_green_color));
            holder.percent.setTextColor(context.getResources().getColor(R.color.stock_account_stock_green_color));
            int length = items.get(position).getProfit().length();
            String string = StringUtils.formatNumber(items.get(position).getProfit().substring(1, length));
            holder.riseDown.setText("-" + string);

        }
        else {
            holder.riseDown.setTextColor(context.getResources().getColor(R.color.stock_account_stock_red_color));
            holder.percent.setTextColor(context.getResources().getColor(R.color.stock_account_stock_red_color));
            holder.riseDown.setText(items.get(position).getProfit());
        }

        // The ratio is shown raw with a percent sign appended, so "3.25" becomes "3.25%". Its
        // colour was already set together with the profit.
        holder.percent.setText(items.get(position).getProfitRatio() + "%"); // 涨幅
        holder.holding.setText(items.get(position).getCurrentAmount()); // 持仓
        holder.available.setText(items.get(position).getEnableAmount()); // 可用
        holder.costPrice.setText(StringUtils.formatNumber(2, items.get(position).getCostPrice())); // 成本
        holder.latestPrice.setText(StringUtils.formatNumber(2, items.get(position).getLastPrice())); // 现价
        return convertView;
    }
}
