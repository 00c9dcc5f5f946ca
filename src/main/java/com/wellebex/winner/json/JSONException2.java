package com.wellebex.winner.json;

/**
 * The JSONException the methods of JSONObject and JSONArray throw.
 */
public class JSONException2 extends JSONException {

	public JSONException2(String message) {
		super(message);
	}
}
