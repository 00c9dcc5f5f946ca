/*
 * Groups option contracts by name in a TreeMap sorted by OptionKeyComparator, with one contract
 * per strike price under each name. addQuote builds the map lazily and attaches a call or put
 * quote to the matching strike.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 期权合约链。
 * 
 * 
 */
public final class OptionChain {

	private TreeMap<String, List<OptionContract>> contractsByKey;

	/**
	 * 根据键找期权合约。
	 * 
	 */
	public final List<OptionContract> getContracts(String key) {
		// Throws NullPointerException before the first addQuote, because the map does not exist
		// yet; returns null for an unknown key.
		return this.contractsByKey.get(key);
	}

	/**
	 * 添加合约映射。
	 * 
	 */
	public final void addQuote(String optionName, String strikePrice, String callOrPut,
			String contractValue, SecurityKey securityKey) {
		if (this.contractsByKey == null) {
			contractsByKey = new TreeMap<String, List<OptionContract>>(new OptionKeyComparator(this));
		}

		List<OptionContract> list = this.contractsByKey.get(optionName);
		if (list == null) {
			list = new ArrayList<OptionContract>();
			this.contractsByKey.put(optionName, list);
		}

		// Strikes match by exact string, so 10.0 and 10.00 become separate contracts.
		OptionContract existing = null;
		for (OptionContract option : list) {
			if (option.getStrikePrice().equals(strikePrice)) {
				existing = option;
				break;
			}
		}
		if (existing == null) {
			existing = new OptionContract("C-行权价-P", strikePrice);
			list.add(existing);
		}

		// Any other callOrPut value leaves the contract with no quote or value set.
		if ("C".equals(callOrPut)) {
			existing.setCallQuote(securityKey);
			existing.setCallValue(contractValue);
		} else if ("P".equals(callOrPut)) {
			existing.setPutQuote(securityKey);
			existing.setPutValue(contractValue);
		}
	}

	/**
	 * 关键字列表。
	 * 
	 */
	public final String[] getKeys() {
		// Null before the first quote; otherwise the names come out in comparator order.
		return this.contractsByKey == null ? null : this.contractsByKey.keySet()
				.toArray(new String[0]);
	}
}
