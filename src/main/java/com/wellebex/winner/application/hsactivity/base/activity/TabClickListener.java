/*
 * Handles taps on the list's column headers to choose the sort. The header view's tag is the
 * column index, and a column id of -1 cannot be sorted. A new column starts at order 1. Tapping
 * the current column flips the order, or, with toggleSortEnabled and order 0, falls back to
 * defaultSortField. Any change returns paging to the top, updates the title arrow and sends a new
 * request.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

final class TabClickListener implements View.OnClickListener {
	final AbstractSinglePageHListActivity activity;

	TabClickListener(final AbstractSinglePageHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		int oldField = activity.sortField;

		if (v instanceof TextView) {
			Object obj = v.getTag();
			if (obj == null) {
				return;
			}
			int index = (Integer) obj;
			if (activity.columnIds[index] != -1) { // 不能排序, 点击无效
				// 设置已更改sort状态，在数据返回时检测
				activity.sortChanged = true;
				
				// 还原上次点击列
				if (activity.fieldNames.get(activity.sortField) != null) {
					activity.listView.setColumnText(activity.sortIndex,
							activity.fieldNames.get(activity.sortField));
				}

				activity.sortIndex = index; // index 刚好对应 columnIds数组
				activity.sortField = activity.columnIds[activity.sortIndex];

				// For example, a column sorted with order 1 and tapped again gets 0. With
				// toggleSortEnabled, a third tap switches to defaultSortField at index 0, with
				// sortOrder still 0.
				if (oldField == activity.sortField) { // 上次点击列和这次点击列为相同
					if (activity.toggleSortEnabled) {
						if (activity.sortOrder == 0
								&& activity.sortField != 0) {
							activity.sortIndex = 0;
							activity.sortField = activity.defaultSortField;
							activity.sortTitle = null;
						} else {
							activity.sortOrder ^= 1; // 排序方向反向
						}
					} else {
						activity.sortOrder ^= 1; // 排序方向反向
					}
				} else { // 首次点击列 / 上次点击列和这次点击列为不同, 重置sotrOrder
					activity.sortOrder = 1;
				}
				activity.prevStartPos = 0;
				activity.startPos = 0;

				if (activity.fieldNames.get(activity.sortField) != null) {
					activity.sortTitle = activity.fieldNames
							.get(activity.sortField);
				}
				activity.setCustomeTitle(activity.buildTitle());
				activity.requestQuoteData();
			}
		}
	}
}
