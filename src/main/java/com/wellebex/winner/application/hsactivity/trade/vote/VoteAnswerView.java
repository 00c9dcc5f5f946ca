/*
 * Supplies an answer view's value: a "*"-prefixed answer, an error message, or empty.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

public interface VoteAnswerView {
	String getValue();
}
