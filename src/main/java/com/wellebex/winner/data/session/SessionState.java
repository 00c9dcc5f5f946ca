/*
 * Holds the logged-in account and login flag as shared static state.
 */
package com.wellebex.winner.data.session;

/**
 * 账号密码登录（功能号20056）的状态：登录的账号及是否已登录
 */
public final class SessionState {
	public static String account;
	public static boolean loggedIn = false;

	private SessionState() {
	}
}
