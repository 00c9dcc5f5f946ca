/*
 * Queries new-share info at a path ending with the given id. The response side stores the whole
 * JSON object, which is null when the reply reported an error.
 */
package com.wellebex.winner.net.request.api;

import com.wellebex.winner.connection.http.Response;
import com.wellebex.winner.json.JSONObject;

public final class ShareInfoRequest extends JsonApiRequest {

    private JSONObject data;

	public ShareInfoRequest(String id) {
		super("info/v2/query/new_share/" + id);
	}

	public ShareInfoRequest(Response response) {
		super(response);
	}

	public final void setPageCount(String pagecount) {
		// Adds page_count to the outgoing request's parameters.
		addParam("page_count", pagecount);
	}

	@Override
	protected final void parseResponse(JSONObject result) {
		data = result;
	}

	public final JSONObject getData() {
		return data;
	}

}
