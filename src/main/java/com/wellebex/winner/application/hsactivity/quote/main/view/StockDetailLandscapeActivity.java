/*
 * Hosts a full-screen, title-less landscape chart for the stock passed under stock_key, in the
 * mode given by stock_detail_landscape_type. It registers with PushManager in onResume and
 * unregisters in onPause, so pushes reach the chart only while the activity is resumed. getKeys
 * reports the stock's key, or an empty list while stock is null.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class StockDetailLandscapeActivity extends Activity implements PushListener {

	private ColligateLandscapeChartView chartView;
	private StockPosition stock;
	private String landscapeType = "";

	@Override
	public final void onPush(final PushDataMessage data) {
		// Pushes for other securities are ignored. A matching push is cast to StockSnapshot, so
		// any other PushDataMessage subtype throws ClassCastException. It then drives both the
		// realtime and the minute updates.
		if (data.containsSecurity(stock.getProduct())) {
			StockSnapshot stockSnapshot = (StockSnapshot) data;
			chartView.onRealtimeData(stockSnapshot);
			chartView.onMinuteUpdate(data);
		}

	}

	@Override
	public final List<SecurityKey> getKeys() {
		List<SecurityKey> keys = new ArrayList<SecurityKey>();
		if (stock != null)
			keys.add(stock.getProduct());
		return keys;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView; Android throws if content was
		// already added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.stock_detail_landscape_activity);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		stock = (StockPosition) getIntent().getSerializableExtra("stock_key");
		landscapeType = getIntent().getStringExtra("stock_detail_landscape_type");
		chartView = (ColligateLandscapeChartView) findViewById(R.id.colligate_landscape_chart_view);
		getIntent().getStringExtra("quote_stock_time");
		chartView.setStock(stock, landscapeType);
	}

	@Override
	protected void onDestroy() {
		chartView.disableTouch();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PushManager.unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PushManager.register(this);
	}
}
