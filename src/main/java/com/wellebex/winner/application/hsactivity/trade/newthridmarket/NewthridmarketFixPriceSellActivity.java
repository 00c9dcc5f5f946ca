/*
 * Sell counterpart of the fixed-price host. It shows one NewthridmarketFixPriceSellPage in a tab
 * pager with the tab strip hidden and copies the intent's "stock_key" StockPosition into the
 * page's arguments. On every resume the pager is put back on page 0.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.trade.bus.geguqiquan.NewthridmarketFixPriceSellPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewthridmarketFixPriceSellActivity extends TradeAbstractActivity {

	TabViewPager viewPager;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {

		// The layout is set before super so that the tab views found below exist.
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		viewPager = (TabViewPager) findViewById(R.id.tab_pager);
		List list = new ArrayList();

		NewthridmarketFixPriceSellPage newthridfixprice = new NewthridmarketFixPriceSellPage(
				this);
		Bundle initbundle = new Bundle();
		// A missing extra passes null to the page; an extra of another type fails at this cast.
		initbundle.putSerializable("stock_key", (StockPosition) getIntent().getSerializableExtra("stock_key"));
		newthridfixprice.setArguments(initbundle);
		newthridfixprice.setActivity(this);
		list.add(newthridfixprice);

		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(list);
		viewPager.setAdapter(tabPagerAdapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		viewPager.setCurrentItem(0, false);
	}
}
