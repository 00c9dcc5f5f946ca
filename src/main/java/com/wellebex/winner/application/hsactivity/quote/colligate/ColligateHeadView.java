/*
 * A stock-detail header view that shows the name, current price, change and a four-cell data row
 * for the stock held in currentStock, with labels and formulas chosen by product kind.
 * onStockChanged stores the stock and picks labels and buttons. onQuoteUpdated caches quote values
 * (rate, shareCapital, multiplier, volumeValue, amountValue and the high and low texts) that
 * onFutureQuoteUpdated, updateRatioFields and applyQuoteData read later. onFutureQuoteUpdated
 * copies prices into the stock and posts a ColligateHeadUpdater through the handler, while pushes
 * for the current stock are posted as ColligateHeadUpdateTask runs. The previous and next actions
 * walk the application's notice list cyclically and hand the chosen stock to listener.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailView;
import com.wellebex.winner.client.ChartLayout;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives quote callbacks as a ColligateDataCallback and live pushes as a PushListener. All view
 * fields are bound in onFinishInflate, so it must be inflated from a layout before any other
 * method runs.
 */
public class ColligateHeadView extends LinearLayout implements
		View.OnClickListener, ColligateDataCallback, PushListener {
	private Activity activity;
	/**
	 * Set by onStockChanged, onQuoteUpdated and onFutureQuoteUpdated. applyQuoteData,
	 * updateQuoteTexts and updateRatioFields dereference it without a check, so a stock must be
	 * set before they run.
	 */
	StockPosition currentStock;
	private TextView nameText;
	private ImageButton previousButton;
	private ImageButton nextButton;
	private ImageView f10Button;
	TextView lastCloseValue;
	TextView openPriceValue;
	TextView updownValue;
	TextView updownPercentValue;
	private TextView earningsRatioValue;
	private TextView totalAssetsValue;
	private TextView turnoverRateValue;
	private TextView totalAmountValue;
	TextView lowestAssetsValue;
	TextView highestAssetsValue;

	TextView priceCurrentText;
	TextView upDownValueText;
	TextView upDownPercentText;
	/**
	 * Static, so every header instance shares it. onFinishInflate clears its series, and
	 * onFutureQuoteUpdated sets the series and number format.
	 */
	static ChartLayout sharedHelper = new ChartLayout();
	/**
	 * Compared with the snapshot's formatted texts in applyQuoteData; a field that formats to this
	 * is left as it was.
	 */
	private static final String NO_DATA = "--";
	/**
	 * rate comes from the quote's last price and becomes the stock's cost price in
	 * onFutureQuoteUpdated. shareCapital and multiplier feed the turnover formula in
	 * updateRatioFields, and lastPrice holds the snapshot's price change.
	 */
	private float lastPrice, rate, shareCapital, multiplier; // 封装数据

	/**
	 * Formatted in onQuoteUpdated and shown in the high and low cells for index keys and options.
	 */
	private String highestText;
	private String lowestText;
	/**
	 * Scaled by 10000 in onQuoteUpdated and passed to the snapshot's formatVolumeRatio.
	 */
	private float volumeValue; // 成交量
	private LinearLayout loadMoreLayout;
	StockDetailView stockDetailView;

	private TextView turnoverRateLabel;
	private TextView earningsRatioLabel;
	private TextView totalAmountLabel;

	private TextView totalAssetsLabel;
	private TextView lastCloseLabel;

	private TextView highestAssetsLabel;
	private TextView lowestAssetsLabel;

	/**
	 * Checked by onPush; while false, pushes for the current stock are dropped rather than queued.
	 */
	private boolean refreshEnabled = true;

	// 数据行
	private String[] labelsVolumeTurnover = new String[] { "成交量(手)", "换手率",
			"市盈率", "总市值" };

	/**
	 * Each label array fills the four label cells in order: earnings, total assets, turnover and
	 * total amount. This one is used for index product types.
	 */
	private String[] labelsAmountVolume = new String[] { "成交额", "成交量(手)", "涨家数",
			"跌家数" };

	/**
	 * Chosen for option products in onStockChanged.
	 */
	private String[] labelsSettlement = new String[] { "结算", "前结", "总持", "日增" };

	/**
	 * Chosen for futures keys whose product type is special.
	 */
	private String[] labelsAmplitude = new String[] { "成交额", "振幅", "总市值",
			"30日涨跌" };

	/**
	 * Chosen for futures keys of any other product type.
	 */
	private String[] labelsStockVolume = new String[] { "成交量(股)", "换手率",
			"市盈率", "总市值" };

	/**
	 * Chosen for futures product types that are not futures keys.
	 */
	private String[] labelsLimitDown = new String[] { "成交量", "换手", "市盈率",
			"跌停价" };

	private String[] labelsLimitUp = new String[] { "成交量", "成交额", "涨停价",
			"跌停价" };

	/**
	 * Set in onQuoteUpdated as settle × 10000, and further ×100 for market type 8192. It is
	 * multiplied by the current price to give the displayed amount.
	 */
	private float amountValue; // 成交金额
	private long updateTime;

	/**
	 * The click listener.
	 */
	protected OnClickListener clickListener = new ColligateHeadClickListener(
			this);
	private float valueRate;
	LinearLayout headLayout;
	private View switchView;
	private View tableLayoutPriceNow;

	private LinearLayout tableRow3;
	private LinearLayout tableRow4;
	/**
	 * Created on the constructing thread; onFutureQuoteUpdated posts the ColligateHeadUpdater
	 * through it.
	 */
	Handler handler = new Handler();
	/**
	 * Captured in onFinishInflate so that setDisplayMode can restore the padding after mode 2 has
	 * shrunk the top and bottom to 1 pixel.
	 */
	private int paddingTop;
	private int paddingBottom;
	private int paddingLeft;
	private int paddingRight;

	/**
	 * Receives the stock chosen by the previous and next actions; while null, those actions do
	 * nothing.
	 */
	ColligateDataCallback2 listener;

	/**
	 * Instantiates a new colligate head view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public ColligateHeadView(Context context, AttributeSet attrs) {
		// Views are looked up only in onFinishInflate, so a view built in code with this
		// constructor has null child fields.
		super(context, attrs);
	}

	/**
	 * Instantiates a new colligate head view.
	 * 
	 * @param context
	 *            the context
	 */
	public ColligateHeadView(Context context) {
		super(context);
	}

	/**
	 * Moves to the previous stock in the notice list.
	 */
	static void showPreviousStock(ColligateHeadView view) {
		// Stays 0 when there is no current stock or it is not in the list.
		int index = 0;
		List<StockPosition> list = WinnerApplication.getInstance().getNoticeHolder().stockPositions;
		if (list != null && !list.isEmpty()) {
			if (view.currentStock != null) {
				for (int i = 0; i < list.size(); i++) {
					// Compares by product through matches; the first match wins, so a duplicate
					// entry resolves to its earliest position.
					if (list.get(i).getProduct().matches(view.currentStock.getProduct())) {
						index = i;
						break;
					}
				}
			}
			// Adding the size before subtracting keeps the index non-negative, so index 0 wraps to
			// the last entry: with 5 stocks, (5 + 0 - 1) % 5 = 4. If the current stock is not
			// found, index stays 0 and the last stock is chosen.
			StockPosition previousStock = list.get((list.size() + index - 1) % list.size());
			if (view.listener != null) {
				view.listener.onDataRefresh(previousStock);
			}
		}
	}

	/**
	 * Shows the current price and change values and colours the head by the price trend.
	 */
	static void updatePriceViews(ColligateHeadView view, StockPosition stock) {
		// A null stock leaves every view unchanged.
		if (stock != null) {
			// A current price of exactly 0 counts as missing. The price cell then shows the cost
			// text, or the no-data text when the cost is also 0, and every change cell shows
			// no-data on the neutral background.
			if (stock.getCurrentPrice() == 0.0F) {
				if (!StringUtils.isFuturesProduct(stock.getProductType())
						&& !StringUtils.isOptionProduct(stock.getProductType())) {
					if (stock.getCostPrice() == 0.0F) {
						view.priceCurrentText.setText(R.string.no_data);
					} else {
						view.priceCurrentText.setText(stock.getCostText());
					}
				} else if (stock.getCostPrice() == 0.0F) {
					view.priceCurrentText.setText(R.string.no_data);
				} else {
					view.priceCurrentText.setText(stock.getCostText());
				}
				view.upDownPercentText.setText(R.string.no_data);
				view.upDownValueText.setText(R.string.no_data);
				view.updownValue.setText(R.string.no_data);
				view.updownPercentValue.setText(R.string.no_data);
				view.priceCurrentText.setTextColor(view.getResources().getColor(R.color.white_list_bg));
				view.upDownPercentText.setTextColor(view.getResources().getColor(R.color.white_list_bg));
				view.upDownValueText.setTextColor(view.getResources().getColor(R.color.white_list_bg));
				view.updownPercentValue.setTextColor(view.getResources().getColor(R.color.white_list_bg));
				view.updownValue.setTextColor(view.getResources().getColor(R.color.white_list_bg));
				view.headLayout.setBackgroundColor(view.getResources()
						.getColor(R.color.stock_detail_no_data));
				view.setTitleBackground(view.getResources().getColor(R.color.stock_detail_no_data));
			} else {
				view.priceCurrentText.setText(stock.getCurrentText());
				// Texts of 7 or more characters, such as "1234.56", use font_super_largest instead
				// of font_super_super_largest. Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches
				// getDimensionPixelSize.
				if (stock.getCurrentText().length() >= 7) {
					view.priceCurrentText.setTextSize(0,
							view.getResources().getDimensionPixelSize(R.dimen.font_super_largest));
				} else {
					view.priceCurrentText.setTextSize(0,
							view.getResources().getDimensionPixelSize(R.dimen.font_super_super_largest));
				}
				// Strips every minus sign so the sign can come from the colour decision instead of
				// the raw text.
				String percentText = stock.getPercentText().replace("-", "");
				String changeText = stock.getProfitText().replace("-", "");
				// The colour compares the current price with the cost price, but futures products
				// compare it with the previous close.
				int color = ColorTheme.changeColor(stock.getCurrentPrice(), stock.getCostPrice());
				if (StringUtils.isFuturesProduct(stock.getProductType())) {
					color = ColorTheme.changeColor(stock.getCurrentPrice(), stock.getPrevClose());
				}
				// Compares against the exact values ColorTheme.changeColor returns. Any other
				// colour takes the neutral branch below, and its change texts carry no sign.
				if (color == -16733900) {
					// falling
					view.headLayout.setBackgroundColor(view.getContext().getResources()
							.getColor(R.color.title_bg_green));
					// The texts are magnitudes, and the sign is added only here and in the
					// rising branch. A neutral price therefore shows an unsigned change.
					percentText = "-" + percentText;
					changeText = "-" + changeText;
					view.setTitleBackground(view.getContext().getResources()
							.getColor(R.color.title_bg_green));
				} else if (color == -898729) {
					// rising
					view.headLayout.setBackgroundColor(view.getContext().getResources()
							.getColor(R.color.title_bg_red));
					percentText = "+" + percentText;
					changeText = "+" + changeText;
					view.setTitleBackground(view.getContext().getResources().getColor(R.color.title_bg_red));
				} else {
					view.priceCurrentText.setTextColor(view.getResources().getColor(R.color.white_list_bg));
					view.upDownPercentText.setTextColor(view.getResources().getColor(R.color.white_list_bg));
					view.upDownValueText.setTextColor(view.getResources().getColor(R.color.white_list_bg));
					view.updownPercentValue.setTextColor(view.getResources().getColor(R.color.white_list_bg));
					view.updownValue.setTextColor(view.getResources().getColor(R.color.white_list_bg));
					view.headLayout.setBackgroundColor(view.getResources()
							.getColor(R.color.stock_detail_no_data));
					view.setTitleBackground(view.getResources().getColor(R.color.stock_detail_no_data));
				}
				// The header pair and the row pair show the same percent and change strings.
				view.upDownPercentText.setText(percentText);
				view.upDownValueText.setText(changeText);
				view.updownPercentValue.setText(percentText);
				view.updownValue.setText(changeText);
			}
		}
	}

	/**
	 * Appends quote field codes to the caller's list without clearing it, so reusing a list
	 * repeats codes. Eight fixed codes come first, then one chosen by market index 2 or otherwise.
	 * Unless the product is market type 4096 with index 3, a futures market adds one more code and
	 * any other market adds two. currentStock must be non-null.
	 */
	public static void fillRequestFields(StockPosition currentStock,
			List<Byte> requestFields) {
		requestFields.add(Byte.valueOf((byte) 2));
		requestFields.add(Byte.valueOf((byte) 3));
		requestFields.add(Byte.valueOf((byte) 4));
		requestFields.add(Byte.valueOf((byte) 5));
		requestFields.add(Byte.valueOf((byte) 8));
		requestFields.add(Byte.valueOf((byte) 41));
		requestFields.add(Byte.valueOf((byte) 1));
		requestFields.add(Byte.valueOf((byte) 77));
		if (currentStock.getProduct().getMarketIndex() == 2) {
			requestFields.add(Byte.valueOf((byte) 12));
		} else {
			requestFields.add(Byte.valueOf((byte) 14));
		}

		if (!(currentStock.getProduct().getMarketType() == 4096 && currentStock
				.getProduct().getMarketIndex() == 3)) {
			if (StringUtils.isFutures(currentStock.getProduct()
					.getMarket())) {
				requestFields.add(Byte.valueOf((byte) 117));
			} else {
				requestFields.add(Byte.valueOf((byte) 40));
				requestFields.add(Byte.valueOf((byte) 7));
			}
		}
	}

	/**
	 * Returns the shared chart helper.
	 * 
	 * @return the shared chart helper
	 */
	public static synchronized ChartLayout getSharedHelper() {
		// Synchronized on the class. onFinishInflate and onFutureQuoteUpdated reach the field
		// directly without this lock.
		return ColligateHeadView.sharedHelper;
	}

	public static void emptyHookD() {

	}

	public static void emptyHookE() {

	}

	/**
	 * Sets the title background.
	 * 
	 * @param colour
	 *            the new title background
	 */
	private void setTitleBackground(int colour) {
		// With no activity set this does nothing. Otherwise the activity is cast to
		// StockDetailActivity, so setActivity must receive that type or the cast throws
		// ClassCastException.
		if (activity != null) {
			((StockDetailActivity) activity).titleWidget
					.setBackgroundColor(colour);
		}
	}

	/**
	 * Update reference field.
	 */
	private void updateRatioFields(StockSnapshot snapshot) {
		// Two fixed decimals for the turnover cell, so 0.05 prints as "0.05".
		DecimalFormat df = new DecimalFormat("0.00");
		// The volume unit (the record's lot where it carries one); 0, or any special product, is
		// forced to 1 so the division below cannot divide by zero. Long division truncates: a
		// volume of 5005 with a divisor of 10 gives 500.
		int decimalLength = snapshot.getVolumeScale();
		if (decimalLength == 0
				|| StringUtils.isSpecialProduct(currentStock.getProductType())) {
			decimalLength = 1;
		}
		long rate = snapshot.getTotalVolume();
		rate = rate / decimalLength;
		// A total of zero or less after scaling shows the no-data text.
		if (rate > 0) {
			earningsRatioValue.setText(StringUtils.formatDecimal(
					String.valueOf(rate), 2));
		} else {
			earningsRatioValue.setText(getContext().getResources().getString(
					R.string.no_data));
		}

		// Uses the volumeValue cached by onQuoteUpdated, so a snapshot arriving before any quote
		// formats against 0.
		String str = snapshot.formatVolumeRatio(volumeValue);
		totalAssetsValue.setText(str);
		// Turnover is current price / shareCapital; a price of 10 with shareCapital 200 gives
		// 0.05. For market type 4096 it is further scaled by multiplier / 4, so a multiplier of 8
		// doubles it to 0.10. Index 3 or a zero shareCapital × multiplier forces -1, shown as
		// "-1.00".
		if (shareCapital != 0) {
			float turnOverRate = (currentStock.getCurrentPrice() / shareCapital);
			if (currentStock.getProduct().getMarketType() == 4096) {
				turnOverRate = turnOverRate * (multiplier / 4);
				if (currentStock.getProduct().getMarketIndex() == 3
						|| 0.0f == shareCapital * multiplier) {
					turnOverRate = -1f;
				}
			}
			turnoverRateValue.setText(df.format(turnOverRate));
		} else {
			turnoverRateValue.setText("--");
		}

		// The amount cell is amountValue × current price, so it depends on onQuoteUpdated having
		// run.
		String amount = NumberFormatter.formatAmount(amountValue
				* currentStock.getCurrentPrice());
		totalAmountValue.setText(amount);

	}

	/**
	 * Resets the head texts to the no-data text.
	 */
	@Override
	public final void onRefresh() {
		// Only texts are reset. Colours, backgrounds, labels, the high and low cells and
		// updownPercentValue keep their values.
		String empty = getResources().getString(R.string.no_data);
		nameText.setText(empty);
		openPriceValue.setText(empty);
		lastCloseValue.setText(empty);
		upDownPercentText.setText(empty);
		earningsRatioValue.setText(empty);
		totalAssetsValue.setText(empty);
		turnoverRateValue.setText(empty);
		totalAmountValue.setText(empty);
		priceCurrentText.setText(empty);
		upDownValueText.setText(empty);
		updownValue.setText(empty);
	}

	/**
	 * Sets the display mode.
	 * 
	 * @param mode
	 *            the new display mode
	 */
	public final void setDisplayMode(int mode) {
		// Mode 2 is the compact layout: it shows the switch view, cuts the vertical padding to 1
		// pixel, hides the up-down layout and swaps row 3 for row 4. Any other value restores the
		// padding captured at inflation.
		if (mode == 2) {
			switchView.setVisibility(VISIBLE);
			tableLayoutPriceNow.setPadding(paddingLeft, 1, paddingRight, 1);
			findViewById(R.id.Layout_up_down).setVisibility(GONE);
			tableRow3.setVisibility(GONE);
			tableRow4.setVisibility(VISIBLE);
		} else {
			switchView.setVisibility(GONE);
			tableLayoutPriceNow.setPadding(paddingLeft, paddingTop,
					paddingRight, paddingBottom);
			findViewById(R.id.Layout_up_down).setVisibility(VISIBLE);
			tableRow4.setVisibility(GONE);
			tableRow3.setVisibility(VISIBLE);
		}
	}

	/**
	 * Sets the activity.
	 * 
	 * @param act
	 *            the new activity
	 */
	public final void setActivity(Activity act) {
		this.activity = act;
	}

	/**
	 * Shows the open, high and low values of the snapshot.
	 */
	public final void applyQuoteData(StockSnapshot snapshot) {
		// The snapshot's last price fills the open cell. A field whose formatted text is "--" is
		// skipped, keeping the old text, and a raw 0 shows the no-data text.
		if (!snapshot.formatLastPrice().equals(NO_DATA)) {
			if (snapshot.getLastPrice() == 0) {
				openPriceValue.setText(getResources().getText(
						R.string.no_data));
			} else {
				openPriceValue.setText(snapshot.formatLastPrice());
			}
		}
		// Index keys show the high and low texts cached by onQuoteUpdated instead of snapshot
		// values.
		if (!StringUtils.isIndexKey(currentStock.getProduct())) {
			if (!snapshot.formatAvgPrice().equals(NO_DATA)) {
				if (snapshot.getAvgPrice() == 0) {
					highestAssetsValue.setText(getResources().getText(
							R.string.no_data));
				} else {
					highestAssetsValue.setText(snapshot.formatAvgPrice());
				}
			}
			if (!snapshot.formatLowPrice().equals(NO_DATA)) {
				if (snapshot.getLowPrice() == 0) {
					lowestAssetsValue.setText(getResources().getText(
							R.string.no_data));
				} else {
					lowestAssetsValue.setText(snapshot.formatLowPrice());
				}
			}
		} else {
			highestAssetsValue.setText(highestText);
			lowestAssetsValue.setText(lowestText);
		}

		// Shows the stock's cost text, which onFutureQuoteUpdated sets from the cached rate.
		lastCloseValue.setText(currentStock.getCostText());
	}

	@Override
	public final void onPush(PushDataMessage msg) {
		// Drops pushes that arrive before a stock is set, that do not contain the current
		// security, or that come while refresh is disabled.
		if (currentStock != null
				&& msg.containsSecurity(currentStock.getProduct())
				&& refreshEnabled) {
			postRefresh(msg);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// a new head shows no stock yet: the screens that ask isStockChanged() ask its quote again
		sharedHelper.setSeries(null);
		// Every view field is bound here; the other methods assume inflation has finished.
		previousButton = (ImageButton) findViewById(R.id.previous_button);
		nextButton = (ImageButton) findViewById(R.id.next_button);
		nameText = (TextView) findViewById(R.id.name);
		lastCloseLabel = (TextView) findViewById(R.id.zuoshou_label);

		f10Button = (ImageView) findViewById(R.id.go_f10);
		// The previous and next buttons share one ColligateHeadClickListener, which holds this
		// view.
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		loadMoreLayout = (LinearLayout) findViewById(R.id.load_more);
		headLayout = (LinearLayout) findViewById(R.id.head_layout);

		// The load-more row gets its own listener object, which also holds this view.
		loadMoreLayout.setOnClickListener(new ColligateRefreshClickListener(
				this));

		switchView = findViewById(R.id.switch_view);
		tableLayoutPriceNow = findViewById(R.id.TableLayout_price_now);
		// Saved before any setDisplayMode call changes the padding.
		paddingTop = tableLayoutPriceNow.getPaddingTop();
		paddingBottom = tableLayoutPriceNow.getPaddingBottom();
		paddingLeft = tableLayoutPriceNow.getPaddingLeft();
		paddingRight = tableLayoutPriceNow.getPaddingRight();

		highestAssetsValue = (TextView) findViewById(R.id.TV_highest_assets_value);
		highestAssetsLabel = (TextView) findViewById(R.id.TV_highest_assets);
		lowestAssetsValue = (TextView) findViewById(R.id.TV_lowest_assets_value);
		lowestAssetsLabel = (TextView) findViewById(R.id.TV_lowest_assets_label);
		priceCurrentText = (TextView) findViewById(R.id.TV_price_current); // 当前价格
		upDownValueText = (TextView) findViewById(R.id.TV_up_down_value);
		upDownPercentText = (TextView) findViewById(R.id.TV_up_down_persent);
		lastCloseValue = (TextView) findViewById(R.id.TV_last_close_value); // 昨收值
		openPriceValue = (TextView) findViewById(R.id.TV_open_price_value); // 今开
		earningsRatioValue = (TextView) findViewById(R.id.TV_earnings_atio_value); // 市盈率
		totalAssetsValue = (TextView) findViewById(R.id.TV_total_assets_value); // 总资产
		turnoverRateValue = (TextView) findViewById(R.id.TV_huanshou_value);
		totalAmountValue = (TextView) findViewById(R.id.TV_total_amount_value);
		earningsRatioLabel = (TextView) findViewById(R.id.TV_earnings_atio);
		totalAssetsLabel = (TextView) findViewById(R.id.TV_total_assets);
		turnoverRateLabel = (TextView) findViewById(R.id.tv_huanshou_label);
		totalAmountLabel = (TextView) findViewById(R.id.TV_total_amount_label);
		tableRow3 = (LinearLayout) findViewById(R.id.tableRow3);
		tableRow4 = (LinearLayout) findViewById(R.id.tableRow4);

		// 数据行
		updownValue = (TextView) findViewById(R.id.TV_updown_value); // 涨跌值
		updownPercentValue = (TextView) findViewById(R.id.TV_updown_persent_value);// 涨跌幅
	}

	public final void setListener(ColligateDataCallback2 callback2) {
		this.listener = callback2;
	}

	public final void setStockDetailView(StockDetailView stockDetailView) {
		this.stockDetailView = stockDetailView;
	}

	@Override
	public final void onStockChanged(StockPosition stock) {
		this.currentStock = stock;
		if (StringUtils
				.isFuturesProduct(this.currentStock.getProductType())) {
			lastCloseLabel.setText("昨结");
		}
		// Options show limit labels in the high and low cells; every other product resets them to
		// high and low labels.
		if (StringUtils.isOptionProduct(this.currentStock
				.getProductType())) {
			lastCloseLabel.setText("昨结");
			highestAssetsLabel.setText("涨停");
			lowestAssetsLabel.setText("跌停");
		} else {
			lastCloseLabel.setText(StringUtils.isFuturesProduct(this.currentStock
					.getProductType()) ? "昨结" : "昨收");
			highestAssetsLabel.setText("最高");
			lowestAssetsLabel.setText("最低");
		}

		// The first matching test wins, so an index product type takes the index labels before any
		// key test runs. Anything unmatched falls back to labelsVolumeTurnover.
		String[] labels = null;// 数据行类型
		if ((StringUtils.isIndex(currentStock.getProductType()))) {
			labels = labelsAmountVolume;// 指数
		} else if (StringUtils
						.isFundKey(this.currentStock.getProduct())) {
			labels = labelsVolumeTurnover;// 基金
		} else if (StringUtils
				.isFuturesKey(this.currentStock.getProduct())) {
			if (StringUtils.isSpecialProduct(this.currentStock
					.getProductType())) {
				labels = labelsAmplitude;
			} else {
				labels = labelsStockVolume;// 股票
			}
		} else if (StringUtils.isOptionProduct(this.currentStock
				.getProductType())) {
			labels = labelsSettlement;// 期权
		} else if (StringUtils.isFuturesProduct(this.currentStock
				.getProductType())) {
			labels = labelsLimitDown;// 期货
		} else {
			labels = labelsVolumeTurnover;
		}

		if (labels != null) {
			earningsRatioLabel.setText(labels[0]);
			totalAssetsLabel.setText(labels[1]);
			turnoverRateLabel.setText(labels[2]);
			totalAmountLabel.setText(labels[3]);
		}

		// Index types, index keys and futures products hide the F10 button. All others make both
		// the head and the F10 button clickable through the shared click listener.
		if (StringUtils.isIndex(this.currentStock
				.getProductType())
				|| StringUtils
						.isIndexKey(this.currentStock.getProduct())
				|| StringUtils.isFuturesProduct(this.currentStock
						.getProductType())) {
			f10Button.setVisibility(View.GONE);
		} else {

			headLayout.setOnClickListener(clickListener);
			f10Button.setOnClickListener(clickListener);

		}
		// The previous and next buttons appear only when the notice list holds more than one
		// stock.
		java.util.List<StockPosition> list         = WinnerApplication
				.getInstance().getNoticeHolder().stockPositions;
			if (list != null && list.size() > 1 && this.currentStock != null) {
				previousButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.VISIBLE);
				nameText.setText(this.currentStock.getName());
			} else if (this.currentStock != null) {
				previousButton.setVisibility(GONE);
				nextButton.setVisibility(GONE);
				nameText.setText(this.currentStock.getName());
			}
		// Registers on each stock change, as well as whenever the window becomes visible.
		PushManager.register(this);

	}

	@Override
	public final void onQuoteUpdated(StockPosition stock,
			QuoteView fields) {
		currentStock = stock;

		// These cached values are read later by onFutureQuoteUpdated, updateRatioFields and
		// applyQuoteData.
		rate = fields.getLastPrice();
		shareCapital = fields.getPreOpenInterest();
		multiplier = fields.getSellVolume();
		valueRate = fields.getLowerLimit();

		// Market index 2 takes the max price, any other index the pre-settle value, each scaled by
		// 10000.
		if ((stock.getProduct().getMarketIndex() == 2)) {
			volumeValue = fields.getMaxPrice() * 10000;
		} else {
			volumeValue = fields.getPreSettle() * 10000;
		}
		amountValue = fields.getSettle() * 10000;

		// For market type 8192 the amount is scaled by a further 100 and copied into volumeValue,
		// replacing the value chosen above. A settle of 1.5 gives 15000, then 1,500,000 in both
		// fields.
		if (stock.getProduct().getMarketType() == 8192) {
			amountValue = amountValue * 100;
			volumeValue = amountValue;
		}
		// Raw high and low values are divided before formatting: 12345 becomes 12.345 for most
		// markets and 123.45 for bond markets, each then shaped by the product's format.
		float denominator = 1000f; // 默认1000
		if (StringUtils.isBondMarket(stock.getProduct()
				.getMarket())) {
			denominator = 100f;
		}
		highestText = (PriceTableMessage.getFormat(stock
				.getProduct())).format(fields.getHighPrice() / denominator);
		lowestText = (PriceTableMessage.getFormat(stock
				.getProduct())).format(fields.getTradeCount() / denominator);
		updateTime = fields.getTotalVolume();
		// an index's high and low, like an option's limits, are the quote board's (applyQuoteData
		// shows them again at each push): shown as they come
		if (StringUtils.isOptionProduct(currentStock
				.getProductType()) || StringUtils.isIndexKey(stock.getProduct())) {
			highestAssetsValue.setText(highestText);
			lowestAssetsValue.setText(lowestText);
		}
		lastCloseValue.setText(stock.getCostText());

		// An opaque dark grey (0xff454545) for the last close text.
		lastCloseValue.setTextColor(0xff454545);

	}

	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot snapshot) {
		// Order matters here: the shared helper gets the series and format before the update is
		// posted. The passed stock is mutated, taking the cached rate as its cost price and the
		// snapshot's price change as its current price. If onQuoteUpdated has not run, rate is
		// still 0.
		currentStock = stock;
		sharedHelper.setSeries(currentStock);
		DecimalFormat format = PriceTableMessage.getFormat(currentStock
				.getProduct());
		sharedHelper.setFormatter(format);

		lastPrice = snapshot.getPriceChange();
		stock.setCostPrice(rate);
		stock.setCurrentPrice(lastPrice);
		handler.post(new ColligateHeadUpdater(this, snapshot, format,
				stock));
	}

	public final void setRefreshEnabled(boolean refreshEnabled) {
		this.refreshEnabled = refreshEnabled;
	}

	/**
	 * Refresh quotation.
	 */
	public final void updateQuoteTexts(StockSnapshot snapshot) {
		// Chooses the same product kinds as onStockChanged, so each branch fills the cells under
		// its labels. Special product types that are not futures keys return early and keep their
		// old texts.
		if (StringUtils.isIndex(currentStock.getProductType())) {
			SecurityKey product = this.currentStock.getProduct();
			// Market index 0 with type 4096 scales by 100, and all others by 1; a peak price of
			// 2.5 gives 250 or 2.5.
			int num = 1;
			if(product.getMarketIndex()==0 && product.getMarketType()==4096){
				num= 100;
			}else{
				num =1;
			}
			float amount = num
					* snapshot.getPeakPrice();
			// 成交量
			earningsRatioValue.setText(NumberFormatter
					.formatAmount(amount));
			long ammountNum = snapshot.getTotalVolume();
			totalAssetsValue.setText(StringUtils.formatAmount(ammountNum * 1.0));
			turnoverRateValue.setText(String.valueOf(snapshot.getBuy1Price()));// 上涨家数
			totalAmountValue.setText(String.valueOf(snapshot.getBuy1Volume()));// 下跌家数
		} else if (StringUtils.isFundKey(currentStock.getProduct())) {
			updateRatioFields(snapshot);
		} else if (StringUtils.isFuturesKey(currentStock.getProduct())) {

			if (StringUtils.isSpecialProduct(this.currentStock
					.getProductType())) {
				// A decimal-places value of 0 is replaced by 100 before multiplying the peak
				// price.
				int ma = snapshot.getDecimalPlaces();
				if (ma == 0) {
					ma = 100;
				}
				float totalTradeAmount = ma * snapshot.getPeakPrice();
				earningsRatioValue.setText(NumberFormatter
						.formatAmount(totalTradeAmount));
				String amountStr = StringUtils
						.formatAmount((double) (amountValue * currentStock.getCurrentPrice()));
				// The percent is (avg − low) / cost × 100; avg 11, low 10 and cost 5 give 20. A
				// cost of 0 gives a float infinity rather than an exception.
				String totalTradeAmountStr = NumberFormatter
						.formatPercent((snapshot.getAvgPrice() - snapshot.getLowPrice())
								/ currentStock.getCostPrice() * 100f);
				totalAssetsValue.setText(totalTradeAmountStr);
				turnoverRateValue.setText(amountStr);
				totalAmountValue.setText("--");
			} else {
				updateRatioFields(snapshot);
			}
		} else if (StringUtils.isSpecialProduct(currentStock
				.getProductType())) {
			return;
		} else if (StringUtils.isOptionProduct(currentStock
				.getProductType())) {
			DecimalFormat format = PriceTableMessage.getFormat(currentStock
					.getProduct());
			// For options, zero values show "--"; the pending count arrives as text and is
			// compared with the string "0.00".
			if (snapshot.getAskAmount() == 0) {
				earningsRatioValue.setText("--");
			} else {
				earningsRatioValue.setText(format.format(snapshot
						.getAskAmount()));
			}
			if (snapshot.getBidAmount() == 0) {
				totalAssetsValue.setText("--");
			} else {
				totalAssetsValue.setText(format.format(snapshot
						.getBidAmount()));
			}
			if (snapshot.getTotalCount() == 0) {
				turnoverRateValue.setText("--");
			} else {
				turnoverRateValue.setText(snapshot.formatTotalCount());
			}
			if (snapshot.getPendingCount().equals("0.00")) {
				totalAmountValue.setText("--");
			} else {
				totalAmountValue.setText(snapshot.getPendingCount());
			}
		} else {
			StringUtils.isFuturesProduct(currentStock.getProductType());
			updateRatioFields(snapshot);
		}
	}

	public final void postRefresh(final PushDataMessage msg) {
		// View.post runs the update task on the UI thread.
		post(new ColligateHeadUpdateTask(this, msg));
	}

	protected final void showNextStock() {
		java.util.List<StockPosition> list = WinnerApplication.getInstance().getNoticeHolder().stockPositions;
		int index = 0;
		// Without a current stock, or when it is not in the list, index stays 0.
		if (list != null && this.currentStock != null) {
			for (int i = 0; i < list.size(); i++) {
				StockPosition stockPosition = list.get(i);
				if (stockPosition.getProduct().matches(
						this.currentStock.getProduct())) {
					index = i;
					break;
				}
			}

		}
		if (list != null && !list.isEmpty()) {
			// Wraps past the end: with 3 stocks and index 2, (2 + 1) % 3 = 0 picks the first. If
			// the current stock is not in the list, index stays 0 and the second entry is chosen.
			// An empty list is skipped.
			int nextPosition = (index + 1) % list.size();
			StockPosition nextStock = list.get(nextPosition);
			if (listener != null) {
				listener.onDataRefresh(nextStock);
			}
		}
	}

	public final boolean isRefreshEnabled() {
		return refreshEnabled;
	}

	@Override
	public final List<SecurityKey> getKeys() {
		// Returns null with no stock set; otherwise a new list holding only the current product.
		List<SecurityKey> keys = null;
		if (this.currentStock != null) {
			keys = new ArrayList<SecurityKey>();
			keys.add(this.currentStock.getProduct());
		}
		return keys;
	}

	@Override
	public void onClick(View v) {
		// Only the current-price text reacts, and only once a stock is set.
		if (this.currentStock != null
				&& v.getId() == R.id.TV_price_current) {
			// && binds tighter than ||, so this reads (type != 9729 && market 8192) || market
			// 16384. Product type 9729 in market 8192 therefore gets through.
			if ((this.currentStock.getProductType() != 9729
					&& this.currentStock.getProduct()
							.getMarketType() == 8192 || this.currentStock
					.getProduct().getMarketType() == 16384)) {
				StringUtils.showToast("不支持港股和期货交易");
				return;
			} else if (StringUtils
					.isValidPrice(((TextView) v).getText().toString())) {
				// Product type 9729 needs an ordinary account when an account is active. It then
				// navigates with the sell flag set to false and the clicked price.
				if (this.currentStock.getProductType() == 9729) {
					if (WinnerApplication.getInstance()
							.getAccountStore().hasCurrentAccount()
							&& !WinnerApplication.getInstance()
									.getAccountStore().getCurrentAccount()
									.isBusinessType1()) {// 判断是否为普通账户
						StringUtils.showToast("请切换到普通交易账号,再重新操作");
						return;
					}
					Intent intent = new Intent();
					intent.putExtra("index", 1);
					intent.putExtra("stock_key",
							this.currentStock);
					intent.putExtra("trade_is_buy_key", false);
					intent.putExtra("stock_price_key",
							Double.valueOf(((TextView) v).getText()
									.toString()));
					ActivityNavigator.navigateTo(getContext(),
							"1-21-39", intent);
				} else if (7168 == (this.currentStock.getProductType() & 65280)) {
					if (WinnerApplication
							.getInstance()
							.getQuoteManager()
							.getItemValue("1-21-30") == null) {
						StringUtils.showToast("本版本暂不支持股转交易");
						return;
					}
					if (WinnerApplication.getInstance()
							.getAccountStore().hasCurrentAccount()
							&& !WinnerApplication.getInstance()
									.getAccountStore().getCurrentAccount()
									.isBusinessType1()) {
						StringUtils.showToast("请切换到普通交易账号,再重新操作");
						return;
					}
					Intent intent = new Intent();
					intent.putExtra("index", "2");
					intent.putExtra("stock_key",
							this.currentStock);
					intent.putExtra("trade_is_buy_key", true);
					ActivityNavigator.navigateTo(getContext(),
							"1-21-30-3", intent);// 股转交易
				} else {
					// The view's context is cast to Activity, so this header must live in an
					// Activity context.
					ActivityNavigator.openTradeOrder(
							(Activity) getContext(),
							this.currentStock, null, true, Double
									.valueOf(((TextView) v).getText()
											.toString()).doubleValue());
				}
			}
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Any state other than VISIBLE (INVISIBLE or GONE) unregisters, so no pushes are handled
		// while the window is hidden.
		if (visibility == VISIBLE) {
			PushManager.register(this);

		} else {
			PushManager.unregister(this);
		}
	}
}
