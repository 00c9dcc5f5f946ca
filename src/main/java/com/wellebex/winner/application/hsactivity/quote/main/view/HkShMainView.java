/*
 * Panel with an index strip and an expandable quote list that has a single group titled
 * hkConnectName. requestIndexQuote sends one list request whose reply goes to an
 * HkShMessageHandler bound to this view; refresh passes quoteMap to the list and redraws it. The
 * list reads columnTypes as its field ids and reports to an HkShPageListener.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HkShMainView extends LinearLayout {
    MainQuoteExpandList quoteList;
    private ZhiShuQutoView indexView;

    private Context context;

    private boolean initialized = false;

    Handler handler = new HkShMessageHandler(this);

    private static String shConnectName = "沪股通";

    static String hkConnectName = "港股通";

    int sortOrder, sortField;

    private byte[] requestFields;

    List<String> dataTypes;

    Map<String, DdxQuery> quoteMap;

    byte[] columnTypes;

    public HkShMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.hk_sh_main_view, this);
        indexView = (ZhiShuQutoView) findViewById(R.id.zhi_shu_layout);
        quoteList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);

        dataTypes = new ArrayList<String>();
        dataTypes.add(hkConnectName);
        quoteMap = new HashMap<String, DdxQuery>();
        columnTypes = new byte[] { 0, 1, 2, 4 };
        // These field ids are sent with every list request; the columns the list shows are set
        // separately by columnTypes.
        requestFields = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };

        quoteList.setGroupTitles(dataTypes);
        quoteList.setFieldIds(columnTypes);
        quoteList.setDataListener(new HkShPageListener(this));
    }

    public final void requestIndexQuote() {
        // The value returned by sendListRequest is stored in sortOrder.
        sortOrder = TradeRequests.sendListRequest(9728, (short) 0, (short) 10, 10057, (byte) 1, requestFields, null, handler);
    }

    public final void refresh() {
        // The list keeps this same map object rather than a copy, so entries added to quoteMap
        // later show up on the next refreshAdapter.
        quoteList.setQuoteMap(quoteMap);
        quoteList.refreshAdapter();
    }
}
