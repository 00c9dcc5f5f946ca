/*
 * Adapts HomeMessageListView's messageList, a single PushReceiptQuery used as a cursor, to a list.
 * Each call moves the cursor with setPosition and then reads that row. A null list counts as zero
 * rows. HomeMessageHandler builds a new adapter after each page reply.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.protocol.message.push.PushReceiptQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

final class HomeMessageAdapter extends BaseAdapter {
	final HomeMessageListView view;

	HomeMessageAdapter(HomeMessageListView messageListView) {
		this.view = messageListView;
	}

	public final int getCount() {
		return this.view.messageList == null ? 0 : this.view.messageList.getRecordCount();
	}

	public final Object getItem(int position) {
		PushReceiptQuery item;
		if (this.view.messageList == null) {
			item = null;
		} else {
			this.view.messageList.setPosition(position);
			// This returns the shared query object itself, positioned at this row, so callers must
			// read it before the next setPosition moves it.
			item = this.view.messageList;
		}
		return item;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(this.view.getContext(), R.layout.info_list_item, null);
			// Rows are full width and 48 dp tall. The padding is given in raw pixels.
			convertView.setLayoutParams(new AbsListView.LayoutParams(-1, StringUtils.dipToPx(48.0F)));
			convertView.setPadding(5, 5, 5, 5);
		}
		TextView titleTextview = (TextView) convertView.findViewById(R.id.info_text);
		if (this.view.messageList != null) {
			this.view.messageList.setPosition(position);
			titleTextview.setText(this.view.messageList.getPushMsgTitle());
			this.view.messageList.getPushReceiptStatus();

		} else {
			titleTextview.setText("");
		}
		return convertView;
	}
}
