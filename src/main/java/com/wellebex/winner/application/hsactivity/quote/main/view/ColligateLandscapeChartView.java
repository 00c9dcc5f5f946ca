/*
 * Builds the landscape quote screen for one stock. setStock inflates the layout, wires the
 * indicator and adjustment buttons, creates an eight-tab strip and shows the chosen tab through
 * showPeriod. Tab 1 builds an intraday chart with a right-hand panel and sends a subscription;
 * tabs 2 to 8 lazily build one shared KlineViewMain and only change its period. The on* methods
 * route incoming data to whichever views already exist, and listeners reach private logic through
 * the static bridges.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineDisplayMode;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.TabStyle;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColligateLandscapeChartView extends LinearLayout {
	/**
	 * Right-hand tab panel holding the five-price and detail tabs. It is created once, on the
	 * first intraday visit, and re-added each time tab 1 is shown.
	 */
	MyTabView settingTabView;
	private LinearLayout rootLayout;
	StockPosition stockInfo = null;
	QuoteObjectStockView quoteObjectStockView;
	private LinearLayout topViewLayout;
	private LinearLayout mainViewLayout;
	MyTabView mainTabView;
	View klineLayout;
	View fenshiLayout;
	KlineView klineView;
	private BaseTouchDrawer touchDrawer;
	/**
	 * Cleared by disableTouch and set again by the next minute update.
	 */
	private boolean touchEnabled = true;
	TextView bufuquanView;
	TextView volumeView;
	TextView functionButton;
	/**
	 * Maps indicator names to their buttons in zhibiaoLayout. setStock fills it, and
	 * selectIndicator looks names up in it, so a selected name must be one of these keys.
	 */
	private Map<String, TextView> indicatorTextViews = new HashMap<String, TextView>();
	LinearLayout rightMainViewLayout;
	ImageView brushImage;
	/**
	 * Chooses which KlineDisplayMode bindKlineView applies.
	 */
	boolean modeTwo = false;
	/**
	 * A ScribbleView overlay is created only while this stays ChartType.DEFAULT.
	 */
	private int chartType = ChartType.DEFAULT;
	private View.OnClickListener fuquanListener = new AdjustTypeClickListener(
			this);
	private View.OnClickListener indicatorListener = new PeriodClickListener(
			this);
	/**
	 * The 1-based position last given to showPeriod: 1 is the intraday tab, and 2 to 8 are kline
	 * periods.
	 */
	int currentIndex = 1;
	// market categories as returned by getMarketType
	private final byte typeNormal = 0;
	private final byte typeIndex = 1;
	private final byte typeFund = 2;
	private final byte typeHongKong = 3;
	/**
	 * Given to the fenshi view, the kline view and the detail layout so their messages reach
	 * LandscapeHandler. It is separate from the public handler that receives TradeRequests
	 * replies.
	 */
	private Handler klineHandler;
	private LinearLayout rightContentLayout;
	private FenshiView fenshiView;
	/**
	 * Indicator and adjustment panel shown on the right for kline periods; each setStock inflates
	 * it anew.
	 */
	private LinearLayout zhibiaoLayout;
	FenshiMainView fenshiMainView;
	KlineViewMain klineMainView;
	FivePriceInfoView fivePriceInfoView;
	ChengjiaomingxiLayout chengjiaomingxiLayout;
	/**
	 * Receives the replies to every TradeRequests call made from this view.
	 */
	public Handler handler = new ColligateLandscapeHandler(this);
	Activity activity;

	public ColligateLandscapeChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		klineHandler = new LandscapeHandler(this);
		// The view must be created with an Activity context; any other Context makes this cast
		// throw ClassCastException.
		activity = (Activity) context;
	}

	public ColligateLandscapeChartView(Context context) {
		super(context);
		klineHandler = new LandscapeHandler(this);
		activity = (Activity) context;
	}

	/**
	 * Checks index first, then fund, then Hong Kong, so the earliest match wins. A result of 0
	 * means no check matched, as for an ordinary stock, and showPeriod then gives it the
	 * five-price panel.
	 */
	private static byte getMarketType(StockPosition stock) {
		byte b = 0;
		if (StringUtils.isIndex(stock.getProductType())) {
			b = 1;
		} else if (StringUtils.isFund(stock.getProductType())) {
			b = 2;
		} else if (StringUtils.isHongKong(stock.getProductType())) {
			b = 3;
		}
		return b;
	}

	/**
	 * Positions are 1-based because setStock passes tab index + 1. For example, tab 0 becomes
	 * position 1 (intraday) and tab 4 becomes position 5 (the 5-minute kline).
	 */
	private void showPeriod(int position) {
		Logger2.debug("currentIndex............." + currentIndex);
		currentIndex = position;
		// The right panel is swapped first. Intraday shows the overlap button and the tab panel;
		// kline periods show the setting button and the indicator panel. The tag check leaves the
		// button text alone when it already matches.
		if (position == 1) {
			if (!functionButton.getTag().equals("overlap")) {
				functionButton.setTag("overlap");
				functionButton.setText(getContext().getResources().getString(
						R.string.trend_overlap));
			}
			rightContentLayout.removeAllViews();
			if (settingTabView != null)
				rightContentLayout.addView(settingTabView);
		} else {
			if (functionButton.getTag().equals("overlap")) {
				functionButton.setTag("setting");
				functionButton.setText(getContext().getResources().getString(
						R.string.kline_set));
			}
			rightContentLayout.removeAllViews();
			if (zhibiaoLayout != null)
				rightContentLayout.addView(zhibiaoLayout);
			quoteObjectStockView.hideFenshi();
		}
		// Clears whatever chart the main tab held before the new period is built.
		mainTabView.clearContent();
		switch (position) {
		case 1:
			// The intraday layout and its right-hand panel are built only on the first visit.
			// Later visits to tab 1 reuse them and only resend the subscription below.
			if (fenshiLayout == null) {
				fenshiLayout = inflate(getContext(),
						R.layout.fenshi_landscape_layout, null);
				fenshiMainView = (FenshiMainView) fenshiLayout
						.findViewById(R.id.fenshi_mainview);
				fenshiMainView.initView(getContext(), true);
				FenshiMainView fenshiMain = fenshiMainView;
				if ((fenshiMain != null) && (stockInfo != null)) {
					FenshiView fenshi = (FenshiView) fenshiMain
							.findViewById(R.id.fenshi_view);
					fenshi.setQuote(stockInfo);
					fenshiMain.setSelectedQuote(stockInfo.getProduct());
					fenshiView = fenshi;
					fenshiView.setMessageHandler(klineHandler);
				}
				// Categories 0, 2 and 3 get the five-price and detail tabs. An index (category 1)
				// gets no panel, and the right-hand area is hidden instead.
				if ((getMarketType(stockInfo) == 0)
						|| (getMarketType(stockInfo) == 2)
						|| (getMarketType(stockInfo) == 3)) {
					fivePriceInfoView = new FivePriceInfoView(getContext());
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							-1, -1);
					fivePriceInfoView.setLayoutParams(layoutParams);
					chengjiaomingxiLayout = new ChengjiaomingxiLayout(
							getContext());
					chengjiaomingxiLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					chengjiaomingxiLayout.setStockInfo(stockInfo);
					chengjiaomingxiLayout.setHandler(klineHandler);
					settingTabView = new MyTabView(getContext());
					layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					settingTabView.setLayoutParams(layoutParams);
					String[] tabs = { "五档", "明细" };
					// Hong Kong products get only the detail tab, which is shown at once and
					// filled by requestPriceData. Others open on the five-price view.
					if (StringUtils.isHongKong(stockInfo.getProduct())) {
						tabs = new String[] { "明细" };
					}
					settingTabView.setTabs(tabs, 14, 30, TabStyle.NORMAL, 0);
					settingTabView.resetContentMargin();
					settingTabView.setTabTopMargin(0);
					settingTabView.expandContent();
					settingTabView.setTabListener(new TabChangeListener(this));
					StringUtils.isHongKong(stockInfo.getProduct());
					if (StringUtils.isHongKong(stockInfo.getProduct())) {
						settingTabView.setContent(chengjiaomingxiLayout);
						requestPriceData();

					} else {
						settingTabView.setContent(fivePriceInfoView);

					}
					fivePriceInfoView
							.setListener(new ItemSelectedListener(this));
					rightContentLayout.removeAllViews();
					rightContentLayout.addView(settingTabView);
				} else {
					rightMainViewLayout.setVisibility(View.GONE);
				}
			}
			// Drops any kline selection left over from an earlier period.
			if (klineView != null) {
				klineView.resetSelection();
			}
			mainTabView.updateContentHeight();
			// Builds the subscription's field list in three parts: a fixed base set, one entry
			// that depends on the market index, and extra entries chosen by market. The extra
			// entries are skipped when the key has market type 4096 with index 3. The reply
			// arrives on the public handler.
			if (stockInfo != null) {
				SecurityKey securityKey = stockInfo.getProduct();
				List<Byte> subscribeList = new ArrayList<Byte>();
				subscribeList.add((byte) 2);
				subscribeList.add((byte) 3);
				subscribeList.add((byte) 4);
				subscribeList.add((byte) 5);
				subscribeList.add((byte) 8);
				subscribeList.add((byte) 41);
				subscribeList.add((byte) 1);
				subscribeList.add((byte) 77);
				if (securityKey.getMarketIndex() == 2)
					subscribeList.add((byte) 12);
				else
					subscribeList.add((byte) 14);
				if ((securityKey.getMarketType() != 4096)
						|| (securityKey.getMarketIndex() != 3)) {
					int i = securityKey.getMarket();
					if (StringUtils.isHongKong(i)) {
						subscribeList.add((byte) 117);
					} else if (securityKey.getMarket() == 9729) {
						subscribeList.add((byte) 6);
						subscribeList.add((byte) 8);
						subscribeList.add((byte) 120);
						subscribeList.add((byte) 40);
						subscribeList.add((byte) 31);
						subscribeList.add((byte) 41);
						subscribeList.add((byte) 17);
						subscribeList.add((byte) 121);
						subscribeList.add((byte) 44);
						subscribeList.add((byte) 42);
						subscribeList.add((byte) 18);
					} else {
						subscribeList.add((byte) 40);
						subscribeList.add((byte) 7);
					}
				}
				TradeRequests.sendOrderList(securityKey, subscribeList,
						handler);
			}
			break;
		// Each kline case builds the shared kline layout on first use and then only changes the
		// period resource, so switching between kline periods reuses one KlineViewMain.
		case 2:
			if (klineLayout == null)
				initKlineView();
			klineView.resetSelection();
			mainTabView.updateContentHeight();
			klineMainView.setPeriod(R.string.PeriodDay);
			break;
		case 3:
			if (klineLayout == null)
				initKlineView();
			klineView.resetSelection();
			mainTabView.updateContentHeight();
			klineMainView.setPeriod(R.string.PeriodWeek);
			break;
		case 4:
			if (klineLayout == null)
				initKlineView();
			klineView.resetSelection();
			mainTabView.updateContentHeight();
			klineMainView.setPeriod(R.string.PeriodMonth);
			break;
		case 5:
			if (klineLayout == null)
				initKlineView();
			klineView.resetSelection();
			mainTabView.updateContentHeight();
			klineMainView.setPeriod(R.string.Period5Minute);
			break;
		case 6:
			if (klineLayout == null)
				initKlineView();
			klineView.resetSelection();
			mainTabView.updateContentHeight();
			klineMainView.setPeriod(R.string.Period15Minute);
			break;
		case 7:
			if (klineLayout == null)
				initKlineView();
			klineView.resetSelection();
			mainTabView.updateContentHeight();
			klineMainView.setPeriod(R.string.Period30Minute);
			break;
		case 8:
			if (klineLayout == null)
				initKlineView();
			klineView.resetSelection();
			mainTabView.updateContentHeight();
			klineMainView.setPeriod(R.string.Period60Minute);
			break;
		default:
			break;
		}
		// The brush toggle applies only to kline charts, so it is hidden on the intraday tab.
		if (position == 1) {
			brushImage.setVisibility(View.GONE);
		} else {
			brushImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The overlay is created and attached only while touchDrawer is null, so later calls keep the
	 * first drawer without attaching it again. When chartType is not DEFAULT, null is passed to
	 * setOverlay and the check repeats on the next call. Only MODE_ONE is followed by an explicit
	 * invalidate.
	 */
	private void bindKlineView(KlineView view) {
		if (view != null) {
			if (this.touchDrawer == null) {
				if (this.chartType == ChartType.DEFAULT)
					this.touchDrawer = new ScribbleView(view);
				view.setOverlay(this.touchDrawer);
			}
			if (this.modeTwo)
				view.setDisplayMode(KlineDisplayMode.MODE_TWO);
			else {

				view.setDisplayMode(KlineDisplayMode.MODE_ONE);
				view.invalidate();

			}
		}
	}

	/**
	 * Static bridges let the listener and handler classes in this package reach the private
	 * methods.
	 */
	static void showPeriod(ColligateLandscapeChartView view, int position) {
		view.showPeriod(position);
	}

	static void bindKlineView(ColligateLandscapeChartView view, KlineView klineView) {
		view.bindKlineView(klineView);
	}

	/**
	 * klineLayout is assigned before the null checks on klineMain and stockInfo. If those checks
	 * fail, the layout still counts as built and is not inflated again, but klineView stays unset.
	 */
	private void initKlineView() {
		this.klineLayout = inflate(getContext(),
				R.layout.kline_landscape_layout, null);
		this.klineMainView = ((KlineViewMain) this.klineLayout
				.findViewById(R.id.kline_mainview));
		this.klineMainView.setMainView(this);
		this.klineMainView.initView(true);
		this.klineMainView
				.setColligateView(new ColligateChartCallback(this));
		KlineViewMain klineMain = klineMainView;
		if ((klineMain != null) && (stockInfo != null)) {
			KlineView kline = (KlineView) klineMain
					.findViewById(R.id.kline_view);
			kline.setBackgroundColor(getResources().getColor(
					R.color.white_list_bg));
			klineMain.setStockView(quoteObjectStockView);
			klineMain.setStockData(stockInfo);
			klineMain.setTabView(mainTabView);
			klineView = kline;
			bindKlineView(kline);
			// KlineView messages go to klineHandler, the same handler the fenshi view uses.
			kline.setMessageHandler(klineHandler);
		}
	}

	/**
	 * Asks for AccountConstants.TICK_REQUEST_COUNT ticks, answered on the public handler. It does
	 * nothing before setStock has supplied a stock.
	 */
	final void requestPriceData() {
		if (stockInfo != null)
			TradeRequests.sendIndexedOrder(stockInfo.getProduct(), handler,
					AccountConstants.TICK_REQUEST_COUNT);
	}

	public final void disableTouch() {
		this.touchEnabled = false;
	}

	/**
	 * Only TickSeriesReport and LeadingIndexIntraday change the fenshi data. Any other
	 * IntradayMessage still refreshes the selected quote and posts a redraw.
	 */
	public final void onPushData(IntradayMessage message) {
		if (stockInfo != null) {
			if (fenshiMainView != null) {
				fenshiMainView.setSelectedQuote(this.stockInfo.getProduct());
			}
			if (fenshiView != null) {
				fenshiView.setQuote(stockInfo);
				if ((message instanceof TickSeriesReport)) {
					fenshiView.setTrendData((TickSeriesReport) message,
							stockInfo.getProduct());
				} else if ((message instanceof LeadingIndexIntraday)) {
					fenshiView.setOptionData((LeadingIndexIntraday) message,
							stockInfo.getProduct());
				}
			}
			post(new ChartRedrawTask(this));
		}
	}

	/**
	 * Kline bars are updated only after a kline period has been shown at least once, since
	 * klineMainView is created lazily.
	 */
	public final void onTradeData(QuoteView tradeInfo) {
		if ((this.stockInfo == null) || (tradeInfo == null)) {
			return;
		}
		if (klineMainView != null)
			klineMainView.updateKline(tradeInfo);
	}

	/**
	 * Each snapshot fans out to the kline indicator data, the five-price panel and the detail
	 * list, skipping any view not yet built. The detail list also ignores snapshots until it has
	 * loaded.
	 */
	public final void onRealtimeData(StockSnapshot data) {
		if (stockInfo != null) {
			if (klineMainView != null) {
				klineMainView.setIndicatorData(data);
			}
			if (fivePriceInfoView != null)
				fivePriceInfoView.onFutureQuoteUpdated(this.stockInfo, data);
			if (chengjiaomingxiLayout != null) {
				chengjiaomingxiLayout.onRealtimeData(data);
			}
		}
	}

	/**
	 * Any minute update turns touch back on after disableTouch.
	 */
	public final void onMinuteUpdate(PushDataMessage message) {
		if ((this.stockInfo == null) || (message == null))
			return;
		if (!this.touchEnabled)
			this.touchEnabled = true;
		if (this.quoteObjectStockView != null) {
			this.quoteObjectStockView.onQuoteUpdate(message);
		}
		if (this.fenshiView != null) {
			this.fenshiView.updateData(message, stockInfo.getProduct());
		}
	}

	/**
	 * Rebuilds the whole view: it removes the old children, inflates the root layout into this
	 * view, and ends by choosing the initial tab. periodName is matched against the tab labels,
	 * and an empty or unknown name opens tab 0, the intraday chart.
	 */
	public final void setStock(StockPosition stock, String periodName) {
		removeAllViews();
		rootLayout = ((LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.colligate_land_spcape_charview_layout, this));
		zhibiaoLayout = ((LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.kline_zhibiao_layout, null));
		stockInfo = stock;
		// The three adjustment buttons are hidden unless getMarketType returns 0 and neither the
		// index checks nor the Hong Kong check match. Only then do the buttons get fuquanListener.
		if ((getMarketType(stockInfo) != 0)
				|| (StringUtils.isIndex(stockInfo.getProductType()))
				|| (StringUtils.isIndex(stockInfo.getProduct()))
				|| (StringUtils.isHongKong(this.stockInfo.getProductType()))) {
			zhibiaoLayout.findViewById(R.id.bufuquan).setVisibility(View.GONE);
			zhibiaoLayout.findViewById(R.id.qianfuquan).setVisibility(
					View.GONE);
			zhibiaoLayout.findViewById(R.id.houfuquan).setVisibility(
					View.GONE);
		} else {
			zhibiaoLayout.findViewById(R.id.bufuquan).setOnClickListener(
					fuquanListener);
			zhibiaoLayout.findViewById(R.id.qianfuquan).setOnClickListener(
					fuquanListener);
			zhibiaoLayout.findViewById(R.id.houfuquan).setOnClickListener(
					fuquanListener);
		}
		// Every indicator button shares indicatorListener. Each one is stored under the name that
		// selectIndicator later receives, and the volume button is stored under its own label.
		zhibiaoLayout.findViewById(R.id.volume).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("成交量",
				(TextView) zhibiaoLayout.findViewById(R.id.volume));
		zhibiaoLayout.findViewById(R.id.macd).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("MACD",
				(TextView) zhibiaoLayout.findViewById(R.id.macd));
		zhibiaoLayout.findViewById(R.id.kdj).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("KDJ",
				(TextView) zhibiaoLayout.findViewById(R.id.kdj));
		zhibiaoLayout.findViewById(R.id.rsi).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("RSI",
				(TextView) zhibiaoLayout.findViewById(R.id.rsi));
		zhibiaoLayout.findViewById(R.id.vol).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("VOL",
				(TextView) zhibiaoLayout.findViewById(R.id.vol));
		zhibiaoLayout.findViewById(R.id.boll).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("BOLL",
				(TextView) zhibiaoLayout.findViewById(R.id.boll));
		zhibiaoLayout.findViewById(R.id.psy).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("PSY",
				(TextView) zhibiaoLayout.findViewById(R.id.psy));
		zhibiaoLayout.findViewById(R.id.obv).setOnClickListener(
				indicatorListener);

		indicatorTextViews.put("ASI",
				(TextView) zhibiaoLayout.findViewById(R.id.asi));

		zhibiaoLayout.findViewById(R.id.asi).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("DMA",
				(TextView) zhibiaoLayout.findViewById(R.id.dma));
		zhibiaoLayout.findViewById(R.id.dma).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("CCI",
				(TextView) zhibiaoLayout.findViewById(R.id.cci));
		zhibiaoLayout.findViewById(R.id.cci).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("OBV",
				(TextView) zhibiaoLayout.findViewById(R.id.obv));
		zhibiaoLayout.findViewById(R.id.dmi).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("DMI",
				(TextView) zhibiaoLayout.findViewById(R.id.dmi));
		zhibiaoLayout.findViewById(R.id.bias).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("BIAS",
				(TextView) zhibiaoLayout.findViewById(R.id.bias));
		zhibiaoLayout.findViewById(R.id.wr).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("WR",
				(TextView) zhibiaoLayout.findViewById(R.id.wr));
		zhibiaoLayout.findViewById(R.id.vr).setOnClickListener(
				indicatorListener);
		indicatorTextViews.put("VR",
				(TextView) zhibiaoLayout.findViewById(R.id.vr));
		bufuquanView = (TextView) zhibiaoLayout.findViewById(R.id.bufuquan);
		volumeView = (TextView) zhibiaoLayout.findViewById(R.id.volume);
		// For index products, the volume button is relabelled and the OBV and VOL buttons are
		// hidden, but their map entries remain.
		if (StringUtils.isIndex(stockInfo.getProductType())) {
			volumeView.setText("成交额");
			zhibiaoLayout.findViewById(R.id.obv)
					.setVisibility(View.GONE);
			zhibiaoLayout.findViewById(R.id.vol)
					.setVisibility(View.GONE);
		}
		setOrientation(VERTICAL);
		int padding = StringUtils.dpToPx(12.0F);
		setPadding(padding, 0, padding, 0);
		mainTabView = new MyTabView(getContext(), 1);
		// The tab order fixes the positions showPeriod expects: label i maps to position i + 1.
		String[] tabs = { "分时", "日K", "周K", "月K", "5分", "15分", "30分", "60分" };
		int position = 0;
		// For periodName "周K", the loop stops at i = 2, so showPeriod receives 3 and sets the
		// weekly period.
		if ((periodName != null) && (!periodName.equals(""))) {
			for (int i = 0; i < 8; i++) {
				if (tabs[i].equals(periodName)) {
					position = i;
					break;
				}
			}
		}
		mainTabView.setTabs(tabs, 16, 32, TabStyle.NORMAL, position);
		mainTabView.setBackgroundColor(getResources().getColor(
				R.color._f6f6f8));
		mainTabView.setContentBackground();
		mainTabView.setTabTopMargin(StringUtils.dpToPx(15.0F));
		mainTabView.expandContent();
		mainTabView.invalidate();
		mainTabView.updateContentHeight();
		mainTabView.setTabListener(new ChartModeListener(this));
		quoteObjectStockView = new QuoteObjectStockView(
				getContext());
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
				-1, -2);
		linearParam.setMargins(0, 0, 0,
				StringUtils.dpToPx(10.0F));
		quoteObjectStockView.setLayoutParams(linearParam);
		mainViewLayout = ((LinearLayout) rootLayout
				.findViewById(R.id.main_view_layout));
		mainViewLayout.addView(mainTabView);
		topViewLayout = ((LinearLayout) rootLayout
				.findViewById(R.id.top_view_layout));
		topViewLayout.addView(quoteObjectStockView);
		rightContentLayout = ((LinearLayout) rootLayout
				.findViewById(R.id.right_content_layout));
		rightMainViewLayout = ((LinearLayout) rootLayout
				.findViewById(R.id.right_main_view_layout));
		functionButton = ((TextView) rootLayout
				.findViewById(R.id.function_btn));
		functionButton.setOnClickListener(new TagClickListener(this));
		// brushImage must be found before showPeriod runs, because showPeriod sets its visibility
		// on every call.
		brushImage = ((ImageView) quoteObjectStockView
				.findViewById(R.id.brush_iv));
		brushImage.setOnClickListener(new BrushToggleListener(this));
		// Runs after stockInfo has been assigned above, since the period views read it; the stock
		// view receives the stock only afterwards.
		showPeriod(position + 1);
		quoteObjectStockView.setStock(stock);
	}

	/**
	 * Moves the highlight: the button in volumeView (at first the volume button) goes back to the
	 * normal colour, and the named button turns red and takes focus. volumeView then points at the
	 * chosen button, so the next call resets that one instead.
	 */
	public final void selectIndicator(String indicatorType) {
		volumeView.setTextColor(ColorTheme.getColor2(R.color._333333));
		volumeView = indicatorTextViews.get(indicatorType);
		volumeView.setTextColor(ColorTheme
				.getColor2(R.color.title_bg_red));
		indicatorTextViews.get(indicatorType).setFocusable(true);
		indicatorTextViews.get(indicatorType).setFocusableInTouchMode(true);
		indicatorTextViews.get(indicatorType).requestFocus();
	}
}
