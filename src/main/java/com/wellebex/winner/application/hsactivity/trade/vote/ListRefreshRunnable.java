package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.List;

/**
 * Passes a list to StockNetVote.showVoteItems, for posting as a Runnable.
 */
final class ListRefreshRunnable implements Runnable {
	final StockNetVote vote;
	final List list;

	ListRefreshRunnable(final StockNetVote vote, final List list) {
    	this.vote = vote;
    	this.list = list;
    }
	public final void run() {
		StockNetVote.showVoteItems(vote, this.list);
    }

}
