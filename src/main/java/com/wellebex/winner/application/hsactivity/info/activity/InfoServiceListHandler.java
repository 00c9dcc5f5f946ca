/*
 * Receives responses for InfoServiceListActivity. For function id 20018 it parses the service-site
 * rows into InfoServiceEntry objects through the activity's parseServices, then hands the list to
 * showServiceList; other ids are ignored. Both callbacks close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.ServiceSiteRequest;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;

final class InfoServiceListHandler extends ResponseHandler {
	final InfoServiceListActivity activity;

	InfoServiceListHandler(InfoServiceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage message = (ResponseMessage) msg.obj;
		switch (message.getFunctionId()) {
		case 20018:
			ServiceSiteRequest request = new ServiceSiteRequest(
					message.getBody());
			request.reset();
			ArrayList<com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry> entries = new ArrayList<com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry>();
			// parseServices runs only when there is a first row, but an empty response still
			// reaches showServiceList with an empty list.
			if (request.moveNext()) {
				activity.parseServices(request, entries);
			}
			activity.showServiceList(entries);
			break;
		}
	}
}
