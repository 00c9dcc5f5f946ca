/*
 * Fills the vote's code spinner from voteCodeMap: when the map is non-null and non-empty, its
 * values, in the map's iteration order, become the items of a new ArrayAdapter set on codeSpinner;
 * otherwise the spinner keeps its current adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.ArrayAdapter;

final class SpinnerAdapterUpdater implements Runnable {
    final StockNetVote vote;

	SpinnerAdapterUpdater(final StockNetVote vote) {
    	this.vote = vote;
    }
	@Override
    public void run() {
        if (vote.voteCodeMap != null && vote.voteCodeMap.size() > 0) {
            ArrayAdapter<String> adapter = null;
            adapter = new ArrayAdapter<String>(this.vote, android.R.layout.simple_spinner_item,
            		vote.voteCodeMap.values().toArray(new String[vote.voteCodeMap.size()]));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            vote.codeSpinner.setAdapter(adapter);
        }
    }

}
