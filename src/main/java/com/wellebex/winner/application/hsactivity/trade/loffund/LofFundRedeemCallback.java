/*
 * Response callback for the redeem query that rebuilds the redeem list from the reply. onSuccess
 * stores the body in the activity's tableRow, which the item listener indexes by clicked position.
 * It also feeds the rows and column titles from tradeQuery to the list adapter and reattaches the
 * adapter. dispatchResponse only shows the error text.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Message;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.List;

/**
 * 查询应答回调，用应答数据组装列表
*/
final class LofFundRedeemCallback extends ResponseHandler {

	final LofFundRedeemActivity redeemActivity;

	LofFundRedeemCallback(LofFundRedeemActivity activity) {
		this.redeemActivity = activity;
	}

	@Override
	public final void onFinished() { }

	@Override
	public final void onSuccess(Message message) {
		ResponseMessage responseData = (ResponseMessage) message.obj;
		// A message whose obj is null leaves the list and tableRow unchanged.
		if (responseData != null) {
			// tableRow is replaced on every successful reply, so item clicks read this reply's
			// records.
			this.redeemActivity.tableRow = new TableRow2(responseData.getBody());
			List<TitleListItem> items = this.redeemActivity.tradeQuery
					.getRowsFromPacket(responseData);
			this.redeemActivity.listAdapter.setItems(items);
			this.redeemActivity.listAdapter
					.setColumns(this.redeemActivity.tradeQuery.getColumnTitles());
			this.redeemActivity.titleList
					.setAdapter(this.redeemActivity.listAdapter);
			this.redeemActivity.listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void dispatchResponse(ResponseMessage message) {
		StringUtils.showError(message.getErrorInfo());
	}
}
