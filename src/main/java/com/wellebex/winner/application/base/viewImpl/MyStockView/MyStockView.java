/*
 * Backs the watchlist page: a list of StockPosition rows built from the cached stock keys, filled
 * from quote replies and kept live by push messages. Each resume clears the rows, rebuilds them
 * from the cache, sends one quote list request and registers for push; MyStockResponseHandler and
 * its runnables then write names, prices and quantities into positions. Header taps and swipe
 * actions change the sort through sortBy, which re-sorts, redraws and saves the rows, so the cache
 * keeps the order shown. refreshEnabled is shared with the swipe listeners, which clear it while a
 * row is being swiped.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyStockView extends BasePage implements PushListener
{
    /**
     * Column 0 with order 0 is the unsorted start state; for a tapped column, sortBy steps the
     * order through -1 and 1, then back to 0.
     */
    int sortColumn;
    byte sortOrder;
    /**
     * Receives every quote reply this page requests; it is built by the field initializer, so it
     * exists before loadPositions sends a request.
     */
    public Handler handler = new MyStockResponseHandler(this);
    Context activity;
    // data related
    List<StockPosition> positions;

    String[] sortLabels = { "涨跌幅", "涨跌值", "总市值" };

    private ArrayList<SecurityKey> codeList;

    // controller related
    private SwipeMenuListView listView;
    MyStockAdapter adapter;
    List<SecurityKey> stockCodes;
    /**
     * Cleared while a row is swiped or its menu is open, and set again on menu close, sort, load
     * and keyboard hide; it is volatile, so a write on one thread is seen on others.
     */
    volatile boolean refreshEnabled = true;

    byte[] fieldCodes = {
    1, // name,
            49, // newPrice
            2,
            8 };

    int loadingState;

    /**
     * Decremented on each move to top and used as that row's status, so each later pinned row gets
     * a lower value; load resets it to 0.
     */
    int countOffset = 0;

    MySoftKeyBoard keyBoard;

    int selectedIndex = -1;

    boolean showNewPrice = true;

    // controller related
    TextView newPriceTitle;
    TextView changeTitle;

    public MyStockView(Context context, String windowId, Bundle bundle)
    {
        super(context, windowId, bundle);
        // The adapter and the positions list are made before initViews, which attaches the adapter
        // to the list.
        adapter = new MyStockAdapter(this);
        positions = new ArrayList<StockPosition>();
        activity = context;
        initViews();
    }

    // 将行情应答中的各条记录写入对应的自选股
    static void updatePositions(MyStockView view, DdxQuery query, int count)
    {
        // A count of zero shows a network error toast, and the loop below writes nothing.
        if (count == 0)
        {
            StringUtils.showToast("网络错误");
        }

        for (int i = 0; i < count; i++)
        {
            query.setIndex(i);
            int k = 0;
            // k ends at the last row whose product matches the record; with no match it stays 0,
            // the first row.
            for (int j = 0; j < view.positions.size(); j++)
            {
                if (view.positions.get(j).getProduct().matches(query.getCurrentRecord()))
                {
                    k = j;
                }
            }

            view.positions.get(k).setName(query.getText((byte) 1));
            view.positions.get(k).setProduct(query.getCurrentRecord());

            try
            {

                FieldInfo fieldinfo = PriceTableMessage.getInstance().findEntry(query.getCurrentRecord().getMarket());
                // Field texts are divided by the market's level from the price table, or by 1000
                // when there is no entry; text "12345" with f 1000 gives 12.345.
                float f = 1000F;
                if (fieldinfo != null)
                {
                    f = fieldinfo.level;
                }

                // Index and fund rows take field 77 as previous close; other rows take field 2 as
                // cost price.
                if (StringUtils.isIndex(view.positions.get(k).getProductType()) || StringUtils.isFund(view.positions.get(k).getProductType()))
                {
                    String prevClose = query.getText((byte) 77);
                    view.positions.get(k).setPrevClose(Float.parseFloat(prevClose) / f);
                }
                else
                {
                    String costPrice = query.getText((byte) 2);
                    view.positions.get(k).setCostPrice(Float.parseFloat(costPrice) / f);
                }

                String currentPrice = query.getText((byte) 49);
                view.positions.get(k).setCurrentPrice(Float.parseFloat(currentPrice) / f);

                // Field 8 is scaled by 10000, and by 100 more for market type 8192: text "2.5"
                // gives 25000, or 2500000 for that type.
                float quantity = 10000F * Float.parseFloat(query.getText((byte) 8));
                if (view.positions.get(k).getProduct().getMarketType() == 8192)
                {
                    quantity *= 100F;
                }

                view.positions.get(k).setQuantity(quantity);
                // The status is the record's index in the reply.
                view.positions.get(k).setStatus(i);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Picks the change cell's background: balance when the current price or the profit is zero, up
     * when the profit is positive, down otherwise; a row with no price yet shows balance whatever
     * its profit.
     */
    static void updateTrendBackground(MyStockView view, StockItemHolder holder, int position)
    {
        int resId = view.positions.get(position).getCurrentPrice() == 0.0F ? R.drawable.btn_mystock_balance
                : view.positions.get(position).getProfit() == 0.0F ? R.drawable.btn_mystock_balance
                : view.positions.get(position).getProfit() > 0.0F ? R.drawable.btn_mystock_up : R.drawable.btn_mystock_down;
        holder.changeView.setBackgroundResource(resId);
    }

    /**
     * True as soon as the push message contains any of the current stock codes; false when there
     * are none.
     */
    static boolean isSubscribed(MyStockView view, PushDataMessage message)
    {
        boolean subscribed = false;
        if (view.stockCodes != null && view.stockCodes.size() > 0)
        {
            for (int i = 0; i < view.stockCodes.size(); i++)
            {
                if (message.containsSecurity(view.stockCodes.get(i)))
                {
                    return true;
                }
            }
            return subscribed;
        }
        return subscribed;
    }

    /**
     * The stocks with their keys, as saveMyStocks takes them, come out in the current display
     * order, so saving them keeps the order the user sees.
     */
    static ArrayList collectStockKeys(MyStockView view)
    {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < view.positions.size(); i++)
        {
            list.add(view.positions.get(i));
        }
        return list;
    }

    /**
     * Resets the loading state and returns the new value, 0.
     */
    static int resetLoadingState(MyStockView view)
    {
        view.loadingState = 0;
        return 0;
    }

    /**
     * Appends one row per cached key, so callers clear positions first; it also resets the sort,
     * offset and refresh state to the start.
     */
    private void loadPositions()
    {
        sortColumn = 0;
        sortOrder = 0;
        loadingState = 0;
        countOffset = 0;
        refreshEnabled = true;

        codeList = new ArrayList<SecurityKey>();

        ArrayList<SecurityKey> list = WinnerApplication.getInstance().getCacheStore().getMyStockList();

        if (list != null && list.size() != 0)
        {
            codeList = list;
        }
        else
        {
            codeList = WinnerApplication.getInstance().getCacheStore().getMyStockList();
        }

        // 初始化数据
        for (int i = 0; i < codeList.size(); i++)
        {
            positions.add(new StockPosition(codeList.get(i)));
        }

        // Saves the fresh rows before any quote reply arrives.
        WinnerApplication.getInstance().getCacheStore().saveMyStocks(positions);

        // The request is skipped for an empty list; the count is sent as a short, which holds
        // counts up to 32767.
        if (codeList != null && codeList.size() != 0)
            TradeRequests.sendQuoteListRequest(codeList, (short) codeList.size(), handler);

        PushManager.updateListener(this);
        PushManager.register(this);
    }

    @Override
    protected final void initViews()
    {
        // Called once from the constructor; it inflates the layout and wires the header, footer
        // and list listeners.
        contentView = (LinearLayout) inflater.inflate(R.layout.quote_my_stock_main, null);

        listView = (SwipeMenuListView) findView(R.id.mystock_listView);

        newPriceTitle = (TextView) findView(R.id.title_newPrice);
        newPriceTitle.setOnClickListener(new NewPriceClickListener(this));

        changeTitle = (TextView) findView(R.id.title_change);
        changeTitle.setOnClickListener(new ChangeClickListener(this));

        // 没有数据时代替caption的东西,点它也可以调出键盘
        View footContainer = findView(R.id.footContainer);
        footContainer.setOnClickListener(new KeyboardClickListener(this));
        listView.setEmptyView(footContainer);
        // SwipeMenuListView wraps this adapter so its rows can carry swipe menus.
        listView.setAdapter(adapter);

        MyStockMenuCreator creator = new MyStockMenuCreator(this);
        // set creator
        listView.setMenuCreator(creator);
        // Clears refreshEnabled during swipes and sets it again when the menu closes.
        listView.setSwipeListener(new RefreshLockListener(this));
        listView.setOnMenuItemClickListener(new SwipeActionListener(this));

        listView.setOnItemClickListener(new StockItemClickListener(this));
    }

    /**
     * 排序如果是按照涨跌幅,则需要每次都重新比对数据,别的不需要进行交易
     *
     * @param column
     * @param isDrawGrey
     */
    protected final void sortBy(int column, boolean isDrawGrey)
    {
        // Every sort call re-enables refreshing.
        refreshEnabled = true;

        // A user tap steps the state; from the start, tapping column 2 three times gives (2,-1),
        // then (2,1), then (0,0).
        if (isDrawGrey)
        {
            // Column 0 always returns to the unsorted start.
            if (column == 0)
            {
                sortColumn = column;
                sortOrder = 0;
            }
            else if (sortColumn == 0)
            {
                sortColumn = column;
                sortOrder = -1;
            }
            else if (sortColumn == column)
            {
                if (sortOrder == -1)
                {
                    sortOrder = 1;
                }
                else if (sortOrder == 1)
                {
                    sortOrder = 0;
                    // back to initial
                    sortColumn = 0;
                }
                else
                {
                    sortOrder = -1;
                }
            }
            else
            {
                sortColumn = column;
                sortOrder = -1;
            }

        }
        else
        {
            // Without a tap, the rows are re-sorted only while column 2 is the sort column;
            // otherwise they are just redrawn and saved.
            if (sortColumn != 2)
            {
                adapter.notifyDataSetChanged();
                WinnerApplication.getInstance().getCacheStore().saveMyStocks(positions);
                return;
            }
        }

        // Sorts in place, so the save below stores the new order.
        Collections.sort(positions, new StockComparator(this));

        adapter.notifyDataSetChanged();
        WinnerApplication.getInstance().getCacheStore().saveMyStocks(positions);
    }

    /**
     * The message is handed to the activity's UI thread, where Android views may be changed.
     */
    @Override
    public final void onPush(final PushDataMessage message)
    {
        ((Activity) activity).runOnUiThread(new PushRefreshRunnable(this, message));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Cleared first because loadPositions appends rows; without this, each resume would
        // duplicate the list.
        positions.clear();
        loadPositions();
    }

    @Override
    public final List<SecurityKey> getKeys()
    {
        // Null until a list reply sets stockCodes; otherwise a new list of those codes without the
        // index keys.
        List<SecurityKey> keys = null;

        if (null != stockCodes)
        {
            keys = new ArrayList<SecurityKey>();
            for (SecurityKey key : stockCodes)
            {
                if (!StringUtils.isIndex(key))
                {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /**
     * The host activity finishes, so the page's search keyboard is closed with it.
     */
    public final void onHostFinish()
    {
        if (keyBoard != null && keyBoard.isShowing())
        {
            keyBoard.hide();
        }
    }

    /**
     * The host hid the soft keyboards: refreshing resumes, and stocks added through the keyboard
     * are loaded.
     */
    public final void onSoftKeyBoardHidden()
    {
        refreshEnabled = true;
        reloadIfChanged();
    }

    public final void reloadIfChanged()
    {
        // 自选股发生改变时由标记触发重新加载
        if (WinnerApplication.getInstance().getCacheStore().getValue("mystock_change_jug").equals("true"))
        {
            // The rows are cleared and the list redrawn before reloading, so old rows never show
            // beside new ones.
            positions.clear();
            adapter.notifyDataSetChanged();
            loadPositions();
            // The flag is reset after the reload, so later calls do nothing until the stocks
            // change again.
            WinnerApplication.getInstance().getCacheStore().setValue("mystock_change_jug", "false");
        }

    }

}
