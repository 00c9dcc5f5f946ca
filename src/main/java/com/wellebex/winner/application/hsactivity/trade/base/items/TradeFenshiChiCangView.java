/*
 * A two-tab panel: one tab shows a TradeFenshiView chart, the other a position list under three
 * header cells. Construction inflates the layout, hooks both tabs to one ChiCangClickListener and
 * the chart, list container and list to ChiCangTouchListener instances, then calls refreshTabs,
 * which shows the position tab and sends a position query answered through ChiCangMessageHandler.
 * Touches reach the GestureDetector only via dispatchTouch, and only while
 * AccountConstants.gestureEnabled is set.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.common.constants.AccountConstants;

public class TradeFenshiChiCangView extends LinearLayout {
	ListView chicangList;
	ImageButton fenshiTab;
	ImageButton chicangTab;
	TradeFenshiView fenshiView;
	ChiCangItemSelectListener chiCangListener;
	LinearLayout chicangLayout;
	TextView[] headerViews;

	private View.OnClickListener tabClickListener = new ChiCangClickListener(
			this);
	protected GestureDetector gestureDetector;

	protected GestureDetector.OnGestureListener gestureListener = new ChiCangGestureListener(
			this);

	/**
	 * Passed as the response handler to every position query refreshTabs sends.
	 */
	private ResponseHandler dataListener = new ChiCangMessageHandler(this);

	public TradeFenshiChiCangView(Context context) {
		super(context);
		initViews();
	}

	public TradeFenshiChiCangView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// Full width, content height and zero weight, so inside a weighted parent this panel takes
		// only the height its content needs.
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.0F));
		inflate(getContext(), R.layout.trade_chicang_fenshi_item, this);
		fenshiTab = (ImageButton) findViewById(R.id.fenshi_tab);
		fenshiTab.setOnClickListener(tabClickListener);
		chicangTab = (ImageButton) findViewById(R.id.chicang_tab);
		chicangTab.setOnClickListener(tabClickListener);
		chicangList = (ListView) findViewById(R.id.chicang_lie_biao);
		chicangLayout = (LinearLayout) findViewById(R.id.chicang_linearlayout);
		headerViews = new TextView[3];
		headerViews[0] = (TextView) findViewById(R.id.leftview);
		headerViews[1] = (TextView) findViewById(R.id.centerview);
		headerViews[2] = (TextView) findViewById(R.id.rightview);
		fenshiView = ((TradeFenshiView) findViewById(R.id.fenshi_view));
		fenshiView.setOnTouchListener(new ChiCangTouchListener(this));
		chicangLayout.setOnTouchListener(new ChiCangTouchListener(this));
		chicangList.setOnTouchListener(new ChiCangTouchListener(this));
		gestureDetector = new GestureDetector(getContext(), gestureListener);
		refreshTabs();
	}

	public static void logMessage(String message) {
		StringUtils.log(message);
	}

	/**
	 * Switches to the position tab and sends a fresh position query; withPrice ends up true only
	 * for trade type 3, so type 1, type 2 or no current account all send false.
	 */
	final void refreshTabs() {
		boolean withPrice = false;
		chicangLayout.setVisibility(View.VISIBLE);
		fenshiView.setVisibility(View.GONE);
		fenshiTab.setBackgroundResource(R.drawable.btn_radio_off_main);
		chicangTab.setBackgroundResource(R.drawable.btn_radio_on_main);
		int defaultMode;
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
			defaultMode = WinnerApplication.getInstance().getAccountStore()
					.getCurrentAccount().getBusinessInfo().getType();
		} else {
			// Without a current account, trade type 1 (ordinary) applies.
			defaultMode = 1;
		}
		// Only trade type 3 (margin) queries the credit positions; every other type the ordinary
		// ones.
		if (defaultMode != 1) {
			if (defaultMode == 3)
				withPrice = true;
		}
		TradeRequests
				.sendPositionQuery(dataListener, null, withPrice);
	}

	/**
	 * Only switches visibility and tab backgrounds, sending no query; it uses the plain btn_radio
	 * drawables where refreshTabs uses the _main ones.
	 */
	final void showFenshi() {
		chicangLayout.setVisibility(View.GONE);
		fenshiView.setVisibility(View.VISIBLE);
		fenshiTab.setBackgroundResource(R.drawable.btn_radio_on);
		chicangTab.setBackgroundResource(R.drawable.btn_radio_off);
	}

	/**
	 * Returns the detector's verdict when gestures are enabled and a detector exists, otherwise
	 * false, meaning the event was not consumed.
	 */
	public final boolean dispatchTouch(MotionEvent event) {
		if ((AccountConstants.gestureEnabled) && (gestureDetector != null))
			return gestureDetector.onTouchEvent(event);
		return false;
	}

}
