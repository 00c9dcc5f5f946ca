/*
 * Pages the list as it scrolls: once the visible rows leave the loaded window, it picks a new
 * startPos, requests that page and marks the activity as scrolling.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.application.widget.ListScrollListener;

final class HListScrollListener implements ListScrollListener{
	final AbstractSinglePageHListActivity activity;
	
	HListScrollListener(final AbstractSinglePageHListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int lastVisibleItem) {
		if (activity.totalCount > 0) {
			// 大于当前所显示区域
			if (activity.lastVisible < lastVisibleItem || activity.firstVisible > firstVisibleItem) {
				int startPos = firstVisibleItem;
				// With totalCount 100, pageSize 20 and scrollStep 6, a first visible row of 50
				// requests from 44, while 85 passes 99 and is clamped to 80.
				if (startPos + activity.pageSize > activity.totalCount - 1) {
					startPos = (short) (activity.totalCount - activity.pageSize);
					if (startPos < 0) {
						startPos = 0;
					}
				} else {
					if (startPos - activity.scrollStep > 0) {
						startPos -= activity.scrollStep;
						lastVisibleItem += activity.scrollStep;
					}
				}
				// 请求前向步长个数据
				activity.startPos = (short) startPos;
				activity.requestQuoteData();
				activity.scrolling = true;
			}
		}
	}
}
