package com.wellebex.winner.config.keys;

/**
 * Config keys of the web pages and tabs the quote screens open, and shared message texts.
 */
public final class ConfigKeys {

	public static final String F10_URL = "f10_url";
	public static final String INFO_URL = "web_url_info";
	public static final String FUND_URL = "url_fund_info";
	public static final String DEFAULT_URL = "web_url_home";
	public static final String MY_STOCK_NEWS = "url_mystock_news";
	public static final String MY_STOCK_TAB = "mystock_tab";
	public static final String defaultStockKey = "default_stock";

	public static final String DATE_RANGE_ERROR = "起始日期不能大于结束日期";

	private ConfigKeys() {
	}
}
