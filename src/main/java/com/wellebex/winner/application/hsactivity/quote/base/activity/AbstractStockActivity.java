/*
 * Base activity for screens that show one stock. It reads the stock from the intent, builds the
 * ring of sibling screen ids used for left and right switching, wires the custom title bar, and
 * maps menu items to navigation. SwipeListener, TitleClickListener and TitleRefresher call back
 * into its members. Before each onStart, onWellebexCreate, onNewIntent or onRestart must set
 * intentReceived; onStart checks the flag and clears it. The static lastSwitchTime is shared by
 * all instances to throttle swipes.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.config.module.ModuleConfig;
import com.wellebex.winner.client.ChartLayout;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for quote screens of one stock. Subclasses must call super.onWellebexCreate() or
 * super.onNewIntent() before every start, or onStart throws.
 */
public abstract class AbstractStockActivity extends AbstractActivity {
	/**
	 * Current stock, read from the "stock_key" extra. It is null when the extra is missing, and
	 * TitleRefresher then leaves the title alone.
	 */
	public StockPosition stock;

	protected ImageButton leftButton;
	protected ImageButton rightButton;
	protected View.OnClickListener titleClickListener = new TitleClickListener(
			this);

	public GestureDetector gestureDetector;

	/**
	 * Ordered ring of sibling screen ids for the current stock, rebuilt by applyStock.
	 * getLeftActivityId and getRightActivityId walk it with wrap-around.
	 */
	private List<String> activityIds = new ArrayList<String>();

	/**
	 * Called by goToPrevStock and goToNextStock with the neighbour from the shared stock list; the
	 * subclass decides how to show it.
	 */
	protected abstract void onPrevStock(StockPosition stock);

	protected abstract void onNextStock(StockPosition stock);

	protected abstract boolean canSwitchStock();

	private void applyStock(StockPosition stock) {
		// A null stock is ignored here, so the history and the id list keep their earlier
		// contents; the caller has already written the field. Otherwise the stock goes into the
		// history cache and the id list is rebuilt.
		if (stock != null) {
			getWinnerApplication().getCacheStore().addHistoryStock(stock);
			this.stock = stock;
			activityIds.clear();
			if (this.stock == null) {
			} else if (StringUtils.isHkType(stock.getProduct().getCodeType())) {
				activityIds.add("1-6-1");
				activityIds.add("1-6-2");
				activityIds.add("1-6-3");
			} else if (16384 == this.stock.getProduct().getMarketType() && WinnerApplication.getInstance().getDataStore().isFuturesTradeEnabled()) {
				activityIds.add("1-6-1");
				activityIds.add("1-6-2");
				activityIds.add("1-6-3");
			} else {
				activityIds.add("1-6-1");
				activityIds.add("1-6-2");
				activityIds.add("1-6-3");
			}
		}
	}

	protected final String getLeftActivityId() {
		int index = activityIds.indexOf(getActivityId());
		// Returns null when the current screen's id is not in the ring, and SwipeListener then
		// skips switching.
		if (index != -1) {
			ModuleConfig config = WinnerApplication.getInstance().getDataStore();
			while (true) {
				// Steps backwards with wrap-around, skipping ids the module config hides. With ids
				// 1-6-1, 1-6-2, 1-6-3 and the current screen at index 0, (0 + 3 - 1) % 3 = 2 gives
				// 1-6-3. Adding the size before subtracting keeps the index non-negative.
				index = (index + activityIds.size() - 1) % activityIds.size();
				String activityId = activityIds.get(index);
				if (!config.isHidden(activityId))
					return activityId;
			}
		}

		return null;
	}

	protected final String getRightActivityId() {
		int index = activityIds.indexOf(getActivityId());
		if (index != -1) {
			ModuleConfig config = WinnerApplication.getInstance().getDataStore();
			while (true) {
				// Same walk forwards: from index 2, (2 + 3 + 1) % 3 = 0 wraps to the first id.
				index = (index + activityIds.size() + 1) % activityIds.size();
				String activityId = activityIds.get(index);
				if (!config.isHidden(activityId))
					return activityId;
			}
		}

		return null;
	}

