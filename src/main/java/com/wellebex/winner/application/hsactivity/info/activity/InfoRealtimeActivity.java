/*
 * Shows a realtime news list for the markets configured in xnrealtime_market_type. One page is
 * requested per market, either as news-list requests or as pair queries, depending on
 * info_data_mode. The handler passes replies to showNewsData or showColligateData. Those append
 * each reply to the data gathered so far, rebuild the matching adapter and post it through a
 * runnable. List touches go through a gesture detector.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class InfoRealtimeActivity extends AbstractActivity {
	ListView listView;
	ColligateInfoTitleBinder colligateAdapter;
	ExpandInfoAdapter expandTitleAdapter;
	NewsListRequest expandData;
	NoticeDetail colligateData;
	GestureDetector gestureDetector;
	String dataMode = "0";

	@Override
	public CharSequence getCustomeTitle() {
		String backString;
		// Any exception while reading config item 1-44, such as a missing item, falls back to the
		// title extra or the default title.
		try {
			ConfigItem item = (ConfigItem) WinnerApplication.getInstance().getDataStore().getFunctionItems().get("1-44");
			backString = item.getValue();
		} catch (Exception e) {
			if (StringUtils.isEmpty(this.getIntent().getStringExtra("title"))) {
				backString = "实时资讯";
			} else {
				backString = this.getIntent().getStringExtra("title");
			}
		}
		return backString;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_realtime_activity);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);
		gestureDetector = new GestureDetector(InfoRealtimeActivity.this, gestureListener);
		listView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent me) {
				// Returns true only when the detector consumed the touch; otherwise the list
				// handles it normally.
				if (gestureDetector.onTouchEvent(me))
					return true;
				else
					return false;
			}
		});
		requestMarketData();
	}

	private void requestMarketData() {
		this.showProgressDialog();
		dataMode = WinnerApplication.getInstance().getConfigStore().getString("info_data_mode");
		String marketServiceIds = WinnerApplication.getInstance().getConfigStore().getString("xnrealtime_market_type");
		if (marketServiceIds == null || marketServiceIds.length() == 0) {
			return;
		}
		// Each item is "x-id", and only the part after "-" is used. "a-101,b-102" sends two
		// requests of 10 rows each, while a single market gets 20.
		String[] marketIds = marketServiceIds.split(",");
		String pageSize = "20";
		if (marketIds.length > 1) {
			pageSize = "10";
		}
		// In news mode each request starts at row 1. Otherwise the pair query starts at "0" with
		// the same page size.
		if (dataMode.equals(AccountConstants.INFO_DATA_MODE_NEWS)) {
			for (int i = 0; i < marketIds.length; i++) {
				String marketId = marketIds[i].split("-")[1];
				NewsListRequest request = new NewsListRequest();
				request.setServiceNo(marketId);
				request.setStart("1");
				request.setLimit(pageSize);
				request.setSystemId(115);
				TradeConnection.sendOverConnection(request, responseHandler);
			}
		} else {
			for (int i = 0; i < marketIds.length; i++) {
				String marketId = marketIds[i].split("-")[1];
				TradeRequests.sendPairQuery(marketId, "0", Integer.valueOf(pageSize).intValue(), responseHandler);
			}
		}
	}

	// Merges a received page into the data so far and rebuilds the adapter on it.
	static void showColligateData(InfoRealtimeActivity activity, NoticeDetail data) {
		// The first reply is kept as is and later replies are appended to it. The adapter is
		// rebuilt over the whole data each time.
		if (activity.colligateData == null) {
			activity.colligateData = data;
		} else {
			activity.colligateData.appendRecordsFrom(data);
		}
		activity.colligateAdapter = new ColligateInfoTitleBinder(activity.getApplicationContext(),
				ColligateInfoTitleView.class);
		activity.colligateAdapter.setRecords(activity.colligateData);
		activity.runOnUiThread(new InfoRealtimeColligateRunnable(activity));
	}

	// Merges a received page into the data so far and rebuilds the adapter on it.
	static void showNewsData(InfoRealtimeActivity activity, NewsListRequest data) {
		if (activity.expandData == null) {
			activity.expandData = data;
		} else {
			activity.expandData.appendRecordsFrom(data);
		}
		activity.expandTitleAdapter = new ExpandInfoAdapter(activity.getApplicationContext(),
				ExpandInfoTitleView.class);
		activity.expandTitleAdapter.setRecords(activity.expandData);
		activity.runOnUiThread(new InfoRealtimeNewsRunnable(activity));
	}

	/**
	 * These listener objects hold this activity, so they must be created with it.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new InfoRealtimeItemClickListener(this);

	private Handler responseHandler = new InfoRealtimeHandler(this);

	private GestureDetector.OnGestureListener gestureListener = new InfoRealtimeGestureListener(this);
}
