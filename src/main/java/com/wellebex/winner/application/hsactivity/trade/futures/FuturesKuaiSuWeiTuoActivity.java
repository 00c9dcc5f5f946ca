/*
 * Quick order screen. A single QuickOrderClickListener, created with the field initialisers before
 * onWellebexCreate runs, is attached to the buy-one and sell-one table rows and the four buy/sell
 * price buttons. That one listener receives all six clicks and must tell them apart by the clicked
 * view.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 功能 ：快速委托
 */
public class FuturesKuaiSuWeiTuoActivity extends TradeAbstractActivity {

	private Button buyPriceBuyButton;
	private Button sellPriceBuyButton;

	private Button buyPriceSellButton;
	private Button sellPriceSellButton;

	@Override
	public CharSequence getCustomeTitle() {

		return getResources().getString(R.string.ftt_kuaisuweituo);
	}

	/**
	 * Initialised at construction, so it is non-null by the time onWellebexCreate attaches it.
	 */
	private View.OnClickListener clickListener = new QuickOrderClickListener(
			this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_futures_kuaisuweituo_activity);

		// 获取买一的Table行
		View viewBuy1 = findViewById(R.id.ftt_buy1_tr);
		// The table row is clickable as a whole, not only the buttons below it.
		viewBuy1.setOnClickListener(clickListener);
		// 获取卖一的Table行
		View viewSell1 = findViewById(R.id.ftt_sell1_tr);
		viewSell1.setOnClickListener(clickListener);

		// 以买价买入
		buyPriceBuyButton = (Button) findViewById(R.id.buyprice_buy_btn);
		// 以卖价买入
		sellPriceBuyButton = (Button) findViewById(R.id.sellprice_buy_btn);
		// 以买价卖出
		buyPriceSellButton = (Button) findViewById(R.id.buyprice_sell_btn);
		// 以卖价卖出
		sellPriceSellButton = (Button) findViewById(R.id.sellprice_sell_btn);
		// 设置监听
		buyPriceBuyButton.setOnClickListener(clickListener);
		sellPriceBuyButton.setOnClickListener(clickListener);
		buyPriceSellButton.setOnClickListener(clickListener);
		sellPriceSellButton.setOnClickListener(clickListener);
	}
}
