/*
 * Reuses the standard entrust flow for custom products. It changes only the business type to "34",
 * the view and click listener it builds, where the product id comes from, and the title.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchasePersonView;

public class RepurchasePersonEntrustPage extends RepurchaseNormalEntrustPage {


	@Override
	protected final void initParams() {
		super.initParams();
		businessType = "34";//业务查询参数
	}

	@Override
	protected final TradeEntrustMainView createEntrustMain() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		mainView = new RepurchasePersonView(this);
		mainView.requestProducts(selectedIndex);
		mainView.setOnClickListener(new PersonViewClickListener(this));
		return mainView;
	}

	

	@Override
	protected final String getProductCode() {
		// The product id sent with fee and entrust requests is the string returned by
		// RepurchasePersonView.initLayout.
		return ((RepurchasePersonView)mainView).initLayout();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "私人定制产品";
	}
}
