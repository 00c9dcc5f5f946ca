package com.wellebex.winner.application.hsactivity.trade.option;

import java.util.HashMap;

/**
 * One exercisable contract of the spinner; it reads as its "code-type" label.
 */
final class ContractItemMap extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
	final OptionExercise exercise;

	ContractItemMap(OptionExercise e) {
		exercise = e;
	}

	@Override
	public final String toString() {
		return get("option_code");
	}
}
