/*
 * Builds a date-grouped list in which list positions mapped to -1 are date bars and the other
 * positions are record rows holding an editable amount on one shared soft keyboard. Typed text is
 * kept in inputValues, keyed by list position, and the last focused row is kept in
 * focusedPosition. Rows rebuilt by getView therefore get their text and focus back.
 * BuchangTextWatcher and BuchangFocusListener write these two fields.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import java.util.HashMap;

public final class BuchangListAdapter extends RepurchaseDateGroupAdapter{

	protected MySoftKeyBoard keyBoard;
	protected View.OnClickListener itemClickListener;
	protected ScrollView scrollView;
	protected HashMap<Integer, String> inputValues;

	protected AmountChangeListener dataListener;
	/**
	 * List position of the field that last gained focus, or -1 when none has. It is
	 * package-private so BuchangFocusListener can set it.
	 */
	int focusedPosition;
	protected Activity activity;

	public BuchangListAdapter(Activity activity, String caseId) {
		super(activity, caseId);
		inputValues = new HashMap<Integer, String>();
		this.focusedPosition = -1;
		this.activity = activity;
	}

	@Override
	protected final void bindRow(int position, View convertView) {
		// Only date bar rows get the parent's binding; record rows are built completely in
		// getView.
		if(getPosition(position) == -1){
			super.bindRow(position, convertView);
		}
	}

	public final void setItemClickListener(View.OnClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public final void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public final void setDataListener(AmountChangeListener dataListener) {
		this.dataListener = dataListener;
	}

	public final void setInputValues(HashMap<Integer, String> inputValues) {
		this.inputValues = inputValues;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		// A date bar row is a bare TextView with the date bar background, and its content is left
		// to bindRow.
		if(getPosition(position) == -1){
			rowView = new TextView(this.context);
			rowView.setBackgroundResource(R.drawable.zixun_datebar);
		}else{
			// A new row is inflated on every call and convertView is not reused, so each row gets
			// its own listeners.
			rowView=View.inflate(context, R.layout.winner_trade_edit_item,null);
			LinearLayout item = (LinearLayout)rowView
					.findViewById(R.id.item);
			item.setTag(position);
			if(itemClickListener != null){
				item.setOnClickListener(itemClickListener);
			}
			// One keyboard is created on the first record row and shared by all rows. A scroll
			// view set after that point does not reach it.
			if (this.keyBoard == null)
			{
				this.keyBoard = new MySoftKeyBoard(activity, 0);
				if(this.scrollView != null){
					this.keyBoard.setScrollView(this.scrollView);
				}
			}

			EditText inputView = (EditText)rowView.findViewById(R.id.trade_option);
			keyBoard.bindEditText(inputView);
			// 列表页面存在缓存机制 需要将数据设置到当前这个覆盖inputView上面
			if (inputValues.get(position) != null) {
				inputView.setText(inputValues.get(position));
			}

			if(position == focusedPosition){
				inputView.requestFocus();
			}

			if(packet != null){
				// Moves the shared packet cursor to this row's record before stock_name and
				// back_balance are read.
				packet.setPosition(getPosition(position));
				TextView name = (TextView)rowView.findViewById(R.id.name);
				name.setText(packet.getField("stock_name"));
				TextView money = (TextView)rowView.findViewById(R.id.money);
				money.setText(packet.getField("back_balance"));
			}

			// The watcher and focus listener are added after the text and focus are restored, so
			// the restore neither fires BuchangTextWatcher nor refills the field.
			inputView.addTextChangedListener(new BuchangTextWatcher(this, position));
			inputView.setOnFocusChangeListener(new BuchangFocusListener(this, inputView, position, position));

		}
		this.bindRow(position, rowView);
		return rowView;
	}

}
