package com.wellebex.winner.common.constants;

/**
 * Fixed values of the trade and info screens: entrust properties and price types, the info data
 * modes of the config key info_data_mode, and the shared switches.
 */
public final class AccountConstants {

	/** Entrust property / price type 0: a limit-price entrust, and account type 0. */
	public static final String DEFAULT_TYPE = "0";
	public static final String DEFAULT_VALUE = "0";
	public static final String DEFAULT_ENTRUST_PROP = "0";
	public static final String DEFAULT_PRICE_TYPE = "0";
	public static final String LIMIT_ENTRUST_PROP = "0";
	public static final String PRICE_TYPE_LIMIT = "0";

	/** Spinner labels of the market entrust views: code, dash, name. */
	public static final String SECONDARY_TYPE = "0-限价委托";
	public static final String MARKET_ENTRUST_PROP = "0-限价委托";

	/** The entrust property of the plain order form (HsTradeNormalEntrustView.getLabel): a limit-price entrust. */
	public static final CharSequence ENTRUST_LABEL = "0";
	public static final CharSequence ENTRUST_HINT = "请输入委托价格";

	public static final String INFO_DATA_MODE_REQUEST = "0";
	public static final String INFO_DATA_MODE_NEWS = "1";
	public static final String SERVICE_INFO_MODE = "2";
	public static final String infoDataModeService = SERVICE_INFO_MODE;

	/** Rows of tick data asked for at once; fewer back means there are no more. */
	public static final int TICK_REQUEST_COUNT = 20;

	public static boolean gestureEnabled = false;

	private AccountConstants() {
	}
}
