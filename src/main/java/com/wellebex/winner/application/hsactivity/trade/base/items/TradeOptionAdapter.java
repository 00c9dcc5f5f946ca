/*
 * List adapter that adds an option button to each SixInfoBaseAdapter row. getView inflates the
 * row, takes the button text from getLabel and hides the button when that is null. bindRow then
 * fills the row and stores the position as the button's tag, which OptionClickListener turns back
 * into an index for optionListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;

/**
 * 每行带一个操作按钮的列表适配器
 */
public class TradeOptionAdapter extends SixInfoBaseAdapter {
	private CharSequence label = "操作";
	OptionSelectListener optionListener;

	protected int backgroundResId;

	public TradeOptionAdapter(Context context) {
		super(context);
	}

	/**
	 * Subclasses override this per row; returning null hides the button on that row.
	 */
	protected CharSequence getLabel(int position) {
		return label;
	}

	/**
	 * 这里调用的super(父类实现)
	 */
	@Override
	protected final void bindRow(int position, View v) {

		super.bindRow(position, v);
		// Setting the tag on every bind keeps a recycled row view reporting its current position.
		v.findViewById(R.id.trade_option).setTag(position);
	}

	/**
	 * 设置操作项被点击时的回调
	 * @param optionListener
	 */
	public final void setOptionListener(OptionSelectListener optionListener) {
		this.optionListener = optionListener;
	}

	/**
	 * 自定义操作栏的显示标签
	 *
	 * @param label
	 */
	public final void setLabel(CharSequence label) {
		this.label = label;
	}


	/**
	 * 操作项被点击时的处理
	 */
	protected View.OnClickListener clickListener = new OptionClickListener(this);

	/**
	 * 获取此行展示的view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The shared click listener and backgroundResId are applied only when a row is inflated,
		// so a later change to backgroundResId affects only rows inflated afterwards.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.winner_trade_option_item, null);
			convertView.findViewById(R.id.trade_option).setOnClickListener(clickListener);
			if (backgroundResId != 0)
				convertView.findViewById(R.id.trade_option).setBackgroundResource(backgroundResId);
		}
		Button button = (Button) convertView.findViewById(R.id.trade_option);
		CharSequence labelValue = getLabel(position);
		if (labelValue == null) {
			button.setText("");
			button.setVisibility(View.GONE);
		} else {
			button.setText(labelValue);
			button.setVisibility(View.VISIBLE);
		}
		bindRow(position, convertView);
		return convertView;
	}
}
