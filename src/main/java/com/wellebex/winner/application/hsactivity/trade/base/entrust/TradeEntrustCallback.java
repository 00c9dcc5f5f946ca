/*
 * The entrust page reads and fills its form's stock, account, price and amount inputs through
 * these getters and setters. It also asks the form whether the stock has loaded, whether the input
 * is valid, and what text to show in the confirm dialog. The page never touches the input widgets
 * directly.
 */
package com.wellebex.winner.application.hsactivity.trade.base.entrust;

import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * 委托输入界面：股票、账号、价格、数量的读写，由委托页面通过它操作输入控件
 */
public interface TradeEntrustCallback {

	String getExchangeType();

	void setSoftKeyBoard(MySoftKeyBoard keyboard);

	String getStockCode();

	void setStockCode(String code);

	/**
	 * 证券类别，决定价格精度和账号
	 */
	void setCodeType(String codeType);

	String getStockName();

	void setStockName(String name);

	/**
	 * 股东账号
	 */
	String getStockAccount();

	void setStockAccount(String account);

	/**
	 * 资金账号
	 */
	String getFundAccount();

	/**
	 * 席位号
	 */
	String getSeatNo();

	/**
	 * 账号类别
	 */
	String getAccountType();

	/**
	 * Prices and amounts are passed as strings, not numbers, in both directions.
	 */
	String getEntrustPrice();

	void setEntrustPrice(String price);

	/**
	 * 价格的小数位数对应的倍数，如1000表示三位小数
	 */
	void setPriceScale(int scale);

	String getEntrustAmount();

	void setEntrustAmount(String amount);

	/**
	 * 数量输入的最小单位
	 */
	void setInputLimit(int limit);

	void setAmountLabel(String label);

	String getEnableAmount();

	void setEnableAmount(String amount);

	void setAvailableLabel(String label);

	String getEntrustProp();

	void setEntrustProp(String prop);

	boolean isEditable();

	void setEditable(boolean editable);

	/**
	 * Price editability is queried separately from isEditable, and there is no matching setter.
	 */
	boolean isPriceEditable();

	/**
	 * 价格变化时是否提示
	 */
	boolean isPriceAlertEnabled();

	void setTipText(String text);

	/**
	 * 股票信息是否已经加载
	 */
	boolean isLoaded();

	/**
	 * 输入是否完整有效，无效时提示用户
	 */
	boolean isValid();

	/**
	 * 委托确认框中显示的委托信息
	 */
	String getConfirmInfo();

	void setEntrustCallback(TradeNormalEntrustCallback callback);

	/**
	 * 清空输入，clearCode为true时连证券代码一起清空
	 */
	void clearInput(boolean clearCode);

	/**
	 * 清空数量和可用数量
	 */
	void clearAmounts();
}
