/*
 * A list adapter where each row is a product with an editable amount. Typing an amount causes a
 * delayed server query for the number of shares it buys, and the result is shown under the row.
 * AmountTextWatcher stores the text and posts a message to submitHandler. SubmitHandler records
 * currentPosition and sends the request with the order settings from the setters.
 * RepurchaseResultCallback stores the answer in inputAmounts and calls notifyDataSetChanged, which
 * rebuilds every row through getView.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import java.util.HashMap;

public final class RepurchaseEntrustAdapter extends QuotaAdapter {

	/**
	 * Holds the share count per row position, filled by the result callback. An empty string is
	 * stored when the server reports an error.
	 */
	protected HashMap<Integer, String> inputAmounts = new HashMap<Integer, String>();

	public RepurchaseEntrustAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * The row whose query was sent most recently. The callback uses it to decide which row the
	 * answer belongs to.
	 */
	int currentPosition;

	/**
	 * Runs the delayed per-row queries. Message what is the row position and obj is the amount
	 * text.
	 */
	Handler submitHandler = new SubmitHandler(this);

	/**
	 * Receives the query responses for this adapter.
	 */
	protected Handler resultCallback = new RepurchaseResultCallback(this);

	String protocolType;
	public final void setProtocolType(String protocolType){
		this.protocolType = protocolType;
	}
	String shareholderAccount;
	public final void setShareholderAccount(String shareholderAccount){
		this.shareholderAccount = shareholderAccount;
	}
	/**
	 * SubmitHandler sends this value as the packet's protocol code. The packet's stock code comes
	 * from the row's stock_code instead.
	 */
	String stockCode;
	public final void setStockCode(String stockCode){
		this.stockCode = stockCode;
	}
	String entrustPrice;
	public final void setEntrustPrice(String entrustPrice){
		this.entrustPrice = entrustPrice;
	}
	String entrustQuantity;
	public final void setEntrustQuantity(String entrustQuantity){
		this.entrustQuantity = entrustQuantity;
	}
	String remark;
	public final void setRemark(String remark){
		this.remark = remark;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so each rebuild gets
		// new listeners instead of stacking them on a reused field.
		View convert = View.inflate(context,
				R.layout.winner_trade_edit_rz_item, null);

		LinearLayout item = (LinearLayout) convert.findViewById(R.id.item);
		item.setTag(position);
		if (this.itemClickListener != null) {
			item.setOnClickListener(this.itemClickListener);
		}

		// One soft keyboard is created on first use and shared by all rows. The scroll view is
		// only attached at that moment.
		if (keyBoard == null) {
			keyBoard = new MySoftKeyBoard(activity, 0);
			if (scrollView != null) {
				keyBoard.setScrollView(scrollView);
			}
		}

		EditText amount = (EditText) convert.findViewById(R.id.trade_option); // 申购金额
		keyBoard.bindEditText(amount);

		// The saved text is restored before the text watcher is added below, so restoring it does
		// not schedule another query.
		if (inputValues.get(position) != null) {
			amount.setText(inputValues.get(position));
		}

		// 填充数据
		if (packet != null) {
			// Moves the shared packet cursor to this row before its fields are read.
			packet.setIndex(position);

			TextView name = (TextView) convert.findViewById(R.id.name);
			name.setText(packet.getString("stock_name"));

			TextView money = (TextView) convert.findViewById(R.id.money);
			money.setText(packet.getString("enable_finance_quota"));
		}

		TextView tv = (TextView) convert.findViewById(R.id.amount); // 可申购股数
		// Shown with a 股 suffix. After a server error the stored value is "", so only the suffix
		// appears.
		if (inputAmounts.get(position) != null) {
			tv.setText(inputAmounts.get(position) + "股");
		}

		// Gives the field focus again when it was the one being edited before notifyDataSetChanged
		// rebuilt the list.
		if (position == focusedPosition) {
			amount.requestFocus();
		}

		// Each row gets its own AmountTextWatcher and AmountFocusListener, bound to this position.
		InputLimitWatcher watcher = new InputLimitWatcher(4, 12);
		watcher.setValidationListener(new AmountTextWatcher(this, position));
		amount.addTextChangedListener(watcher);
		amount.setOnFocusChangeListener(new AmountFocusListener(this,
				amount, position));
		return convert;
	}

}
