/*
 * Binds a list of CombineTitleItem rows to a layout with four two-cell columns and an optional
 * group header. Each row hides any column whose two cells are both empty. It shows the header only
 * where the row's data value starts a new run. It tags its clickable area with the row position so
 * that one shared click listener can tell rows apart. The item list and the listener are set from
 * outside and kept by reference.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.trade.views.listview.CellText;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

import java.util.List;

/**
 * <p>
 * 双tabLayout共用的TitleListAdapter，传入CombineTitleItem类型的列表。<br />
 * 理论上可以有无限行数据。
 * </p>
 */
@SuppressLint("InflateParams")
public final class CombineTitleListAdapter extends TitleListAdapter {
	private List<CombineTitleItem> items;
	
	/* 绑定在item上的按钮点击事件 */
	private View.OnClickListener clickListener;
	
	public CombineTitleListAdapter(Context context) {
		super(context);
	}
	
	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}
	
	/**
	 * The list is stored as passed, not copied, so later changes to it show on the next bind; this
	 * method does not itself ask for a redraw.
	 */
	public void setCombineItems(List<CombineTitleItem> items) {
		this.items = items;
	}
	
	/**
	 * A missing cell, a cell with null text and a cell with "" all count as empty; a single space
	 * counts as filled.
	 */
	private static boolean isEmptyValue(CellText cellText){
		return cellText == null || cellText.getText() == null || cellText.getText().equals("");
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A list that was never set counts as empty, so no rows are bound before setCombineItems.
		return (items == null) ? 0 : items.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return (items == null) ? null : items.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are recycled, so every visibility below is set in both directions; a reused view
		// then keeps nothing from the row it showed before.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.combine_title_list_item, null);
		}
		final CombineTitleItem item = items.get(position);
		
		// A column pair is hidden only when both of its cells are empty; if one is filled, both
		// cells are bound, the empty one included.
		if(isEmptyValue(item.getCell1()) && isEmptyValue(item.getCell2())){
			convertView.findViewById(R.id.title_list_item_column_1).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.title_list_item_column_1).setVisibility(View.VISIBLE);
			bindText((TextView)convertView.findViewById(R.id.title_list_item_1), item.getCell1());
			bindText((TextView)convertView.findViewById(R.id.title_list_item_2), item.getCell2());
		}
		
		if(isEmptyValue(item.getCell3()) && isEmptyValue(item.getCell4())){
			convertView.findViewById(R.id.title_list_item_column_2).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.title_list_item_column_2).setVisibility(View.VISIBLE);
			bindText((TextView)convertView.findViewById(R.id.title_list_item_3), item.getCell3());
			bindText((TextView)convertView.findViewById(R.id.title_list_item_4), item.getCell4());
		}
		
		if(isEmptyValue(item.getCell5()) && isEmptyValue(item.getCell6())){
			convertView.findViewById(R.id.title_list_item_column_3).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.title_list_item_column_3).setVisibility(View.VISIBLE);
			bindText((TextView)convertView.findViewById(R.id.title_list_item_5), item.getCell5());
			bindText((TextView)convertView.findViewById(R.id.title_list_item_6), item.getCell6());
		}
		
		if(isEmptyValue(item.getCell7()) && isEmptyValue(item.getCell8())){
			convertView.findViewById(R.id.title_list_item_column_4).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.title_list_item_column_4).setVisibility(View.VISIBLE);
			bindText((TextView)convertView.findViewById(R.id.title_list_item_7), item.getCell7());
			bindText((TextView)convertView.findViewById(R.id.title_list_item_8), item.getCell8());
		}
		
		//这里也可以查看item的getData()天下是否一样，一样的话visibility为gone，不一样visibility为visible
		View combineTitle = convertView.findViewById(R.id.combine_title_layout);
		// The header shows on row 0 and on any row whose non-null data differs by equals from the
		// row above. For example, data A, A, B gives headers on rows 0 and 2 only. A row with null
		// data never shows one.
		if(item.getData() != null && (position == 0 || !item.getData().equals(items.get(position - 1).getData()))){
			((TextView)convertView.findViewById(R.id.combine_title)).setText(item.getData().toString());
			combineTitle.setVisibility(View.VISIBLE);
		}else{
			combineTitle.setVisibility(View.GONE);
		}
		
		/* 把点击事件写入这个view*/
		View listItems = convertView.findViewById(R.id.title_list_items);
		// The tag carries the row position to the shared listener, which reads it back as an
		// Integer to find the item.
		listItems.setTag(position);
		if(clickListener != null) {
			listItems.setOnClickListener(clickListener);
		}
		
		// The background is reapplied from the theme color on every bind.
		convertView.setBackgroundColor(ColorTheme.getColor2(R.color._ffffff));
		return convertView;
	}
	
}
