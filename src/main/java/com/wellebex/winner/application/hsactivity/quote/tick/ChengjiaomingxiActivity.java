/*
 * Shows a stock's trade-by-trade records in two modes: recent records (queryType 1) and records
 * from a chosen start time (queryType 2). A ChengjiaomingxiView draws them. setQueryType sets the
 * view's display mode and derives currentPage, the number of records that fit on screen, and
 * requestData asks for one record more than that. For the timed query, getTickIndex turns the
 * HH:mm text of startTimeEdit into a 1-based minute index within the market's trading ranges,
 * which are built once and cached in timeRanges. Every request carries tickHandler, and
 * handleTradeDetailReport and handleTradeDetail pass reply packets to the view for drawing. The
 * first request comes from onAttachedToWindow and each later resume repeats it.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.pair.ShortPair;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.protocol.message.quote.TradeDetailReport;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交明细.
 */

public class ChengjiaomingxiActivity extends AbstractStockActivity implements View.OnClickListener {

    private static final String TAG = "ChengjiaomingxiActivity";
    private Button recentDetailButton;
    private Button queryDetailButton;
    /**
     * 1 selects the recent-records mode and 2 the query-by-start-time mode; onClick switches
     * between them, and onWellebexCreate starts in 1.
     */
    private byte queryType;
    ChengjiaomingxiView tickView;
    EditText startTimeEdit;
    /**
     * Sent with timed queries; requestData resets it to 0 before each one.
     */
    short pageOffset;
    private LinearLayout searchLayout;
    /**
     * Net trading ranges in shifted minutes, built on the first getTickIndex call and reused by
     * every later call.
     */
    private TimeRanges timeRanges;
    private boolean hasTimeSetting = true;
    /**
     * Filled by getTickIndex from the price table. endMinute is the lower limit converted from
     * HHMM form to minutes (1500 gives 900), and startMinute is the upper limit taken as is.
     * convertTime shifts by both.
     */
    private int startMinute = 0;
    private int endMinute = 1;
    /**
     * Holds a record count, not a page number: the number of records that fit on screen, set by
     * setQueryType.
     */
    int currentPage;
    /**
     * Passed to every sendOrderWithBytes call; onResume replaces it with an empty list.
     */
    ArrayList<Byte> pageHistory;
    /**
     * Given to every trade request as the reply target.
     */
    public Handler tickHandler = new ChengjiaomingxiHandler(this);
    private String timeFormat = "HH:mm";
    private boolean hasTradingRange = true;
    int dayCount = 1;

    /**
     * Maps a minute of the day onto the shifted session scale when the price table gave an end
     * time, then folds it into 0..1439. Example: endMinute 900 and startMinute 0 give 480 - 900 +
     * m, so m 570 becomes 150. With no time setting m is kept as is, and m -60 becomes 1380.
     */
    private int convertTime(int m) {
        int result = 0;
        if (hasTradingRange && hasTimeSetting) {
            // 计算此刻处于交易时间段之内的位置
            // (the session shift FenshiView.toMinuteIndex uses: the opening lands on 480)
            result = 480 - (endMinute + startMinute * 60) + m;
        } else {
            // 没有交易时间段
            result = m;
        }
        if (result < 0) {
            result += 24 * 60;
        }
        return result % (24 * 60);
    }

