/*
 * Bond repurchase order form that reuses TradeNormalEntrustView with its own layout, hides the
 * price row and accepts any price. When accounts load, it also sends an asset balance request with
 * money type "0" on requestCallback. The reply comes back as function 405 to onUnhandledReply,
 * which reads the enable balance and posts a ShowTextRunnable on requestCallback to show it. clear
 * also empties moneyView.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;

public class DebtRepurchaseTradeNormalEntrustView extends
		TradeNormalEntrustView {

	/**
	 * Shows the available money; bindViews binds it and clear empties it.
	 */
	TextView moneyView;

	public DebtRepurchaseTradeNormalEntrustView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DebtRepurchaseTradeNormalEntrustView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public DebtRepurchaseTradeNormalEntrustView(Context context) {
		super(context);
	}

	/**
	 * Replaces the base initView: it inflates this layout and calls bindViews without calling
	 * super.initView.
	 */
	@Override
	protected final void initView(Context context) {
		inflate(context, R.layout.trade_debt_repurchase_entrust_view, this);
		bindViews();
	}

	/**
	 * Function 405 is the asset balance reply. Its enable balance is posted back
	 * through the callback so the text is set via requestCallback rather than directly. All other
	 * codes are ignored.
	 */
	@Override
	protected final void onUnhandledReply(ResponseMessage response) {
		int errorno = response.getFunctionId();
		switch (errorno) {
		case 405: {
			AssetBalanceRequest assetfp = new AssetBalanceRequest(response.getData());
			final String amount = assetfp.getEnableBalance();
			requestCallback.post(new ShowTextRunnable(this, amount));
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The base clear runs first, and the balance text is emptied whatever the flag.
	 */
	@Override
	public final void clear(boolean in) {
		super.clear(in);
		moneyView.setText("");
	}

	/**
	 * super.bindViews runs before priceRow is hidden, so the base widgets are bound first.
	 */
	@Override
	protected final void bindViews() {
		super.bindViews();
		moneyView = (TextView) findViewById(R.id.money_tv);
		findViewById(R.id.priceRow).setVisibility(View.GONE);
	}

	/**
	 * Always passes, because the price row is hidden and no price is entered.
	 */
	@Override
	public final boolean checkPrice() {
		return true;
	}

	/**
	 * The base account loading runs before the balance request is sent.
	 */
	@Override
	protected final void loadAccounts() {
		super.loadAccounts();
		AssetBalanceRequest request = new AssetBalanceRequest();
		request.setMoneyType("0");
		TradeRequests.sendRequest(request, requestCallback);
	}
}
