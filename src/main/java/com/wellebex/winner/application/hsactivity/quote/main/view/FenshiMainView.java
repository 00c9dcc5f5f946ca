/*
 * Shows an intraday chart for a selected security, together with an overlap popup that switches
 * between two index keys. initView inflates the layout, wires the FenshiView and the overlap
 * button, then applies any key set earlier. Trend and tick requests all send their replies to the
 * shared handler, a FenshiDataHandler. While the window is visible the view is registered with
 * PushManager, which reads getKeys; onPush then appends data for currentQuote and updates the
 * chart for selectedQuote. The static index keys and ratio/compare fields are shared by every
 * instance.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class FenshiMainView extends LinearLayout implements PushListener {

	/**
	 * Both index keys are static, so every instance matches currentQuote against the same two
	 * objects in requestIndexQuotes.
	 */
	static SecurityKey shangZhengCode = new SecurityKey("1A0001",
			4352);
	static SecurityKey shenZhengCode = new SecurityKey("2A01",
			4608);
	/**
	 * Static, so this value and the ones below are shared by every instance, not held per view.
	 */
	static IntradayMessage ratioData = null;
	static float ratioValue = 0f;

	static IntradayMessage compareData = null;
	static float compareValue = 0f;

	SecurityKey currentQuote = null;
	private SecurityKey selectedQuote = null;

	FenshiView fenshiView;

	private TextView priceLabel;

	private TextView averagePriceLabel;

	private TextView averageText;

	private boolean clickThrough = false;

	public FenshiMainView(Context context) {
		super(context);
	}

	public FenshiMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/**
	 * Created during field initialisation, before any constructor body runs, so it exists before
	 * initView sends its first request.
	 */
	public Handler handler = new FenshiDataHandler(this);

	Button overlapButton;

	PopupWindow overlapWindow = null;

	// Re-requests the index quotes, loads the trend data of the given key and refreshes the push subscription.
	static void requestQuoteData(FenshiMainView view, SecurityKey key) {
		// Which indices are requested depends on currentQuote, not on key, so a null currentQuote
		// fetches both indices whatever key is.
		view.requestIndexQuotes();
		TradeRequests.sendTrendRequest(key, view.handler);
		// Runs after the requests so the push subscription reads the view's current keys through
		// getKeys.
		PushManager.updateListener(view);
	}

	/**
	 * Must run before showOverlapPopup, setAverageVisible or any push arrives, because the labels,
	 * chart and button are null until this inflate. The clickThrough flag both turns the axis text
	 * on and decides touch interception.
	 */
	public final void initView(Context context, boolean clickThrough) {

		((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.quote_trend_item, this, true);

		priceLabel = (TextView) findViewById(R.id.quote_trend_label_price);
		averagePriceLabel = (TextView) findViewById(R.id.quote_trend_label_average_price);
		averageText = (TextView) findViewById(R.id.averageText);

		fenshiView = (FenshiView) findViewById(R.id.fenshi_view);
		fenshiView.setShowAxisText(clickThrough);
		this.clickThrough = clickThrough;

		fenshiView.setMainView(this);

		overlapButton = (Button) findViewById(R.id.trend_overlap);
		overlapButton.setOnClickListener(new OverlapClickListener(this));
		// Applies a key given to setSelectedQuote before the layout existed; a null key does
		// nothing.
		updateQuote(selectedQuote);
	}

	/**
	 * The popup is built once, on the first call, and kept in overlapWindow; later calls only show
	 * the same window again, centred on the anchor.
	 */
	public final void showOverlapPopup(View anchor) {
		if (overlapWindow != null) {
			overlapWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		} else {
			LinearLayout container = new LinearLayout(getContext());
			IndexSwitchClickListener listener = new IndexSwitchClickListener(
					this);

			View view = LayoutInflater.from(getContext()).inflate(
					R.layout.colligate_overla_popwindow, null);

			TextView shangzheng = (TextView) view
					.findViewById(R.id.shang_zheng_zhi_shu);
			TextView shenzheng = (TextView) view
					.findViewById(R.id.shen_cheng_zhi_shu);
			TextView cancelBtn = (TextView) view.findViewById(R.id.cancle_btn);

			shangzheng.setOnClickListener(listener);
			shenzheng.setOnClickListener(listener);
			cancelBtn.setOnClickListener(listener);

			PopupWindow window = new PopupWindow(view);
			window.setWidth(getContext().getResources().getDimensionPixelSize(
					R.dimen.overlap_width));
			window.setHeight(getContext().getResources()
					.getDimensionPixelSize(R.dimen.overlap_height));
			// A background drawable, here fully transparent, is set with setOutsideTouchable so
			// that touches outside the popup can dismiss it.
			window.setBackgroundDrawable(new ColorDrawable(0x00000000));
			window.update();
			window.setOutsideTouchable(true);
			overlapWindow = window;

			int[] location = new int[2];
			anchor.getLocationInWindow(location);

			overlapWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		}

	}

	/**
	 * Besides updating the panel, refreshes the push subscription so that getKeys now returns the
	 * new key.
	 */
	public final void setSelectedQuote(SecurityKey key) {
		selectedQuote = key;
		updateQuote(selectedQuote);
		PushManager.updateListener(this);
	}

	/**
	 * The show/hide change is posted to this view's message queue rather than applied directly.
	 * Only a key with market type 4096 and a non-zero market index shows the panel; any other
	 * non-null key hides it.
	 */
	private void updateQuote(SecurityKey key) {
		if (key != null) {
			requesting = false;
			if (key.getMarketType() == 4096
					&& key.getMarketIndex() != 0) {
				post(new ShowViewTask(this));
			} else {
				post(new HideViewTask(this));
			}
		}
	}

	private volatile boolean requesting = false;

	private OnClickListener clickListener = new ShareClickListener(this);

	public final void requestIndexQuotes() {

		List<SecurityKey> keys = new ArrayList<SecurityKey>();
		// With no current quote both indices are requested; otherwise only the index that
		// currentQuote matches is requested. If it matches neither, the list stays empty and
		// nothing is sent.
		if (currentQuote == null) {
			keys.add(shangZhengCode);
			keys.add(shenZhengCode);
		} else if (shangZhengCode.matches(currentQuote)) {
			keys.add(shangZhengCode);
		} else if (shenZhengCode.matches(currentQuote)) {
			keys.add(shenZhengCode);
		}

		// Each index comes back as a combined packet of its quote and its minute series.
		for (SecurityKey key : keys) {
			TradeRequests.sendTickRequest(key, handler);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the space reserved, so the rest of the row does not shift
	 * when the average fields are hidden.
	 */
	public final void setAverageVisible(boolean isIndex) {
		if (isIndex) {
			averageText.setVisibility(View.VISIBLE);
			averagePriceLabel.setVisibility(View.VISIBLE);
		} else {
			averageText.setVisibility(View.INVISIBLE);
			averagePriceLabel.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onPush(PushDataMessage message) {
		// The two checks are independent: a message holding both keys feeds appendData for
		// currentQuote and updateData for selectedQuote.
		if (fenshiView != null) {
			if (message.containsSecurity(currentQuote)) {
				fenshiView.appendData(message, currentQuote);
			}
			if (message.containsSecurity(selectedQuote)) {
				fenshiView.updateData(message, selectedQuote);
			}
		}
	}

	@Override
	public final List<SecurityKey> getKeys() {
		List<SecurityKey> keys = null;

		// Returns null when both keys are null. Otherwise the list always has two entries,
		// selected first, and one of them may be null.
		if (selectedQuote != null || currentQuote != null) {
			keys = new ArrayList<SecurityKey>();
			keys.add(selectedQuote);
			keys.add(currentQuote);
		}
		return keys;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With clickThrough off, every touch is taken from the children, the chart included, and
		// handled by this layout itself.
		if (!clickThrough) {
			return true;
		}
		return false;
	};

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {
			PushManager.register(this);
		} else {
			PushManager.unregister(this);
		}
	}
}
