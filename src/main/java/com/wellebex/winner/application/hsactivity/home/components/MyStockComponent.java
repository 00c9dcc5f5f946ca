/*
 * Shows up to three of the user's saved stocks on the home screen and keeps their quotes current.
 * onResume reads the saved codes and either shows a placeholder text or calls reloadMyStocks,
 * which rebuilds myStocks only when the cached "my_stocks" value changed and then requests quotes.
 * Quote replies (1039) and pushes update myStocks in place by index. Each change is drawn by a
 * MyStockRefreshTask posted to the UI thread with a copy of the list. The methods here that change
 * myStocks are synchronized on the instance.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MyStockComponent extends HomeComponent implements PushListener {
	/**
	 * Public and static, so any change affects the quote requests of every instance; these bytes
	 * are sent with each requestQuotes call.
	 */
	public static byte[] requestTypes = {
			(byte) 1,
			(byte) 2,
			(byte) 77, // 'M',
			(byte) 49 // '1'
	};

	public MyStockComponent(Activity activity, Handler handler) {
		super(activity, handler);
		this.refreshPending = false;
		this.itemClickListener = new MyStockClickListener(this);
	}

	/**
	 * Keys come out in list order, which onPush and onResponse rely on to map key i back to
	 * myStocks.get(i). Null or empty input yields an empty list.
	 */
	private static List<SecurityKey> toQuoteList(List<StockPosition> positions) {
		List<SecurityKey> keys = new ArrayList<SecurityKey>();
		if (positions != null && positions.size() > 0) {
			Iterator<StockPosition> iterator = positions.iterator();
			do {
				if (!iterator.hasNext())
					break;
				StockPosition stock = iterator.next();
				keys.add(stock.getProduct());
			} while (true);
		}
		return keys;
	}

	private synchronized void updateViews(List<StockPosition> stocks) {
		// Callers pass a copy, so clearing or refilling myStocks cannot change the list the task
		// iterates.
		activity.runOnUiThread(new MyStockRefreshTask(this, stocks));
	}

	@Override
	public final void loadData() {
		// Only logs the screen size; the stock list is loaded in onResume.
		this.logScreenMetrics();
	}

	@Override
	public final void createView(ViewGroup parent) {
		this.dataSource = this.dataHelper.createTheme();
		LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
		ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.home_mystock_scroll_layout, parent);
		// MyStockRefreshTask fills this container with rows.
		this.container = (ViewGroup) view.findViewById(R.id.container);
	}

	private void logScreenMetrics() {
		DisplayMetrics defaultDisplay = new DisplayMetrics();

		WindowManager manager = (WindowManager) this.activity
				.getApplicationContext().getSystemService("window");
		Display display = manager.getDefaultDisplay();
		display.getMetrics(defaultDisplay);
		Log.d("--------屏幕分辨率为:", "----" + defaultDisplay.widthPixels
				+ " * " + defaultDisplay.heightPixels);
	}

	/**
	 * Rebuild rule: on the first call (lastCodes null), or when the new value is non-null and
	 * differs, myStocks is rebuilt. An equal value, or one that has become null, only re-requests
	 * quotes. Example: old "a" and new "a" re-requests; old "a" and new "b" rebuilds.
	 */
	private synchronized void reloadMyStocks() {
		this.currentCodes = WinnerApplication.getInstance().getCacheStore()
				.getValue("my_stocks");
		boolean isChanged = this.lastCodes == null
				|| (this.lastCodes != null && this.currentCodes != null && !this.lastCodes
						.equals(this.currentCodes));
		this.lastCodes = this.currentCodes;
		if (!isChanged) {// 如果自选股没有变化，则直接又请求了
			this.requestQuotes();
		} else {
			// The existing list object is reused when present, so earlier references to it see the
			// rebuilt contents.
			if (this.myStocks != null)
				this.myStocks.clear();
			else
				this.myStocks = new ArrayList<StockPosition>();
			String[] stockCodes = WinnerApplication.getInstance()
					.getCacheStore().getStockCodes();
			// At most the first three codes are taken. Codes that parseSecurityKey cannot parse
			// are skipped, so fewer rows may appear.
			for (int i = 0; i < stockCodes.length && i < 3; i++) {
				SecurityKey key = StringUtils.parseSecurityKey(stockCodes[i]);
				if (key != null) {
					StockPosition stock = new StockPosition();
					stock.setProduct(key);
					this.myStocks.add(stock);
				}
			}
			this.updateViews(new ArrayList<StockPosition>(this.myStocks));
			this.requestQuotes();
		}
	}

	/**
	 * myStocks is non-null here, because the first reload always takes the rebuild branch.
	 */
	private void requestQuotes() {
		List<SecurityKey> keys = toQuoteList(new ArrayList<StockPosition>(
				myStocks));
		TradeRequests.sendOrderListB(keys, requestTypes, this.handler);
	}

	@Override
	public final synchronized void onPush(PushDataMessage message) {
		// Before any load, a push only creates the empty list and draws nothing.
		if (this.myStocks == null) {
			this.myStocks = new ArrayList<StockPosition>();
		} else if (this.myStocks.size() > 0) {
			List<SecurityKey> keys = toQuoteList(this.myStocks);
			for (int i = 0; i < keys.size(); i++) {
				SecurityKey key = keys.get(i);
				// A push updates only the price: the current price becomes the pushed last price,
				// and the percent text is cleared.
				if (message.containsSecurity(key)) {
					StockPosition stock = this.myStocks.get(i);
					stock.setProduct(key);
					stock.setCurrentPrice(message.getLastPrice());
					stock.setPercentText(null);
				}
			}
			this.updateViews(new ArrayList<StockPosition>(this.myStocks));
		}
	}

	@Override
	public final synchronized void onResponse(ResponseMessage response) {
		// Only 1039 replies are handled, and without a status check. Each quote matched to key i
		// sets the name, the cost price (from the last price) and the current price (from the
		// average price) on myStocks.get(i).
		switch (response.getFunctionId()) {
			case 1039: {
				List<SecurityKey> keys = toQuoteList(this.myStocks);
				QuoteView quote = new QuoteView(response.getBody());
				for (int i = 0; i < keys.size(); i++) {
					SecurityKey key = keys.get(i);
					if (quote.selectKey(key)) {
						StockPosition stock = this.myStocks.get(i);
						stock.setProduct(key);
						stock.setName(quote.getDescription());
						stock.setCostPrice(quote.getLastPrice());
						stock.setCurrentPrice(quote.getAveragePrice());
						stock.setPercentText(null);
					}
				}
				this.updateViews(new ArrayList<StockPosition>(this.myStocks));
			}
				break;
		}
	}

	@Override
	public final void onResume() {
		String[] cacheStr = WinnerApplication.getInstance().getCacheStore()
				.getStockCodes();
		// With no saved codes, the container shows only a centered placeholder text at full width.
		if (cacheStr == null) {
			this.container.removeAllViews();
			TextView noneText = new TextView(this.activity
					.getApplicationContext());
			noneText.setText("无自选股列表");
			noneText.setTextColor(-11114899);
			noneText.setPadding(0, 3, 0, 0);
			noneText.setTextSize(25.0F);
			noneText.setGravity(Gravity.CENTER_HORIZONTAL);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					-1, -2);
			this.container.addView(noneText, params);
			this.logScreenMetrics();
		} else {
			this.logScreenMetrics();
			this.reloadMyStocks();
		}
		// Registered on every resume and unregistered in onDestroy.
		PushManager.register(this);
	}

	@Override
	public final void onDestroy() {
		PushManager.unregister(this);
	}

	boolean refreshPending;
	View.OnClickListener itemClickListener;
	ViewGroup container;
	private String currentCodes;
	private String lastCodes;
	List<StockPosition> myStocks;

	@Override
	public final synchronized List<SecurityKey> getKeys() {
		// Loads the list lazily on first use; the keys are built from a copy of it.
		if (this.myStocks == null)
			this.reloadMyStocks();
		return MyStockComponent.toQuoteList(new ArrayList<StockPosition>(
				this.myStocks));
	}
}
