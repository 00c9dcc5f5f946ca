package com.wellebex.winner.json;

/**
 * Thrown when a text is not the JSON expected or a name or index has no value of the type asked.
 */
public class JSONException extends Exception {

	public JSONException(String message) {
		super(message);
	}
}
