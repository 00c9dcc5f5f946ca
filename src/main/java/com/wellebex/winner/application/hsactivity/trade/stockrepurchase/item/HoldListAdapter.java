/*
 * Builds holding rows, each showing the stock name, code, available amount, a reference count and
 * an amount field on one shared soft keyboard. limitAmount is a money budget: HoldTextWatcher
 * raises and lowers it as amounts are typed. Each row's reference count is that budget divided by
 * the row's last price, rounded up.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

public final class HoldListAdapter extends QuotaAdapter{

	/**
	 * Remaining budget; while it is 0, every reference count shows 0.
	 */
	double limitAmount = 0;

	public HoldListAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * limitAmount must parse as a double, or construction throws NumberFormatException.
	 */
	public HoldListAdapter(Activity activity, String limitAmount) {
		super(activity);
		this.limitAmount = Double.parseDouble(limitAmount);
	}

	/**
	 * Row whose field was last edited, set by HoldTextWatcher. Because notifyDataSetChanged
	 * rebuilds every row, that row asks for focus again here.
	 */
	int editingPosition = -1;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView=View.inflate(context, R.layout.winner_trade_edit_hold_item, null);
		LinearLayout item = (LinearLayout)rowView
					.findViewById(R.id.item);
			item.setTag(position);
			if(itemClickListener != null){
				item.setOnClickListener(itemClickListener);
			}
		if (this.keyBoard == null)
		{
			this.keyBoard = new MySoftKeyBoard(activity, 0);
			if(this.scrollView != null){
				this.keyBoard.setScrollView(this.scrollView);
			}
		}

		EditText inputView = (EditText)rowView.findViewById(R.id.trade_option);
		keyBoard.bindEditText(inputView);

		if (inputValues.get(position) != null) {
			inputView.setText(inputValues.get(position));
		}

		if(position == editingPosition){
			inputView.requestFocus();
		}

		if(packet != null){
			packet.setPosition(position);
			TextView name = (TextView)rowView.findViewById(R.id.name);
			name.setText(packet.getField("stock_name"));
			TextView badge = (TextView)rowView.findViewById(R.id.code);
			badge.setText(packet.getField("stock_code"));
			TextView kucun = (TextView)rowView.findViewById(R.id.kucun);
			kucun.setText(packet.getField("enable_amount"));
			TextView cankao = (TextView)rowView.findViewById(R.id.cankao);
			// The count stays 0 unless both the budget and the price are positive.
			int i = 0;
			String last_price = packet.getField("last_price");
			double price = Double.parseDouble(last_price);
			try{
				if(limitAmount > 0 && price > 0){
					// Example: limitAmount 10000 at last price 3.00 gives ceil(3333.33) = 3334.
					i = (int) Math.ceil(limitAmount/Double.parseDouble(last_price));
				}
			}catch(Exception e){}
			cankao.setText(String.valueOf(i));
		}

		inputView.addTextChangedListener(new HoldTextWatcher(this, position));

		return rowView;
	}
}
