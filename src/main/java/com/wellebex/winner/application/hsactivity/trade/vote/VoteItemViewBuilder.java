package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.List;
import java.util.Map;

/**
 * Builds the item views on the UI thread once the motions are parsed and sorted.
 */
final class VoteItemViewBuilder implements Runnable {
	final StockNetVote vote;
	final List<Map.Entry<String, VoteItem>> entries;

	VoteItemViewBuilder(final StockNetVote vote, final List<Map.Entry<String, VoteItem>> entries) {
		this.vote = vote;
		this.entries = entries;
	}

	@Override
	public void run() {
		StockNetVote.showVoteItems(vote, entries);
	}
}
