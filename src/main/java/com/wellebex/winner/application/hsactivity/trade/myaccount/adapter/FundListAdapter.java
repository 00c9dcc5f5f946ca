/*
 * Backs a list of fund rows with AccountItem objects. setItems replaces the contents of the
 * adapter's own list and notifies the list view. getView inflates a new row or reuses a recycled
 * one, caching its text views in a FundViewHolder stored as the view tag. Each row shows the name,
 * the formatted market value and the formatted profit, which is coloured green when it starts with
 * a minus sign and red otherwise.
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
 * 账户资金列表adapter
 */
public final class FundListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is created in the constructor and afterwards only cleared and refilled, so callers'
     * lists are copied in rather than kept.
     */
    private List<AccountItem> items;


    public FundListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<AccountItem>();
    }


    public final void setItems(List<AccountItem> items) {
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
        FundViewHolder holder = null;
        // The holder travels with the view as its tag, so a recycled row skips the findViewById
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_fund_lc_list, null);
            holder = new FundViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (FundViewHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position).getName());
        holder.sharesView.setText(StringUtils.formatNumber(items.get(position).getMarketValue())); //份额
        // The colour follows the sign: a profit of "-3.2" picks green, while "0" or "5" pick red.
        if (items.get(position).getProfit().startsWith("-")) { // 收益
            holder.profitView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_green_color));
        }
        else {
            holder.profitView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_red_color));
        }
        // When the profit is empty the recycled row's text is cleared, and the colour is
        // still reset.
        if (!StringUtils.isEmpty((CharSequence) items.get(position).getProfit())) { // 收益不为空
            holder.profitView.setText(StringUtils.formatNumber(items.get(position).getProfit()));
        }
        else {
            holder.profitView.setText("");
        }
        return convertView;
    }
}
