/*
 * Reloads the ballot whenever a vote code is picked in the spinner, clearing the state left by the
 * previous code.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;
import android.widget.AdapterView;

final class StockNetVoteSpinnerListener implements AdapterView.OnItemSelectedListener {
	final StockNetVote vote;
	
	StockNetVoteSpinnerListener(StockNetVote vote) {
		this.vote = vote;
	}
	
	/**
	 * The shared fields are cleared so an account from the previous code is not submitted; the
	 * label must contain ':' or split()[1] throws, and meeting_seq comes from the intent because
	 * the field was just cleared.
	 */
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		vote.meetingSeq ="";
		vote.exchangeType ="";
		vote.stockAccount="";
		String code = vote.codeSpinner.getSelectedItem().toString();
		code = code.split(":")[1];
		StockNetVote.requestVotes(vote, vote.getIntent().getStringExtra("meeting_seq"),code );
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
