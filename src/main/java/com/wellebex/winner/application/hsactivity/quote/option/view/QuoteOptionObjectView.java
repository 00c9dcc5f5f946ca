/*
 * Shows the name, code, last price, change and change ratio of an option's underlying, and opens
 * its detail page when tapped. bindStock stores the StockPosition, picks its price format and
 * subscribes for keys 49, 1, 2 and 117. The reply goes to QuoteOptionHandler and pushes go to
 * QuoteOptionPushListener. The handler sets scale, basePrice and hasQuote on this view, and pushes
 * reuse that basePrice. Each update is posted as a QuoteOptionUpdateTask that writes the text
 * views. stock and priceFormat are set only in bindStock.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.net.connection2.Request;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.push.PushListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 期权标的视图 <p> 继承至<code>LinearLayout</code>
 *
 */
public class QuoteOptionObjectView extends LinearLayout implements PushListener {
	/**股票对象视图的名称值*/
	TextView nameView;
	/** 价格 */
	TextView priceView;
	/** 涨跌 */
	TextView riseValueView;
	/** 涨跌幅 */
	TextView riseRatioView;
	StockPosition stock;
	DecimalFormat priceFormat;
	private TextView codeView;
	/** 原始小数点向右移动的位数 */
	int scale = 1000;

	/**昨日收盘价*/
	float basePrice = -1.0F;
	/**
	 * Set once the snapshot reply has arrived; QuoteOptionPushListener ignores pushes until then,
	 * while basePrice stays -1.
	 */
	boolean hasQuote = false;

	public QuoteOptionObjectView(Context context) {
		super(context);
		initView();
	}

	/**
	 * These field initializers run before the constructor bodies call initView, even though they
	 * are declared below the first constructor, so both exist before bindStock subscribes.
	 */
	private Request pushListener = new QuoteOptionPushListener(this);;

	private Handler handler = new QuoteOptionHandler(this);


	public QuoteOptionObjectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// codes has no initializer, so it is created here; it collects each bound product for
		// getKeys.
		codes = new ArrayList<SecurityKey>();
		inflate(getContext(), R.layout.stock_option_object_view, this);
		nameView = (TextView) findViewById(R.id.object_name);
		codeView = (TextView) findViewById(R.id.object_code);
		priceView = (TextView) findViewById(R.id.object_new_price);
		riseValueView = (TextView) findViewById(R.id.object_rise_value);
		riseRatioView = (TextView) findViewById(R.id.object_rise_ratio);
	}

	/**
	 * 发送行情刷新信息
	 */
	final void postQuoteUpdate(final String name, final float price, final float prevClose) {
		// The task runs on the handler's thread, not the caller's.
		handler.post(new QuoteOptionUpdateTask(this, prevClose,name,price));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.wellebex.winner.push.PushListener#onPush(com.wellebex.protocol.core.packet
	 * .message.quote.PushDataMessage)
	 */
	@Override
	public final void onPush(PushDataMessage pushMsg) {
		if (pushMsg.loadStockInfo(stock.getProduct())) {
			// A null name keeps the displayed name. Before the snapshot basePrice is still -1, and
			// the task then draws nothing.
			postQuoteUpdate(null, pushMsg.getLastPrice(), basePrice);
		}
	}

	private List<SecurityKey> codes;

	public final void bindStock(StockPosition stock) {
		this.stock = stock;
		codeView.setText(stock.getProductName());
		priceFormat = PriceTableMessage.getFormat(stock.getProduct());

		ArrayList<SecurityKey> list = new ArrayList<SecurityKey>();
		list.add(this.stock.getProduct());
		// These are the keys that QuoteOptionHandler reads back from the reply.
		TradeRequests.sendSubscribeRequest(list, new byte[]{49, 1, 2, 117}, handler, pushListener);
		codes.add(this.stock.getProduct());
	}


	@Override
	public final List<SecurityKey> getKeys() {
		// Returns the live list of products bound so far.
		return codes;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Detail is opened on release, not press, so it does not fire if the gesture is later
				// cancelled.
				return true;
			// After opening the detail page, the event still goes on to the superclass.
			case MotionEvent.ACTION_UP:
				ActivityNavigator.openStockDetail(getContext(), stock);
				break;
		}
		return super.onTouchEvent(event);
	}
}
