/*
 * Name and value pair for one login security option; toString returns the name so list widgets
 * that render items with toString show it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

public final class LoginSafetyItem {
	private String name;
	private String value;
	final DBWLoginActivity activity;

	public LoginSafetyItem(final DBWLoginActivity activity, final String name, final String value) {
		this.activity = activity;
		this.name = name;
		this.value = value;
	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}

	@Override
	public final String toString() {
		return name;
	}
}
