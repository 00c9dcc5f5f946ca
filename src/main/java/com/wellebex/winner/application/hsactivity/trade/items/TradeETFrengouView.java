/*
 * ETF form with one linked code group, an amount input and a hint label. initSpinner inflates the
 * shared shengou layout and relabels its captions. It also sets hintLabel, so showHint writes its
 * result into enablePriceLabel. Exchange type and stock name come from orderQuery first, then
 * holdingQuery, and the account comes from the spinner. The typed amount is shown in the confirm
 * message and checked by checkInput, while getEntrustAmount reports a fixed value.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.fund.request.ResponseReader;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.StringUtils;

public class TradeETFrengouView extends TradeETFAbstractView {

	public TradeETFrengouView(Context context) {
		super(context);
	}

	public TradeETFrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	ResponseReader orderQuery;
	StockQueryRequest holdingQuery;
	TextView enablePriceLabel;
	EditText amountInput;
	private LinkageViewGroup linkedGroup;

	@Override
	public final String getExchangeType() {
		if (orderQuery != null) {
			return orderQuery.getExchangeType();
		}
		if (holdingQuery != null)
			return holdingQuery.getExchangeType();
		return null;
	}

	@Override
	protected final void initSpinner() {
		super.initSpinner();
		this.inflate(getContext(), R.layout.etf_shengou_view, this);
		enablePriceLabel = (TextView) findViewById(R.id.enable_price);
		amountInput = (EditText) findViewById(R.id.price_amount);
		linkedGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkedGroup.setCodeLabel("认购代码");
		linkedGroup.setNameLabel("股票名称");
		((TextView) findViewById(R.id.rengou_price)).setText("认购金额");
		this.hintLabel = enablePriceLabel;
		this.linkedGroup.setOnLinkageListener(new RengouCallback(this));
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard sb) {
		sb.bindEditText(amountInput);
		sb.bindEditText(this.linkedGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		this.linkedGroup.setCodeText(code);
	}

	@Override
	public final void reset(boolean keep) {
		// Leaves selectedAccount as it is; this form reads the account from the spinner and never
		// calls resolveAccount.
		linkedGroup.clearInputs(keep);
		amountInput.setText("");
	}

	@Override
	public final void setEnableAmount(String amount) {

	}

	@Override
	public final String getConfirmMessage() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("股票代码：").append(this.linkedGroup.getCodeText())
				.append("\n股票名称:").append(linkedGroup.getNameText())
				.append("\n股东账号:").append(this.getSelectedAccount())
				.append("\n认购金额:").append(this.getAmount());
        return buffer.toString();
	}

	@Override
	public final void setEntrustProp(String prop) {

	}

	@Override
	public final String getAmount() {
		// amount:输入框的值
		String amount = amountInput.getText().toString();
		// Empty input is reported as "0"; checkInput passes the raw text, not this fallback, to
		// the validator.
		if (StringUtils.isBlank(amount)) {
			amount = "0";
		}
		return amount;
	}

	@Override
	public final boolean checkInput() {
		if (checkAccount()) {
			int errorCode = AmountValidator.checkAmount(amountInput.getText().toString());
			boolean amountValid = true;
			if (errorCode != 0) {
				StringUtils.showToastRes(errorCode);
				amountValid = false;
			}
			if (amountValid && linkedGroup.validate()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final String getStockName() {
		if (orderQuery != null)
			return orderQuery.getStockName();
		if (holdingQuery != null)
			return holdingQuery.getStockName();
		return null;
	}

	@Override
	public final String getEntrustAmount() {
		// Always "1", whatever is typed; the typed value appears only through getAmount and the
		// confirm message.
		return "1";
	}

	@Override
	public final String getCode() {
		return linkedGroup.getCodeText();
	}

}
