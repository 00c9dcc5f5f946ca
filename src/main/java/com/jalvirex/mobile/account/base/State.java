package com.jalvirex.mobile.account.base;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * application state
 * 
 */
public class State {

	private HashMap<String, JSONObject> cache = new HashMap<String, JSONObject>();

	public static byte[] payload;

	private State() {

	}

	public static void setPayload(final byte[] bytes) {
		payload = bytes;
	}

	public static byte[] getPayload() {
		return payload;
	}

	private static State instance = null;

	static {
		instance = new State();
	}

	public static State getInstance() {

		return instance;
	}

	/**
	 * get Json value
	 * 
	 * @param key
	 *            keyword
	 * @return JSONObject
	 */
	public final JSONObject getJson(final String key) {
		return this.cache.get(key);
	}

	/**
	 * put json value
	 * 
	 * @param key
	 *            keyword
	 * @param json
	 *            json
	 */
	public final void putJson(final String key, final JSONObject json) {
		this.cache.put(key, json);
	}
}
