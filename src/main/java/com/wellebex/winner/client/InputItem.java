package com.wellebex.winner.client;

/**
 * One choice of a trade type's input (an account type): the name shown, its code and its flag.
 */
public final class InputItem {

	public String name;
	public String code;
	public String flag;

	public InputItem(String name, String code, String flag) {
		this.name = name;
		this.code = code;
		this.flag = flag;
	}

	@Override
	public String toString() {
		return name;
	}
}
