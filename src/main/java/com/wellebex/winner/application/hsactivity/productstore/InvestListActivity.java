/*
 * Shows the investment product list. onWellebexCreate inflates the layout, finds the
 * InvestListView in it and calls refresh once to load its rows. The title comes from the
 * invest_product string and search is turned off.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.InvestListView;

public class InvestListActivity extends AbstractActivity {
	private InvestListView investListView;

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.invest_product);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.invest_list_activity);
		investListView = (InvestListView) findViewById(R.id.investlistview);
		investListView.refresh();
	}

	@Override
	public boolean showSearch() {
		return false;
	}

}
