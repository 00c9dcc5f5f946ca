/*
 * Pairs a name for display with the value used for login, and is immutable after construction.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class LoginAccountItem {

	private String	value;
	private String	displayName;
	final LoginActivity loginActivity;

	
	
	public LoginAccountItem(LoginActivity loginActivity, String displayName, String value) {
		this.loginActivity = loginActivity;
		this.displayName = displayName;
		this.value = value;
	}

	
	
	public final String getDisplayName() {
		return displayName;
	}

	
	
	public final String getValue() {
		return value;
	}
	
	
	
	@Override
	public final String toString() {
		// Returns only the display name, so list and spinner adapters that render items through
		// toString show the name and never the value.
		return this.displayName;
	}
}
