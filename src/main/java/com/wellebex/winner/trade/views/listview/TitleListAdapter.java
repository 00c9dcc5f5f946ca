/*
 * Binds a list of TitleListItem rows to a ListView; each row shows up to four two-cell columns, a
 * date header on the first row of each date, a stamp image and a menu of buttons that can be
 * collapsed. setItems resets the per-row open flags and records where the date changes, and
 * getView reads those flags, the column count and the item to fill a new or reused row. One shared
 * ItemClickListener handles row and menu clicks, calling back into toggleSelected or the
 * ItemActionListener. The selected flags are sized by setItems, so rows should be replaced only
 * through it.
 */
package com.wellebex.winner.trade.views.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InlinedApi")
public class TitleListAdapter extends BaseAdapter {

	protected Context context;

	private TitleColumns columns;

	/**
	 * One flag per row, true while that row's menu is open.
	 */
	private boolean[] selected;

	/**
	 * Stays true within this class, so toggleSelected keeps at most one menu open at a time.
	 */
	private boolean singleSelect = true;

	List<TitleListItem> items;

	/**
	 * Number of column pairs to show; 0 means not yet fixed, and getView then derives it from the
	 * headers.
	 */
	private int columnCount = 0;
	/**
	 * Maps each row index where a new date begins to true; rows not in the map get no date header.
	 */
	private Map<Integer, Boolean> dateFlags;

	/**
	 * Shared by every row and menu button; the tag set on each view tells it which was clicked.
	 */
	private View.OnClickListener clickListener = new ItemClickListener(this);

	/**
	 * One pixel wide, full height, inset top and bottom by the button icon padding; placed between
	 * menu buttons.
	 */
	private LinearLayout.LayoutParams dividerParams;

	/**
	 * Read directly by ItemClickListener; when null, a click on a row without a menu does nothing.
	 */
	ItemActionListener callback;

	public TitleListAdapter(Context context) {
		super();
		this.context = context;

		dividerParams = new LinearLayout.LayoutParams(1,
				ViewGroup.LayoutParams.MATCH_PARENT);
		int padding = this.context.getResources().getDimensionPixelSize(
				R.dimen.button_icon_padding);
		dividerParams.setMargins(0, padding, 0, padding);
	}

	/**
	 * A null cell hides its view. A present cell shows its view again, so reused rows do not keep
	 * the visibility they had before.
	 */
	protected static void bindText(TextView textView, CellText cellText) {
		if (textView != null) {
			if (cellText == null)
				textView.setVisibility(View.GONE);
			else {
				textView.setVisibility(View.VISIBLE);
				textView.setText(cellText.getText());
				if (cellText.getColor() != -1)
					textView.setTextColor(cellText.getColor());
				if (cellText.getSize() != -1) {
					// The single-argument setTextSize takes its value in scaled pixels (sp).
					textView.setTextSize(cellText.getSize());
				}
			}
		}
	}

	public final TitleColumns getColumns() {
		return columns;
	}

	public final void toggleSelected(int index) {
		if (singleSelect) {
			// Opening one row closes all others, and clicking the open row closes it: flags F,T,F
			// with index 1 become F,F,F, and with index 2 become F,F,T.
			for (int i = 0; i < selected.length; i++)
				selected[i] = (i == index) ? !selected[i] : false;
		} else {
			selected[index] = !selected[index];
		}
		// Redraws the rows so getView shows or hides each menu from the new flags.
		notifyDataSetChanged();
	}
	
	public final void setCallback(ItemActionListener callback) {
		this.callback = callback;
	}

	public final void setColumns(TitleColumns columns) {
		this.columns = columns;
	}

	public final void setColumnCount(int columnCount) {
		// Only the first positive value takes effect; zero, negative and later values are ignored,
		// as is any call after getView has derived a count.
		if (this.columnCount == 0 && columnCount > 0) {
			this.columnCount = columnCount;
		}
	}

