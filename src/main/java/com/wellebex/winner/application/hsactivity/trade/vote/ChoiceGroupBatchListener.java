/*
 * Applies one choice to every vote group at once: a click on all_r1, all_r2 or all_r3 calls
 * selectAgree, selectOppose or selectAbstain on each StockNetVoteChoiceGroup in the vote's
 * choiceGroups, and any other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class ChoiceGroupBatchListener implements View.OnClickListener {

	final StockNetVote vote;

	ChoiceGroupBatchListener(final StockNetVote vote) {
		this.vote = vote;
	}
	@Override
	public final void onClick(final View v) {
		if (v.getId() == R.id.all_r1) {
			for (StockNetVoteChoiceGroup item : vote.choiceGroups) {
				item.selectAgree();
			}
		} else if (v.getId() == R.id.all_r2) {
			for (StockNetVoteChoiceGroup item : vote.choiceGroups) {
				item.selectOppose();
			}
		} else if (v.getId() == R.id.all_r3) {
			for (StockNetVoteChoiceGroup item : vote.choiceGroups) {
				item.selectAbstain();
			}
		}
	}
}
