/*
 * Hosts the agreement transfer limit-sell page as the only page of a TabViewPager whose tab strip
 * is hidden. The page is linked to this activity before it goes into the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.geguqiquan.ShareTransferLimitSellPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShareTransferLimitSellActivity extends TradeAbstractActivity {
    TabViewPager tabViewPager;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.underline_tab_layout);
        super.onWellebexCreate(savedInstanceState);
        findViewById(R.id.tab_view).setVisibility(View.GONE);
        tabViewPager = (TabViewPager) findViewById(R.id.tab_pager);
        List<TabPage> pages=new ArrayList<>();
        TabPage content=new ShareTransferLimitSellPage(this);
        // The page gets its activity before it is added to the page list.
        content.setActivity(this);
        pages.add(content);
        TabPagerAdapter adapter = new TabPagerAdapter(pages);
        tabViewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows page 0 again without a scroll animation.
        tabViewPager.setCurrentItem(0, false);
    }
}
