/*
 * Opens the detail for a tapped message row. It stores the row as currentIndex, which
 * HomeMessagePageListener later steps from, positions messageList there and calls
 * showMessageDetail.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.AdapterView;

// 消息通知列表的点击事件
final class HomeMessageItemClickListener implements AdapterView.OnItemClickListener {
	final HomeMessageListView view;

	HomeMessageItemClickListener(HomeMessageListView messageListView) {
		this.view = messageListView;
	}

	public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		view.currentIndex = position;
		view.messageList.setPosition(position);
		HomeMessageListView.showMessageDetail(view, view.currentIndex);
	}
}
