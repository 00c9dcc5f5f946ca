/*
 * Hosts one HKFractionSellPage inside a tab pager and hides the tab header. The page is built with
 * this activity, and setActivity also gives it this activity before it is added to the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.hugangtong.HKFractionSellPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 港股零股卖出
 */
public class HKFractionSellActivity extends TradeAbstractActivity {

	private TabViewPager tabPager;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Layout first, because the base onWellebexCreate needs its views.
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		
		// The header is hidden because the pager holds only this one page.
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		tabPager = ((TabViewPager)findViewById(R.id.tab_pager));
		
		List<TabPage> tabPages = new ArrayList<TabPage>();
		
		HKFractionSellPage sellPage = new HKFractionSellPage(this);
		sellPage.setActivity(this);
		tabPages.add(sellPage);
		
		TabPagerAdapter adapter = new TabPagerAdapter(tabPages);
		tabPager.setAdapter(adapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each time the activity resumes, it returns to page 0.
		tabPager.setCurrentItem(0, false);
	}
}
