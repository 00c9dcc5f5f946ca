/*
 * A LinearLayout that hosts the K-line chart. initView inflates the layout and wires the chart's
 * load listener. Requests are built by setPeriod and by the load listener, and parsed results come
 * back through updateKline, onIndicatorResult and setIndicatorData. sendKlineRequest bundles a
 * bars request into one CombinedPacket with handler as the reply target. While the chart has no
 * event source, it also adds a detail-list or ex-rights request to that packet. Requests and
 * updates return early until setStockData and initView have run. selectIndicator, setPeriod and
 * showDatePicker use klineView without that guard.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.ExRightsMessage;
import com.wellebex.protocol.message.quote.KlineIndicators;
import com.wellebex.protocol.message.quote.SnapshotRequest;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.sdk.comm.protocol.message.quote.detail.DetailListMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.callback.OnLoadListener;
import com.wellebex.winner.application.hsactivity.quote.main.view.ActionCallback;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteObjectStockView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringUtils;

public class KlineViewMain extends LinearLayout {
	MyTabView tabView;
	/**
	 * The stock being charted. While it is null, sendKlineRequest, updateKline and
	 * onIndicatorResult return at once.
	 */
	StockPosition stockData;
    /**
     * Reply target for every request. Both constructors create it as a KlineMessageHandler, and it
     * is also passed to the chart with each data set.
     */
    public Handler handler;
    ActionCallback actionCallback;
    /**
     * Passed as sendKlineRequest's second argument in normal mode, and fullScreenCount in full
     * screen. The load listener repeats these values as the literals 90 and 240.
     */
    private final short normalCount = 90;
    private final short fullScreenCount = 240;
    /**
     * Sent through setVolumeDigits. setPeriod replaces it with one code per period id and uses 64
     * for unknown ids.
     */
    short klineType = 16;// 默认日线;
    /**
     * Set by initView. When false, onInterceptTouchEvent takes touches away from the children.
     */
    boolean fullScreen = false;// 是否全屏
    KlineView klineView;
    /**
     * Gate that KlineViewMainPeriodListener checks before it sends a load-more request.
     */
    boolean loadEnabled = true;
    QuoteObjectStockView stockView;
    View mainView; // 主面板容器
    /**
     * Period toggle listener whose clicks end in setPeriod.
     */
    private View.OnClickListener buttonListener = new KlineViewMainButtonListener(this);
    private LinearLayout tabContainer;
    /**
     * Reset to 0 by setPeriod and sent as the first argument, so a period change always sends 0
     * where a load-more sends the chart's position.
     */
    private int offset;
    ToggleButton periodButton;
    private Context context;
    /**
     * Filled once by updateKline with a last price, while it is still zero.
     */
    float lastDate;
    StockSnapshot indicatorData;

    /**
     * Builds and sends one combined request. An index product gets a SnapshotRequest in place of
     * the plain KlineIndicators (it is assignable to that type). The first argument goes to
     * setAmountDigits, the second to setDecimalDigits and klineType to setVolumeDigits. While the
     * chart lacks an event source, a stock product adds a DetailListMessage unless a secondary
     * source exists, and any other product adds an ExRightsMessage.
     */
    final void sendKlineRequest(int indicatorType, short amountDigits) {
        if (this.stockData == null) {
            return;
        } // 空码
        if (this.klineView == null) {
            return;
        } // k未初始化
        CombinedPacket message = new CombinedPacket();
        KlineIndicators klineOrigMessage;
        if (StringUtils.isIndex(stockData.getProduct().getCodeType())) {
            klineOrigMessage = new SnapshotRequest();
        } else {
            klineOrigMessage = new KlineIndicators();
        }
        klineOrigMessage.setAmountDigits(indicatorType);
        klineOrigMessage.setSource(this.stockData.getProduct());
        klineOrigMessage.setDecimalDigits(amountDigits);
        klineOrigMessage.setVolumeDigits(klineType);
        message.addPacket(klineOrigMessage);
        
		if (!klineView.hasEventSource()) {
			if(StringUtils.isStockProduct(stockData.getProduct())){
				if(klineView.hasSecondaryEventSource()) {}
				else {
					DetailListMessage msg = new DetailListMessage();
					msg.updateCode(stockData.getProduct());
					message.addPacket(msg);	
				}
			}else{
				ExRightsMessage msg = new ExRightsMessage();
				msg.updateCode(stockData.getProduct());
				message.addPacket(msg);
			}
		}
        // Records whether this request had a positive first argument; onIndicatorResult hands it
        // to the chart with the reply. For example, onLoad(30) sets it to true and setPeriod sets
        // it to false.
        forward = indicatorType > 0;
        TradeConnection.sendOverConnection(message, this.handler);
    }
    /**
     * Forwards a message to the stock view only when both a stock and that view are set; otherwise
     * the message is dropped.
     */
    static void passToStockView(KlineViewMain main, Message message) {
        if (main.stockData != null && main.stockView != null) {
            main.stockView.handleMessage(message);
        }
    }
    /**
     * The context must be an Activity, or the cast throws before the runnable is posted.
     */
    static void invalidateOnUiThread(KlineViewMain main) {
        ((Activity) main.getContext()).runOnUiThread(new KlineViewMainUiRunnable(main));
    }
    private boolean forward = false;
    /**
     * Opens the chart's settings dialog; no data is requested.
     */
    public final void refreshKline() {
    	this.klineView.showSettingsDialog();
    }
    /**
     * Maps a menu id onto the chart's lower panel. Volume shows the volume panel. Each other known
     * id hides it and sets a numeric indicator type; for example, R.id.kdj gives 3. Unknown ids
     * change nothing but still request a redraw.
     */
    public final void selectIndicator(int indicatorType) {
        switch (indicatorType) {
            case R.id.volume:
                klineView.setShowVolume(true);
                break;
            case R.id.macd:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(0);
                break;
            case R.id.kdj:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(3);
                break;
            case R.id.rsi:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(1);
                break;
            case R.id.vol:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(12);
                break;
            case R.id.boll:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(6);
                break;
            case R.id.psy:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(4);
                break;
            case R.id.asi:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(8);
                break;
            case R.id.dma:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(7);
                break;
            case R.id.cci:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(13);
                break;
            case R.id.obv:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(10);
                break;
            case R.id.vr:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(9);
                break;
            case R.id.bias:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(5);
                break;
            case R.id.dmi:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(11);
                break;
            case R.id.wr:
                klineView.setShowVolume(false);
                this.klineView.setIndicatorType(2);
                break;
            default:
                break;
        }
        this.klineView.postInvalidate();
    }
    public final void setMainView(View view) {
        this.mainView = view;
    }
    /**
     * Selects the current product in the quote before reading it, then hands the quote to the
     * chart and copies the name and last price into the stock.
     */
    public final void updateKline(QuoteView data) {
        if (this.stockData == null) {
            return;
        }
        if (this.klineView == null) {
            return;
        }
        data.selectKey(this.stockData.getProduct());
        klineView.updateQuote(stockData, data);
        stockData.setName(data.getDescription());
        stockData.setCostPrice(data.getLastPrice());
        // Later quotes never replace the first non-zero value.
        if (StringUtils.isZeroValue(lastDate)) {
        	lastDate = data.getLastPrice();
        }
    }
    /**
     * Ignores results when there is no stock, no chart or no data. The chart is paused around
     * setData and setStock, then resumed and redrawn, so a draw in between does not use partly
     * replaced data.
     */
    public final void onIndicatorResult(KlineIndicators data) {
        if (stockData == null) {
            return;
        }
        if (klineView == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
           
        }
        klineView.setPaused(true);
       
        // forward holds the value from the most recent sendKlineRequest, which may be newer than
        // the request that produced this data.
        klineView.setData(data, handler, forward);
       
        klineView.setStock(this.stockData);
        klineView.setPaused(false);
        klineView.postInvalidate();
    }
    /**
     * Requires initView to have run, since the chart is used here without a null check.
     */
    public final void setIndicatorData(StockSnapshot data) {
    	this.indicatorData = data;
        klineView.postInvalidate();
    }
    public final void setStockView(QuoteObjectStockView view) {
    	this.stockView = view;
    }
    public final void setColligateView(ActionCallback view) {
        this.actionCallback = view;
    }
    public final void setTabView(MyTabView view) {
        this.tabView = view;
    }
    public final void setStockData(StockPosition data) {
        this.stockData = data;
    }
    /**
     * Both constructors create the reply handler and keep the context for initView's inflate.
     */
    public KlineViewMain(Context c) {
        super(c);
        handler = new KlineMessageHandler(this);
        context = c;
    }
    public KlineViewMain(Context c, AttributeSet attrs) {
        super(c, attrs);
        handler = new KlineMessageHandler(this);
        context = c;
    }
    /**
     * Load-more listener handed to the chart in initView. It calls sendKlineRequest with the
     * position the chart reports.
     */
    private OnLoadListener klineListener = new KlineViewMainPeriodListener(this);
    /**
     * Inflates the layout into this view and wires the chart. It must run before any method that
     * touches klineView.
     */
    public final void initView(boolean fullScreen) {
    	 inflate(this.context, R.layout.quote_kline_main_view, this);
        this.klineView = (KlineView) findViewById(R.id.kline_view);
        this.klineView.setShowSideBorders(fullScreen);
        this.fullScreen = fullScreen;
        this.klineView.setLayout(this.tabContainer);
        this.klineView.setLoadListener(this.klineListener);
    }
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
   
    /**
     * Turns the chart's selected date into picker fields. A value with more than eight digits is
     * reduced first: 3003051430 / 10000 = 300305, and adding 19900000 gives 20200305. That yields
     * year 2020, month index 2 and day 5.
     */
    public final void showDatePicker() {
        long date = this.klineView.getSelectedDate();
        long lDate = date;
        if ((lDate / 100000000L) > 0) {
        	lDate = lDate / 10000l;
        	lDate = 19900000L + lDate;
        	date = lDate;
        }      
        int year = (int) (date / 10000l);
        // The month is made zero-based for the picker, and the date-set listener undoes this with
        // +1.
        int month = (int) (date % 10000l / 100l - 1);
        int day = (int) (date % 100l);
        KlineViewDatePickerDialog dialog = new KlineViewDatePickerDialog(this, this.getContext(),
                new KlineViewMainDateSetListener(this), year, month, day);
        dialog.show();
    }
    /**
     * Outside full screen this returns true, so this layout takes every touch from its children.
     * In full screen the touches reach the chart.
     */
    public boolean onInterceptTouchEvent(MotionEvent m) {
        return !fullScreen;
    }
    /**
     * Maps a period string id to a period code and resets both the chart's selection and the local
     * offset to 0. It then updates the chart and requests bars from position 0, with 240 in full
     * screen and 90 otherwise. Unknown ids fall back to 64, the same code as 15 minutes.
     */
    public final void setPeriod(int id) {
        switch (id) {
            case R.string.PeriodDay:
                klineType = 16;
                break;
            case R.string.Period1Minute:
                klineType = 192;
                break;
            case R.string.Period15Minute:
                klineType = 64;
                break;
            case R.string.Period30Minute:
                klineType = 80;
                break;
            case R.string.Period60Minute:
                klineType = 96;
                break;
            case R.string.Period5Minute:
                klineType = 48;
                break;
            case R.string.PeriodMonth:
            	klineType = 144;
                break;
            case R.string.PeriodWeek:
                klineType = 128;
                break;
            default:
            	klineType = 64;
        }
        this.klineView.selectedOffset = 0;
        this.offset = 0;
        klineView.setPeriod(klineType);
        if(this.fullScreen){
        	sendKlineRequest(offset, fullScreenCount);
        }else{
        	sendKlineRequest(offset, normalCount);
        }
    }
    public final void setAdjustType(int type) {
        this.klineView.setAdjustType(type);
    }

    /**
     * Same as setPeriod, so this path also resets the selection and sends a fresh request.
     */
    public final void changePeriod(int id) {
        this.setPeriod(id);
    }
    /**
     * Passes index as the first argument of handleIndicatorAction with 0 as the second. This is
     * the same call the activity handler makes for code 0x270b.
     */
    public final void moveToIndex(int index) {
    	this.klineView.handleIndicatorAction(index, 0);
    }
}