    /**
     * @param timeString
     * @return 根据交易时段，和给定时点的分钟数，返回这时点上，按照顺序，相对于这天的开始时段的分钟数。
     */
    int getTickIndex(String timeString) {

        // Returns 0 when the text is not two colon-separated parts or when the market has no
        // ranges. Otherwise it returns a 1-based count of trading minutes up to and including m,
        // or a boundary position when m lies outside every range.
        int offsetSum = 0;
        String[] hourMinutes = timeString.split("\\:");
        if (hourMinutes.length == 2) {
            int m = Integer.parseInt(hourMinutes[0]) * 60 + Integer.parseInt(hourMinutes[1]);

            // 取时段列表
            List<ShortPair> ranges = PriceTableMessage.getInstance().getRangeList(
                    stock.getProduct().getMarket());

            if (ranges.size() <= 0) {
                return 0;
            }

            // 判断这个分钟在交易时段之内
            if (timeRanges == null) {
                // 交易时间最后一个点的分钟数
                int thisDayEndTime = PriceTableMessage.getInstance()
                        .getLowerLimit(stock.getProduct());
                // -1 means the price table has no end time, and convertTime then leaves minutes
                // unshifted.
                if (-1 != thisDayEndTime) {
                    hasTimeSetting = true;

                    endMinute = thisDayEndTime / 100 * 60 + thisDayEndTime % 100;
                    startMinute = PriceTableMessage.getInstance().getUpperLimit(stock.getProduct());
                } else {
                    hasTimeSetting = false;
                }
                int size = ranges.size();

                /* 得到净时段列表 */
                List<Integer> starts = new ArrayList<Integer>();
                List<Integer> ends = new ArrayList<Integer>();

                for (int idx = 0; idx < size; idx++) {
                    ShortPair shortPair = ranges.get(idx);

                    int start = convertTime(shortPair.getFirst());
                    int end = convertTime(shortPair.getSecond());

                    // A range that runs past midnight, starting below 0 or ending above 1440
                    // minutes, is split into a part ending at 1440 and a part starting at 0.
                    if (shortPair.getFirst() < 0 && shortPair.getSecond() > 0) {
                        starts.add(start);
                        ends.add(24 * 60);
                        starts.add(0);
                        ends.add(end);
                    } else if (shortPair.getFirst() < 24 * 60 && shortPair.getSecond() > 24 * 60) {
                        starts.add(start);
                        ends.add(24 * 60);
                        starts.add(0);
                        ends.add(end);
                    } else {
                        starts.add(start);
                        ends.add(end);
                    }
                }

                // Built only once; later calls skip this block because timeRanges is no longer
                // null.
                timeRanges = new TimeRanges(this, starts, ends);
            }

            // 用分钟数 => index.
            int rangeCount = timeRanges.count;
            if (rangeCount > 0) {
                // 计算这段时间一共有多少成交分时点
                int total = 0;
                for (int idx = 0; idx < rangeCount; idx++) {
                    // Sums each range's length in minutes.
                    total += timeRanges.ends[idx] - timeRanges.starts[idx];
                }

                // 根据给定时点，算出前面包含的成交点数。
                int offset = 0;
                // Walks the ranges in order, adding full lengths until m falls inside one. Example
                // with unshifted ranges 570-690 and 780-900: m 600 gives 0 + 30 + 1 = 31, and m
                // 800 gives 120 + 20 + 1 = 141.
                for (int idx = 0; idx < rangeCount; idx++) {
                    int startTime = timeRanges.starts[idx];
                    int endTime = timeRanges.ends[idx];

                    if (m >= startTime && m < endTime) {
                        return offset + m - startTime + 1;
                    } else {
                        offset += endTime - startTime;
                    }
                }

                // m获取不到时段时，首先，判断开盘时段是否为两个。
                if (m >= timeRanges.starts[0]) {
                    int idx = 0;
                    // Searches from the last range backwards for one ending before m. Example with
                    // 570-690 and 780-900: m 950 matches the last range and returns 240 + 2 = 242,
                    // while m 700 stops at range 0.
                    for (int i = rangeCount - 1; i >= 0; i--) {
                        int endTime = timeRanges.ends[i];
                        if (m > endTime) {
                            idx = i;
                            break;
                        }
                    }

                    // idx is the last range that ends before m, and defaults to 0. A match on the
                    // last range returns total plus 2.
                    if (idx == rangeCount - 1) {
                        // 给定时刻(m)不在交易时段,且比最后成交点的时间晚，返回最后成交点的位置
                        return total + 1 + 1;
                    }

                    // Index 1 is only read when there are at least two ranges. With one range idx
                    // is 0, which equals rangeCount - 1, so the method has already returned.
                    int startTime = timeRanges.starts[0];
                    int endTime = timeRanges.ends[0];
                    int startTime2 = timeRanges.starts[1];
                    int endTime2 = timeRanges.ends[1];

                    // Example: m 700 lies between 570 and 780 and gives 690 - 570 + 1 = 121, the
                    // same index that 780, the second range's opening minute, gets above.
                    if (m > startTime && m < startTime2) {
                        // # 给定时刻(m)不在交易时段,取两个时段交界时刻的位置
                        return endTime - startTime + 1;
                    } else if (m >= endTime2) {
                        // 给定时刻(m)不在交易时段,取第二个交易时段+1位置
                        return m - startTime2 + endTime - startTime + 1;
                    } else {
                        return 0;
                    }
                } else {
                    // 给定时刻(m)不在交易时段
                    return 0;
                }
            }
        }
        // Reached only when the text does not split into two parts or the cached range list is
        // empty; offsetSum is never changed, so the result is 0.
        return offsetSum;
    }

