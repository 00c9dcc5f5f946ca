/*
 * Builds each row of the personal product list from the adapter's data source. Each row shows the
 * kind name and the term range in days, for example down_limit_date "7" and up_limit_date "365"
 * give "7-365天". An existing row view is reused when one is passed in; otherwise the row layout is
 * inflated.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

/**
 * 质押购回产品列表适配器
 */
public final class RepurchaseListAdapter extends ProductAdapter {

    public RepurchaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(this.context, R.layout.repurchase_product_list_item, null);
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView dateView = (TextView) convertView.findViewById(R.id.date);
        // Moves the data source cursor to this row before reading its fields, so the cursor is
        // left on the last row drawn.
        this.dataSource.setPosition(position);
        nameView.setText(dataSource.getField("srp_kind_name"));
        dateView.setText(dataSource.getField("down_limit_date") + "-" + dataSource.getField("up_limit_date") + "天");
        return convertView;
    }
}
