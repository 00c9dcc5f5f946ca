/*
 * Holdings list with an asset summary view above it. onWellebexCreate sets up the layout and list
 * before superclass setup, then picks showDetail from the account type and may hide the asset
 * view. Each resume refreshes the asset view and sends a position query with showDetail to
 * responseListener. Item clicks can attach a history-deal search for the clicked stock to the
 * detail popup.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.items.TradeZiChanView;
import com.wellebex.winner.connection.TradeRequests;

public class STChiCangActivity extends TradeListActivity<SixInfoViewIncome> {
	/**
	 * True only for account type 3. Type 1 and a missing account set it false, and other types
	 * keep its previous value, which is false by default.
	 */
	private boolean showDetail;
	private TradeZiChanView assetView;

	@Override
	protected final void onItemClick(ListView listView, View v, int pos, long id) {
		super.onItemClick(listView, v, pos, id);

		// 跳转到该股票的历史成交明细
		String value = WinnerApplication.getInstance().getConfigStore()
				.getString("trade_hold_to_histroy_deal");
		// Only the config value "1" enables the search intent; with no detailPopup the click does
		// nothing more.
		if (value.equals("1")) {
			if (detailPopup == null)
				return;

			DataSetTableView itemView = (DataSetTableView) v;
			TableRow2 itemRecord = (TableRow2) itemView.getCurrentRecord();
			// The record is positioned at the clicked row before stock_code is read from it.
			itemRecord.setPosition(pos);
			String stock_code = itemRecord.getField("stock_code");
			Intent i = new Intent();
			i.putExtra("search_fuction_name", "历史成交明细");
			i.putExtra("search_id", "1-21-4-12");
			i.putExtra("search_code", stock_code);
			// The intent is only stored on the popup, not started here.
			detailPopup.setSearchIntent(i);
		}
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// The asset view is redrawn and its handler unregistered before the new position query is
		// sent.
		assetView.refreshDisplay();
		assetView.unregisterHandler();
		TradeRequests.sendPositionQuery(responseListener, null, showDetail);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 403;
		emptyMessage = "当前您没有持仓！";
		// The content view and list setup must come before super.onWellebexCreate, which may rely
		// on the list view.
		setContentView(R.layout.trade_stock_chicang_activity);
		assetView = (TradeZiChanView) this
				.findViewById(R.id.trade_zichan_view);
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		super.onWellebexCreate(savedInstanceState);
		int accountType = 1;
		if (WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount() != null)
			accountType = WinnerApplication.getInstance().getAccountStore()
					.getCurrentAccount().getAccountInfo().getType();
		if (accountType == 1)
			showDetail = false;
		else if (accountType == 3)
			showDetail = true;
		activityTitle = "1-21-4-6";
		// titleLabels comes from the superclass and is filled after its setup.
		titleLabels[0] = (TextView) findViewById(R.id.leftview);
		titleLabels[1] = (TextView) findViewById(R.id.centerview);
		titleLabels[2] = (TextView) findViewById(R.id.rightview);
		// An intent extra needzichan equal to "1" hides the asset view; a missing extra keeps it
		// shown.
		if (getIntent() != null
				&& "1".equals(getIntent().getStringExtra("needzichan")))
			assetView.setVisibility(View.GONE);

	}

}
