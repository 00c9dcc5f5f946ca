/*
 * Builds the form for an ETF cash subscription, where the user enters a subscription code in an
 * OfflineLinkageViewGroup and an amount, and the code's stock record (balance) supplies the name
 * and exchange type. initSpinner builds the widgets and hands an XianjinrengouDataListener to the
 * code group. It has to run before bindKeyboard, setCode, reset or the getters, because they
 * dereference linkedGroup and amountEdit. The amount text serves as both price and amount.
 * checkInput gates the order before getConfirmMessage builds the confirmation text.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.StringUtils;

public class TradeETFxianjinrengouView extends TradeETFAbstractView{
	
	/**
	 * Package-private fields, left null until filled in; while balance is null, getExchangeType
	 * and getStockName return null.
	 */
	StockQueryRequest balance;
	TextView enableNumView;
	EditText amountEdit;
	TextView rengouUpView;
	TextView rengouDownView;
	private OfflineLinkageViewGroup linkedGroup;
	public TradeETFxianjinrengouView(Context context) {
		super(context);
	}
	
	public TradeETFxianjinrengouView(Context context, AttributeSet att) {
		super(context, att);
	}

	@Override
	public final String getExchangeType() {
		if(balance != null){
			return balance.getExchangeType();
		}
		return null;
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard softKeyBoard) {
		softKeyBoard.bindEditText(amountEdit);
		softKeyBoard.bindEditText(linkedGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		linkedGroup.setCodeText(code);
	}

	@Override
	public final void reset(boolean useToken) {
		linkedGroup.clearInputs(useToken);
		amountEdit.setText("");	
	}
	
	
	public final void setEntrustType(String selectedEntrustType) {
		
	}
	
	@Override
	public final String getConfirmMessage() {
		// The same amount text that getPrice returns is shown here as the subscription amount.
		String str = "股票代码：" + linkedGroup.getCodeText();
		str += "\n股票名称:" + linkedGroup.getNameText();
		str += "\n股东账号:" + getSelectedAccount();
		str += "\n认购金额:" + getPrice();
		return str;
	}
	
	public final void setFilterEntrustProp(String filterEntrustProp) {}

	/**
	 * Returns the same amount-field text as getPrice, so amount and price always carry one value.
	 */
	@Override
	public final String getAmount() {
		return getPrice();
	}

	@Override
	public final boolean checkInput() {
		if(!checkAccount()){
			return false;
		}
		int ret = AmountValidator.checkAmount(amountEdit.getText().toString());
		boolean passed = true;
		if(ret != 0){
			StringUtils.showToastRes(ret);
			passed = false;
		}
		
		if(!passed){
			return false;
		}
		
		if(!linkedGroup.validate()){
			return false;
		}
		return true;	
	}

	@Override
	public final String getStockName() {
		// Name and exchange type come from balance, the code's stock record, which the data
		// listener sets; they are null until a code has been found.
		if(balance != null){
			return balance.getStockName();
		}
		return null;
	}

	@Override
	public final String getPrice() {
		return amountEdit.getText().toString();
	}

	@Override
	public final String getStockCode() {
		return linkedGroup.getCodeText();
	}

	@Override
	protected final void initSpinner() {
		// Parent setup runs first, then this layout is inflated into the view and the code group's
		// labels get subscription wording.
		super.initSpinner();
		inflate(getContext(), R.layout.etf_xianjinrengou_view, this);
		enableNumView = (TextView) findViewById(R.id.enable_num);
		amountEdit = (EditText) findViewById(R.id.price_amount);
		rengouUpView = (TextView) findViewById(R.id.rengou_up);
		rengouDownView = (TextView) findViewById(R.id.rengou_down);
		
		linkedGroup = (OfflineLinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkedGroup.setCodeLabel("认购代码");
		linkedGroup.setNameLabel("认购名称");
		
		// Points the parent's hint label at the available-number view.
		super.hintLabel = enableNumView;
		
		// Passes this view to the listener that the code group calls back.
		linkedGroup.setCallback(new XianjinrengouDataListener(this));
	}
	
}
