/*
 * Describes one entry in the session switch list: the account, its trade type, a title and whether
 * it is already logged in. Its text form is what the list shows.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class SwitchSessionItem {

	private String			account;
	private String			accountType;
	private String			tradeType;
	private boolean			loggedIn;
	private String			title;

	/**
	 * accountType is not part of the constructor and stays null until setAccountType is called.
	 */
	public SwitchSessionItem(String account, String tradeType, String title, boolean loggedIn) {
		this.account = account;
		this.tradeType = tradeType;
		this.loggedIn = loggedIn;
		this.title = title;
	}

	public final String getAccount() {
		return this.account;
	}
	
	public final void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	
	public final String getAccountType() {
		return this.accountType;
	}

	public final String getTradeType() {
		return this.tradeType;
	}

	public final boolean isLoggedIn() {
		return this.loggedIn;
	}

	/**
	 * One-way: the item can be marked as logged in but never reset to logged out.
	 */
	public final void markLoggedIn() {
		this.loggedIn = true;
	}

	@Override
	public final String toString() {
		// A title "A" and account "123" give "A:123". A logged-in item also gets a fixed marker
		// appended.
		StringBuilder buffer = new StringBuilder(this.title);
		buffer.append(":");
		buffer.append(this.account);
		
		if (this.loggedIn) {
			buffer.append(" ( 已登录  )");
		}
		return buffer.toString();
	}
}
