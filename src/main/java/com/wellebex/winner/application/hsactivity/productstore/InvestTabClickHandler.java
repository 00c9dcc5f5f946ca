/*
 * Handles a click on a fund-category tab of InvestMoreListViewActivity. It maps the tab title to a
 * fund type code through fundTypeMap. When the list moves into or out of type "5", it swaps the
 * first two sort headers between net-value keys and the type-"5" keys and keeps the current sort
 * column in step. It then reloads the fund list with the new type, while the "其他" tab only returns
 * false.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;

/**
 * 基金列表页切换基金类别tab标签时的处理类
 * 
 */
final class InvestTabClickHandler implements FunctionBarConfig {
	final InvestMoreListViewActivity activity;

	InvestTabClickHandler(InvestMoreListViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns true only when the fund list was reloaded for the clicked tab.
	 */
	@Override
	public final boolean onTabClick(View view) {
		TextView tab = (TextView) view;
		String title = tab.getText().toString();
		boolean switched;
		if (title.equals(activity.otherLabel)) {// 选中“其他”标签时不切换列表
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			switched = false;
		} else {
			// 根据不同的基金分类类别更改排序值
			String selectedFundType = activity.fundTypeMap.get(title);
			// The title must be a key in fundTypeMap, which getTitles fills. Otherwise the lookup
			// is null and equals throws here.
			if (selectedFundType.equals("5")) {
				// 选择货币基金时修改的字段
				activity.sortTextView1.setTag("prod_year_yield_rate");
				activity.sortTextView1.setText("七日年化");
				activity.sortItemMap.put("prod_year_yield_rate",
						activity.new SortItem(
								activity.sortTextView1, activity.arrowIcon1));

				activity.sortTextView2.setTag("gain");
				activity.sortTextView2.setText("万份收益");
				activity.sortItemMap.put("gain",
						activity.new SortItem(
								activity.sortTextView2, activity.arrowIcon2));
				// Keeps the user's sort column: prod_nav becomes prod_year_yield_rate and
				// prod_nav_total becomes gain. A sort on prod_risk_level is left alone.
				if (activity.currentSortKey.equals("prod_nav")) {
					activity.currentSortKey = "prod_year_yield_rate";
				} else if (activity.currentSortKey.equals("prod_nav_total")) {
					activity.currentSortKey = "gain";
				}
			} else {
				// This runs before fundType is overwritten below, so it tests the previous type.
				// The prod_nav and prod_nav_total entries from onWellebexCreate are still in
				// sortItemMap, so they need no new entries.
				if (activity.fundType.equals("5")) {
					// 之前选择的货币基金修改的字段
					activity.sortTextView1.setTag("prod_nav");
					activity.sortTextView1.setText("单位净值");

					activity.sortTextView2.setTag("prod_nav_total");
					activity.sortTextView2.setText("累积净值");
					if (activity.currentSortKey.equals("prod_year_yield_rate")) {
						activity.currentSortKey = "prod_nav";
					} else if (activity.currentSortKey.equals("gain")) {
						activity.currentSortKey = "prod_nav_total";
					}
				}
			}
			// sortOrder carries over unchanged, so the new type is sorted in the same direction as
			// before.
			activity.fundType = activity.fundTypeMap.get(title);
			activity.fundListView.setFilter(activity.fundType,
					activity.currentSortKey, activity.sortOrder);
			switched = true;
		}

		return switched;
	}

}
