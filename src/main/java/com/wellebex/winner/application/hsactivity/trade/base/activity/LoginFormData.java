/*
 * Holds the login form fields as public, mutable strings. Each field stays null until the caller
 * assigns it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class LoginFormData {
	
	public String	account;
	public String	password;
	public String	sessionId;
	public String	branchNo;
	public String	tradeType;
	public String	accountType;
	/**
	 * The only final field, set once in the constructor.
	 */
	final LoginActivity	loginActivity;



	public LoginFormData(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
}
