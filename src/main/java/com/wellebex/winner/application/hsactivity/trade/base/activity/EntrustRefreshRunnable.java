/*
 * Fills the entrust query list from a server response: it converts the response into list rows,
 * pushes rows and column titles into the adapter, reattaches the adapter and notifies it. It then
 * rebuilds the activity's query table from the same response body, so the table and the visible
 * rows stay in step. It reads and writes activity fields directly.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.List;

final class EntrustRefreshRunnable implements Runnable {

	final ResponseMessage	response;
	final EntrustActivity	activity;



	EntrustRefreshRunnable(EntrustActivity activity, ResponseMessage response) {
		this.activity = activity;
		this.response = response;
	}



	@Override
	public final void run() {
		// Rows are built even when there is no adapter, though they are then discarded.
		List<TitleListItem> itemList = this.activity.queryDataSource.getRowsFromPacket(this.response);

		// With no adapter, queryTable is also left unchanged.
		if (this.activity.titleListAdapter != null) {
			this.activity.titleListAdapter.setItems(itemList);

			// Columns are set after the items and before the adapter is reattached, so the redraw
			// triggered by notifyDataSetChanged uses both the new rows and the new titles.
			this.activity.titleListAdapter.setColumns(this.activity.queryDataSource.getColumnTitles());
			this.activity.titleListView.setAdapter(this.activity.titleListAdapter);
			this.activity.titleListAdapter.notifyDataSetChanged();

			// Rebuilt from the raw body rather than from itemList, so row selection can read
			// fields that were not turned into list items.
			this.activity.queryTable = new TableRow2(response.getBody());
		}
	}
}
