/*
 * Shows the futures menu in one of two modes, taken from the intent's TradeType extra: mode 2
 * lists four bank–futures transfer items, and any other value lists eight order and query items.
 * Creating the screen sends a futures position query to the handler and builds the trading menu.
 * Every resume reads the mode again and rebuilds the menu. All items share itemClickListener, and
 * the exit dialog takes its buttons from the TradeDialogProvider methods.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeDialogProvider;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

/**
 * 期货交易
 */
public class FuturesTradeActivity extends TradeAbstractActivity implements
		TradeDialogProvider {

	/**
	 * Static, so the mode of the last resumed instance applies to every instance and to titles shown before
	 * onWellebexCreate reads the intent.
	 */
	public static int tradeType = 1;

	/**
	 * Holds the menu rows; onResume empties and refills it.
	 */
	private LinearLayout containerLayout = null;

	@Override
	public CharSequence getCustomeTitle() {
		// Any mode other than 2, including the default 1, uses the trading title.
		switch (tradeType) {
		case 2:
			return "银期转账";
		default:
			return "期货交易";
		}
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new NegativeClickListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new LogoutOnExitListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_main_activity);
		// The position query goes out before the menu is built, and its reply goes to handler,
		// which already exists as a field initializer.
		FuturesPositionRequest request = new FuturesPositionRequest();
		request.setPositionStr("");
		TradeRequests.sendBusinessDefaultD(request, handler);
		// The mode is read here and again in onResume.
		tradeType = this.getIntent().getIntExtra("TradeType", 1);

		containerLayout = (LinearLayout)findViewById(R.id.linear_layout_container_1);
		// These eight items are the same as the non-transfer branch of onResume, which removes
		// them on the first resume and adds them again.
		containerLayout.addView(ViewFactory.createMenuItem(
				R.drawable.li_trade_sjmr,
				R.string.ftt_putongweituo, FuturesTradeActivity.this,
				itemClickListener));

		containerLayout.addView(ViewFactory.createMenuItem(
				R.drawable.li_trade_che,
				R.string.ftt_chacheweituo, FuturesTradeActivity.this,
				itemClickListener));

		containerLayout.addView(ViewFactory
				.createMenuItem(R.drawable.li_bjhg_dangriweituo,
						R.string.ftt_dangriweituo,
						FuturesTradeActivity.this, itemClickListener));

		containerLayout.addView(ViewFactory
				.createMenuItem(R.drawable.li_trade_futures_today_deal,
						R.string.ftt_dangrichengjiao,
						FuturesTradeActivity.this,
				        itemClickListener));

		containerLayout.addView(ViewFactory
				.createMenuItem(R.drawable.li_trade_search,
						R.string.ftt_chaxunzijin,
						FuturesTradeActivity.this, itemClickListener));

		containerLayout.addView(ViewFactory
				.createMenuItem(R.drawable.li_trade_search,
						R.string.ftt_chaxunchicang,
						FuturesTradeActivity.this, itemClickListener));

		containerLayout.addView(ViewFactory
				.createMenuItem(R.drawable.li_bjhg_history_entrust,
						R.string.ftt_lishiweituo,
						FuturesTradeActivity.this, itemClickListener));

		containerLayout.addView(ViewFactory
				.createMenuItem(R.drawable.li_trade_futures_his_deal,
						R.string.ftt_lishichengjiao,
						FuturesTradeActivity.this, itemClickListener));
	}

	private Handler handler = new FuturesTradeHandler(this);

	@Override
	protected void onResume() {
		// The mode is read before super.onResume, so anything the base class does on resume sees
		// this intent's mode and not one left by another instance.
		tradeType = this.getIntent().getIntExtra("TradeType", 1);
		super.onResume();
		// onResume rebuilds the menu from tradeType, replacing the items added in onWellebexCreate,
		// so the menu always matches the current mode.
		containerLayout.removeAllViews();
		
		
		// Mode 2 shows bank-to-futures, futures-to-bank, transfer flow and bank balance.
		if (tradeType == 2) {
			containerLayout.addView(ViewFactory.createMenuItem(
					R.drawable.li_trade_bank2stock,
					R.string.fft_banktofutures, FuturesTradeActivity.this, itemClickListener));

			containerLayout.addView(ViewFactory.createMenuItem(
					R.drawable.li_trade_stock2bank,
					R.string.fft_futurestobank, FuturesTradeActivity.this, itemClickListener));

			containerLayout.addView(ViewFactory.createMenuItem(
					R.drawable.li_trade_adngrizhuanzhang,
					R.string.fft_turnflow, FuturesTradeActivity.this,
					itemClickListener));

			containerLayout.addView(ViewFactory.createMenuItem(
					R.drawable.li_trade_yue, R.string.fft_bankbalance,
					FuturesTradeActivity.this, itemClickListener));

		} else {
			containerLayout = (LinearLayout)findViewById(R.id.linear_layout_container_1);
			containerLayout.addView(ViewFactory.createMenuItem(
					R.drawable.li_trade_sjmr,
					R.string.ftt_putongweituo, FuturesTradeActivity.this,
					itemClickListener));

			containerLayout.addView(ViewFactory.createMenuItem(
					R.drawable.li_trade_che,
					R.string.ftt_chacheweituo, FuturesTradeActivity.this,
					itemClickListener));

			containerLayout.addView(ViewFactory
					.createMenuItem(R.drawable.li_bjhg_dangriweituo,
							R.string.ftt_dangriweituo,
							FuturesTradeActivity.this, itemClickListener));

			containerLayout.addView(ViewFactory
					.createMenuItem(R.drawable.li_trade_futures_today_deal,
							R.string.ftt_dangrichengjiao,
							FuturesTradeActivity.this,
							itemClickListener));

			containerLayout.addView(ViewFactory
					.createMenuItem(R.drawable.li_trade_search,
							R.string.ftt_chaxunzijin,
							FuturesTradeActivity.this, itemClickListener));

			containerLayout.addView(ViewFactory
					.createMenuItem(R.drawable.li_trade_search,
							R.string.ftt_chaxunchicang,
							FuturesTradeActivity.this, itemClickListener));

			containerLayout.addView(ViewFactory
					.createMenuItem(R.drawable.li_bjhg_history_entrust,
							R.string.ftt_lishiweituo,
							FuturesTradeActivity.this, itemClickListener));

			containerLayout.addView(ViewFactory
					.createMenuItem(R.drawable.li_trade_futures_his_deal,
							R.string.ftt_lishichengjiao,
							FuturesTradeActivity.this, itemClickListener));

		}
	}

	/**
	 * One listener serves every menu item in both modes.
	 */
	private View.OnClickListener itemClickListener = new FuturesMenuClickListener(
			this);
}
