package com.wellebex.winner.client;

import java.util.Map;

/**
 * One row of a detail list: its label, the record field (or fields, the last non-empty wins) it
 * shows, and an optional map from field values to the texts shown.
 */
public final class ListItem {

	private String label;
	private String key;
	private String[] keys;
	private Map<String, String> valueMap;

	public ListItem(String label, String key, String[] keys, Map<String, String> valueMap) {
		this.label = label;
		this.key = key;
		this.keys = keys;
		this.valueMap = valueMap;
	}

	public final String getLabel() {
		return label;
	}

	public final String getKey() {
		return key;
	}

	public final String[] getKeys() {
		return keys;
	}

	public final boolean hasValueMap() {
		return valueMap != null;
	}

	public final Map<String, String> getValueMap() {
		return valueMap;
	}
}
