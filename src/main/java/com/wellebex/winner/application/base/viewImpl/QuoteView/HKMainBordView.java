/*
 * Shows Hong Kong quote lists and, for the "A/H对照" menu entry, swaps the list for an AHView. The
 * constructor reads the market type and name from its bundle and loads that query. bindColumns
 * creates the AHView once, adds it to the content hidden, and loads the sub-markets of 8192, the
 * same value as the 0x2000 default type. onResume relies on that AHView: it rereads the arguments
 * from the navigator's current view and shows either the AHView or the list before the base
 * resume.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.hsactivity.quote.hk.AHView;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.crash.ViewFactory;

import java.util.ArrayList;

public class HKMainBordView extends AbstractSinglePageHListView {
    ArrayList<MenuNode> menuNodes = new ArrayList<MenuNode>();
    private short marketType;
    private String marketName;
    private AHView arHView;
    private android.content.Context context4;

    /**
     * 构造函数
     */
    public HKMainBordView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        context4 = context;

        // The market type is narrowed to short for loadQuery; a missing key reads as the Hong
        // Kong market (0x2000), whose sub-markets bindColumns loads.
        marketType = Integer.valueOf(bundle.getInt("market_type", 0x2000))
                .shortValue();
        // A missing name reads as "港股", independent of the type fallback, so a bundle with only a
        // type still gets the default name.
        marketName = bundle.getString("market_name", "港股");
        loadQuery(marketType, marketName);

        initViews();

    }

    /**
     * 初始化方法
     */
    @Override
    public final void initViews() {
        super.initViews();
    }

    @Override
    public final void onResume() {
        // Arguments come from the view the navigator shows now, not from the construction bundle,
        // so the page follows the menu entry currently in place.
        arguments = ViewNavigator.getInstance().getCurrentView().getArguments();
        marketType = Integer.valueOf(
                arguments.getInt("market_type", 0x2000)).shortValue();
        marketName = arguments.getString("market_name", "港股");

        // The A/H comparison is chosen by name alone, whatever market_type holds; the AHView is
        // refreshed before it is made visible and the title set.
        if (marketName.equals("A/H对照")) {
            hideList();
            arHView.refresh();

            arHView.setVisibility(View.VISIBLE);
            TitleBarManager.getInstance().setTitle("A/H对照");

        } else {
            // Hiding the AHView before showing the list keeps only one of the two visible.
            arHView.setVisibility(View.GONE);
            showList();
            loadQuery(marketType, marketName);

        }
        super.onResume();

    }

    @Override
    protected final void bindColumns() {
        columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                "成交额", "最高", "最低" };
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053,
                10054 };
        sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 72 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23 };
        sortField = 10057;

        // The null check makes the AHView once, even if bindColumns runs again.
        if (arHView == null) {
            arHView = new AHView(context4);
            // Zero height with weight 1 makes a vertical LinearLayout parent give this view all
            // its remaining space.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, 0);
            layoutparams.weight = 1;
            arHView.setLayoutParams(layoutparams);
            addContentView(arHView);
            arHView.setVisibility(View.GONE);
        }

        ViewFactory.loadSubMarkets(8192);

        loading = true;

    }

}
