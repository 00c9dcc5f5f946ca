/*
 * Bond order form built on HsTradeNormalEntrustView that swaps in its own layout, hides the price
 * row and accepts any price. init inflates the layout and then calls initWidgets, whose override
 * runs the base setup before hiding priceRow.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

public class DebtTradeNormalEntrustView extends HsTradeNormalEntrustView {

	public DebtTradeNormalEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DebtTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DebtTradeNormalEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final void init(Context context) {
		inflate(context, R.layout.trade_debt_entrust_view, this);
		initWidgets();
	}

	@Override
	protected final void initWidgets() {
		super.initWidgets();
		findViewById(R.id.priceRow).setVisibility(View.GONE);
	}

	/**
	 * Returns true unconditionally, since no price field is shown.
	 */
	@Override
	public final boolean checkPrice() {
		return true;
	}

}
