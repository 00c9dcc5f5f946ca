/*
 * A LinearLayout that holds one security's chart area. setStock inflates a detail panel chosen by
 * product type, kept in mainView and shown as a popup by showDetailWindow. It then builds a
 * content layout with a minute chart, a five-level price panel and a reused k-line view, and
 * places it under a tab strip of minute, day, week and month titles. The update methods send each
 * incoming message to whichever child views exist, and they return early while stock is null.
 * Static helpers give listener classes access to the period menu and the landscape screen.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateIndexDetailDownView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockDetailLandscapeActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.widget.ChangeListener;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.TabStyle;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockDetailView extends LinearLayout {

    /**
     * Type codes used only by setStock's switch to pick the detail panel layout.
     */
    private final byte typeDefault = 0;
    private final byte typeIndex = 1;
    private final byte typeFuture = 2;
    private final byte typeOption = 3;
    private final byte typeHkOrIndexFuture = 7;
    //fen shi views
    private FenshiMainView fenshiMain;
    private FenshiView fenshiView;

    //k line views
    private KlineViewMain klineMain;
    /**
     * Created once and kept across setStock calls. klineMain points to it only after a non-null
     * stock has been set.
     */
    KlineViewMain klineView;
    private ColligateDataCallback topDetailView;
    private ColligateDataCallback bottomDetailView;
    private FivePriceInfoView fivePriceView;
    int selectedPeriod = 0;
    //成交明细
    ChengjiaomingxiView tickView;

    TextView titleView;

    LinearLayout contentLayout;
    MyTabView tabView;
    /**
     * Filled by setStock just before it calls refreshTabs. refreshTabs reads index 0, so it needs
     * setStock to have run first.
     */
    String[] tabTitles;
    /**
     * String resource id recorded when the tab strip is first created. Later setStock calls pass
     * it to klineView.setPeriod.
     */
    int tabTitleRes;
    /**
     * Reset to the first title by refreshTabs and passed to the landscape screen by openLandscape.
     */
    String selectedTitle = "";
    

    PopupWindow closePopup; // 关闭按钮PopupWindow
    PopupWindow moreMenuPopup;
    /** The tab that opened the minute period menu; its label shows the chosen period. */
    TextView moreTab;

    private View mainView;
    private ColligateHeadView headView;
    private FenshiMainView fenshiContainer;

    StockPosition stock;

    //tab switcher
    ChangeListener tabChangeListener = new TabSelectListener(
            this);

    OnClickListener closeClickListener = new PopupCloseListener(
            this);

    //message handler
    public Handler messageHandler = new MinuteDataHandler(this);

    private OnClickListener moreClickListener = new MoreClickListener(this);


    /**
     * 详情标签变化
     */
    public final void refreshTabs() {
        if (tabView == null) {
            tabView = new MyTabView(this.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tabView.setLayoutParams(lp);
            tabView.updateContentHeight();
            tabView.setTabListener(tabChangeListener);
            tabView.setTabs(tabTitles, 16, 35, TabStyle.DEFAULT, 0);
            tabView.updateContentHeight();
            tabTitleRes = R.string.mt_FenShi;
            addView(tabView);
        } else {
            tabView.resetTabTexts();
        }
        selectedTitle = tabTitles[0];
        tabView.setContent(contentLayout);
    }

    /**
     * Passes the value on to the tick view when it exists and records it in selectedPeriod.
     */
    public final void setPeriod(int period) {
        if (tickView != null) {
            tickView.setPerHand(period);
        }
        selectedPeriod = period;
    }

    /**
     * Sends an intraday update to each child that exists; the minute chart takes only tick series
     * or leading-index messages. The five-level panel only redraws and the detail panel (更多) takes
     * none: an intraday report holds no levels and no real-time record, and they would clear what
     * the snapshot of the same reply filled.
     */
    public final void onQuoteUpdate(IntradayMessage msg) {
        if (stock == null) {
            return;
        }
        if (fivePriceView != null) {
            fivePriceView.postInvalidate();
        }
        if (bottomDetailView != null) {
            bottomDetailView.onFutureQuoteUpdated(stock, msg);
        }
        if (fenshiMain != null) {
            fenshiMain.setSelectedQuote(stock.getProduct());
        }
        if (fenshiView != null) {
            fenshiView.setQuote(stock);
            if (msg instanceof TickSeriesReport) {
                fenshiView.setTrendData((TickSeriesReport)msg, stock.getProduct());
                fenshiView.postInvalidate();
            } else if (msg instanceof LeadingIndexIntraday) {
                fenshiView.setOptionData((LeadingIndexIntraday)msg, stock.getProduct());
                fenshiView.postInvalidate();
            }
        }
    }

    /**
     * Forwards only when the top panel is the index detail view. Other panel types ignore index
     * updates.
     */
    public final void updateIndex(QuoteView view) {
        if (stock == null || view == null) {
            return;
        }
        if (topDetailView != null) {
            if (topDetailView instanceof ColligateIndexDetailDownView) {
                ColligateIndexDetailDownView indexView = (ColligateIndexDetailDownView)topDetailView;
                indexView.onQuoteUpdated(stock, view);
            }
        }
    }

    /**
     * A snapshot goes to the top panel, the five-level panel and the bottom panel. The k-line view
     * receives it as indicator data.
     */
    public final void onTradeUpdate(StockSnapshot msg) {
        if (stock == null) {
            return;
        }
        if (topDetailView != null) {
            topDetailView.onFutureQuoteUpdated(stock, msg);
        }
        if (fivePriceView != null) {

            fivePriceView.onFutureQuoteUpdated(stock, msg);
        }
        if (bottomDetailView != null) {
            bottomDetailView.onFutureQuoteUpdated(stock, msg);
        }
        if (klineMain != null) {
            klineMain.setIndicatorData(msg);
        }
    }

    public StockDetailView(Context context) {
        super(context);
    }

    public StockDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // shows the minute period menu below the anchor, creating it on first use
    static void showMinutePopup(StockDetailView view, View anchor) {
        if (view.moreMenuPopup != null) {
            view.moreMenuPopup.showAsDropDown(anchor, 0, 10);
        } else {
            View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.colligate_more_pop_window, null);
            TextView minute1 = (TextView) popupView.findViewById(R.id.colligate_1_minu);
            TextView minute5 = (TextView) popupView.findViewById(R.id.colligate_5_minu);
            TextView minute15 = (TextView) popupView.findViewById(R.id.colligate_15_minu);
            TextView minute30 = (TextView) popupView.findViewById(R.id.colligate_30_minu);
            TextView minute60 = (TextView) popupView.findViewById(R.id.colligate_60_minu);
            minute1.setOnClickListener(new PeriodMenuClickListener(view));
            minute5.setOnClickListener(new PeriodMenuClickListener(view));
            minute15.setOnClickListener(new PeriodMenuClickListener(view));
            minute30.setOnClickListener(new PeriodMenuClickListener(view));
            minute60.setOnClickListener(new PeriodMenuClickListener(view));
            view.moreMenuPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            view.moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            view.moreMenuPopup.setOutsideTouchable(true);
            view.moreMenuPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            view.moreMenuPopup.update();
            view.moreMenuPopup.setTouchable(true);
            view.moreMenuPopup.setFocusable(true);
            view.moreMenuPopup.showAsDropDown(anchor, 0, 10);
        }
    }

    /**
     * Does nothing without a stock. Otherwise it starts the landscape activity with the stock and
     * the tab state as extras.
     */
    static void openLandscape(StockDetailView view) {
        if (view.stock != null) {
            Intent intent = new Intent(view.getContext(), StockDetailLandscapeActivity.class);
            intent.putExtra("stock_key", view.stock);
            intent.putExtra("stock_detail_landscape_type", 1);
            intent.putExtra("quote_stock_time", "");
            intent.putExtra("stock_detail_landscape_type", view.selectedTitle);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Appends pushed data to the minute chart for the current product.
     */
    public final void onHistoryUpdate(PushDataMessage push) {
        if (stock == null) {
            return;
        }
        if (push == null) {
            return;
        }
        if (fenshiView != null) {
            fenshiView.appendData(push, stock.getProduct());
        }
    }

    /**
     * Rebuilds the content for a new stock; a null stock leaves mainView null and builds the
     * content without stock data.
     */
    public final void setStock(StockPosition stock, ColligateHeadView view) {
        // Stays at -1 only when stock is null, and then no layout is inflated.
        byte type = -1;

        this.stock = stock;
        headView = view;

        if (this.stock == null) {
            mainView = null;
        } else {
            // The checks run in order and the first match wins, so a product that is both an index
            // and a bond counts as an index. Bonds use the default stock layout.
            if (StringUtils.isIndex(stock.getProductType())) {
                type = typeIndex;
            } else if (StringUtils.isBond(stock.getProductType())) {
                type = typeDefault;
            } else if (StringUtils.isFutures(stock.getProductType())) {
                type = typeFuture;
            } else if (StringUtils.isOption(stock.getProductType())) {
                type = typeOption;
            } else if (StringUtils.isIndexFuture(stock.getProductType())) {
                type = typeHkOrIndexFuture;
            } else {
                type = typeDefault;
            }
            switch (type) {
                case typeIndex:
                    mainView = inflate(getContext(), R.layout.quote_colligate_index_main_view, null);
                    break;
                case typeDefault:
                    // Within the default type, Hong Kong products get their own detail layout.
                    if (StringUtils.isHkType(stock.getProductType())) {
                        mainView = inflate(getContext(), R.layout.quote_colligate_hk_stock_main_dialog_view, null);
                    } else {
                        mainView = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);
                    }
                    break;
                case typeFuture:
                    mainView = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
                    break;
                case typeOption:
                    mainView = inflate(getContext(), R.layout.quote_colligate_option_main_view, null);
                    break;
                case typeHkOrIndexFuture:
                    mainView = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
                    break;
            }
            if (mainView != null) {
                // Product type 9729 looks up a different detail view id inside the same layout.
                if (stock.getProductType() == 9729)
                    topDetailView = (ColligateDataCallback) mainView.findViewById(R.id.quote_colligate_detail_view_hksh);
                else
                    topDetailView = (ColligateDataCallback) mainView.findViewById(R.id.quote_colligate_detail_view);
                // instanceof is also false when findViewById returns null, so a missing panel is
                // skipped without an exception.
                if (topDetailView instanceof View) {
                    ((View) topDetailView).setVisibility(View.VISIBLE);
                    topDetailView.onStockChanged(stock);
                }
            }
        }
        // A new content layout is inflated on every call, and refreshTabs then places it as the
        // tab content.
        contentLayout = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.stock_detail_view,
                null);
        fenshiContainer = (FenshiMainView) contentLayout.findViewById(R.id.fen_shi_main_view);
        fenshiContainer.setOnClickListener(new ReloadClickListener(this));
        if (fenshiContainer != null) {
            // fenshiMain and fenshiView are reassigned only for a non-null stock. The update
            // methods return early on a null stock, so older references are not used then.
            if (stock != null) {
                fenshiContainer.initView(getContext(), false);
                FenshiView container = (FenshiView) fenshiContainer.findViewById(R.id.fenshi_view);
                container.setQuote(stock);

                fenshiContainer.setSelectedQuote(stock.getProduct());

                this.fenshiMain = fenshiContainer;
                this.fenshiView = container;
            }
        }
        this.fivePriceView = (FivePriceInfoView) contentLayout.findViewById(R.id.five_price_info_view);
        // The five-level panel is hidden for index and Hong Kong products, but it still gets its
        // reload listener.
        if (stock != null && (StringUtils.isIndex(stock.getProductType()) || StringUtils.isHkType(stock.getProductType()))) {
            fivePriceView.setVisibility(View.GONE);
        }
        fivePriceView.setListener(new ReloadCallback(this));
        //init labels
        if (titleView != null) {
            titleView = null;
        }

        // On the first call, klineView is created and setPeriod is skipped, because tabTitleRes is
        // set only when refreshTabs first builds the tab strip. From the second call on, setPeriod
        // receives mt_FenShi.
        boolean firstLoad = false;
        if (klineView == null) {

            this.klineView = new KlineViewMain(this.getContext());
            klineView.setBackgroundColor(getResources().getColor(R.color.white_list_bg));
            firstLoad = true;
        }
        if (klineView != null) {
            if (stock != null) {
                klineView.setStockData(stock);
                this.klineMain = klineView;
            }
        }
        // initView runs on every call, including when the existing k-line view is reused.
        klineView.initView(false);

        klineView.setOnClickListener(new ReloadButtonListener(this));
        if (!firstLoad) {
            klineView.setPeriod(tabTitleRes);
        }
        List<String> titleList = new ArrayList<String>();
        titleList.add(this.getContext().getResources().getString(R.string.mt_FenShi));
        titleList.add(this.getContext().getResources().getString(R.string.PeriodDay));
        titleList.add(this.getContext().getResources().getString(R.string.PeriodWeek));
        titleList.add(this.getContext().getResources().getString(R.string.PeriodMonth));
        tabTitles = new String[titleList.size()];
        for(int i=0; i<titleList.size(); i++){
        	tabTitles[i] = titleList.get(i);
        }
        // Called last, so the new titles and content layout are ready when the tabs are refreshed.
        refreshTabs();
    }

    /**
     * Needs mainView, so a non-null stock must have been set. The dimmed full-screen popup is
     * shown over headView, and the close button gets closeClickListener after it is shown.
     */
    public final void showDetailWindow() {
        ImageView closeBtn = (ImageView) mainView.findViewById(R.id.close_detail_window);
        closePopup = new PopupWindow(mainView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        closePopup.setFocusable(true);
        closePopup.setBackgroundDrawable(new ColorDrawable(0x55000000));
        closePopup.setOutsideTouchable(true);
        closePopup.showAtLocation(headView, Gravity.CENTER, SplashActivity.screenWidth / 2, 0);
        closeBtn.setOnClickListener(closeClickListener);
    }

    /**
     * A quote view goes to each existing panel and to the k-line view. A null stock or a null view
     * does nothing.
     */
    public final void onDetailUpdate(QuoteView view) {
        if (stock == null) {
            return;
        }
        if (view == null) {
            return;
        }
        if (topDetailView != null) {
            topDetailView.onQuoteUpdated(stock, view);
        }
        if (fivePriceView != null) {
            fivePriceView.onQuoteUpdated(stock, view);
        }
        if (bottomDetailView != null) {
            bottomDetailView.onQuoteUpdated(stock, view);
        }
        if (klineMain != null) {
            klineMain.updateKline(view);
        }
    }

    /**
     * Returns the layout from the latest setStock call, which replaces it each time. The activity
     * uses it as the anchor for its image popup.
     */
    public final View getContentView() {
        return this.contentLayout;
    }
}
