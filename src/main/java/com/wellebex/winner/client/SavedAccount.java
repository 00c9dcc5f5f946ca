package com.wellebex.winner.client;

/**
 * One remembered trade login: its trade type, account type, branch and account, kept in the login
 * history as "tradeType:accountType:branchNo:account".
 */
public final class SavedAccount {

	private final int tradeType;

	private final String accountType;

	private final String branchNo;

	private final String account;

	public SavedAccount(int tradeType, String accountType, String branchNo, String account) {
		this.tradeType = tradeType;
		this.accountType = accountType;
		this.branchNo = branchNo;
		this.account = account;
	}

	/** The history entry of a login. */
	public static String format(int tradeType, String accountType, String branchNo, String account) {
		return tradeType + ":" + accountType + ":" + branchNo + ":" + account;
	}

	public final int getTradeType() {
		return tradeType;
	}

	public final String getAccountType() {
		return accountType;
	}

	public final String getBranchNo() {
		return branchNo;
	}

	public final String getAccount() {
		return account;
	}

	@Override
	public String toString() {
		return format(tradeType, accountType, branchNo, account);
	}
}
