/*
 * Handles replies to the region-detail page query for a RegionDetailListActivity. A successful
 * function-206 reply is decoded into stock keys that replace the activity's items. The activity's
 * hasMore2 is set from whether the look-ahead record came back, and requestData then fetches those
 * stocks. An empty or failed reply closes the progress dialog and shows a toast instead.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.message.body.packet.block.BlockStockRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

final class RegionDetailHandler extends Handler {
	final RegionDetailListActivity activity;

	RegionDetailHandler(RegionDetailListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj instanceof ResponseMessage) {
			final ResponseMessage rm = (ResponseMessage) msg.obj;
			byte[] body = rm.getBody();
			if (TradeConnection.isSuccess(rm)) {
				switch (rm.getFunctionId()) {
				case 206:
					BlockStockRequest request = new BlockStockRequest(body);
					// A body with no records is reported as "no data", and the items are left
					// unchanged.
					if (request.getRawRecords() != null && request.getRecordCount() != 0) {
						request.reset();
						// One extra record was requested to tell whether a next page exists
						if (request.getRecordCount() == (activity.pageSize4 + 1)) {
							activity.hasMore2 = true;
							// The extra record, at index pageSize4, is removed, so it is not shown
							// as a list row.
							request.removeRow(activity.pageSize4);
						} else {
							activity.hasMore2= false;
						}
						// The list is cleared rather than appended to, so each reply replaces the
						// previous page.
						if (activity.items == null) {
							activity.items = new ArrayList<SecurityKey>();
						} else {
							activity.items.clear();
						}

						while (request.moveNext()) {
							// The stock type must be numeric text, or parseShort throws.
							SecurityKey key = new SecurityKey(request.getStockCode(), Short.parseShort(request.getStockType()));
							activity.items.add(key);
						}
						if (activity.items != null && activity.items.size() > 0) {
							activity.requestData();
						}
					} else {
						activity.dismissProgressDialog();
						StringUtils.showToast("没有数据");
					}
					break;
				default:
					break;
				}
			} else {
				activity.dismissProgressDialog();
				StringUtils.showToast(rm.getErrorInfo());
			}
		}
	}
}
