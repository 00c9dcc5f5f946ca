/*
 * Base class for the IPO calendar tabs. init() inflates the shared layout and finds the title
 * list, then calls initListView before loadData. Because of that order, a subclass's adapter
 * exists before its request is sent. Subclasses send their requests with listener, a
 * CalendarQueryCallback built with this view. They build rows in onDataLoaded and post the list
 * refresh through handler.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.views.listview.TitleListView;

import android.content.Context;
import android.os.Handler;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.http.ResponseCallback;
import com.wellebex.winner.net.request.api.ShareInfoRequest;
import com.wellebex.winner.views.tab.TabPage;

import java.text.DecimalFormat;

/**
 * 日历列表抽象类 
 *
 */
public abstract class CalendarListView extends TabPage {
   
    protected TitleListView titleList;
    /**
     * A Handler built without a Looper binds to the thread that creates the view, so runnables
     * posted to it run on that thread.
     */
    protected Handler handler = new Handler();
    /**
     * Two decimal places with at least one integer digit: 5.5 becomes "5.50" and 12 becomes
     * "12.00".
     */
    protected DecimalFormat priceFormat = new DecimalFormat("#0.00");
    protected ResponseCallback listener = new CalendarQueryCallback(this);
    
    public CalendarListView(Context context) {
        super(context);
    }

    @Override
    public final void init() {
        inflate(getContext(), R.layout.calendar_title_listview, this);
        titleList = (TitleListView) findViewById(R.id.trade_titlelist);
        // Must run before loadData, because the subclasses' onDataLoaded writes into the adapter
        // made here.
        initListView();
        loadData();
    }
    
    /**
     * 初始化列表
     */
    protected abstract void initListView();
    
    /**
     * 请求列表数据
     */
    protected abstract void loadData();
    
    /**
     * 数据加载成功
     * @param response 响应对象
     */
    protected abstract void onDataLoaded(ShareInfoRequest response);
}
