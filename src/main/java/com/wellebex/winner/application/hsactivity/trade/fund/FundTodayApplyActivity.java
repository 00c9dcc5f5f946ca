/*
 * List of today's fund applications: showResultView fills the title fields and binds the returned
 * table to a grouped adapter of SixInfoViewBsName rows. The list reloads through
 * sendRecurringQuery with false on the first resume after creation, or after WithdrawCloseListener
 * sets the static needRefresh flag.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.connection.TradeRequests;

public class FundTodayApplyActivity extends TradeAbstractListActivity {

	protected static boolean needRefresh = false;

	@Override
	protected final void showResultView(TableRow2 table) {
		this.fillTitleFields(table);
		final GroupedTableAdapter<SixInfoViewBsName> listAdapter = new GroupedTableAdapter<SixInfoViewBsName>(
				this.getApplicationContext(), SixInfoViewBsName.class);
		listAdapter.bindData(table, "");
		setListAdapter(listAdapter);
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// Shows progress, sends the query with its reply going to responseListener, and always
		// returns true.
		showProgressDialog();
		TradeRequests.sendRecurringQuery(this.responseListener, false);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stocklist_activity);

		// listPosition is set before super.onWellebexCreate, which may read it.
		listPosition = 7410;
		super.onWellebexCreate(savedInstanceState);

		needRefresh = true;
		activityTitle = "1-21-5-7";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is static and shared by every instance; clearing it after one reload stops
		// later resumes from fetching again.
		if (needRefresh) {
			this.shouldRefreshOnResume();
			needRefresh = false;
		}
	}
}
