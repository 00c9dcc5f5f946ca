/*
 * Asks for real-time quotes at "quote/v1/real"; the response side keeps the whole JSON object,
 * which stays null when the reply carried an error.
 */
package com.wellebex.winner.net.request.api;

import com.wellebex.winner.connection.http.Response;
import com.wellebex.winner.json.JSONObject;

/**
 * 实时行情请求。
 * 
 *
 */
public final class RealQuoteRequest extends JsonApiRequest {

    private JSONObject data;

	public RealQuoteRequest() {
		super("quote/v1/real");
	}

	public RealQuoteRequest(Response response) {
		super(response);
	}

	@Override
	protected final void parseResponse(JSONObject result) {
		data = result;
	}

	public final JSONObject getData() {
		return data;
	}

}