	protected final boolean isStockChanged() {
		ChartLayout layout = ColligateHeadView.getSharedHelper();
		// Compares the chart series held by ColligateHeadView.getSharedHelper() with this stock by
		// name and product type. It returns true when no series exists yet; once one exists, stock
		// must be non-null.
		return layout.getSeries() == null
				|| !layout.getSeries().getProductName()
						.equals(stock.getProductName())
				|| layout.getSeries().getProductType() != stock
						.getProductType();
	}

	/**
	 * Handle a click on a menu entry.
	 * 
	 * @param view
	 *            the view which be clicked
	 * @param menu
	 *            the clicked menu element
	 * 
	 * @return true if the menu was processed
	 */
	@Override
	protected final boolean handleMenuItemClick(View view, MenuNode menu) {
		// Unknown titles return false so the caller can handle them. Buy and sell open the order
		// screen at the stock's current price.
		switch (menu.titleRes) {
		case R.string.menu_dde:
			ActivityNavigator.openDde(this, stock);
			break;
		case R.string.mt_StockBlock:
			ActivityNavigator.openBlock(this, stock);
			break;
		case R.string.mt_composite:
			ActivityNavigator.openStockDetail(this, stock);
			break;
		case R.string.mt_GeZi:
			ActivityNavigator.openInfoMore(this, stock);
			break;
		case R.string.mt_KXian:
			ActivityNavigator.openKline(this, stock);
			break;
		case R.string.mt_MingXi:
			ActivityNavigator.openTickDetail(this, stock);
			break;
		case R.string.mt_F10:
			ActivityNavigator.openF10(this, stock);
			break;
		case R.string.mt_MaiRu: {
			ActivityNavigator.openTradeOrder(this, stock, null, true,
					stock.getCurrentPrice());
			break;
		}
		case R.string.mt_MaiChu: {
			ActivityNavigator.openTradeOrder(this, stock, null, false,
					stock.getCurrentPrice());
			break;
		}
		case R.string.mt_FenShi:
			ActivityNavigator.openTrend(this, stock);
			break;
		default:
			return false;
		}

		return true;
	}

	/**
	 * 开启左边的界面
	 */
	protected final void openLeftActivity() {

		// finish() comes first, so this screen leaves the back stack and the sibling screen for
		// the same stock takes its place.
		finish();
		Log.d("guaji", "startRightActivity");
		if (getLeftActivityId() != null) {
			Log.d("AbstractStockActivity", "leftId=" + getLeftActivityId());
		}
		ActivityNavigator.openStockInfo(this, getLeftActivityId(), stock);

	}

	/**
	 * 开启右边的界面
	 */
	protected final void openRightActivity() {

		finish();
		Log.d("guaji", "startLeftActivity");
		if (getRightActivityId() != null) {
			Log.d("AbstractStockActivity", "rightId=" + getRightActivityId());
		}
		ActivityNavigator.openStockInfo(this, getRightActivityId(), stock);

	}

	/**
	 * Initial the titleBar.
	 */
	@Override
	protected final boolean isTitleBarDisabled() {
		// Installs the custom title layout; the title views looked up below come from it.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.abstract_stock_winner_title);

		titleWidget = (RelativeLayout) this.findViewById(R.id.screen);
		titleText = (TextView) findViewById(R.id.title_text);
		childTitleText = (TextView) findViewById(R.id.title_child);

		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		leftBackButton.setOnClickListener(getClickListener());

		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(titleClickListener);

		titleWidget = (RelativeLayout) this.findViewById(R.id.screen);

		if ("gszq".equals(WinnerApplication.getInstance().getConfigStore()
				.getValue("app_type"))) {
			titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
		}

		leftButton = (ImageButton) this.findViewById(R.id.left_button);
		rightButton = (ImageButton) this.findViewById(R.id.right_button);

		leftButton.setOnClickListener(titleClickListener);
		rightButton.setOnClickListener(titleClickListener);

		
		/**
		 * 通过传相关值更新标题栏，而不是获取Stock所对应的表title信息
		 */
		String title = getIntent().getStringExtra("title");
		// An explicit "title" extra wins over getCustomeTitle, but refreshTitle below replaces it
		// with the stock name whenever a stock is set.
		if (title != null) {
			titleText.setText(title);
		} else {
			titleText.setText(getCustomeTitle().toString().trim());
		}

		refreshTitle();
		return true;
	}

