package com.wellebex.winner.application.hsactivity.quote.tick;

import java.util.List;

final class TimeRanges {

	final ChengjiaomingxiActivity activity;
	Integer[] starts;
	Integer[] ends;
	int count;

	/**
	 * The count is taken from the starts list, which is assumed to be no longer than the ends list.
	 */
	public TimeRanges(ChengjiaomingxiActivity owner, List starts, List ends) {
		activity = owner;
		this.starts = (Integer[]) starts.toArray(new Integer[0]);
		this.ends = (Integer[]) ends.toArray(new Integer[0]);
		count = starts.size();
	}

}
