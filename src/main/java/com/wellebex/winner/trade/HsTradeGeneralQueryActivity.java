/*
 * Shows a configurable trade query as a titled list. onWellebexCreate gets a data source from
 * TradeFactory for the activity id, builds its request packet, and applies the controller's extra
 * fields and date-view visibility. onResume sends the request, and GeneralQueryHandler fills the
 * list from the response. The package-private fields are shared with the date listener, the
 * response handler and the item listener. These resend on a date change, keep the last response in
 * rowData, and show a row in detailWindow.
 */
package com.wellebex.winner.trade;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.DateSearchListener;
import com.wellebex.winner.trade.views.TradeDateSearchView;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;

import java.util.Map;

public class HsTradeGeneralQueryActivity extends TradeAbstractActivity {
	/**
	 * Requests with this function id also get market_flag set to marketFlag.
	 */
	private final int functionId = 333;
	private final String marketFlag = "1";
	/**
	 * When true, the date view is shown and its range must be valid before onResume queries.
	 */
	private boolean showEntrustDate;
	/**
	 * When set, onResume sends a tagged request and does not re-apply the extra params.
	 */
	private String positionKey;

	private TradeDateSearchView dateSearchView;
	TitleListView listView;
	TitleListAdapter adapter;
	TradeQueryDataSource dataSource;
	/**
	 * One packet is reused for every query, so fields set on it persist into later sends.
	 */
	RecordPacket requestPacket;
	RecordPacket rowData;

	private DateSearchListener dateListener = new GeneralQueryDateListener(this);

	ResponseHandler queryHandler = new GeneralQueryHandler(this);
	private ItemActionListener itemListener = new QueryItemClickListener(this);

	TradeDetailWindow detailWindow;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_general_query_activity);

		dateSearchView = (TradeDateSearchView) findViewById(R.id.date_search);
		listView = (TitleListView) findViewById(R.id.trade_titlelist);
		listView.setCallback(itemListener);
		dateSearchView.setListener(dateListener);
		dataSource = TradeFactory.createQueryHandler(getActivityId());
		requestPacket = dataSource.buildRequest();
		// Without a request packet only a toast is shown and the remaining setup is skipped.
		if (requestPacket == null) {
			StringUtils.showToast("功能号未配置或配置有误~");
			return;
		}
		// Only a TradeQueryController supplies date visibility, extra params and the position key;
		// any other source leaves showEntrustDate false and positionKey null.
		if (dataSource instanceof TradeQueryController) {
			showEntrustDate = ((TradeQueryController) dataSource)
					.isShowEntrustDate();
			if (showEntrustDate) {
				dateSearchView.setVisibility(View.VISIBLE);
			} else {
				dateSearchView.setVisibility(View.GONE);
			}
			Map<String, String> params = ((TradeQueryController) dataSource)
					.parseExtraParams();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					requestPacket.setField(entry.getKey(), entry.getValue());
				}
			}
			if (requestPacket.getFunctionId() == functionId) {
				requestPacket.setField("market_flag", marketFlag);
			}
			positionKey = ((TradeQueryController) dataSource).getPositionKey();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (requestPacket != null) {
			// A fresh adapter on each resume drops the previous rows until the new response
			// arrives.
			adapter = new TitleListAdapter(this);
			listView.setAdapter(adapter);
			// With the date view shown and an invalid range, only a toast appears and no request
			// is sent.
			if (showEntrustDate && !dateSearchView.isDateRangeValid()) {
				StringUtils.showToast(ConfigKeys.DATE_RANGE_ERROR);
				return;
			}
			if (positionKey != null) {
				TradeRequests.sendRequestWithTag(requestPacket, queryHandler,
						true, positionKey);
			} else {
				// Casts without the instanceof check used in onWellebexCreate, so a different data
				// source type throws ClassCastException here.
				Map<String, String> params = ((TradeQueryController) dataSource)
						.parseExtraParams();
				if (params != null) {
					for (Map.Entry<String, String> entry : params.entrySet()) {
						requestPacket.setField(entry.getKey(), entry.getValue());
					}
				}
				TradeRequests.sendRequest(requestPacket, queryHandler, true);
			}
		}
	}
}
