/*
 * Pages through TradeQueryController's list. A pull-up that has a further page pushes the current
 * page onto the controller's stack and asks the paging callback for the next page. A pull-down
 * pops the previous page and redraws it without a request. Every read and write of controller
 * state happens under the controller's lock.
 */
package com.wellebex.winner.trade.query;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

final class QueryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final TradeQueryController controller;

	QueryRefreshListener(TradeQueryController controller) {
		this.controller = controller;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refresh) {
	    System.out.println("下拉");
		synchronized (this.controller.lock) {
			if (this.controller.pageStack.size() <= 0) {
				StringUtils.showToast("已经第一页");
				final PullToRefreshBase refreshView = refresh;
				refresh.postDelayed(new EmptyPageRefreshDone(this,refreshView), 100);
				return;
			}
			this.controller.currentResponse = this.controller.pageStack.pop();
			// A page is pushed only while hasMore is true, so any popped page has a later page.
			this.controller.hasMore = true;
			int results = this.controller.currentResponse.getRecordCount();
			// Points the cursor at the last row, for example index 19 of 20, so position_str is
			// read from that row as the anchor that addPagingParams sends.
			this.controller.currentResponse.setPosition(results - 1);
			this.controller.positionStr = this.controller.currentResponse.getField("position_str");
			TitleListAdapter adapter = new TitleListAdapter(WinnerApplication.getInstance());
			adapter.setItems(this.controller.getRows(this.controller.currentResponse));
			adapter.setColumns(this.controller.getColumnTitles());
			this.controller.listView.setAdapter(adapter);
			// The page number is the stack depth plus one: back on the first page the stack is
			// empty, so the toast shows 第1页.
			StringUtils.showToast("第" + (this.controller.pageStack.size() + 1) + "页");
		}
		final PullToRefreshBase refreshView = refresh;
		refresh.postDelayed(new PageLoadRefreshDone(this,refreshView), 100);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refresh) {
        System.out.println("上拉");
		synchronized (controller.lock) {
			// The current page is pushed only when there is a next page.
			if (controller.hasMore) {
				controller.pageStack.push(controller.currentResponse);
			}
			int results = controller.currentResponse.getRecordCount();
			controller.currentResponse.setPosition(results - 1);
			controller.positionStr = controller.currentResponse.getField("position_str");
			if (!controller.hasMore) {
				StringUtils.showToast("当前最后一页");
				final PullToRefreshBase refreshView = refresh;
				refresh.postDelayed(new LastPageRefreshDone(this,refreshView), 500);
			} else {
				// This path posts no delayed task, so the refresh animation keeps running while
				// the page loads.
				controller.pagingCallback.loadPage();
			}
		}
	}
}
