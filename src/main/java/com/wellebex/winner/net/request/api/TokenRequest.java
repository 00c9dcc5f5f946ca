/*
 * Requests a token through the shared GET base, and on reply reads its type, value, lifetime and
 * scope.
 */
package com.wellebex.winner.net.request.api;

import com.wellebex.winner.connection.http.Response;
import com.wellebex.winner.json.JSONException2;
import com.wellebex.winner.json.JSONObject;

public final class TokenRequest extends BaseApiRequest {

    private String tokenType;

    private String accessToken;

    private int expiresIn;

    private String scope;

	/**
	 * Relies on BaseApiRequest's no-argument constructor, so setBaseUrl must be called first.
	 */
	public TokenRequest() {
	}

	public TokenRequest(Response response) {
    	super(response);
	}
	
	@Override
	protected final void parseResponse(JSONObject result) throws JSONException2 {
		// Absent keys fall back to null, or to 0 for expires_in.
		tokenType = result.has("token_type") ? result
				.getString("token_type") : null;
		accessToken = result.has("access_token") ? result
				.getString("access_token") : null;
		expiresIn = result.has("expires_in") ? result.getInt("expires_in")
				: 0;
		scope = result.has("scope") ? result.getString("scope")
				: null;
	}

	/**
	 * Returns the access token unchanged, or null if the reply lacked one or reported an error.
	 */
	public final String toHttpsUrl() {
		return accessToken;
	}
}
