package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.MyStockComponent;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list of the user's stocks: loadStocks reads the stock codes kept in the cache store,
 * asks for their quotes (the replies go to the given handler) and hands the stocks, their keys
 * and the request id to its IndexListListener.
 */
public class IndexStockListView extends ListView {

	private IndexListListener listener;

	private ArrayList<SecurityKey> keys = new ArrayList<SecurityKey>();

	public IndexStockListView(Context context) {
		super(context);
	}

	public IndexStockListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	public final void setListener(IndexListListener listener) {
		this.listener = listener;
	}

	/** The keys of the stocks last loaded. */
	public final ArrayList<SecurityKey> getStocks() {
		return keys;
	}

	public final int loadStocks(Handler handler) {
		List<StockPosition> stocks = new ArrayList<StockPosition>();
		ArrayList<SecurityKey> loaded = new ArrayList<SecurityKey>();
		String[] codes = WinnerApplication.getInstance().getCacheStore().getStockCodes();
		if (codes != null) {
			for (String code : codes) {
				SecurityKey key = StringUtils.parseSecurityKey(code);
				if (key != null) {
					StockPosition stock = new StockPosition();
					stock.setProduct(key);
					stocks.add(stock);
					loaded.add(key);
				}
			}
		}
		keys = loaded;
		int requestId = 0;
		if (!loaded.isEmpty()) {
			requestId = TradeRequests.sendListBytes(loaded, MyStockComponent.requestTypes, handler);
		}
		if (listener != null) {
			listener.onStocksLoaded(stocks, loaded, requestId);
		}
		return requestId;
	}
}
