/*
 * One row of the service product list, inflated from product_service_list_child_view. Its setters
 * fill the name, code, price, period and time-limit text views.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.crash.StringUtils;

public class ServiceListItemView extends BaseListItemView {

	public ServiceListItemView(Context context) {
		super(context);
		String service = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater;
		inflater = (LayoutInflater) context.getSystemService(service);
		// The row layout is attached to this view, so the lookups below find its children.
		inflater.inflate(R.layout.product_service_list_child_view, this, true);
		nameView = (TextView) findViewById(R.id.name);
		codeView = (TextView) findViewById(R.id.code);
		priceView = (TextView) findViewById(R.id.price);
		statusView = (TextView) findViewById(R.id.prodstatus);
		timeLimitView = (TextView) findViewById(R.id.timelimit);
	}

	/**
	 * Each setter ignores a value that StringUtils.isEmpty reports as empty. The view then keeps
	 * whatever text it already showed, so a reused row can still show an earlier value.
	 */
	public final void setCode(String code) {
		if (!StringUtils.isEmpty((CharSequence) code)) {
			codeView.setText(code);
		}
	}

	public final void setName(String name) {
		if (!StringUtils.isEmpty((CharSequence) name)) {
			nameView.setText(name);
		}
	}

	public final void setPrice(String price) {
		if (!StringUtils.isEmpty((CharSequence) price)) {
			priceView.setText(price);
		}
	}

	/**
	 * Writes into statusView and appends "个月": "6" is shown as "6个月".
	 */
	public final void setPeriodMonths(String periodMonths) {
		if (!StringUtils.isEmpty((CharSequence) periodMonths)) {
			statusView.setText(periodMonths + "个月");
		}
	}

	public final void setTimeLimit(String timeLimit) {
		if (!StringUtils.isEmpty((CharSequence) timeLimit)) {
			timeLimitView.setText(timeLimit);
		}
	}

	/**
	 * These five views are looked up once in the constructor and reused by every setter.
	 */
	private TextView nameView;
	private TextView codeView;
	private TextView priceView;
	private TextView statusView;
	private TextView timeLimitView;
}
