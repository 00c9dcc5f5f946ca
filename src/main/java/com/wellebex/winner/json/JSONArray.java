/*
 * Wraps an org.json array and converts values at the boundary. Values stored through put or the
 * collection constructor are unwrapped to their org.json form by JSONObject.unwrap. Values read
 * back are re-wrapped by JSONObject.wrap, so nested objects and arrays appear as this package's
 * types.
 */
package com.wellebex.winner.json;

import java.util.Collection;

/**
 * A JSON array (android's org.json underneath) whose objects are JSONObjects.
 */
public class JSONArray {

	final org.json.JSONArray array;

	public JSONArray() {
		array = new org.json.JSONArray();
	}

	/**
	 * A malformed or null text both surface as JSONException2 carrying the underlying message.
	 */
	public JSONArray(String text) throws JSONException2 {
		try {
			array = new org.json.JSONArray(text);
		} catch (org.json.JSONException | NullPointerException e) {
			throw new JSONException2(e.getMessage());
		}
	}

	public JSONArray(Collection<?> values) {
		array = new org.json.JSONArray();
		if (values != null) {
			for (Object value : values) {
				array.put(JSONObject.unwrap(value));
			}
		}
	}

	/**
	 * Shares the given array rather than copying it, so changes made through either reference are
	 * seen by both.
	 */
	JSONArray(org.json.JSONArray array) {
		this.array = array;
	}

	public final int size() {
		return array.length();
	}

	public final int length() {
		return array.length();
	}

	public final Object get(int index) throws JSONException2 {
		try {
			return JSONObject.wrap(array.get(index));
		} catch (org.json.JSONException e) {
			throw new JSONException2(e.getMessage());
		}
	}

	public final String getString(int index) throws JSONException2 {
		Object value = get(index);
		// JSON null becomes Java null; any other value, numbers included, is returned as its
		// string form.
		return value == org.json.JSONObject.NULL ? null : String.valueOf(value);
	}

	public final JSONObject getObject(int index) throws JSONException2 {
		Object value = get(index);
		if (value instanceof JSONObject) {
			return (JSONObject) value;
		}
		throw new JSONException2(index + " is not a JSONObject");
	}

	/** The object at index, or null when there is none. */
	public final JSONObject getItem(int index) {
		// An out-of-range index, which org.json reports as JSONException, and a non-object element
		// both end up as null here.
		try {
			return getObject(index);
		} catch (JSONException2 e) {
			return null;
		}
	}

	public final JSONArray put(Object value) {
		array.put(JSONObject.unwrap(value));
		return this;
	}

	@Override
	public String toString() {
		return array.toString();
	}
}
