/*
 * K-line chart screen for one stock. It builds a row of period toggle buttons, sends chart
 * requests through TradeRequests with the current period and indicator list, and routes replies
 * via klineHandler into KlineView; ColligateHeadView shows the stock header. The static helpers
 * are the entry points for the listener and handler objects created in the constructor. At
 * onDestroy the period, and after a rotation the stock, are stored in the intent; onWellebexCreate
 * reads the period back. initView must run before onResume, because onResume uses klineView.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.protocol.message.quote.ExRightsMessage;
import com.wellebex.protocol.message.quote.KlineIndicators;
import com.wellebex.sdk.comm.protocol.message.quote.detail.DetailListMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.callback.OnLoadListener;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback2;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KlineActivity extends AbstractStockActivity {
	ColligateHeadView headView;
	KlineView klineView;
	Button nextButton;
	Button prevButton;
	/**
	 * Sent with every chart request. initView and onResume replace it with a new list, which
	 * onResume refills through ColligateHeadView.fillRequestFields.
	 */
	private List<Byte> indicatorList;
	private LinearLayout buttonLayout;
	/**
	 * The toggle created as checked; createPeriodButton gives it black text.
	 */
	ToggleButton selectedButton;

	// 请求ID
	int requestId;
	// K线周期
	short period = 16;
	// 是否加载更多
	boolean loadMore = false;
	/**
	 * Set back to true at the end of every initView; markNotReady clears it.
	 */
	boolean ready = true;
	boolean initialized = true;
	private int initialOrientation;
	/**
	 * False until the first onAttachedToWindow. onResume only reloads the chart once it is set, so
	 * the first load comes from onAttachedToWindow alone.
	 */
	private boolean attached;
	/**
	 * Copied from the stock's cost price in initView, only when StringUtils does not report that
	 * price as invalid.
	 */
	float lastPrice;

	private ColligateDataCallback2 headCallback;
	private View.OnClickListener periodClickListener;
	boolean dirty;

	public Handler klineHandler;

	private KlineToggleCallback toggleCallback;

	private View.OnClickListener switchClickListener;

	OnLoadListener stockChangeListener;

	public KlineActivity() {
		// Replaced in onWellebexCreate with the real orientation; onDestroy compares against it.
		this.initialOrientation = 1;
		this.headCallback = new KlineActivityQuoteListener(this);
		this.periodClickListener = new KlineActivityPeriodButtonListener(this);
		this.dirty = false;
		this.klineHandler = new KlineActivityHandler(this);
		this.toggleCallback = new KlineActivityToggleListener(this);

		this.switchClickListener = new KlineActivityViewClickListener(this);

		this.stockChangeListener = new KlineActivityPeriodListener(this);

	}

	static boolean markNotReady(KlineActivity activity) {
		activity.ready = false;
		return false;
	}

	/**
	 * The string resource id also becomes the view id; the same R.string ids are the cases in
	 * changePeriod.
	 */
	private Button createPeriodButton(int resId,
			View.OnClickListener listener, boolean checked) {
		ToggleButton button = new ToggleButton(this);
		button.setText(resId);
		String text = getResources().getString(resId);
		button.setTextOn(text);
		button.setTextOff(text);
		button.setId(resId);
		button.setTextColor(-1);
		button.setTextSize(2, 12.0F);
		button
				.setBackgroundResource(R.drawable.kline_toggle_btn_background);
		button.setChecked(checked);
		if (checked) {
			this.selectedButton = button;
			button.setTextColor(Color.BLACK);
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				-2, -2);
		// Equal weights give each button the same share of the row's spare width.
		layoutParams.weight = 1.0F;
		layoutParams.gravity = 17;
		button.setLayoutParams(layoutParams);
		button.setPadding(2, 2, 2, 2);
		button.setOnClickListener(listener);
		return button;
	}

	/**
	 * A positive offset sets loadMore, which showKlineData passes on to KlineView.setData. Offset
	 * 0 starts a fresh chart.
	 */
	private void requestData(int offset, boolean refresh) {
		showProgressDialog();
		if (offset > 0) {
			this.loadMore = true;
		} else
			this.loadMore = false;
		this.requestId = TradeRequests.sendCommandWithBytes(offset,
				this.stock.getProduct(), this.indicatorList, this.period,
				this.klineHandler, refresh);
	}

	/**
	 * Orientation 2 (landscape, as applyFullscreen also treats it) sets visibility 8 on the screen
	 * parent and the switch point and changes the header's layout mode; any other orientation sets
	 * visibility 0.
	 */
	private void updateLayoutForOrientation(Configuration configuration) {
		View screenParent = (View) findViewById(R.id.screen).getParent();
		View switchPoint = findViewById(R.id.switch_point);
		int visibility = 0;
		if (configuration.orientation == 2) {
			visibility = 8;
			this.headView.setLayoutMode(configuration.orientation);
		}
		screenParent.setVisibility(visibility);
		switchPoint.setVisibility(visibility);
	}

	static void handleHeadMessage(Message message) {
		if (message.what == 9999 && message.getData() != null) {
			ColligateHeadView.emptyHookE();
		}
	}

	/**
	 * Maps a period button's string id to a period code; for example, PeriodWeek gives 128.
	 * Unknown ids fall back to 64, the same code as 15 minutes. The chart then restarts from index
	 * 0 with a refreshing request at offset 0, and only the next button is visible.
	 */
	static void changePeriod(KlineActivity activity, int resId) {
		switch (resId) {
		case R.string.Period15Minute:
			activity.period = 64;
			break;
		case R.string.Period1Minute:
			activity.period = 192;
			break;
		case R.string.Period30Minute:
			activity.period = 80;
			break;
		case R.string.Period5Minute:
			activity.period = 48;
			break;
		case R.string.Period60Minute:
			activity.period = 96;
			break;
		case R.string.PeriodDay:
			activity.period = 16;
			break;
		case R.string.PeriodMonth:
			activity.period = 144;
			break;
		case R.string.PeriodWeek:
			activity.period = 128;
			break;
		default:
			activity.period = 64;
			break;
		}
		activity.klineView.startIndex = 0;
		activity.klineView.setPeriod(activity.period);
		activity.requestData(0, true);
		activity.nextButton.setVisibility(View.VISIBLE);
		activity.prevButton.setVisibility(View.GONE);
	}

	/**
	 * When data or its payload is null, nothing is drawn and the progress dialog stays open.
	 */
	static void showKlineData(KlineActivity activity, KlineIndicators data) {
		if (data != null && data.getData() != null) {
			try {
				activity.klineView.setData(data, activity.klineHandler, activity.loadMore);
				activity.klineView.setStock(activity.stock);
				activity.dismissProgressDialog();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With isRedraw true only lastPrice and ready are updated. With false the layout, the buttons
	 * and all view references are built.
	 */
	private void initView(boolean isRedraw) {
		if ((this.stock != null) && (!StringUtils.isInvalid(this.stock.getCostPrice())))
			this.lastPrice = this.stock.getCostPrice();
		if (!isRedraw) {
			applyFullscreen();
			setContentView(R.layout.quote_kline_activity);
			this.buttonLayout = ((LinearLayout) findViewById(R.id.function_buttons));
			this.buttonLayout.removeAllViews();
			this.indicatorList = new ArrayList();
			LinearLayout layout = this.buttonLayout;
			boolean isDay;
			// Each button is checked when the current period matches its code, so a period
			// restored from the intent shows as selected.
			if (16 == this.period)
				isDay = true;
			else
				isDay = false;
			layout.addView(createPeriodButton(
					R.string.PeriodDay, this.periodClickListener, isDay));
			boolean isWeek;
			if (128 == this.period)
				isWeek = true;
			else
				isWeek = false;
			layout.addView(createPeriodButton(
					R.string.PeriodWeek, this.periodClickListener,
					isWeek));
			// Market type 16384 gets no month button, so the row has seven buttons instead of
			// eight.
			if (16384 != this.stock.getProduct().getMarketType()) {
				boolean isMonth;
				if (144 == this.period)
					isMonth = true;
				else
					isMonth = false;
				layout.addView(createPeriodButton(
						R.string.PeriodMonth, this.periodClickListener,
						isMonth));
			}
			boolean isOneMinute;
			if (192 == this.period)
				isOneMinute = true;
			else
				isOneMinute = false;
			layout.addView(createPeriodButton(
					R.string.Period1Minute, this.periodClickListener,
					isOneMinute));
			boolean isFiveMinute;
			if (48 == this.period)
				isFiveMinute = true;
			else
				isFiveMinute = false;
			layout.addView(createPeriodButton(
					R.string.Period5Minute, this.periodClickListener,
					isFiveMinute));
			boolean isFifteenMinute;
			if (64 == this.period)
				isFifteenMinute = true;
			else
				isFifteenMinute = false;
			layout.addView(createPeriodButton(
					R.string.Period15Minute, this.periodClickListener,
					isFifteenMinute));
			boolean isThirtyMinute;
			if (80 == this.period)
				isThirtyMinute = true;
			else
				isThirtyMinute = false;
			layout.addView(createPeriodButton(
					R.string.Period30Minute, this.periodClickListener,
					isThirtyMinute));
			boolean isSixtyMinute;
			if (96 == this.period)
				isSixtyMinute = true;
			else
				isSixtyMinute = false;
			layout.addView(createPeriodButton(
					R.string.Period60Minute, this.periodClickListener,
					isSixtyMinute));
			this.klineView = ((KlineView) findViewById(R.id.kline_view));
			this.headView = ((ColligateHeadView) findViewById(R.id.quote_colligate_head_view));
			this.headView.onStockChanged(this.stock);
			this.headView.setListener(this.headCallback);
			this.prevButton = ((Button) findViewById(R.id.kline_prev_button));
			this.nextButton = ((Button) findViewById(R.id.kline_next_button));
			this.prevButton.setOnClickListener(this.switchClickListener);
			this.nextButton.setOnClickListener(this.switchClickListener);
			this.klineView.setLayout(this.buttonLayout);
			this.klineView.setLoadListener(this.stockChangeListener);
			this.klineView.setSelectionListener(this.toggleCallback);
		}
		this.ready = true;
	}

	static void requestMore(KlineActivity activity, int offset) {
		activity.requestData(offset, false);
	}

	/**
	 * The K-line screen turns with the device; in landscape it goes full screen.
	 */
	private void initWindowMode() {
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	/**
	 * Adds window flag 1024 in landscape and clears it otherwise, so turning back from landscape
	 * removes full screen. The sensor orientation request is made again on each call.
	 */
	private boolean applyFullscreen() {
		Configuration configuration = getResources().getConfiguration();
		initWindowMode();
		// 横屏
		if (configuration.orientation == 2) {
			boolean fullscreen = true;
			getWindow().addFlags(1024);
			return fullscreen;
		} else {
			boolean fullscreen = false;
			getWindow().clearFlags(1024);
			return fullscreen;
		}
	}

	@Override
	protected final void onPrevStock(StockPosition stockPosition) {
		this.headCallback.onDataChanged(stockPosition);
	}

	/**
	 * The stock cannot be switched while the chart has a selection.
	 */
	@Override
	protected final boolean canSwitchStock() {
		return !this.klineView.hasSelection();
	}

	@Override
	protected final void onNextStock(StockPosition stockPosition) {
		this.headCallback.onDataRefresh(stockPosition);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.custom_cm_kline_text);
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new KlineActivityDateSetListener(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The hook and refreshTitle run only when the stock is unchanged; a chart request is sent
		// in either case.
		if (!this.isStockChanged()) {
			ColligateHeadView.emptyHookD();
			refreshTitle();
		}
		requestData(0, true);
		this.attached = true;
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		applyFullscreen();
		if (configuration != null) {
			updateLayoutForOrientation(configuration);
			if (this.headView != null)
				this.headView.setLayoutMode(configuration.orientation);
		}
	}

	@Override
	protected void onDestroy() {
		// The period is always saved. The stock is saved only when the current orientation differs
		// from the one recorded at create, which is the case when a rotation destroys the
		// activity.
		getIntent().putExtra("k_period", this.period);
		Configuration configuration = getResources().getConfiguration();
		if (this.initialOrientation != configuration.orientation)
			getIntent().putExtra("stock_key", this.stock);
		super.onDestroy();
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Must be read before super.onWellebexCreate, which may itself lead to a recreation.
		this.initialOrientation = getResources().getConfiguration().orientation;
		super.onWellebexCreate(bundle);
		// The default 16 is the code that changePeriod assigns to PeriodDay.
		this.period = getIntent().getShortExtra("k_period",
				(short) 16);
		initView(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.headView.onRefresh();
		this.headView.onStockChanged(this.stock);
		// The header is rebound to the new stock. initView(true) leaves the existing buttons and
		// views in place.
		initView(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.initialized = true;
		updateLayoutForOrientation(getResources().getConfiguration());
		// The indicator list is rebuilt on every resume. fillRequestFields runs only once headView
		// exists.
		this.indicatorList = new ArrayList();
		if (this.headView != null) {
			ColligateHeadView.fillRequestFields(this.stock, this.indicatorList);
		}
		// The stock detail request is sent only when KlineView has neither event source.
		// useDetailRequest decides between DetailListMessage and ExRightsMessage, and both replies
		// go to klineHandler.
		if (!this.klineView.hasEventSource()
				&& !this.klineView.hasSecondaryEventSource()) {
			if (StringUtils.useDetailRequest(this.stock.getProduct())) {
				DetailListMessage detailListMessage = new DetailListMessage();
				detailListMessage.updateCode(this.stock.getProduct());
				this.requestId = TradeConnection.sendOverConnection(
						detailListMessage, this.klineHandler);
			} else {
				ExRightsMessage quoteRequest = new ExRightsMessage();
				quoteRequest.updateCode(this.stock.getProduct());
				this.requestId = TradeConnection.sendOverConnection(quoteRequest,
						this.klineHandler);
			}
		}
		if (attached) {
			if (!isStockChanged()) {
				ColligateHeadView.emptyHookD();
				refreshTitle();
				// initialized is cleared only on the branch where the stock is unchanged.
				this.initialized = false;
			}
			// The requestId set by this chart request replaces the one from the detail request
			// above.
			requestData(0, true);
		}
	}
}