    /**
     * @param queryType the queryType to set
     */
    private void setQueryType(byte queryType) {
        this.queryType = queryType;
        // The view's mode sets its column count, which must agree with the row multiplier below.
        tickView.setDisplayMode(queryType);
        if (tickView != null) {
            int height = tickView.getHeight();
            // Height is 0 before the first layout, so the display height is used instead.
            if (height == 0) {
                // 取屏幕高度
                WindowManager w = this.getWindowManager();
                Display d = w.getDefaultDisplay();
                height = d.getHeight();
            }

            // The multiplier equals the view's column count for the mode: 2 for type 1 and 3 for
            // type 2. Any other type gives 0 records.
            int row = 1;
            if (this.queryType == 1) {
                row = 2;
            } else if (this.queryType == 2) {
                row = 3;
            } else {
                row = 0;
            }

            // Example: a height of 800 with rows of 40 in type 1 gives 800 / 40 * 2 = 40 records.
            this.currentPage = height / tickView.getRowHeight() * row;

            tickView.setVisibleCount(currentPage);
        }
    }

    /**
     * 显示当日成交明细数据.
     */
    void handleTradeDetailReport(TradeDetailReport packet) {
        // Packets without data are dropped. The view gets true as its yesterday argument for this
        // packet type and false for TradeDetail.
        if (packet != null && packet.getData() != null) {
            packet.selectCode(stock.getProduct());
            tickView.bindStock(stock);
            tickView.postTickData(packet, stock.getProduct(), true);
            tickView.postInvalidate();
            Log.d("ChengjiaomingxiView", "QuoteCurrDayTickQueryPacket != null");
        }
    }

    /**
     * 显示按条数查询的成交明细数据.
     */
    void handleTradeDetail(TradeDetail packet) {
        if (packet != null && packet.getData() != null) {
            packet.selectCode(stock.getProduct());
            tickView.bindStock(stock);
            tickView.postTickData(packet, stock.getProduct(), false);
            tickView.postInvalidate();
            Log.d("ChengjiaomingxiView", "QuoteLimitTickPacket != null");
        }
    }

    private void requestData() {
        // The progress dialog is shown before every request, on both branches.
        showProgressDialog();
        if (isStockChanged()) {
            refreshTitle();
            // Recent mode sends -1 for both position arguments, while the timed mode clears the
            // view and sends the start-time index. Each request asks for currentPage + 1 records,
            // and in the view a list longer than its visible count is what sets hasMore.
            if (queryType == 1) {
                TradeRequests.sendOrderWithBytes(this.stock.getProduct(), pageHistory,
                        currentPage + 1, tickHandler, (short) -1, (short) -1);
            } else {
                tickView.clearAll();
                pageOffset = 0;
                // After a stock change the timed query goes through sendOrderAction and carries no
                // pageHistory; otherwise it uses sendOrderWithBytes.
                TradeRequests.sendOrderAction(
                        this.stock.getProduct(),
                        currentPage + 1,
                        tickHandler,
                        (short) getTickIndex(startTimeEdit.getText().toString()),
                        pageOffset);
            }
        } else {
            if (queryType == 1) {
                TradeRequests.sendOrderWithBytes(this.stock.getProduct(), pageHistory,
                        currentPage + 1, tickHandler, (short) -1, (short) -1);
            } else {
                tickView.clearAll();
                pageOffset = 0;
                TradeRequests.sendOrderWithBytes(this.stock.getProduct(), pageHistory,
                        currentPage + 1, tickHandler, (short) getTickIndex(startTimeEdit.getText().toString()), pageOffset);
            }
        }
    }

