/*
 * Compares Map.Entry objects holding VoteItem values by their sortKey, with the arguments swapped
 * so a sort puts the largest key first; e.g. keys 1, 3, 2 sort as 3, 2, 1.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.Comparator;
import java.util.Map;

final class VoteEntryComparator implements Comparator {
	final StockNetVote vote;

    VoteEntryComparator(final StockNetVote vote) {
    	this.vote = vote;
    }

	@Override
    public int compare(final Object obj1, final Object obj2) {
        // Descending order by the items' sort key
        return ((VoteItem) ((Map.Entry) obj2).getValue()).sortKey.compareTo(((VoteItem) ((Map.Entry) obj1).getValue()).sortKey);
    }
}
