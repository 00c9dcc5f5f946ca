/*
 * Entry form for a convention refer order with only a contract code and an amount. onInit binds
 * both edit boxes from the layout given by getLayoutId and attaches a watcher to each. getTextView
 * hands the boxes out by FieldName, isValid gates submission and clearInput resets them.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class ConventionReferEntrustView extends TradeEntrustMainView {
	private EditText codeEdit;
	private EditText amountEdit;

	public ConventionReferEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConventionReferEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.convention_refer_entrust_view;
	}

	/**
	 * Only code and amount resolve; any other FieldName returns null.
	 */
	@Override
	public final TextView getTextView(FieldName item) {
		TextView view = null;
		switch (item) {
		case code:
			view = codeEdit;
			break;
		case amount:
			view = amountEdit;
			break;
		}
		return view;
	}

	@Override
	protected final void onInit() {
		super.onInit();
		codeEdit = (EditText) findViewById(R.id.trade_code);
		amountEdit = (EditText) findViewById(R.id.trade_amount);

		// Both boxes pass watcher argument 1, whereas the exchange form passes 3 for its code box.
		addTextWatcher(codeEdit, 1);
		addTextWatcher(amountEdit, 1);
	}

	/**
	 * The amount is checked before the code, so each call shows at most one toast; an invalid
	 * amount hides an empty code until the amount is corrected.
	 */
	@Override
	public final boolean isValid() {
		boolean result = true;

		if (!isValidNumber(amountEdit)) {
			StringUtils.showToast("请输入正确的数量");
			result = false;
		} else if (StringUtils.isEmpty((CharSequence) codeEdit.getText().toString())) {
			StringUtils.showToast("合约编号不能为空");
			result = false;
		}
		return result;
	};

	@Override
	public final void clearInput() {
		super.clearInput();
		codeEdit.setText("");
		amountEdit.setText("");
	};
}