    @Override
    protected final void onPrevStock(StockPosition prevPosition) {
        ActivityNavigator.openTickDetail((Context) this, prevPosition);
    }

    @Override
    protected final boolean canSwitchStock() {
        return false;
    }

    @Override
    public final void refreshTitle() {
        super.refreshTitle();

        this.leftButton.setVisibility(View.GONE);
        this.rightButton.setVisibility(View.GONE);
    }

    @Override
    protected final void onNextStock(StockPosition nextPosition) {
        ActivityNavigator.openTickDetail((Context) this, nextPosition);
    }

    @Override
    protected final TimePickerDialog.OnTimeSetListener getTimeSetListener() {
        return new TimeSetListener(this);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onAttachedToWindow()
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first show onResume runs before the window is attached, so the first request comes
        // from here. Setting dataRequested lets each later onResume reload.
        requestData();
        Log.d(TAG, "onAttachedToWindow  requestData()");
        dataRequested = true;
    }

    private boolean dataRequested = false;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.BTN_recent_trade_detail) {
            setQueryType((byte) 1);
            requestData();
        } else if (id == R.id.BTN_trade_detail_query) {
            setQueryType((byte) 2);
            requestData();
        } else if (id == R.id.ET_start_time) {
            // The tapped field is kept in dateTimeEdit before dialog 8 is shown.
            this.dateTimeEdit = (EditText) view;
            this.showDialog(8);
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        super.onWellebexCreate(savedInstanceState);

        this.setContentView(R.layout.quote_tick_activity);

        tickView = (ChengjiaomingxiView) this.findViewById(R.id.chengjiaogmingxi_view);
        // 查询控件
        startTimeEdit = (EditText) this.findViewById(R.id.ET_start_time);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        // Futures get no start-time search bar.
        if (StringUtils.isFutures(stock.getProductType())) {
            // 期货没有搜索条
            searchLayout.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }
        startTimeEdit.setOnClickListener(this);
        // TYPE_NULL keeps the soft keyboard from opening on this field.
        startTimeEdit.setInputType(InputType.TYPE_NULL);
        // Defaults to the first range's start, or 0 when the product type has no ranges, formatted
        // as zero-padded HH:mm. For example, 570 splits into 9 and 30 and is shown as 09:30.
        short startTimePoint = 0;
        if (PriceTableMessage.getInstance().getRangeList(stock.getProductType()).size() > 0) {
            startTimePoint = PriceTableMessage.getInstance()
                    .getRangeList(stock.getProductType()).get(0).getFirst();
        }
        int startHour = startTimePoint / 60;
        int startMinute = startTimePoint % 60;
        Object hour = startHour < 10 ? ("0" + startHour) : startHour;
        Object minute = startMinute < 10 ? ("0" + startMinute) : startMinute;

        this.startTimeEdit.setText(new StringBuilder().append(hour).append(":").append(minute).toString());

        queryDetailButton = (Button) findViewById(R.id.BTN_trade_detail_query);
        recentDetailButton = (Button) findViewById(R.id.BTN_recent_trade_detail);
        queryDetailButton.setOnClickListener(this);
        recentDetailButton.setOnClickListener(this);

        // Starts in recent mode; this also sizes currentPage before the first request.
        setQueryType((byte) 1);

        initGestureDetector();
        tickView.setOnTouchListener(new ChengjiaomingxiTouchListener(this));
        tickView.setScrollCallback(new QuantityStepper(this));
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh history on each resume means every reload starts without earlier page entries.
        pageHistory = new ArrayList<Byte>();
        if (dataRequested) {
            Log.d(TAG, "onResume  requestData()");
            requestData();
        }

        // Lots per hand come from the launching intent, with 0 when the extra is absent.
        int perHand = getIntent().getIntExtra("per_hand", 0);
        tickView.setPerHand(perHand);
    }
}
