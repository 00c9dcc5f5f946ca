/*
 * Interface for a trade entry view. It restates the TradeEntrustCallback getters and setters for
 * stock, account, price, amount, property, editability and validity, and adds methods for binding
 * a stock view, setting labelled text and capping input length.
 */
package com.wellebex.winner.trade.input;

import com.wellebex.winner.application.hsactivity.trade.base.entrust.TradeEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.views.EntrustCallback;

public interface TradeInputView extends TradeEntrustCallback {
	@Override
	String getExchangeType();

	@Override
	void setSoftKeyBoard(MySoftKeyBoard keyboard);

	/**
	 * One of the three methods declared here rather than inherited, so implementers must also
	 * provide it along with setTextWithLabel and setMaxLength.
	 */
	void setStockView(EntrustCallback callback);

	@Override
	void setStockCode(String code);

	void setTextWithLabel(String label, String text);

	@Override
	void setEditable(boolean editable);

	@Override
	void setStockName(String name);

	@Override
	boolean isLoaded();

	void setMaxLength(int maxLength);

	@Override
	void setEntrustPrice(String price);

	@Override
	boolean isEditable();

	@Override
	String getEnableAmount();

	@Override
	void setEnableAmount(String amount);

	@Override
	String getEntrustAmount();

	@Override
	void setEntrustAmount(String amount);

	@Override
	void setStockAccount(String account);

	@Override
	boolean isValid();

	@Override
	String getStockAccount();

	@Override
	void setEntrustProp(String prop);

	@Override
	String getStockName();

	@Override
	String getEntrustProp();

	@Override
	String getEntrustPrice();

	@Override
	String getStockCode();
}
