/*
 * ETF form built on the shared shengou layout, with one linked code group, an amount input and a
 * hint label set in initSpinner. Exchange type and stock name come from orderQuery first, then
 * holdingQuery, and the account comes from the spinner. Blank amounts read as "0" in getAmount,
 * getEntrustAmount and the confirm message, while checkInput validates the raw text. initSpinner,
 * getConfirmMessage and checkInput stay overridable, and amountInput and linkedGroup are public.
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

public class TradeETFshengouView extends TradeETFAbstractView {

	public TradeETFshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeETFshengouView(Context context) {
		super(context);
	}

	/**
	 * Passes the raw text to AmountValidator and shows any non-zero result as a toast string
	 * resource.
	 */
	protected boolean validAmount() {
		int errorCode = AmountValidator.checkAmount(amountInput.getText()
				.toString());
		if (errorCode != 0) {
			StringUtils.showToastRes(errorCode);
			return false;
		}
		return true;
	}

	@Override
	protected void initSpinner() {
		super.initSpinner();
		this.inflate(getContext(), R.layout.etf_shengou_view, this);
		this.enablePriceLabel = (TextView) findViewById(R.id.enable_price);
		this.amountInput = (EditText) findViewById(R.id.price_amount);
		this.linkedGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		this.linkedGroup.setCodeLabel("申购代码");
		this.linkedGroup.setNameLabel("股票名称");
		this.hintLabel = this.enablePriceLabel;
		this.linkedGroup.setOnLinkageListener(new EtfShengouCallback(this));

	}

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
	public final void bindKeyboard(MySoftKeyBoard sb) {
		sb.bindEditText(this.amountInput);
		sb.bindEditText(linkedGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		this.linkedGroup.setCodeText(code);
	}

	@Override
	public final void reset(boolean keep) {
		this.linkedGroup.clearInputs(keep);
		// Also blanks the hint that showHint wrote into this label.
		this.enablePriceLabel.setText("");
		this.amountInput.setText("");
	}

	@Override
	public final void setEnableAmount(String amount) {
	}

	@Override
	public String getConfirmMessage() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("股票代码：").append(linkedGroup.getCodeText())
				.append("\n股票名称:").append(linkedGroup.getNameText())
				.append("\n股东账号:").append(this.getSelectedAccount())
				.append("\n申购数量:").append(this.getAmount());
		return buffer.toString();
	}

	@Override
	public final void setEntrustProp(String prop) {
	}

	@Override
	public final String getAmount() {
		String amountTxt = amountInput.getText().toString();
		if (StringUtils.isBlank(amountTxt))
			amountTxt = "0";
		return amountTxt;
	}

	@Override
	public boolean checkInput() {
		// Short-circuits: a missing account stops before the amount is checked, and a bad amount
		// stops before linkedGroup.validate runs, so at most one of the first two toasts appears.
		if (!checkAccount() || !this.validAmount()
				|| !linkedGroup.validate()) {
			return false;
		}
		return true;
	}

	@Override
	public final String getStockName() {
		if (orderQuery != null)
			return orderQuery.getStockName();
		if (holdingQuery != null)
			return this.holdingQuery.getStockName();
		return null;
	}

	@Override
	public final String getEntrustAmount() {
		// Goes through getAmount, so an empty field is returned as "0" rather than as empty text.
		return this.getAmount();
	}

	@Override
	public final String getCode() {
		return this.linkedGroup.getCodeText();
	}

	ResponseReader orderQuery;
	public EditText amountInput;
	public LinkageViewGroup linkedGroup;
	StockQueryRequest holdingQuery;
	TextView enablePriceLabel;
}
