package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

/**
 * The clear button of the linkage group empties code and name and tells the listener.
 */
final class LinkageClearClickListener implements View.OnClickListener {
	final LinkageViewGroup group;

	LinkageClearClickListener(LinkageViewGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		group.codeEdit.setText("");
		group.nameEdit.setText("");
		group.postLinkage(group.linkageListener);
	}
}
