/*
 * Holds the attributes of one menu, tab, item or function element; TradeFunctionConfig.parseItem
 * writes the package-private fields directly and callers read them through the getters.
 */
package com.wellebex.winner.trade.menu;

import java.util.ArrayList;

public final class TradeFunctionItem {
	final TradeFunctionConfig config;
	String name;
	String caption;
	String hint;
	boolean enabled;
	String action;
	String url;
	String params;
	String subFunctionNo;
	boolean dateCheck;
	private ArrayList<TradeFunctionItem> children;

	public TradeFunctionItem(TradeFunctionConfig Config) {
		this.config = Config;
		// An item stays enabled unless its enable attribute turns it off.
		this.enabled = true;
		this.children = new ArrayList<TradeFunctionItem>();
	}

	public final String getName() {
		return name;
	}

	public final String getCaption() {
		return caption;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getAction() {
		return action;
	}

	public final String getParams() {
		return params;
	}

	public final String getSubFunctionNo() {
		return subFunctionNo;
	}

	public final boolean isDateCheck() {
		return dateCheck;
	}

	public final String getUrl() {
		return url;
	}
}
