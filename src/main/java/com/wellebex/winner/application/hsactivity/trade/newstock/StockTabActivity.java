/*
 * Hosts six trade pages in a ViewPager under a scrolling menu bar, with two listeners keeping them
 * in step. MenuSelectAdapterListener moves the pager when a menu item is picked.
 * PageChangeListener highlights the menu and resumes or pauses pages when the pager moves. The
 * captions, tabPages and the views given to TabPagerAdapter are built in the same order, so an
 * index means the same page everywhere. onResume sets the title from the business type and shows
 * the page at currentIndex.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.STChiCangView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.STWithrawView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockBuyView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockOtherFunctionView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockSellView;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.views.tab.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public  class StockTabActivity extends TradeAbstractActivity {
    ScrollMenuBar menuBar;
    ViewPager viewPager;
    List<BasePage> tabPages;
    /**
     * This stays -1 until first resolved. onResume reads the intent's index only while it is still
     * -1, so later resumes keep the tab last chosen.
     */
    int currentIndex = -1;

    @Override
    protected final int getTitleLayoutId() {
        return R.layout.winner_title_trade;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, or they find nothing.
        this.setContentView(R.layout.stock_tab_activity);
        super.onWellebexCreate(savedInstanceState);
        menuBar = (ScrollMenuBar) findViewById(R.id.top_bar);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        // The six captions match, in order, the six pages added below.
        menuBar.setItemsArray(new String[]{"买入", "卖出", "撤单", "持仓", "查询","更多"});
        menuBar.setSelectedColor(R.color._b4a46b);
        menuBar.setMenuListener(new MenuSelectAdapterListener(this));

        tabPages = new ArrayList<BasePage>();
        ArrayList<View> views = new ArrayList<View>();
        StockBuyView buyView = new StockBuyView(this,"1-21-4-1",new Bundle());
        views.add(buyView.getView());
        tabPages.add(buyView);
        StockSellView sellView = new StockSellView(this,"1-21-4-2",new Bundle());
        views.add(sellView.getView());
        tabPages.add(sellView);
        STWithrawView undo = new STWithrawView(this,"1-21-4-5",new Bundle());
        views.add(undo.getView());
        tabPages.add(undo);
        STChiCangView chiCangView = new STChiCangView(this,"1-21-4-6",new Bundle());
        views.add(chiCangView.getView());
        tabPages.add(chiCangView);

        Bundle bundle = new Bundle();
        bundle.putString("type", "query");
        // The last two pages use the same view class and are told apart by the type extra: query
        // for this one, other for the next.
        StockOtherFunctionView otherView = new StockOtherFunctionView(this,"stock_query",bundle);
        views.add(otherView.getView());
        tabPages.add(otherView);

        Bundle other = new Bundle();
        other.putString("type", "other");
        StockOtherFunctionView other2 = new StockOtherFunctionView(this,"stock_query",other);
        views.add(other2.getView());
        tabPages.add(other2);


        TabPagerAdapter adapter = new TabPagerAdapter();
        adapter.setViews(views);

        viewPager.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pages are paused only while an account exists, matching onResume, which skips all page
        // work without one.
        if (WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
            if(tabPages!=null){
                for(BasePage page:tabPages) page.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
            int businessType = getIntent().getIntExtra("type", -1);
            if (currentIndex == -1) {
                currentIndex = getIntent().getIntExtra("index", -1);
            }
            // Without a type extra, the business type comes from the current account's info.
            // Values 1, 3 and 4 each set a title; any other value keeps the existing one.
            if (businessType == -1) {
                int fundBusinessType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
                businessType = fundBusinessType;
            }

            switch (businessType) {
                case 1:
                    setCustomeTitle("普通交易");
                    break;
                case 3:
                    setCustomeTitle("融资融券");
                    break;
                case 4:
                    setCustomeTitle("股票期权");
                    break;
                default:
                    break;
            }
            // A missing or negative index falls back to the first page; for example, no index
            // extra gives -1, which becomes 0.
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            viewPager.setCurrentItem(currentIndex);
            // The intent's stock_key extra is copied into the shown page's arguments before
            // onResume is called on that page.
            tabPages.get(currentIndex).getArguments().putSerializable("stock_key",getIntent().getSerializableExtra("stock_key"));
            tabPages.get(currentIndex).onResume();
        }
    }
}
