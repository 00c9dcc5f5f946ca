package com.wellebex.winner.application.hsactivity.trade.base.support;

import java.util.Comparator;

/**
 * Orders the option chain's group keys (expiry months such as "1512"): numerically when both keys
 * are numbers, so "912" comes before "1512", otherwise as text.
 */
final class OptionKeyComparator implements Comparator<String> {
	final OptionChain chain;

	OptionKeyComparator(OptionChain chain) {
		this.chain = chain;
	}

	@Override
	public final int compare(String a, String b) {
		try {
			return Long.compare(Long.parseLong(a.trim()), Long.parseLong(b.trim()));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}
}
