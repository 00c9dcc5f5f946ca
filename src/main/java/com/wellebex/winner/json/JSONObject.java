/*
 * Wraps an org.json object and converts values at the boundary. Values stored through put are
 * unwrapped to their org.json form. Values read through get come back wrapped, so nested objects
 * and arrays appear as this package's JSONObject and JSONArray. The typed getters build on get or
 * on the inner object and report missing names or wrong types as JSONException2. As a Parcelable,
 * the object is written as its JSON text.
 */
package com.wellebex.winner.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * A JSON object (android's org.json underneath) that can travel in an Intent as a Parcelable.
 */
public class JSONObject implements Parcelable {

	public static final Parcelable.Creator CREATOR = new JSONObjectCreator();

	final org.json.JSONObject json;

	public JSONObject() {
		json = new org.json.JSONObject();
	}

	public JSONObject(String text) throws JSONException2 {
		try {
			json = new org.json.JSONObject(text);
		} catch (org.json.JSONException | NullPointerException e) {
			throw new JSONException2(e.getMessage());
		}
	}

	/**
	 * Shares rather than copies the given object, so edits made through a wrapper that wrap
	 * returns for a nested object reach the parent.
	 */
	JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	/**
	 * Each call builds a new wrapper, so two reads of the same name return distinct objects over
	 * the same underlying data.
	 */
	static Object wrap(Object value) {
		if (value instanceof org.json.JSONObject) {
			return new JSONObject((org.json.JSONObject) value);
		} else if (value instanceof org.json.JSONArray) {
			return new JSONArray((org.json.JSONArray) value);
		}
		return value;
	}

	static Object unwrap(Object value) {
		if (value instanceof JSONObject) {
			return ((JSONObject) value).json;
		} else if (value instanceof JSONArray) {
			return ((JSONArray) value).array;
		}
		return value;
	}

	public Object get(String name) throws JSONException2 {
		try {
			return wrap(json.get(name));
		} catch (org.json.JSONException e) {
			throw new JSONException2(e.getMessage());
		}
	}

	public JSONObject put(String name, Object value) throws JSONException2 {
		try {
			json.put(name, unwrap(value));
			return this;
		} catch (org.json.JSONException e) {
			throw new JSONException2(e.getMessage());
		}
	}

	public final boolean has(String name) {
		return json.has(name);
	}

	public final int length() {
		return json.length();
	}

	public final String getString(String name) throws JSONException2 {
		Object value = get(name);
		// JSON null maps to Java null; numbers and booleans come back as text, e.g. 12 gives "12".
		return value == org.json.JSONObject.NULL ? null : String.valueOf(value);
	}

	public final int getInt(String name) throws JSONException2 {
		try {
			// Uses org.json's own coercion, so a numeric string such as "7" also yields 7.
			return json.getInt(name);
		} catch (org.json.JSONException e) {
			throw new JSONException2(e.getMessage());
		}
	}

	public final JSONObject getJSONObject(String name) throws JSONException2 {
		Object value = get(name);
		if (value instanceof JSONObject) {
			return (JSONObject) value;
		}
		throw new JSONException2(name + " is not a JSONObject");
	}

	public final JSONArray getJSONArray(String name) throws JSONException2 {
		Object value = get(name);
		if (value instanceof JSONArray) {
			return (JSONArray) value;
		}
		throw new JSONException2(name + " is not a JSONArray");
	}

	public final JSONArray getArray(String name) throws JSONException2 {
		return getJSONArray(name);
	}

	/** The names of this object, in a JSONArray. */
	public final JSONArray getNames() {
		JSONArray names = new JSONArray();
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			// Puts straight into the inner array, since names are plain strings and need no
			// unwrapping.
			names.array.put(it.next());
		}
		return names;
	}

	@Override
	public String toString() {
		return json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the JSON text goes into the parcel, so the object travels as a string.
		dest.writeString(json.toString());
	}
}
