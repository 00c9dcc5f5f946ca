/*
 * ETF form that pairs a stock code group with a subscription code group below the account spinner.
 * initSpinner inflates the extra rows, labels both groups and hooks up listeners that hold this
 * view. The package-private query fields supply the exchange type and the stock name.
 * getSelectedAccount resolves through holdingQuery's exchange type, so until holdingQuery is set
 * it returns null and checkInput fails on the account check.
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

public class TradeETFgufenhuangouView extends TradeETFAbstractView {

	public TradeETFgufenhuangouView(Context context) {
		super(context);
	}

	public TradeETFgufenhuangouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void initSpinner() {
		super.initSpinner();
		// Inflated after super.initSpinner, so these rows are appended after the spinner's layout
		// inside this view.
		this.inflate(getContext(), R.layout.etf_gufenhuangou_view, this);
		enableNumLabel = (TextView) findViewById(R.id.enable_num);
		amountInput = (EditText) findViewById(R.id.price_amount);

		subscribeGroup = (OfflineLinkageViewGroup) findViewById(R.id.rengouLinkedGroup);
		subscribeGroup.setCodeLabel("认购代码");
		subscribeGroup.setNameLabel("认购名称");
		stockGroup = (LinkageViewGroup) findViewById(R.id.stockLinkedGroup);
		stockGroup.setCodeLabel("股票代码");
		stockGroup.setNameLabel("股票名称");
		stockGroup.setOnLinkageListener(new GufenhuangouCallback(this));
		subscribeGroup.setCallback(new GufenhuangouDataListener(this));
	}

	@Override
	public final String getExchangeType() {
		if (holdingQuery != null)
			return holdingQuery.getExchangeType();
		return null;
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard sb) {
		sb.bindEditText(amountInput);
		sb.bindEditText(stockGroup.getCodeEdit());
		sb.bindEditText(subscribeGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		stockGroup.setCodeText(code);
	}

	@Override
	public final void reset(boolean keep) {
		stockGroup.clearInputs(keep);
		amountInput.setText("");
		// Clearing selectedAccount makes the next resolveAccount call choose again; the
		// subscription group is left alone here and is cleared only by resetSubscribeGroup.
		selectedAccount = null;
	}

	@Override
	public final void setEnableAmount(String amount) {

	}

	@Override
	public final String getConfirmMessage() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("股票代码：").append(stockGroup.getCodeText())
				.append("\n股票名称:").append(stockGroup.getNameText())
				.append("\n股东账号:").append(this.getSelectedAccount())
				.append("\n换购数量:").append(this.getEntrustAmount());
		return buffer.toString();
	}

	@Override
	public final void setEntrustProp(String prop) {

	}

	@Override
	public final String getAmount() {
		return amountInput.getText().toString();
	}

	@Override
	public final boolean checkInput() {
		// The account is checked first. Then comes the amount, whose non-zero error code is shown
		// as a toast resource. Last come the stock group and then the subscription group, and a
		// failure skips the checks after it.
		if (checkAccount()) {
			int errorCode = AmountValidator.checkAmount(amountInput.getText().toString());
			boolean amountValid = true;
			if (errorCode != 0) {
				StringUtils.showToastRes(errorCode);
				amountValid = false;
			}
			if (amountValid && stockGroup.validate() && subscribeGroup.validate())
				return true;
		}
		return false;
	}

	@Override
	public final String getSelectedAccount() {
		// Replaces the spinner reading with resolveAccount, passing holdingQuery's exchange type
		// as the code, so it can open the account dialog and returns null while holdingQuery is
		// null.
		if (holdingQuery != null)
			return resolveAccount(holdingQuery.getExchangeType());
		return null;
	}

	@Override
	public final String getStockName() {
		if (orderQuery != null)
			return orderQuery.getStockName();
		if (redeemQuery != null)
			return this.redeemQuery.getStockName();
		return null;
	}

	@Override
	public final String getEntrustAmount() {
		return amountInput.getText().toString();
	}

	/**
	 * Gives the subscription code, which isLoaded uses, while getStockCode below is overridden to
	 * give the stock group's code instead.
	 */
	@Override
	public final String getCode() {
		return this.subscribeGroup.getCodeText();
	}

	ResponseReader orderQuery;
	StockQueryRequest holdingQuery;
	StockQueryRequest redeemQuery;
	TextView enableNumLabel;
	EditText amountInput;
	private LinkageViewGroup stockGroup;
	private OfflineLinkageViewGroup subscribeGroup;

	/**
	 * Keeps the spinner parsing of the base getSelectedAccount, e.g. "X-12345" gives "12345",
	 * because that method is overridden in this class.
	 */
	public final String getSpinnerAccount() {
		String account = null;
		if (accountSpinner.getSelectedItem() != null) {
			account = accountSpinner.getSelectedItem().toString();
			if (account.indexOf("-") > 0
					&& account.length() > account.indexOf("-") + 1) {
				account = account.substring(account.indexOf("-") + 1);
			}
		}
		return account;
	}

	public final void resetSubscribeGroup() {
		this.subscribeGroup.clearInputs(true);
	}

	public final String getStockCode() {
		return stockGroup.getCodeText();
	}

	/**
	 * Prefers orderQuery's exchange type and otherwise reads redeemQuery's.
	 */
	public final String getStockExchangeType() {
		if (orderQuery != null)
			return orderQuery.getExchangeType();
		return redeemQuery.getExchangeType();
	}
}
