/*
 * Shows repurchase records grouped under an estimated-expiry date header. Header rows go to the
 * parent adapter, which builds the groups. Every other row is freshly inflated from its own layout
 * and filled with the record's reason and out balance.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

public final class RepurchaseCalendarAdapter extends RepurchaseDateGroupAdapter {

	public RepurchaseCalendarAdapter(Context context, String name) {
		super(context, name);
	}

	@Override
	protected final void bindRow(int position, View convert) {
		// 分组标题行交由父类处理
		if (getPosition(position) == -1) {
			super.bindRow(position, convert);
			return;
		}

		TextView[] tv = new TextView[6];

		TextView reasonView = (TextView) convert.findViewById(R.id.tv0);
		tv[0] = reasonView;

		TextView outBalanceView = (TextView) convert.findViewById(R.id.tv2);
		tv[2] = outBalanceView;

		// 填充数据
		if (packet != null) {
			// getPosition maps the list position to the record index in the packet, which differs
			// from position because header rows are interleaved.
			packet.setIndex(getPosition(position));

			outBalanceView.setText(packet.getString("out_balance"));

			reasonView.setText(packet.getString("reason"));
		}
	}

	/**
	 * This replaces the base label in the header text the parent builds, so headers read as
	 * "date(预估到期日)".
	 */
	@Override
	protected final String getExpiryLabel() {
		return "预估到期日";
	}

	@Override
	public final View getView(int position, View convert, ViewGroup parent) {
		// 分组标题行交由父类处理
		if (getPosition(position) == -1) {
			return super.getView(position, convert, parent);
		}

		// convertView is never reused here, so a recycled header view is never bound as a record
		// row.
		convert = View.inflate(context, R.layout.repurchase_calendar_list_item,
				null);
		bindRow(position, convert);

		return convert;
	}

}
