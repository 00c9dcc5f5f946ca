/*
 * A single-line list item view for a selectable entry. The constructor inflates its layout, finds
 * its one text view and sets a background drawable. The remaining members hold the entry's string
 * attributes. Apart from the label, the object only carries data that callers set and read back.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

public class PinZhongSpinnerItemView extends BaseListItemView {

	/**
	 * The only child view this class touches. It is looked up in the constructor, so setName can
	 * write to it right after construction.
	 */
	private TextView label;

	private String option;
	private String name;
	private String code;
	private String price;
	private String quantity;
	private String status;
	private String ratio;
	private String amount;

	private String remark;
	private String type;
	private String extra;
	private String time;
	private String date;

	private String limit;

	public PinZhongSpinnerItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's views directly to this item. That
		// is why findViewById on the next line finds the text view.
		inflater.inflate(R.layout.trade_bjhg_pinzhongspinneritemview, this);
		label = (TextView) findViewById(R.id.textview);
		this.setBackgroundResource(R.drawable.tabview_selector);
	}

	public final String getOption() {
		return option;
	}

	public final void setOption(String value) {
		option = value;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		// The name is both stored and shown, so after this call the label matches getName.
		this.name = name;
		label.setText(name);
	}

	/**
	 * Accessors below only store and return their values; none of them affects the display.
	 */
	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getQuantity() {
		return quantity;
	}

	public final void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public final String getAmount() {
		return amount;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getRatio() {
		return ratio;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getType() {
		return type;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getExtra() {
		return extra;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public final void setLimit(String limit) {
		this.limit = limit;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

}
