/*
 * List adapter that shows each item's KeyValue value in the text view of
 * trade_query_listview_item, reusing a recycled row view when one is given instead of inflating a
 * new one.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.adapter.BaseListAdapter;
import com.wellebex.winner.trade.model.KeyValue;

public final class TradeQueryAdapter extends BaseListAdapter {
	public TradeQueryAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {
			view = View.inflate(this.context, R.layout.trade_query_listview_item,
					null);
		} else {
			view = convertView;
		}
		TextView tx = (TextView) view.findViewById(R.id.text);
		// Every item must be a KeyValue, or this cast throws ClassCastException.
		tx.setText(((KeyValue) this.getItem(position)).getValue());
		return view;
	}
}
