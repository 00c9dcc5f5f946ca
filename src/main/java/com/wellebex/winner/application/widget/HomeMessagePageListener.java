/*
 * Steps the open message detail forward on status 1 or back on -1, staying within messageList's
 * records. It then refreshes the navigation buttons, even when no step was taken.
 */
package com.wellebex.winner.application.widget;

import com.wellebex.winner.application.hsactivity.message.PageTurnListener;

final class HomeMessagePageListener implements PageTurnListener {
	final HomeMessageListView view;

	HomeMessagePageListener(HomeMessageListView messageListView) {
		this.view = messageListView;
	}

	@Override
	public final void onPageTurn(int status) {
		if (1 == status) {
			// With 5 records, index 4 is the last one, so a forward turn from 4 is ignored.
			if (this.view.currentIndex < this.view.messageList.getRecordCount() - 1)
				HomeMessageListView.showMessageDetail(this.view, ++view.currentIndex);
		} else if (-1 == status) {
			if (this.view.currentIndex > 0) {
				HomeMessageListView.showMessageDetail(this.view, --view.currentIndex);
			}
		}
		this.view.updateNavigationButtons();
	}
}
