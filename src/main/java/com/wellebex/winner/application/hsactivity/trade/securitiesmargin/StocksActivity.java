/*
 * Position list for the margin account. requestData sends a position query, rows are shown as
 * SixInfoViewIncome items, and the layout's asset bar is hidden. Tapping a row runs the base click
 * handling first. Then, when the config allows, it gives the detail popup an Intent that opens the
 * history trade search for the tapped stock code. Create sets up the list and layout, runs the
 * base create, then sets the title id and binds the three header labels.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class StocksActivity extends TradeListActivity<SixInfoViewIncome> {

	@Override
	protected final void onItemClick(ListView listView, View view, int position,
			long id) {
		super.onItemClick(listView, view, position, id);
		// Sets the trade history jump only when "trade_hold_to_histroy_deal" is "1" and the detail
		// window exists; if that config key is absent this throws.
		if (WinnerApplication.getInstance().getConfigStore()
				.get("trade_hold_to_histroy_deal").equals("1")
				&& detailPopup != null) {
			// The tapped view must be a DataSetTableView. Its current record is moved to the
			// tapped position before stock_code is read.
			TableRow2 com = (TableRow2) ((DataSetTableView) view)
					.getCurrentRecord();
			com.setIndex(position);
			// The Intent carries the search name, search id 1-21-9-1-11 and the stock code.
			// detailPopup keeps it as its search target.
			Intent intent = new Intent();
			String fuctionName = "历史成交明细";
			intent.putExtra("search_fuction_name", fuctionName);
			String fuctionId = "1-21-9-1-11";
			intent.putExtra("search_id", fuctionId);
			intent.putExtra("search_code", com.getString("stock_code"));
			detailPopup.setSearchIntent(intent);
		}
	}

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		TradeRequests.sendPositionQuery(responseListener, null, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 403;
		// emptyMessage and listPosition are set before the base create, so they are in place when
		// it runs.
		emptyMessage = "当前您没有持仓！";
		setContentView(R.layout.trade_stock_chicang_activity);
		// 隐藏资产信息栏
		findViewById(R.id.trade_zichan_view).setVisibility(View.GONE);
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		super.onWellebexCreate(savedInstanceState);
		// Unlike screens that set the title id before the base create, this one sets it after.
		activityTitle = "1-21-9-1-7";

		// Filled after the base create, which must have allocated titleLabels with at least three
		// slots.
		titleLabels[0] = (TextView) findViewById(R.id.leftview);
		titleLabels[1] = (TextView) findViewById(R.id.centerview);
		titleLabels[2] = (TextView) findViewById(R.id.rightview);
	}
}
