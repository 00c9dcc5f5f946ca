/*
 * Holdings list page. initViews inflates the holdings layout before it calls the base initViews,
 * then sets the list defaults, the asset summary view and the three header labels. requestData
 * picks the query flag from the current account type, refreshes the asset view and sends a
 * position query whose reply goes to the base responseCallback. When the config flag allows it,
 * tapping a row attaches a search intent for that stock's historical deals to the detail popup.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeListView;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.items.TradeZiChanView;
import com.wellebex.winner.connection.TradeRequests;

public class STChiCangView extends TradeListView<SixInfoViewIncome> {

	public STChiCangView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		initViews();
	}

	private TradeZiChanView zichanView;

	@Override
	public void initViews() {
		// contentView is assigned before super.initViews, so the base setup and the findView
		// lookups below work on this layout.
		contentView = (ViewGroup) inflater.inflate(
				R.layout.trade_stock_chicang_activity, null);
		super.initViews();

		selectedIndex = 403;
		emptyText = "当前您没有持仓！";

		zichanView = (TradeZiChanView) findView(R.id.trade_zichan_view);

		// The list takes focus both normally and in touch mode, and typing does not filter its
		// rows.
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();

		sortField = "1-21-4-6";

		
		headerLabels[0] = (TextView) findView(R.id.leftview);
		headerLabels[1] = (TextView) findView(R.id.centerview);
		headerLabels[2] = (TextView) findView(R.id.rightview);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		
		String function = WinnerApplication.getInstance().getConfig()
				.getString("trade_hold_to_histroy_deal");
	    // Opens a stock's deal history only when the config flag is "1" and the detail popup exists;
	    // the flag is assumed to be non-null.
	    if (function.equals("1") && null != detailPopup) {
			// The tapped view is cast to DataSetTableView. Its current record is tagged with the
			// list position, and then its stock_code goes into the search intent along with
			// function id 1-21-4-12.
			TableRow2 row = (TableRow2) ((DataSetTableView) v).getCurrentRecord();
			row.setPosition(position);
			Intent intent = new Intent();
			intent.putExtra("search_fuction_name", "历史成交明细");
			intent.putExtra("search_id", "1-21-4-12");
			intent.putExtra("search_code", row.getField("stock_code"));
			detailPopup.setSearchIntent(intent);
		}
	}

	private boolean isNormalTrade;

	@Override
	protected boolean requestData() {
		// Stays 1 when there is no current account.
		int tradeMode = 1;
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
			tradeMode = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo().getType();
		}
		// Type 1 passes false and type 3 passes true to sendPositionQuery; any other type reuses
		// the value from the previous call, which is false the first time.
		if (tradeMode == 1) {// 普通交易
			isNormalTrade = false;
		} else if (tradeMode == 3) {// 融资融券
			isNormalTrade = true;
		}
		// The asset view is refreshed and its handler unregistered before the position query goes
		// out.
		zichanView.refreshDisplay();
		zichanView.unregisterHandler();
		TradeRequests.sendPositionQuery(responseCallback, null, isNormalTrade);

		return true;
	}

}
