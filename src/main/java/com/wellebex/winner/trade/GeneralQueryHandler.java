/*
 * Fills the general query activity's list from a successful response. Rows and column titles come
 * from the data source, and the response body is kept in rowData for the row detail popup.
 */
package com.wellebex.winner.trade;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ResponseHandler;

final class GeneralQueryHandler extends ResponseHandler {
	final HsTradeGeneralQueryActivity activity;

	GeneralQueryHandler(HsTradeGeneralQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		if (activity.dataSource != null) {
			activity.adapter.setItems(activity.dataSource
					.getRowsFromPacket(responseMessage));
			activity.adapter.setColumns(activity.dataSource
					.getColumnTitles());
			// The column count is half the title count rounded up: 8 titles give 4 columns, and 7
			// titles also give 4.
			if (activity.dataSource.getColumnTitles()
					.getCount() % 2 == 0) {
				activity.adapter
						.setColumnCount((activity.dataSource
								.getColumnTitles().getCount()) / 2);
			} else {
				activity.adapter
						.setColumnCount((activity.dataSource
								.getColumnTitles().getCount() + 1) / 2);
			}
			activity.listView.updateTitles(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			activity.rowData = new TableRow2(responseMessage.getBody());
		}
	}

	@Override
	public void onFinished() {
	}
}
