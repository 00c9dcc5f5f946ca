/*
 * Turns a list of MenuNode entries into Button views for an AbsListView, one button per entry,
 * with the entry's icon drawn above its label. Each button holds its MenuNode as its tag. All
 * buttons share one ContextMenuClickListener, which reads that tag and passes the click to the
 * ItemClickListener set on this adapter. An entry whose route equals selectedKey is drawn selected
 * and disabled.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * # 快捷菜单
 * @see ContextMenuAdapter#ContextMenuAdapter(Context, List)
 */
public final class ContextMenuAdapter extends BaseAdapter {
	private Context context;
	private List<MenuNode> items;
	/**
	 * Package-visible so ContextMenuClickListener can read it at click time; while it is null,
	 * clicks are ignored.
	 */
	ItemClickListener itemClickListener;
	private String selectedKey;

	public final void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}


	/**
	 * One listener instance serves every button and tells entries apart only by each button's tag.
	 */
	private View.OnClickListener clickListener = new ContextMenuClickListener(this);

	// 菜单文字大小
	private int textSize = 20;

	/**
	 * @param context 上下文
	 * @param items   显示的菜单项目 {@link MenuNode}
	 */
	public ContextMenuAdapter(Context context, List<MenuNode> items) {
		this.context = context;
		this.items = items;
		this.textSize = 20;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Button button = null;
		// A new button fills its cell, since -1 is MATCH_PARENT for both width and height; a
		// recycled convertView is cast to Button and so must be one built here.
		if (convertView == null) {
			button = new Button(context);
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, -1);
			button.setLayoutParams(lp);
		} else {
			button = (Button) convertView;
		}
		MenuNode item = items.get(position);

		button.setText(item.resolveLabel(context));
		// The value is in sp, as Button.setTextSize takes it; zero or less keeps the theme's size.
		if (textSize > 0) {
			button.setTextSize(textSize);
		}
		button.setGravity(Gravity.CENTER_HORIZONTAL);
		button.setPadding(0, 5, 0, 5); // 按钮之间的空隙

		// The colour list is parsed from XML on every call; if parsing fails the error is only
		// printed and the button keeps its default text colour.
		try {
			ColorStateList colorStateList = ColorStateList.createFromXml(context.getResources(),
					context.getResources().getXml(R.drawable.menu_color_selector));
			button.setTextColor(colorStateList);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		button.setBackgroundResource(R.drawable.context_munu_background_states);

		button.setOnClickListener(clickListener);

		// 设置标签上的图标
		// 文字在图标的下方
		button.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);

		// 设置菜单标签的 binding item
		button.setTag(item);

		//如果匹配，则设置不可用， 否则按照原来的状态绘制，而默认的状态就是可用的
		if (!StringUtils.isEmpty(selectedKey) && selectedKey.equals(item.getRoute())) {
			// An empty selectedKey never matches, so with no key every entry stays enabled;
			// disabling the matching entry keeps it from being clicked again.
			button.setSelected(true);
			button.setEnabled(false);
			//根据需要改变文字颜色
			button.setTextColor(ColorTheme.getColor2(R.color.pressed_btn_color));
		}else if(!item.isVisible()){//如果不是默认状态，则需要在这设置
			// Entries that are not visible are only marked selected so the background selector
			// draws them differently; they stay enabled and clickable.
			button.setSelected(true);
		}

		return button;
	}


}
