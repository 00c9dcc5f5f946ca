package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Message;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sorted list the server sends (5009, or 5011 for category lists) for the activity's
 * request or its sort subscription (the reply's event id or depth matches): one row more than a
 * page means another page exists.
 */
final class QuoteHandler extends ResponseHandler {
	final AbstractBaseHListActivity activity;

	QuoteHandler(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message msg) {
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage response = (ResponseMessage) msg.obj;
		int functionId = response.getFunctionId();
		if (functionId != 5009 && functionId != 5011
				|| response.getRequestId() != activity.requestId && response.getRequestSeq() != activity.requestCounter) {
			return;
		}
		final DdxQuery data = functionId == 5009 ? new DdxQuery(response.getPayload())
				: new DdxQueryMain(response.getPayload());
		final int count = activity.adjustPageIndex(data.getCount());
		List<SecurityKey> keys = new ArrayList<SecurityKey>();
		for (int i = 0; i < count; i++) {
			data.setIndex(i);
			keys.add(data.getCurrentRecord());
		}
		activity.fillItems(data, count);
		activity.loading = false;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.quoteList = keys;
				if (activity.adapter != null) {
					activity.adapter.setTableSource(data, count);
					activity.adapter.setRowCount(count);
					activity.adapter.notifyDataSetChanged();
				}
			}
		});
	}
}
