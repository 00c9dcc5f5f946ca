/*
 * ETF redemption form built on the shared shengou layout. initSpinner hides the available-price
 * row, shows a redeemable-portion row and replaces the spinner listener with one of its own.
 * queryRedeemAmount builds an EtfRedeemQueryPacket from the selected account and orderQuery and
 * sends it through TradeRequests, with the reply going to callbackHandler. checkRedeemAmount
 * parses the amount itself instead of using AmountValidator. Exchange type and stock name come
 * from orderQuery first, then holdingQuery.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.fund.request.ResponseReader;
import com.wellebex.sdk.core.common.business.trade.etf.EtfRedeemQueryPacket;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class TradeETFshuhuiView extends TradeETFAbstractView {

	public TradeETFshuhuiView(Context context) {
		super(context);
	}

	public TradeETFshuhuiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void queryRedeemAmount() {
		String code = linkedGroup.getCodeText();
		// Sends nothing unless the code field has text and orderQuery is set; the packet then
		// takes its stock code from orderQuery rather than from the field.
		if (code != null && code.length() > 0 && orderQuery != null) {
			EtfRedeemQueryPacket packet = new EtfRedeemQueryPacket();
			packet.setQueryType(103);
			// Uses the base spinner-based account, so an item "X-12345" is sent as "12345".
			packet.setStockAccount(getSelectedAccount());
			packet.setExchangeType(orderQuery.getExchangeType());
			packet.setStockCode(orderQuery.getStockCode());
			String entrustProp = WinnerApplication.getInstance().getParamConfig()
					.getConfig("etf_available_redemption_entrust_prop");
			// Fall back to "N" when no entrust property is configured
			if (!StringUtils.isEmpty((CharSequence) entrustProp)) {
				packet.setEntrustProp(entrustProp);
			} else {
				packet.setEntrustProp("N");
			}
			packet.setQueryKind("2");
			TradeRequests.sendRequest(packet, callbackHandler);
		}
	}

	private boolean checkRedeemAmount() {
		int errorMsgId;
		Double amount;
		String amountText = amountInput.getText().toString();
		if (StringUtils.isEmpty((CharSequence) amountText)) {
			errorMsgId = R.string.amountisnull;
		} else {
			try {
				amount = Double.parseDouble(amountText);
				// Values within 0.0001 of zero count as zero: "0.00005" gives amountiszero,
				// "-0.0001" fails the first test and falls to amountisnegative, and "0.0001"
				// passes. Empty text gives amountisnull, and text that does not parse, e.g. "abc",
				// gives amountiserror.
				if (amount > -0.0001 && amount < 0.0001) {
					errorMsgId = R.string.amountiszero;
				} else if(amount <= -0.0001) {
					errorMsgId = R.string.amountisnegative;
				} else {
					errorMsgId = 0;
				}
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
				errorMsgId = R.string.amountiserror;
			}
		}
		if (errorMsgId != 0) {
			StringUtils.showToastRes(errorMsgId);
			return false;
		}
		return true;
	}

	@Override
	public final String getExchangeType() {
		if (orderQuery != null)
			return orderQuery.getExchangeType();
		if (holdingQuery != null) {
			return holdingQuery.getExchangeType();
		}
		return null;
	}

	@Override
	protected final void initSpinner() {
		super.initSpinner();
		inflate(getContext(), R.layout.etf_shengou_view, this);
		enablePriceRow = (TableRow) findViewById(R.id.enable_price_row);
		// The price hint row is hidden, and hintLabel is never set in this class, so showHint does
		// nothing for this form.
		enablePriceRow.setVisibility(View.GONE);
		amountInput = (EditText) findViewById(R.id.price_amount);
		linkedGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkedGroup.setCodeLabel("赎回代码");
		linkedGroup.setNameLabel("股票名称");
		shuhuiPortionRow = (TableRow) findViewById(R.id.enable_shuhui_portion_row);
		shuhuiPortionRow.setVisibility(View.VISIBLE);
		shuhuiPortionLabel = (TextView) findViewById(R.id.enable_shuhui_portion);
		// Replaces the EtfItemSelectedListener set by super.initSpinner, so account changes go to
		// this form's own listener.
		accountSpinner.setOnItemSelectedListener(new ShuhuiSpinnerListener(this));
		linkedGroup.setOnLinkageListener(new ShuhuiLinkageCallback(this));
	}

	/**
	 * Assigned only after the base constructor, and with it initSpinner, has run, so it is still
	 * null while the listeners are installed and is set once construction ends.
	 */
	Handler callbackHandler = new ShuhuiCallbackHandler(this);

	@Override
	public final void bindKeyboard(MySoftKeyBoard sb) {
		sb.bindEditText(amountInput);
		sb.bindEditText(linkedGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		linkedGroup.setCodeText(code);
	}

	@Override
	public final void reset(boolean keep) 
	{
		linkedGroup.clearInputs(keep);
		amountInput.setText("");
		// Also blanks the redeemable-portion figure shown in the extra row.
		shuhuiPortionLabel.setText("");
	}

	@Override
	public final void setEnableAmount(String amount) {

	}

	@Override
	public final String getConfirmMessage() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("股票代码：").append(linkedGroup.getCodeText())
				.append("\n股票名称:").append(linkedGroup.getNameText())
				.append("\n股东账号:").append(this.getSelectedAccount())
				.append("\n赎回数量:").append(this.getEntrustAmount());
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
		// The account is checked first, then the amount by checkRedeemAmount, then the code group;
		// each failure stops the chain.
		if (checkAccount() && checkRedeemAmount() && linkedGroup.validate()) {
			return true;
		}
		return false;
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
		return amountInput.getText().toString();
	}

	@Override
	public final String getCode() {
		return this.linkedGroup.getCodeText();
	}

	ResponseReader orderQuery;
	StockQueryRequest holdingQuery;
	EditText amountInput;
	LinkageViewGroup linkedGroup;
	TextView shuhuiPortionLabel;
	private TableRow shuhuiPortionRow;
	private TableRow enablePriceRow;
}
