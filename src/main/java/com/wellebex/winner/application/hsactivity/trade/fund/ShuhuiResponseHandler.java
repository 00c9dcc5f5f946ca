/*
 * Turns the share query reply into the page's state. The parsed records go to queryRequest, which
 * the row tap listener reads later. The rows and column titles from queryHelper fill the title
 * list adapter. A failed reply only shows its error text.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import java.util.List;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.fund.FundQueryRequest;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.views.listview.TitleListItem;

/**
 * Reply of the fund share query sent when the page opens: the shares are kept and shown in the
 * title list.
 */
final class ShuhuiResponseHandler extends ResponseHandler {

	final FundShuhuiActivity activity;

	ShuhuiResponseHandler(FundShuhuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message message) {
		// A reply without a message object leaves the earlier records and the list as they were.
		ResponseMessage responseData = (ResponseMessage) message.obj;
		if (responseData != null) {
			// This is replaced on every successful reply. The tap listener moves its position to
			// the tapped row and reads fund_code from it, so it must hold the same records the
			// list shows.
			this.activity.queryRequest = new FundQueryRequest(responseData.getBody());
			List<TitleListItem> items = this.activity.queryHelper.getRowsFromPacket(responseData);
			this.activity.titleListAdapter.setItems(items);
			this.activity.titleListAdapter.setColumns(this.activity.queryHelper.getColumnTitles());
			this.activity.titleList.setAdapter(this.activity.titleListAdapter);
			this.activity.titleListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void dispatchResponse(ResponseMessage message) {
		StringUtils.showError(message.getErrorInfo());
	}
}
