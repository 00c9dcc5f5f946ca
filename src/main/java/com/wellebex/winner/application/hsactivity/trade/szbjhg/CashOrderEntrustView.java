/*
 * A simple cash order form with fund account, available money and entrust amount fields. Only the
 * entrust amount is registered for input and validated. It is cleared when the view detaches.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.crash.StringUtils;

public class CashOrderEntrustView extends TradeEntrustMainView {
	
	private EditText fundAccountEdit;
	
	private EditText enableMoneyEdit;
	
	private EditText entrustBalanceEdit;

	public CashOrderEntrustView(Context context) {
		super(context);
	}
	
	public CashOrderEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.cash_order_view;
	}
	
	/**
	 * Maps enable_balance, balance and fundaccount to the three fields.
	 */
	@Override
	public final TextView getTextView(FieldName name) {
		TextView text = null;

		if (FieldName.enable_balance == name) {
			text = enableMoneyEdit;
		} else if (FieldName.balance == name) {
			text = entrustBalanceEdit;
		} else if (FieldName.fundaccount == name) {
			text = fundAccountEdit;
		}

		// Other names get null here, not the base view's lookup.
		return text;
	}

	@Override
	protected final void onInit() {
		super.onInit();
		
		fundAccountEdit = (EditText) findViewById(R.id.fundaccount);
		enableMoneyEdit = (EditText) findViewById(R.id.enableMoney);
		entrustBalanceEdit = (EditText) findViewById(R.id.entrustbalance);

		// Only the entrust amount field is registered with the base view.
		registerEditText(entrustBalanceEdit);
	}

	@Override
	public final boolean isValid() {
		// The amount must pass isValidNumber before the base checks run.
		if (!isValidNumber(entrustBalanceEdit)) {
			StringUtils.showToast("委托金额错误，请检查");
			return false;
		}
		return super.isValid();
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		// Clears the amount so a later visit starts empty.
		entrustBalanceEdit.setText("");
	}

}