	public void refreshTitle() {
		// runOnUiThread runs the refresher at once on the UI thread and posts it otherwise, so
		// this can be called from any thread.
		runOnUiThread(new TitleRefresher(this));
	}

	protected final void initGestureDetector() {
		// Swipes stay off until a subclass calls this, since dispatchTouchEvent skips a null
		// detector.
		gestureDetector = new GestureDetector(this, gestureListener);
	}

	protected GestureDetector.OnGestureListener gestureListener = new SwipeListener(
			this);

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector's result is ignored and the event always reaches super, so swipes never
		// block normal touch handling.
		if (AccountConstants.gestureEnabled) {
			if (gestureDetector != null) {
				gestureDetector.onTouchEvent(event);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	protected final String getStockTitle() {
		String title = stock.getProductName();
		int productType = stock.getProduct().getCodeType();
		// Example: name ABC with code type 7173 becomes "ABC 协议". A bond then gets its note
		// appended after a space, or nothing when the note is null.
		if (productType == 7173) {
			title = title + " 协议";
		} else if (productType == 7174) {
			title = title + " 做市";
		}

		if (StringUtils
				.isBond(productType)) {
			String note = this.stock.getNote();
			title = title
					+ (note == null ? "" : (" " + note));
		}
		return title;
	}

	protected void goToPrevStock() {
		// If the current stock is not in the list, the index stays 0, so "previous" becomes the
		// last entry. An empty list is skipped.
		int currentIndex = 0;
		List<StockPosition> list = WinnerApplication.getInstance().getNoticeHolder().stockPositions;
		if (list != null && !list.isEmpty()) {
			if (stock != null) {
				for (int i = 0; i < list.size(); ++i) {
					if (list.get(i).getProduct().matches(stock.getProduct())) {
						currentIndex = i;
						break;
					}
				}
			}

			onPrevStock(list.get((list.size() + currentIndex - 1) % list.size()));
		}
	}

	protected void goToNextStock() {
		int currentIndex = 0;
		List<StockPosition> list = WinnerApplication.getInstance().getNoticeHolder().stockPositions;
		// If the current stock is not found, the index stays 0 and the next pick is index 1, or
		// index 0 in a one-entry list. A null stock skips the search the same way.
		if (list != null && stock != null) {
			for (int i = 0; i < list.size(); ++i) {
				if (list.get(i).getProduct().matches(stock.getProduct())) {
					currentIndex = i;
					break;
				}
			}
		}

		if (list != null && !list.isEmpty()) {
			// With 5 stocks and the current one at index 4, this wraps to (4 + 1) % 5 = 0. An
			// empty list is skipped.
			onNextStock(list.get((currentIndex + 1) % list.size()));
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// applyStock runs right after, so the id ring and history are ready before onStart and
		// before any swipe.
		stock = (StockPosition) intent
				.getSerializableExtra("stock_key");
		applyStock(stock);
		intentReceived = true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		stock = (StockPosition) intent
				.getSerializableExtra("stock_key");
		applyStock(stock);
		// Unlike onWellebexCreate, this refreshes the title here, because the title bar already
		// shows the previous stock.
		refreshTitle();
		intentReceived = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A restart reuses the stock already loaded, so it sets the flag without reading an
		// intent.
		intentReceived = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!intentReceived) {
			throw new RuntimeException(
					"must call super.onHundunCreate() or super.onNewIntent()");
		}
		intentReceived = false;
	}

	/**
	 * Time of the last swipe-driven switch, shared by every instance. SwipeListener ignores
	 * scrolls within 500 ms of it, so one gesture cannot hop across several screens.
	 */
	static long lastSwitchTime;
	private boolean intentReceived;

}
