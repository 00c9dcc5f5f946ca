package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.ArrayList;

/**
 * One motion of a meeting as read from a 7805 row. Rows whose motion number has the same integer
 * part are kept as children of the first one.
 */
final class VoteItem {
	String number;
	String voteMotion;
	String initDate;
	String voteInfo;
	String voteType;
	String numControl;
	String refCode;
	String voteRelation;
	String meetingSeq;
	String meetingName;
	String positionStr;
	/**
	 * The motion number as a float, by which the items are sorted.
	 */
	Float sortKey;
	ArrayList<VoteItem> children = new ArrayList<VoteItem>();
}
