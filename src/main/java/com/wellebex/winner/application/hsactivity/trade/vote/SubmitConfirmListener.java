/*
 * Sends the collected answers when the dialog's OK button is pressed, using the vote's meetingSeq
 * or, if that is empty, the meeting_seq extra of the activity's launching Intent.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.DialogInterface;

import com.wellebex.winner.crash.StringUtils;

final class SubmitConfirmListener implements DialogInterface.OnClickListener {
	final SubmitClickListener parent;

	SubmitConfirmListener(final SubmitClickListener parent) {
    	this.parent = parent;
    }
	@Override
    public void onClick(final DialogInterface dialog, final int which) {
        String meetingSeq = this.parent.vote.meetingSeq;
        if (StringUtils.isEmpty((CharSequence) this.parent.vote.meetingSeq)) {
        	meetingSeq = this.parent.vote.getIntent().getStringExtra("meeting_seq");
        }
        StockNetVote.submitVote(this.parent.vote, meetingSeq, this.parent.vote.answerBuffer.toString());
    }
}
