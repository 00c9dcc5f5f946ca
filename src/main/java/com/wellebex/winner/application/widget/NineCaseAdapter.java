/*
 * Grid adapter for ValueHolder entries. setItems pads the list with empty holders to a multiple of
 * 4 and stores one click listener for the buttons. Entries with text become Buttons that show the
 * text and an optional top icon, and carry the holder's value as their tag. Entries without text
 * become blank TextView cells with the same height and background.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.ValueHolder;

import java.util.List;

public final class NineCaseAdapter extends BaseAdapter {
	private List<ValueHolder> items;
	private Context context;
	private int itemHeight;
	/**
	 * Default cell background. setBackgroundRes affects only cells created after the call, because
	 * recycled views keep the background they already have.
	 */
	private int backgroundRes = R.color._fafafa;
	private View.OnClickListener listener;

	public NineCaseAdapter(Context context) {
		this.context = context;
		itemHeight = this.context.getResources().getDimensionPixelSize(R.dimen.ninecase_case_height);
	}

	/**
	 * 设置单个选项的背景色
	 * 
	 * @param backgroundRes
	 *            背景色资源的ID
	 */
	public final void setBackgroundRes(int backgroundRes) {
		this.backgroundRes = backgroundRes;
	}

	/**
	 * 设置每一项的点击动作
	 * 
	 * @param items
	 *            存储的每一项的信息
	 * @param clickListener
	 *            每一项点击事件的监听器监听
	 */
	public final void setItems(List<ValueHolder> items, View.OnClickListener clickListener) {
		// The caller's list is padded in place, so it must be mutable, and the caller sees the
		// added blank entries.
		this.items = items;
		// 用空项补齐到4的倍数
		int len = this.items.size() % 4;
		if (len > 0) {
			// For example, 6 items give 6 % 4 = 2, so 2 blanks are added to reach 8. With 8 items
			// the remainder is 0 and nothing is added.
			len = 4 - len;
		}

		for (int i = 0; i < len; i++) {
			this.items.add(new ValueHolder());
		}
		// The listener is attached only to Buttons created after this call; recycled Buttons keep
		// the listener they were given.
		listener = clickListener;
	}

	/**
	 * 获取项目的数量
	 */
	@Override
	public final int getCount() {
		// Both getCount and getItem treat a list that setItems never set as empty.
		return items == null ? 0 : items.size();
	}

	/**
	 * 获取项目的选择项
	 */
	@Override
	public final Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 初始化一个view,如果是按钮的显示方式，那么就设置按钮
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ValueHolder valueHolder = items.get(position);
		if (valueHolder.text != null) {
			Button btn;
			// A recycled view is reused only when it is a Button from a text item.
			if (!(convertView instanceof Button)) {
				btn = new Button(this.context);
				convertView = btn;
				btn.setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
				btn.setBackgroundResource(backgroundRes);
				btn.setPadding(0, 20, 0, 20);
				btn.setCompoundDrawablePadding(10);
				btn.setTextSize(2, 12);
				btn.setTextColor(context.getResources().getColor(R.color.btn_color_selector));
				btn.setOnClickListener(listener);
			} else {
				btn = (Button) convertView ;
				convertView = btn ;
			}

			String text = valueHolder == null ? "" : valueHolder.text;
			// The index holds the top icon's drawable; -1 means the button has none.
			Drawable image = valueHolder == null ? null : valueHolder.index == -1 ? null : context.getResources()
					.getDrawable(valueHolder.index);
			Object obj = valueHolder == null ? null : valueHolder.value;
			btn.setText(text);
			btn.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
			btn.setTag(obj);
		} else if (convertView == null || convertView instanceof Button) {
			convertView = new TextView(context);
			convertView.setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
			convertView.setBackgroundResource(backgroundRes);
			convertView.setPadding(0, 20, 0, 20);
		}
		return convertView;
	}
}
