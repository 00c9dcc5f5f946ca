/*
 * Activity listing the futures contracts of one market as plain text rows. The market table comes
 * from the config string "futures_market": entries separated by '#', each "marketName:list", where
 * the list is comma-separated "itemName-itemCode" pairs. For example "A:n1-c1,n2-c2" gives, for
 * market A, itemNames [n1, n2] and itemCodes [c1, c2]. Taps go to a FuturesItemClickListener
 * holding this activity.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.HashMap;
import java.util.Map;

public class FuturesList extends AbstractActivity {

    private Map<String, String> marketMap = new HashMap<String, String>();

    private String[] itemNames;

    private String marketName;

    String[] itemCodes;

    Context context;

    @Override
    public CharSequence getCustomeTitle() {
        return marketName;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        context = this;
        String futuresMarket = getWinnerApplication().getConfigStore()
                .getString("futures_market");
        // Each entry must contain a ':', since temp[1] is read unchecked; a duplicate market name
        // keeps only the last list.
        String[] markets = futuresMarket.split("#");
        for (int i = 0; i < markets.length; i++) {
            String[] temp = markets[i].split(":");
            marketMap.put(temp[0], temp[1]);
        }

        marketName = getIntent().getStringExtra("market_name");
        // The name used, given or default, must be a key of marketMap, because get returns null
        // for a missing name and the split below needs a string.
        if (marketName == null) {
            marketName = "中金";
        }

        String[] codes = marketMap.get(marketName).split(",");
        itemCodes = new String[codes.length];
        itemNames = new String[codes.length];
        // itemNames and itemCodes are parallel by index, so list row i shows itemNames[i] and
        // stands for itemCodes[i]; every pair needs a '-'.
        for (int i = 0; i < codes.length; i++) {
            itemNames[i] = codes[i].split("-")[0];

            itemCodes[i] = codes[i].split("-")[1];

        }

        ListView listView = new ListView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(layoutParams);
        listView.setBackgroundColor(Color.WHITE);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.futures_list_item, itemNames);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);
        setContentView(listView);
    }

    AdapterView.OnItemClickListener itemClickListener = new FuturesItemClickListener(this);

}
