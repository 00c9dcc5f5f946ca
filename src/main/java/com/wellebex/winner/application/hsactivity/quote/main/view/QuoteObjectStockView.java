/*
 * Shows a compact quote bar for one stock and switches among three panels: default (name, code,
 * price, change), minute-chart focus and K-line focus. Messages with what 987 fill the minute
 * panel from a Bundle and mark the view busy. Code 9997 fills the K-line panel. Code 9998 and any
 * other code restore the default panel, mark the view idle and subscribe again. Push updates
 * become PriceUpdateRunnable posts only when a quote has been received and the view is idle.
 * setStock must run before any subscription or push handling, because both read the stock.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuoteObjectStockView extends LinearLayout {

    /**
     * Message what codes that choose which panel handleMessage shows.
     */
    private static final int WHAT_FENSHI_UPDATE = 987;
    private static final int WINNER_HQ_KLINE_BROADCAST = 9997;
    private static final int WINNER_KLINE_BROADCAST = 9998;

    /**
     * Passed to sendSubscribeRequest as the reply target. postQuote also uses it to queue price
     * updates.
     */
    private Handler handler = new StockQuoteHandler(this);
    /**
     * Null until setStock looks it up for the current stock.
     */
    DecimalFormat priceFormat;
    private LinearLayout klineFocusLayout;

    private TextView klineOpen;

    private TextView klineHigh;

    private TextView klineLow;

    private TextView klineClose;

    private TextView klineUpDownPercent;

    private TextView klineTime;
    private LinearLayout fenshiFocusLayout;
    private TextView fenshiPrice;
    private TextView fenshiUpDownPercent;
    private TextView fenshiAmount;
    private TextView fenshiAveragePrice;
    private TextView fenshiTime;

    public QuoteObjectStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuoteObjectStockView(Context context) {
        super(context);
        initViews();
    }

    TextView stockName;
    TextView stockCode;
    TextView newPrice;
    TextView upDownPercent;

    StockPosition stock;
    /**
     * Starts at -1 and is passed as the reference price with every push update.
     */
    float referencePrice = -1;
    /**
     * onQuoteUpdate drops every push while this is false.
     */
    boolean quoteReceived = false;
    int refreshIntervalMs = 1000;

    /**
     * Cleared only by the minute-chart message and set again by 9998 or any unhandled code. The
     * K-line message leaves it unchanged.
     */
    private boolean isIdle = true;
    private String currentKey = "";


    /**
     * Runs the update through the handler's queue rather than on the caller's thread.
     */
    final void postQuote(String recordId, float newPrice, float refPrice){
        handler.post(new PriceUpdateRunnable(this, refPrice, recordId, newPrice));
    }

    private List<SecurityKey> stockList;

    private View defaultLayout;

    /**
     * Inflates stock_object_view into this layout and caches its children. Every id used must
     * exist in that layout, or the listener calls here throw NullPointerException.
     */
    private void initViews() {
        stockList = new ArrayList<SecurityKey>();
        inflate(getContext(), R.layout.stock_object_view, this);

        defaultLayout = findViewById(R.id.default_layout);
        defaultLayout.setOnClickListener(new EmptyClickListener(this));
        klineFocusLayout = (LinearLayout) findViewById(R.id.kline_foucus_layout);
        stockName = (TextView) findViewById(R.id.stock_name);
        stockCode = (TextView) findViewById(R.id.stock_code);
        newPrice = (TextView) findViewById(R.id.new_price);
        upDownPercent = (TextView) findViewById(R.id.up_down_persent);
        Button closeB = (Button) findViewById(R.id.close);
        klineOpen = (TextView) findViewById(R.id.kline_open);
        klineHigh = (TextView) findViewById(R.id.kline_high);
        klineLow = (TextView) findViewById(R.id.kline_low);
        klineClose = (TextView) findViewById(R.id.kline_close);
        klineUpDownPercent = (TextView) findViewById(R.id.kline_up_down_persent);
        klineTime = (TextView) findViewById(R.id.kline_time);
        fenshiFocusLayout = (LinearLayout) findViewById(R.id.fenshi_foucus_layout);
        fenshiPrice = (TextView) findViewById(R.id.fenshi_price);
        fenshiUpDownPercent = (TextView) findViewById(R.id.fenshi_up_down_persent);
        fenshiAmount = (TextView) findViewById(R.id.fenshi_amount);
        fenshiAveragePrice = (TextView) findViewById(R.id.fenshi_average_price);
        fenshiTime = (TextView) findViewById(R.id.fenshi_time);

        closeB.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Subscribes for the current stock only. stock must be set first, or getProduct throws
     * NullPointerException.
     */
    private void requestQuote(){
        // quote field ids requested for this stock
        byte[] fields = new byte[]{49, 1, 2, 77, 117};

        ArrayList<SecurityKey> lists = new ArrayList<SecurityKey>();
        lists.add(stock.getProduct());

        TradeRequests.sendSubscribeRequest(lists, fields, handler, null);
    }

    public final void hideFenshi(){
        fenshiFocusLayout.setVisibility(View.GONE);
    }

    public final void handleMessage(Message msg) {

        // Missing int keys in the Bundle read as 0, which is a fully transparent text colour.
        if(msg.what == WHAT_FENSHI_UPDATE){
            isIdle = false;
            fenshiFocusLayout.setVisibility(View.VISIBLE);
            defaultLayout.setVisibility(View.GONE);
            Bundle bundle = msg.getData();
            fenshiPrice.setText(bundle.getString("fenshi_price"));
            fenshiPrice.setTextColor(bundle.getInt("fenshi_price_color"));
            fenshiUpDownPercent.setText(bundle.getString("fenshi_up_down_persent"));
            fenshiUpDownPercent.setTextColor(bundle.getInt("fenshi_up_down_persent_color"));
            fenshiAmount.setText(bundle.getString("fenshi_amount"));
            fenshiAveragePrice.setText(bundle.getString("fenshi_average_price"));
            fenshiAveragePrice.setTextColor(bundle.getInt("fenshi_average_price_color"));
            fenshiTime.setText(bundle.getString("fenshi_time"));
        }else if(msg.what == WINNER_HQ_KLINE_BROADCAST){
            Bundle bundle = msg.getData();

            klineOpen.setText(bundle.getString("openPrice"));
            klineOpen.setTextColor(bundle.getInt("openPriceColor"));
            klineHigh.setText(bundle.getString("maxPrice"));
            klineHigh.setTextColor(bundle.getInt("maxPriceColor"));
            klineLow.setText(bundle.getString("minPrice"));
            klineLow.setTextColor(bundle.getInt("minPriceColor"));
            // Appending "" turns a missing closePrice into the text "null".
            klineClose.setText(bundle.getString("closePrice")+"");
            klineClose.setTextColor(bundle.getInt("closePriceColor"));
            klineUpDownPercent.setText(bundle.getString("range"));
            klineUpDownPercent.setTextColor(bundle.getInt("rangeColor"));
            String time = bundle.getString("time");
            // Only an eight-character value is split: 12345678 becomes 1234-56-78. Any other
            // length is shown unchanged.
            if(!TextUtils.isEmpty(time) && time.length()==8){
                time = time.substring(0,4) + "-" + time.substring(4,6) + "-" + time.substring(6,8);
            }
            klineTime.setText(time);
            defaultLayout.setVisibility(View.GONE);
            fenshiFocusLayout.setVisibility(View.GONE);
            klineFocusLayout.setVisibility(View.VISIBLE);
        }else if(msg.what == WINNER_KLINE_BROADCAST){
            klineFocusLayout.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.VISIBLE);
            isIdle = true;
            requestQuote();
        }else{
            fenshiFocusLayout.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.VISIBLE);
            isIdle = true;
            requestQuote();
        }
    }

    @Override
    public boolean onTouchEvent( MotionEvent ev) {
        ev.getAction();
        return super.onTouchEvent(ev);
    }

    public final void onQuoteUpdate(PushDataMessage pushData) {

        // Three gates in order: a quote must have been received, the view must be idle, and
        // loadStockInfo must return true for this stock before getLastPrice is read.
        if (quoteReceived == false)
            return;
        if (isIdle == false)
            return;
        if (!pushData.loadStockInfo(stock.getProduct())) {
            return;
        }

        // The record id passed on is always null.
        String productName = null;
        float newPrice = pushData.getLastPrice();
        float preClose = referencePrice;

        postQuote(productName, newPrice, preClose);
    }

    /**
     * Shows the product name in brackets in the code field, picks the price format, appends the
     * key to stockList, adapts the labels to the product and subscribes. Each call appends another
     * key.
     */
    public final void setStock(StockPosition stockInfo){
        this.stock = stockInfo;
        stockCode
                .setText("(" +stock.getProductName()+ ")");
        priceFormat = PriceTableMessage.getFormat(stock.getProduct());
        stockList.add(this.stock.getProduct());


        int productType = stock.getProductType();
        // When isHkType accepts the product type, the amount label and its value are hidden.
        if( StringUtils.isHkType(productType) ){
            View fenshi_amount_label = findViewById(R.id.fenshi_amount_label);
            fenshi_amount_label.setVisibility(GONE);
            fenshiAmount.setVisibility(GONE);
        }

        TextView fenshi_average_price_tv = (TextView) findViewById(R.id.fenshi_average_price_tv);

        // Leading-index products relabel the average-price caption. Otherwise, index or isHkType
        // markets hide both the caption and the value.
        if(StringUtils.isLeadingIndex(stock.getProduct())){
            TextView fenshi_average_price_tv2 = (TextView) findViewById(R.id.fenshi_average_price_tv);
            fenshi_average_price_tv2.setText("领先");
        }else if(StringUtils.isIndex(stock.getProduct().getMarket()) || StringUtils.isHkType(stock.getProduct().getMarket())){
            fenshi_average_price_tv.setVisibility(View.GONE);
            fenshiAveragePrice.setVisibility(View.GONE);
        }

        requestQuote();
    }
}
