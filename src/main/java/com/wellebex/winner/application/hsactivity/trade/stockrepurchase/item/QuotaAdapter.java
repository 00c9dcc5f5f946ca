/*
 * Builds financing-quota rows, each with the stock name, the enable_finance_quota value and an
 * amount field bound to one shared soft keyboard. Typed text lives in inputValues, keyed by list
 * position, and the last focused row lives in focusedPosition, so rows rebuilt by getView get
 * their text and focus back. QuotaTextWatcher and QuotaFocusListener update both fields.
 * HoldListAdapter extends this class and reuses its fields.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import java.util.HashMap;
import java.util.List;

public class QuotaAdapter extends SixInfoBaseAdapter {

	protected MySoftKeyBoard keyBoard;
	protected View.OnClickListener itemClickListener;
	protected ScrollView scrollView;
	protected HashMap<Integer, String> inputValues;
	protected AmountChangeListener dataListener;
	protected int focusedPosition;
	protected Activity activity;
	public QuotaAdapter(Activity activity) {
		super(activity);
		inputValues = new HashMap<Integer, String>();
		this.focusedPosition = -1;
		this.activity = activity;
	}

	/**
	 * The single source of the quota field name, shared by row binding and QuotaFocusListener.
	 */
	protected static String getFinanceQuotaKey() {
		return "enable_finance_quota";
	}

	public final void setItemClickListener(View.OnClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public final void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * Only the packet is kept, so row i always reads record i.
	 */
	@Override
	public final void setData(TablePacket data, List<Integer> positions) {
		packet = data;
	}

	public final void setDataListener(AmountChangeListener dataListener) {
		this.dataListener = dataListener;
	}

	public final void setInputValues(HashMap<Integer, String> inputValues) {
		this.inputValues = inputValues;
	}

	public final void hideKeyBoard() {
		if (keyBoard != null) {
			keyBoard.hideKeyboard();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, so each row gets
		// its own listeners.
		View rowView=View.inflate(context, R.layout.winner_trade_edit_item, null);

			LinearLayout item = (LinearLayout)rowView
					.findViewById(R.id.item);
			item.setTag(position);
			if(itemClickListener != null){
				item.setOnClickListener(itemClickListener);
			}
		// The keyboard is created once, on the first getView call, and shared by every row.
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

		if(packet != null){
			packet.setPosition(position);
			TextView name = (TextView)rowView.findViewById(R.id.name);
			name.setText(packet.getField("stock_name"));
			TextView money = (TextView)rowView.findViewById(R.id.money);
			money.setText(packet.getField(getFinanceQuotaKey()));
		}
		// Focus is requested before QuotaFocusListener is attached, so restoring focus does not
		// refill the field.
		if(position == focusedPosition){
			inputView.requestFocus();
		}
		// The watcher is added after the stored text is restored, so the restore does not report a
		// change.
		inputView.addTextChangedListener(new QuotaTextWatcher(this, position));
		inputView.setOnFocusChangeListener(new QuotaFocusListener(this, inputView, position));
		return rowView;
	}

}
