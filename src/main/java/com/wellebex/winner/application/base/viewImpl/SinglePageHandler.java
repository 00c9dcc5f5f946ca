package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.os.Message;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushManager;

/**
 * Handles the list replies (5009, 5011) of a single-page list. A reply counts when it answers the
 * last request or carries the sort helper's current sequence, so timed refreshes are taken too.
 */
final class SinglePageHandler extends ResponseHandler {

	final AbstractSinglePageHListView owner;

	SinglePageHandler(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message msg) {
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage resp = (ResponseMessage) msg.obj;
		if (resp.getRequestId() != owner.requestSerial && resp.getRequestSeq() != owner.requestSeq) {
			return;
		}
		switch (resp.getFunctionId()) {
		case 5009:
		case 5011:
			DdxQuery data = resp.getFunctionId() == 5009 ? new DdxQuery(resp.getData()) : new DdxQueryMain(resp.getData());
			int count = data.getCount();
			// The loaded window runs from startIndex to startIndex + count - 1.
			owner.firstRow = owner.startIndex;
			owner.firstColumn = owner.startIndex + count - 1;
			if (owner.adapter == null) {
				return;
			}
			owner.adapter.initIndexes(owner.firstRow);
			owner.adapter.loadRow(owner.firstColumn);
			Activity activity = (Activity) owner.context;
			// An empty reply is bound only while the adapter has no rows, so rows on screen stay.
			if (count != 0 || owner.adapter.getTableSource() == null) {
				owner.cacheQuoteItems(data, count);
				owner.adapter.setTableSource(data, count);
				owner.adapter.setRowCount(owner.itemCount > 0 ? owner.itemCount : count);
				// A page asked for by a new query or sort starts at the top; a page fetched while
				// scrolling keeps the position.
				if (resp.getRequestId() == owner.requestSerial && !owner.refreshPending) {
					activity.runOnUiThread(new HListRefreshTask(this));
				}
				activity.runOnUiThread(count == 0 ? new AdapterNotifyTask(this) : new AdapterRefreshTask(this));
			}
			owner.dataList = StringUtils.getSecurityKeys(data);
			PushManager.updateListener(owner);
			// The timed refresh follows the window now shown, under a new sequence.
			if (owner.sortHelper != null) {
				owner.sortHelper.setCodeAndDepth(owner.startIndex, owner.nextRequestSerial());
			}
			break;
		default:
			break;
		}
	}
}
