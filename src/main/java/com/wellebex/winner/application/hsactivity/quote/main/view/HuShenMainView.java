/*
 * Main quote panel: an index strip with three keys above an expandable list of four groups, namely
 * a block group named from config plus three ranking groups. startRefresh starts a Timer running
 * RefreshTask, sends every request at once and subscribes the index strip; stopRefresh
 * unsubscribes it and stops the timer, so it must follow startRefresh. Replies go to a
 * QuoteDataHandler bound to this view, and refreshList hands quoteMap to the list. Configuration
 * happens in initView, which both constructors call.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class HuShenMainView extends LinearLayout {

    /**
     * Row count of the block-group request; the three ranking requests ask for 10 rows each.
     */
    private static int pageSize = 6;

    MainQuoteExpandList quoteList;

    protected byte[] groupColumns;

    protected byte[] childColumns;

    protected byte[] fieldIds;

    DdxQueryMain sortRequest;

    private ZhiShuQutoView indexView;

    byte[] indexFields;

    private int refreshTime;

    /**
     * requestQuotes changes this field, so after each call it holds 10122, the value of its last
     * request.
     */
    protected int sequenceId = 10057;
    int marketType = -1;

    private SecurityKey blockQuote;

    static String blockName;

    List<SecurityKey> indexQuotes = new ArrayList<SecurityKey>();

    private Timer refreshTimer;

    private Context context;

    private boolean paused = false;

    List<String> groupTitles;

    Map<String, DdxQuery> quoteMap = new HashMap<String, DdxQuery>();

    int quoteRequestId;

    int turnoverRequestId;

    int reverseRequestId;

    public HuShenMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HuShenMainView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    Handler handler = new QuoteDataHandler(this);

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.hu_shen_quto_main_layout,
                this);
        refreshTime = WinnerApplication.getInstance().getConfigStore().getInt(
                "refresh_time");
        // A missing or non-positive "refresh_time" falls back to 5; startRefresh treats this value
        // as seconds.
        if (refreshTime <= 0) {
            refreshTime = 5;
        }

        indexView = (ZhiShuQutoView) findViewById(R.id.zhi_shu_layout);
        indexView.setFocusable(true);
        indexView.setFocusableInTouchMode(true);
        indexView.requestFocus();

        quoteList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);


        // Three index keys for the strip; the second and third share market 4608.
        String[] indexCodes = new String[] { "1A0001", "2A01", "399006" };
        ArrayList<SecurityKey> indexKeys = new ArrayList<SecurityKey>();
        SecurityKey key = new SecurityKey();
        key.setCode(indexCodes[0]);
        key.setMarket(Short.decode("4352").shortValue());
        indexKeys.add(key);
        key = new SecurityKey();
        key.setCode(indexCodes[1]);
        key.setMarket(Short.decode("4608").shortValue());
        indexKeys.add(key);

        key = new SecurityKey();
        key.setCode(indexCodes[2]);
        key.setMarket(Short.decode("4608").shortValue());
        indexKeys.add(key);
        indexView.setStocks(indexKeys);

        indexFields = new byte[] { 49, 2 };

        groupTitles = new ArrayList<String>();

        groupColumns = new byte[] { 0, 1, 2, 4, 12 };
        childColumns = new byte[] { 36, 35, 41, 42, 38 };
        // The config value "block_market_type" is split on ',' and only the first entry is used,
        // split again on '-'. For "X-10,Y-20", blockName becomes "X" and the market type is
        // Integer.decode("10") = 10; "0x10" would decode to 16. An entry with no '-' fails on
        // titles[1].
        String[] titles = WinnerApplication
                .getInstance()
                .getConfigStore()
                .getString("block_market_type")
                .split(",")[0]
                .split("-");
        // blockName is static, so the last instance built sets it for all instances.
        blockName = titles[0];
        groupTitles.add(blockName);
        groupTitles.add("涨幅榜");
        groupTitles.add("跌幅榜");
        groupTitles.add("换手率榜");

        String marketType = titles[1];

        // shortValue keeps only the low 16 bits of the decoded number before it is widened back to
        // int.
        this.marketType = Integer.decode(marketType).shortValue();
        // A key with an empty code and the block market type, passed as the key argument of the
        // block request in requestQuotes.
        blockQuote = new SecurityKey("", Integer.decode(marketType).shortValue());

        quoteList.setGroupTitles(groupTitles);

        quoteList.setChildFieldIds(childColumns);
        quoteList.setFieldIds(groupColumns);
        quoteList.setDataListener(new MarketMenuClickListener(this));
    }

    public final void requestQuotes() {
        // First request: block data, pageSize rows, with these seven field ids.
        fieldIds = new byte[] { 113, 112, 116, 108, 110, 115, 114 };
        TradeRequests.sendQuoteDataRequest(marketType, (short) 0,
                (short) pageSize, sequenceId, (byte) 1, fieldIds, blockQuote,
                handler);

        // Reassigning the field does not change the array already passed to the block request;
        // that call keeps the first array.
        fieldIds = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
                12, 3, 93, 72 };

        // Reset here because the previous call left sequenceId at 10122; without it the first two
        // list requests would use 10122.
        sequenceId = 10057;
        quoteRequestId = TradeRequests.sendListRequest(0x1201, (short) 0,
                (short) 10, sequenceId, (byte) 1, fieldIds, null, handler);
        // Same as the request above except the byte flag, 0 here instead of 1.
        reverseRequestId = TradeRequests.sendListRequest(0x1201, (short) 0,
                (short) 10, sequenceId, (byte) 0, fieldIds, null, handler);

        sequenceId = 10122;
        turnoverRequestId = TradeRequests.sendListRequest(0x1201, (short) 0,
                (short) 10, sequenceId, (byte) 1, fieldIds, null, handler);


    }

    public final void startRefresh() {
        this.refreshTimer = new Timer();
        // The period is read from the config; a value of 0 or less falls back to the sanitized
        // refreshTime in seconds.
        long period = WinnerApplication.getInstance().getConfigStore().getTimeout("refresh_time");
        if (period <= 0) {
            period = refreshTime * 1000L;
        }
        // Delay 0 runs RefreshTask at once and then every period milliseconds on the Timer's own
        // thread, not the UI thread.
        refreshTimer.schedule(new RefreshTask(this), 0, period);

        requestQuotes();
        indexView.subscribe();
    }

    public final void refreshList() {
        quoteList.setQuoteMap(quoteMap);
        quoteList.refreshAdapter();
    }

    /**
     * Only setPaused changes this flag, and only to true.
     */
    public final boolean isPaused() {
        return paused;
    }

    public final void setPaused() {
        this.paused = true;
    }

    public final void stopRefresh() {
        // Assumes startRefresh ran first, since refreshTimer is null until then.
        PushManager.unregister(indexView);
        this.refreshTimer.purge();
        this.refreshTimer.cancel();
    }
}
