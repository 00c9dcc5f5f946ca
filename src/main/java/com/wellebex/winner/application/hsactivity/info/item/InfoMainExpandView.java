/*
 * A composite view holding a scroll menu bar, an expandable list and an empty placeholder. It
 * inflates its layout once, wires its own expand, collapse and child-click listeners to the list,
 * and passes menu items and the menu selection listener through to the menu bar. The list is given
 * an explicit height equal to the sum of its visible rows plus dividers, recomputed when an
 * adapter is set and when a group expands. This makes it take the height of all its visible rows
 * instead of scrolling within a smaller box.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

import java.util.ArrayList;

public class InfoMainExpandView extends LinearLayout {
	/**
	 * Optional external callback, read by ExpandGroupListener after each expansion; when it is
	 * null, only the height is updated.
	 */
	ExpandableListView.OnGroupExpandListener groupExpandListener;

	/**
	 * Kept here rather than installed on the list; the list's own child-click listener is the
	 * ChildClickListener built in initView.
	 */
	ExpandableListView.OnChildClickListener childClickListener;

	private ExpandableListView expandableListView;
	
	private LinearLayout emptyView;
	
	private ScrollMenuBar menuBar; 

	public InfoMainExpandView(Context context) {
		super(context);
		initView();
	}

	public InfoMainExpandView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView(){
		final LayoutInflater layoutInflater =(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.info_expand_main_view, this);
		expandableListView = (ExpandableListView)findViewById(R.id.expandableInfo);
		emptyView = (LinearLayout)findViewById(R.id.empty);
		
		findViewById(R.id.info_main_tradelogin).setOnClickListener(new TradeLoginClickListener(this));
		menuBar = (ScrollMenuBar)findViewById(R.id.top_bar);
		
		expandableListView.setOnGroupExpandListener(new ExpandGroupListener(this));
		
		expandableListView.setOnGroupCollapseListener(new GroupCollapseListener(this));

		expandableListView.setOnChildClickListener(new ChildClickListener(this));
	}

	/**
	 * 因为exppandlistview会滚动 所以这里根据不同的点击状态 重写调整控件的高度
	 */
	public final void updateListHeight() {
		ExpandableListAdapter adapter = expandableListView
				.getExpandableListAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			int num = 0;
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				// Each group, and each child of an expanded group, is built through the adapter
				// with no recycled view and measured with an unspecified size, so the height
				// follows the adapter's own row layouts.
				View groupItem = adapter.getGroupView(i, false, null,
						expandableListView);
				groupItem.measure(0, 0);
				totalHeight += groupItem.getMeasuredHeight();

				if (expandableListView.isGroupExpanded(i)) {

					for (int j = 0; j < adapter.getChildrenCount(i); j++) {
						View listItem = adapter.getChildView(i, j, false, null,
								expandableListView);
						listItem.measure(0, 0);
						totalHeight += listItem.getMeasuredHeight();
					}
					num += adapter.getChildrenCount(i);
				}
			}
			ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
			int i = expandableListView.getDividerHeight();
			// Dividers fall between every pair of adjacent visible rows. Example: 3 groups of 50
			// px, one of them expanded with 2 children of 40, and divider 2 give 150 + 80 + (3 - 1
			// + 2) * 2 = 238.
			params.height = totalHeight
					+ (adapter.getGroupCount() - 1 + num) * i;
			expandableListView.setLayoutParams(params);
		}
	}

	/**
	 * Both arguments are View visibility constants, letting callers swap the list and the empty
	 * placeholder in one call.
	 */
	public final void setContentVisibility(int listViewStatus,
			int emptyViewStatus) {
		expandableListView.setVisibility(listViewStatus);
		emptyView.setVisibility(emptyViewStatus);
	}
	
	public final void setAdapter(ExpandableListAdapter adapter) {
		// The adapter must be set first, because updateListHeight reads it back from the list;
		// with a null adapter the height is left unchanged.
		expandableListView.setAdapter(adapter);
		updateListHeight();
	}
	
	public final void setChildClickListener(ExpandableListView.OnChildClickListener listener){
		childClickListener = listener;
	}

	public final void setGroupExpandListener(ExpandableListView.OnGroupExpandListener listener){
		groupExpandListener = listener;
	}
	
	public final void setMenuSelectListener(MenuSelectListener listener){
		menuBar.setMenuListener(listener);
	}
	
	public final void setMenuItems(final ArrayList<String> items){
		menuBar.setItems(items);
	}
	
	public final ExpandableListView getExpandableListView(){
		return expandableListView;
	}
}
