/*
 * Stand-in for Apache Cordova 2.x: the result a plug-in sends back to the page.
 */
package org.apache.cordova.api;

import org.json.JSONArray;
import org.json.JSONObject;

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

    private final int status;
    private final String message;
    private boolean keepCallback = false;

    public PluginResult(Status status) {
        // The default message here is the quoted enum name, such as "INVALID_ACTION", or JSON null
        // for NO_RESULT, unlike Cordova 2.x, which sends readable status text such as "No result".
        this(status, status == Status.NO_RESULT ? "null" : JSONObject.quote(status.name()), true);
    }

    public PluginResult(Status status, String message) {
        this(status, JSONObject.quote(message), true);
    }

    public PluginResult(Status status, JSONArray message) {
        this(status, message.toString(), true);
    }

    public PluginResult(Status status, JSONObject message) {
        this(status, message.toString(), true);
    }

    public PluginResult(Status status, int i) {
        this(status, String.valueOf(i), true);
    }

    public PluginResult(Status status, boolean b) {
        this(status, String.valueOf(b), true);
    }

    private PluginResult(Status status, String encodedMessage, boolean encoded) {
        this.status = status.ordinal();
        this.message = encodedMessage;
    }

    public void setKeepCallback(boolean b) {
        this.keepCallback = b;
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
}
