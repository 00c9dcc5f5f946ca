/*
 * Holds a status and a message already turned into JSON text, and renders them as the object the
 * page receives, either as a prompt answer or inside a callback statement.
 */
package com.wellebex.hybrid.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A plugin's answer to the page; toSuccessCallbackString/toErrorCallbackString give the statement
 * that hands it to the page's callback (hybrid.callbackSuccess / hybrid.callbackError).
 */
public class PluginResult {

	public enum Status {
		NO_RESULT,
		OK,
		CLASS_NOT_FOUND_EXCEPTION,
		ILLEGAL_ACCESS_EXCEPTION,
		INSTANTIATION_EXCEPTION,
		MALFORMED_URL_EXCEPTION,
		IO_EXCEPTION,
		INVALID_ACTION,
		JSON_EXCEPTION,
		ERROR
	}

	/**
	 * Stored as the enum ordinal, so the page sees numbers (NO_RESULT 0, OK 1, JSON_EXCEPTION 8,
	 * ERROR 9); reordering the enum changes what the page receives.
	 */
	private final int status;
	/**
	 * Already valid JSON: strings are quoted here, arrays and objects use their toString.
	 */
	private final String message;
	private boolean keepCallback = false;

	public PluginResult(Status status) {
		this.status = status.ordinal();
		this.message = JSONObject.quote(status.name());
	}

	public PluginResult(Status status, String message) {
		this.status = status.ordinal();
		this.message = JSONObject.quote(message);
	}

	public PluginResult(Status status, JSONArray message) {
		this.status = status.ordinal();
		this.message = message.toString();
	}

	public PluginResult(Status status, JSONObject message) {
		this.status = status.ordinal();
		this.message = message.toString();
	}

	public void setKeepCallback(boolean keepCallback) {
		this.keepCallback = keepCallback;
	}

	public boolean getKeepCallback() {
		return this.keepCallback;
	}

	public int getStatus() {
		return status;
	}

	/** The message as JSON text. */
	public String getMessage() {
		return message;
	}

	public String getJSONString() {
		// Example: new PluginResult(Status.JSON_EXCEPTION) gives
		// {"status":8,"message":"JSON_EXCEPTION","keepCallback":false}.
		return "{\"status\":" + this.status + ",\"message\":" + this.message + ",\"keepCallback\":" + this.keepCallback + "}";
	}

	public String toSuccessCallbackString(String callbackId) {
		// The callback id is quoted as a JSON string, so the statement reads
		// hybrid.callbackSuccess("id",{...});.
		return "hybrid.callbackSuccess(" + JSONObject.quote(callbackId) + "," + this.getJSONString() + ");";
	}

	public String toErrorCallbackString(String callbackId) {
		return "hybrid.callbackError(" + JSONObject.quote(callbackId) + ", " + this.getJSONString() + ");";
	}
}