	public final void setItems(List<TitleListItem> items) {
		this.items = items;
		// New flags start all false, so replacing the items closes every menu.
		this.selected = new boolean[items == null ? 0 : items.size()];
		// Date headers are worked out only when the first item carries a date.
		if (items != null && items.size() > 0
				&& !TextUtils.isEmpty(items.get(0).getDate())) {
			dateFlags = new HashMap<Integer, Boolean>();
			// Starting from an empty string marks row 0, since its date is non-empty; dates A, A,
			// B, A mark rows 0, 2 and 3.
			String preDate = "";
			for (int i = 0; i < items.size(); i++) {
				if (!TextUtils.equals(preDate, items.get(i).getDate())) {
					preDate = items.get(i).getDate();
					dateFlags.put(i, true);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Derived once, when the first row is inflated, as half the header count rounded up: 5
			// headers give 2 + 1 = 3 pairs, and no headers fall back to 4.
			if (columnCount == 0) {
				columnCount = (columns.getCount() / 2)
						+ (columns.getCount() % 2);
				if (columnCount == 0)
					columnCount = 4;
			}
			convertView = LayoutInflater.from(context).inflate(
					R.layout.title_list_item, null);
		}
		TitleListItem item = items.get(position);
		TextView dateTextView = (TextView) convertView
				.findViewById(R.id.title_list_items_date);
		// The date shows only on rows marked in dateFlags, so a run of equal dates has one header.
		if (dateFlags == null || dateFlags.get(position) == null
				|| !dateFlags.get(position))
			dateTextView.setVisibility(View.GONE);
		else {
			dateTextView.setVisibility(View.VISIBLE);
			dateTextView.setText(item.getDate());
		}
		// A column pair shows only if the count allows it and at least one of its two cells is
		// set; a set cell beside a null one leaves the null one hidden.
		if (columnCount > 0
				&& (item.getCell1() != null || item.getCell2() != null)) {
			convertView.findViewById(R.id.title_list_item_column_1).setVisibility(
					View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_1),
					item.getCell1());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_2),
					item.getCell2());
		} else {
			convertView.findViewById(R.id.title_list_item_column_1).setVisibility(
					View.GONE);
		}
		if (columnCount > 1
				&& (item.getCell3() != null || item.getCell4() != null)) {
			convertView.findViewById(R.id.title_list_item_column_2).setVisibility(
					View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_3),
					item.getCell3());
			bindText(
					(TextView) convertView.findViewById(R.id.title_list_item_4),
					item.getCell4());
		} else
			convertView.findViewById(R.id.title_list_item_column_2).setVisibility(
					View.GONE);
		if (columnCount > 2
				&& (item.getCell5() != null || item.getCell6() != null)) {
			convertView.findViewById(R.id.title_list_item_column_3).setVisibility(
					View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_5),
					item.getCell5());
			bindText(
					(TextView) convertView.findViewById(R.id.title_list_item_6),
					item.getCell6());
		} else
			convertView.findViewById(R.id.title_list_item_column_3).setVisibility(
					View.GONE);
		if (columnCount > 3
				&& (item.getCell7() != null || item.getCell8() != null)) {
			convertView.findViewById(R.id.title_list_item_column_4).setVisibility(
					View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_7),
					item.getCell7());
			bindText(
					(TextView) convertView.findViewById(R.id.title_list_item_8),
					item.getCell8());
		} else
			convertView.findViewById(R.id.title_list_item_column_4).setVisibility(
					View.GONE);

		((ImageView) convertView.findViewById(R.id.title_list_stamp))
				.setImageDrawable(item.getStamp());

		View itemView = convertView.findViewById(R.id.title_list_items);
		// The row position in the tag tells ItemClickListener which item was clicked.
		itemView.setTag(Integer.valueOf(position));
		itemView.setOnClickListener(clickListener);

		LinearLayout menuContent = (LinearLayout) convertView
				.findViewById(R.id.title_list_menu_content);
		// Cleared first because a reused row still holds the buttons of the item it showed before.
		menuContent.removeAllViews();

		if (item.getMenuItems() != null) {
			for (int i = 0; i < item.getMenuItems().size(); i++) {
				// Dividers go only between buttons, so n buttons get n - 1 dividers.
				if (i > 0) {
					View div = new View(context);
					div.setLayoutParams(dividerParams);
					div.setBackgroundResource(R.drawable.dash_line_vertical);
					menuContent.addView(div);
				}
				MenuItem2 menuItem = item.getMenuItems().get(i);
				LinearLayout layout = new LinearLayout(context);
				// Zero width with weight 1 splits the menu bar evenly among the buttons.
				layout.setLayoutParams(new LinearLayout.LayoutParams(0,
						ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
				layout.setGravity(Gravity.CENTER);

				Button menuButton = new Button(context);
				menuButton.setText(menuItem.getText());
				menuButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				menuButton.setCompoundDrawablesWithIntrinsicBounds(null,
						menuItem.getIcon(), null, null);
				menuButton.setOnClickListener(clickListener);
				// 标签编码为 行号 * 10 + 菜单序号
				menuButton.setTag(Integer.valueOf(position * 10 + i));
				menuButton.setBackgroundColor(context.getResources().getColor(
						android.R.color.transparent));
				menuButton.setPadding(0, 0, 0, 0);
				layout.addView(menuButton, layout.getLayoutParams());
				menuContent.addView(layout);
			}
		}

		// Driven by selected, so toggleSelected followed by notifyDataSetChanged opens and closes
		// menus.
		convertView.findViewById(R.id.title_list_menu).setVisibility(
				selected[position] ? View.VISIBLE : View.GONE);

		// 最后显示的要定位到
		if (((ListView) parent).getLastVisiblePosition() == position
				&& selected[position] && parent.getScrollY() == 0) {
			((ListView) parent).setSelection(position);
		}

		return convertView;
	}

}
