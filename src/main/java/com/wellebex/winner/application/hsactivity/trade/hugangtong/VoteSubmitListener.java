/*
 * Handles a tap on the declaration button: it asks the activity to check its inputs and, only when
 * they pass, shows the confirmation dialog that leads to sending the vote.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.view.View;

final class VoteSubmitListener implements View.OnClickListener {

	final HKVoteDeclarationActivity activity;

	VoteSubmitListener(HKVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.checkInputs()){
			activity.showConfirmDialog("提示", "确定提交申报?",
					new VoteConfirmListener(this), true);
		}
	}
}
