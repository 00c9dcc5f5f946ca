/*
 * Shows the futures contracts of one market, taken from the "futures_market" config string.
 * initViews parses that string once into marketSpecs. splitMarketItems then picks the entry for
 * the market_name argument, or "中金" when there is none, and fills the index-aligned stockNames and
 * stockCodes arrays. A new FuturesListAdapter is built on this page after each split. onResume
 * repeats the split and rebuilds the adapter, so a changed argument shows its own contracts, and
 * item clicks go to FuturesItemClickListener.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.bar.TitleBarManager;

import java.util.HashMap;
import java.util.Map;

public class FuturesListView extends BasePage {
    private String marketName;
    private ListView listView;
    private FuturesListAdapter listAdapter;
    Context context3;
    private Map<String, String> marketSpecs = new HashMap<String, String>(); // 市场名与子项列表的对应关系

    String[] stockNames;
    String[] stockCodes;

    public FuturesListView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        context3 = context;
        initViews();
    }

    @Override
    public final void initViews() {
        contentView = (LinearLayout) inflater
                .inflate(R.layout.futures_list_layout, null);
        String futures_market = WinnerApplication.getInstance()
                .getConfigStore().getValue("futures_market");
        // The string holds '#'-separated entries of the form 'name:items'; "A:x-1,y-2#B:z-3" maps
        // A to "x-1,y-2" and B to "z-3", and a repeated name keeps its last entry.
        String[] marketArray = futures_market.split("#");
        for (int i = 0; i < marketArray.length; i++) {
            String[] market = marketArray[i].split(":");
            marketSpecs.put(market[0], market[1]);
        }
        listView = (ListView) findView(R.id.futures_list);
        // The split must come before the title is set, since it is what assigns marketName.
        splitMarketItems();
        listAdapter = new FuturesListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        TitleBarManager.getInstance().setTitle(marketName);
    }

    AdapterView.OnItemClickListener onItemClickListener = new FuturesItemClickListener(this);

    @Override
    public final void onResume() {
        super.onResume();
        splitMarketItems();
        listAdapter = new FuturesListAdapter(this);
        listView.setAdapter(listAdapter);
        TitleBarManager.getInstance().setTitle(marketName);
    }

    /**
     * 根据市场名获取各个子市场的详细信息
     */
    private void splitMarketItems() {
        marketName = arguments.getString("market_name");
        if (marketName == null) {
            marketName = "中金";
        }
        // The chosen market name must have an entry in marketSpecs for the split below to have a
        // spec to work on.
        String spec = marketSpecs.get(marketName);
        // Items are comma-separated 'name-code' pairs: "x-1,y-2" gives stockNames {x, y} and
        // stockCodes {1, 2}, with name and code sharing an index.
        String[] items = spec.split(",");
        stockCodes = new String[items.length];
        stockNames = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            stockNames[i] = items[i].split("-")[0];
            stockCodes[i] = items[i].split("-")[1];
        }
    }

}
