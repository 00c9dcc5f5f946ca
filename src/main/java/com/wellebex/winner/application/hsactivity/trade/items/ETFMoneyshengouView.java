/*
 * ETF subscription form where the amount is money rather than a share count. checkInput validates
 * it with AmountValidator.checkBalance, and the confirmation text lists code, name, account and
 * amount. initSpinner relabels the price caption as the subscription amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.StringUtils;

public class ETFMoneyshengouView extends TradeETFshengouView {

	public ETFMoneyshengouView(Context context) {
		super(context);
	}

	public ETFMoneyshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean checkInput() {
		// A nonzero result from checkBalance is shown as a message and blocks the entry; zero lets
		// it through.
		int error = AmountValidator.checkBalance(amountInput.getText().toString());
		if (error != 0) {
			StringUtils.showMessage(error);
			return false;
		}
		return true;
	}

	/**
	 * Code and name come from linkedGroup, and the account from the current selection.
	 */
	@Override
	public final String getConfirmMessage() {
		String text = "股票代码：" + linkedGroup.getCodeText();
		text += "\n股票名称:" + linkedGroup.getNameText();
		text += "\n股东账号:" + getSelectedAccount();
		text += "\n申购金额:" + getAmount();
		return text;
	}

	@Override
	protected final void initSpinner() {
		super.initSpinner();
		((TextView) findViewById(R.id.rengou_price)).setText("申购金额");
	}
}
