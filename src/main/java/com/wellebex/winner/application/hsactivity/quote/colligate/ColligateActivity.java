/*
 * Builds a combined quote screen for one security, picking one of four layouts by product type
 * (index or sector index, futures, option, otherwise stock) and wiring a head view, an intraday
 * chart view and a detail view, plus a two-page ViewAnimator switched by a tab bar for options and
 * stocks. On resume it rebuilds the request field list from the head view, sends a quote request
 * through quoteHandler (deferred 200 ms on the first resume) and registers for push data, which
 * onPause undoes. Push messages for the current security update the stock's price and are
 * forwarded to the chart, detail and right views. Static helpers let the handler and listener
 * classes apply intraday or leading-index series, request ticks and clear the first-resume and
 * info-request flags.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.index2.QuotePacket;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class ColligateActivity extends AbstractStockActivity implements View.OnClickListener, PushListener {

    /**
     * Holds the two pager pages in the same order they are added to viewAnimator, so index 0 is
     * always the right view.
     */
    private ArrayList<View> pageViews;
    private TextView stockInfoMoreView;
    private ColligateStockInformationView stockInformationView;
    /**
     * Created only by the option layout; transactionView is created only by the stock layout.
     */
    FivePriceInfoView fivePriceView;
    ChengjiaomingxiView transactionView;
    ColligateDataCallback detailView;
    ColligateDataCallback rightView;
    ColligateFenshiView fenshiView;
    ColligateHeadView headView;
    ViewAnimator viewAnimator;
    /**
     * Rebuilt on every onResume; it stays empty when headView is null because setupLayout returned
     * early without a stock.
     */
    private List<Byte> requestTypes;
    /**
     * While true, requestQuote defers the request instead of sending it; it stays true until
     * clearFirstResume runs.
     */
    boolean isFirstResume;
    private boolean isFuture;
    private boolean isIndex;
    private boolean isOption;
    /**
     * Lets requestQuote load the stock information once; onNewIntent sets it again so a new stock
     * gets fresh information.
     */
    boolean needsInfoRequest;
    boolean needsRefresh;

    public ColligateActivity()
    {
        needsRefresh = true;
        isFirstResume = true;
        needsInfoRequest = true;
    }

    // Shows the progress dialog and requests the latest 15 ticks for the tick detail page
    static void requestTickDetail(ColligateActivity activity)
    {
        // Asks for the latest 15 ticks and sizes the tick list to match; this needs the stock
        // layout, the only one that creates transactionView.
        activity.showProgressDialog();
        SecurityKey key = activity.stock.getProduct();
        activity.transactionView.setVisibleCount(15);
        TradeRequests.sendIndexedOrder(key, activity.quoteHandler, 15);
    }

    /**
     * Always returns false, so the caller can clear the flag inside a boolean expression.
     */
    static boolean clearFirstResume(ColligateActivity activity)
    {
        activity.isFirstResume = false;
        return false;
    }

    static boolean clearInfoRequest(ColligateActivity activity)
    {
        activity.needsInfoRequest = false;
        return false;
    }

    /**
     * Example of the percent text: last price 10.5 and previous close 10 give a change of 0.5, so
     * 0.5 * 100 / 10 = 5, formatted by the shared decimal format and followed by "%".
     */
    static void applyTickSeries(ColligateActivity activity, TickSeriesReport message)
    {
        message.loadStockInfo(activity.stock.getProduct());
        if (message != null && message.getCount() > 0)
        {
            activity.fenshiView.setStockInfo(activity.stock);
            activity.fenshiView.setIntradayTrend(message, activity.stock.getProduct());
            activity.stock.setCurrentPrice(message.getLastPrice());
            double change = message.getLastPrice() - activity.stock.getPrevClose();
            activity.stock.setPercentText(StringUtils.getDecimalFormat().format(change * 100.0 / activity.stock.getPrevClose()) + "%");
            activity.fenshiView.postInvalidate();
        }
    }

    /**
     * Unlike applyTickSeries, this clears the percent text instead of computing it from the
     * previous close.
     */
    static void applyLeadingIndex(ColligateActivity activity, LeadingIndexIntraday message)
    {
        if (message != null && message.getCount() > 0)
        {
            activity.fenshiView.setStockInfo(activity.stock);
            activity.fenshiView.setHistoryTrend(message, activity.stock.getProduct());
            activity.stock.setCurrentPrice(message.getLastPrice());
            activity.stock.setPercentText(null);
            activity.fenshiView.postInvalidate();
        }
    }

    private void setupLayout()
    {
        // Without a stock every view field stays null, which is why onResume and onNewIntent check
        // headView before using it.
        if (stock == null)
            return;
        isFuture = false;
        isIndex = false;
        isOption = false;
        // Index types are tested first, so at most one flag is set; when none is set the stock
        // layout is used.
        if (StringUtils.isIndexType(stock.getProductType()) || StringUtils.isSectorIndexType(stock.getProductType()))
            isIndex = true;
        else
        if (StringUtils.isFutures(stock.getProductType()))
            isFuture = true;
        else
        if (StringUtils.isOptionType(stock.getProductType()))
            isOption = true;
        if (isFuture)
        {
            setContentView(R.layout.quote_colligate_future_activity);
            headView = (ColligateHeadView)findViewById(R.id.quote_colligate_head_view);
            fenshiView = (ColligateFenshiView)findViewById(R.id.quote_colligate_fenshi_view);
            detailView = (ColligateDataCallback)findViewById(R.id.quote_colligate_detail_view);
        } else
        if (isIndex)
        {
            setContentView(R.layout.quote_colligate_index_activity);
            headView = (ColligateHeadView)findViewById(R.id.quote_colligate_head_view);
            fenshiView = (ColligateFenshiView)findViewById(R.id.quote_colligate_fenshi_view);
            detailView = (ColligateDataCallback)findViewById(R.id.quote_colligate_detail_view);
        } else
        if (isOption)
        {
            setContentView(R.layout.quote_colligate_option_activity);
            viewAnimator = (ViewAnimator)findViewById(R.id.vPager);
            // Option layout: the first page is the option detail view and the second is the
            // five-price view.
            rightView = new ColligateOptionDetailRightView(this);
            ((View)rightView).setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -1));
            fivePriceView = new FivePriceInfoView(this);
            fivePriceView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
            // Id 0 routes clicks on this page to the tick-detail branch of onClick.
            fivePriceView.setId(0);
            fivePriceView.setListener(new ColligateQuickTradeListener(this));
            fivePriceView.setOnClickListener(this);
            pageViews = new ArrayList();
            pageViews.add((View)rightView);
            pageViews.add(fivePriceView);
            viewAnimator.addView((View)rightView);
            viewAnimator.addView(fivePriceView);
            viewAnimator.setDisplayedChild(0);
            HsTabView4NinePatch hstabviewninepatch = (HsTabView4NinePatch)findViewById(R.id.button_tab);
            // Tabs are added in the same order as the animator children, so tab index and child
            // index line up.
            hstabviewninepatch.addTab("\u5B9E\u65F6", 14F, getResources().getColor(R.color.colligate_little_dim));
            hstabviewninepatch.addTab("\u76D8\u53E3", 14F, getResources().getColor(R.color.colligate_little_dim));
            hstabviewninepatch.setNormalBackground(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
            hstabviewninepatch.setSelectedBackground(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
            hstabviewninepatch.setTabSwitchListener(new ColligateSimpleFlipperListener(this));
            hstabviewninepatch.build();
            headView = (ColligateHeadView)findViewById(R.id.quote_colligate_head_view);
            fenshiView = (ColligateFenshiView)findViewById(R.id.quote_colligate_fenshi_view);
            detailView = (ColligateDataCallback)findViewById(R.id.quote_colligate_detail_view);
        } else
        {
            setContentView(R.layout.quote_colligate_stock_activity);
            viewAnimator = (ViewAnimator)findViewById(R.id.vPager);
            // Stock layout: the first page is a five-price view and the second is the tick list;
            // setListener is called on it again at the end of this branch with fivePriceCallback.
            rightView = new FivePriceInfoView(this);
            ((FivePriceInfoView)rightView).setListener(new ColligatePriceInputListener(this));
            ((View)rightView).setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -1));
            transactionView = new ChengjiaomingxiView(this);
            transactionView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
            transactionView.setDisplayMode((byte)3);
            transactionView.setTextSize((int) StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller)));
            // Shares id 0 with the option layout's five-price page, so both open tick detail when
            // clicked.
            transactionView.setId(0);
            transactionView.setOnClickListener(this);
            pageViews = new ArrayList();
            pageViews.add((View)rightView);
            pageViews.add(transactionView);
            viewAnimator.addView((View)rightView);
            viewAnimator.addView(transactionView);
            viewAnimator.setDisplayedChild(0);
            HsTabView4NinePatch hstabviewninepatch1 = (HsTabView4NinePatch)findViewById(R.id.button_tab);
            hstabviewninepatch1.addTab("\u76D8\u53E3", 14F, getResources().getColor(R.color.colligate_little_dim));
            hstabviewninepatch1.addTab("\u660E\u7EC6", 14F, getResources().getColor(R.color.colligate_little_dim));
            hstabviewninepatch1.setNormalBackground(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
            hstabviewninepatch1.setSelectedBackground(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
            hstabviewninepatch1.setTabSwitchListener(new ColligateViewFlipperListener(this));
            hstabviewninepatch1.build();
            stockInfoMoreView = (TextView)findViewById(R.id.TV_stock_information_more);
            stockInfoMoreView.setOnClickListener(this);
            stockInformationView = (ColligateStockInformationView)findViewById(R.id.quote_colligate_stock_information_view);
            stockInformationView.resetDisplayMode();
            headView = (ColligateHeadView)findViewById(R.id.quote_colligate_head_view);
            fenshiView = (ColligateFenshiView)findViewById(R.id.quote_colligate_fenshi_view);
            detailView = (ColligateDataCallback)findViewById(R.id.quote_colligate_detail_view);
            // Only the stock layout tells the detail view about the stock here; other layouts rely
            // on the refresh and push calls.
            detailView.onStockChanged(stock);
            if (rightView instanceof FivePriceInfoView)
                ((FivePriceInfoView)rightView).setListener(fivePriceCallback);
        }
        // Every branch assigns headView and fenshiView, so both are set once a stock exists.
        headView.onStockChanged(stock);
        fenshiView.setOnClickListener(fenshiClickListener);
    }

    final void loadStockInformation()
    {
        // Stock information is loaded only for the plain stock layout, the only one that finds
        // stockInformationView.
        if (stockInformationView != null && !isFuture && !isIndex && !isOption)
            stockInformationView.loadStockInfo(stock.getProduct(), (short)10);
    }

    final void requestQuote()
    {
        // On the first resume the request runs 200 ms later through ColligateRefreshTask on the
        // same handler.
        if (isFirstResume)
            quoteHandler.postDelayed(new ColligateRefreshTask(this), 200L);
        else
        {
            showProgressDialog();
            sendQuoteRequest();
            // Information is loaded once per stock; the flag is reset after the first real
            // request.
            if (needsInfoRequest)
            {
                loadStockInformation();
                needsInfoRequest = false;
            }
        }
    }

    final void sendQuoteRequest()
    {
        // Uses the field list that onResume built, so it must run after onResume has filled
        // requestTypes.
        TradeRequests.sendOrderList(stock.getProduct(), requestTypes, quoteHandler);
    }

    @Override
    public CharSequence getCustomeTitle()
    {
        return "\u7EFC\u5408\u5C4F";
    }

    @Override
    public final List<SecurityKey> getKeys()
    {
        // The screen watches only the current security, so the list always has one key.
        ArrayList<SecurityKey> arraylist = new ArrayList<SecurityKey>();
        arraylist.add(stock.getProduct());
        return arraylist;
    }

    @Override
    public void onClick(View view)
    {
        // Id 0 is the tick page in the stock layout and the five-price page in the option layout.
        switch (view.getId())
        {
        case R.id.TV_stock_information_more:
            ActivityNavigator.openInfoMore(this, stock);
            return;

        case 0:
            ActivityNavigator.openTickDetail(this, stock);
            return;
        }
    }

    @Override
    protected final boolean canSwitchStock()
    {
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        super.onWellebexCreate(bundle);
        getIntent();
        // setupLayout reads stock, so it runs after the superclass has handled the create.
        setupLayout();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The intent may carry another stock, so the layout is rebuilt before the views are
        // refreshed and the push listener is updated.
        setupLayout();
        needsInfoRequest = true;
        if (headView != null)
            headView.onRefresh();
        if (detailView != null)
            detailView.onRefresh();
        if (rightView != null)
            rightView.onRefresh();
        PushManager.updateListener(this);
    }

    @Override
    public final void onPush(PushDataMessage message)
    {
        // Divisor for raw prices when the market has no field info; for example, a raw value of
        // 12345 becomes 12.345.
        float f = 1000F;
        if (message.containsSecurity(stock.getProduct()))
        {
            QuotePacket packet = message.findEntry(stock.getProduct());
            PriceTableMessage.getInstance();
            FieldInfo fieldinfo = PriceTableMessage.findEntry(stock.getProduct().getMarket());
            if (fieldinfo != null)
                f = fieldinfo.level;
            // The market's level replaces the default divisor whenever an entry exists for the
            // market.
            stock.setCurrentPrice(packet.getData().getPriceChangeValue() / f);
            stock.setPercentText(null);
            fenshiView.setStockInfo(stock);
            fenshiView.onPushData(message, stock.getProduct());
            // rightView is null for future and index layouts.
            detailView.onFutureQuoteUpdated(stock, message);
            if (rightView != null)
                rightView.onFutureQuoteUpdated(stock, message);
        }
    }

    @Override
    protected void onPause()
    {
        // Push updates stop while the screen is paused; onResume registers again after requesting
        // a fresh quote.
        PushManager.unregister(this);
        super.onPause();
    }

    @Override
    protected final void onPrevStock(StockPosition prevStock)
    {
        // Moving to the previous or next stock opens the detail screen for it instead of switching
        // in place.
        ActivityNavigator.openStockDetail(this, prevStock);
    }

    @Override
    protected final void onNextStock(StockPosition nextStock)
    {
        ActivityNavigator.openStockDetail(this, nextStock);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A new list each time keeps fields from piling up across resumes.
        requestTypes = new ArrayList();
        if (headView != null)
            ColligateHeadView.fillRequestFields(stock, requestTypes);
        // The request reads requestTypes, so it follows the list fill; push registration comes
        // after it.
        requestQuote();
        PushManager.register(this);
    }

    /**
     * Field initializers run before the constructor body, so the handler and listeners exist
     * before setupLayout or onResume use them.
     */
    private View.OnClickListener fenshiClickListener = new FenshiClickListener(this);
    public Handler quoteHandler = new ColligateMessageHandler(this);
    private ItemListener fivePriceCallback = new ColligateTradeClickListener(this);
}
