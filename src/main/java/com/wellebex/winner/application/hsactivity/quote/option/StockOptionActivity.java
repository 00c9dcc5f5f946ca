/*
 * Option market list whose behaviour depends on the config value sort_option_type, read in
 * initContent. With "0" it keeps the base list activity's request and click handling, sets option
 * columns, and turns pushes on. Any other value gives a different column set, a batch quote
 * request with a push listener registered, pushes turned off, and a row click that opens an option
 * page for the clicked security. requestData and onItemClicked both branch on the same sortType.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;

public class StockOptionActivity extends AbstractBaseHListActivity
{
    /**
     * Defaults to "0", so the base-class behaviour applies until initContent reads the config.
     */
    private String sortType = "0";

    @Override
    protected final void onItemClicked(ListView listview, View v, int position, long id)
    {
        if (sortType.equals("0"))
        {
            super.onItemClicked(listview, v, position, id);
        }
        else
        {
            StockPosition stockPosition = new StockPosition();
            // Rows are looked up by the id argument, not by position, and only DdxQuery rows
            // navigate; a null adapter or any other row type makes the click do nothing.
            if (adapter != null && adapter.getItem((int) id) instanceof DdxQuery)
            {
                DdxQuery data = (DdxQuery) adapter.getItem((int) id);
                // The new position carries the row's security key and its field 1 text, and
                // travels under the extra key option_object_stock.
                stockPosition.setProduct(data.getCurrentRecord());
                stockPosition.setName(data.getText((byte) 1));
                Intent intent = new Intent();
                intent.putExtra("option_object_stock", stockPosition);
                ActivityNavigator.openPageWithIntent(this, "1-35-1", intent);
            }
        }
    }

    @Override
    protected final void initContent()
    {
        sortType = WinnerApplication.getInstance().getConfigStore().getConfig("sort_option_type");
        if (sortType.equals("0"))
        {

            // headerTitles and headerColumnIds are parallel arrays of twelve entries each, matched
            // by index; the other branch keeps the same length.
            headerTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "今开", "最高", "最低", "昨结算", "到期时间",
                    "行权价" };

            headerColumnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10048, 10053, 10054, 10180, -1, -1 };
            sortTypes = new byte[] { 1, 49, 2, 77, 50, 46, 47, 48, 117, 72 };
            itemTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6,
                    21, 22, 23, 24, 46, 47 };
            sortColumnId = 10058;
            title = "期权行情";
            titleColumn = 0;
            categoryId = 28928;
            // Pushes are enabled only in this branch; the other branch turns them off.
            pushEnabled = true;
        }
        else
        {

            headerTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量","成交额", "最高", "最低", "振幅", "量比", "换手" };

            headerColumnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122};
            sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
            itemTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6,
                                     7, 22, 23, 10, 13, 12};
            sortColumnId = 10057;
            titleColumn = 3;
            Intent intent = getIntent();
            // Without a market_type extra this falls back to 0x7100, which is 28928, the same
            // category the "0" branch uses.
            categoryId = intent.getIntExtra("market_type", Short.decode("0X7100").shortValue());
            title = intent.getStringExtra("market_name");
            // A missing market_name falls back to a fixed title.
            if (null == title)
            {
                title = "上海期权";
            }
            pushEnabled = false;
        }
    }

    @Override
    public final void requestData()
    {
        if (sortType.equals("0"))
        {
           super.requestData();
        }
        else
        {
            // The push listener is registered on every request in this branch, before either
            // outcome below.
            TradeConnection.registerPushListener(sortRequest);
            // With no category and no items nothing is sent; the row count is zeroed and an empty
            // list is drawn on the UI thread, and with a null adapter nothing happens at all.
            if (categoryId == -1 && (items == null || items.size() == 0))
            {
                if (adapter != null)
                {
                    adapter.setRowCount(0);
                    runOnUiThread(new EmptyListRunnable(this));
                }
            }
            else
            {
                // Asks for one row more than pageSize, cast to short, so a pageSize of 20 requests
                // 21; requestId keeps the returned id.
                requestId = TradeRequests.sendQuoteBatchRequest(categoryId, sortField, (short) (pageSize + 1),
                        sortColumnId, sortOrder, sortTypes, items, handler);
            }
        }
    }
}
