/*
 * Validates and gathers the vote answers when the submit button is clicked, then asks for
 * confirmation in a dialog whose OK button hands off to SubmitConfirmListener, which sends the
 * answerBuffer filled here.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

final class SubmitClickListener implements View.OnClickListener {
	final StockNetVote vote;

	SubmitClickListener(final StockNetVote vote) {
    	this.vote = vote;
    }

    /**
     * Collects every VoteAnswerView answer into answerBuffer, then asks for confirmation; any error
     * stops it before the dialog opens.
     */
    @Override
    public void onClick(final View v) {
        boolean flag = true;
        // A fresh buffer on each click, so answers from an earlier rejected attempt are not
        // resent.
        vote.answerBuffer = new StringBuffer();
        // Only children implementing VoteAnswerView count, in layout order; an empty value adds
        // nothing, so an unanswered item is skipped rather than rejected.
        for (int i = 0; i < vote.voteLayout.getChildCount(); i++) {
            if (vote.voteLayout.getChildAt(i) instanceof VoteAnswerView) {
                VoteAnswerView voteItem = (VoteAnswerView) vote.voteLayout.getChildAt(i);
                String errormsg = voteItem.getValue();
                if (!StringUtils.isEmpty((CharSequence) errormsg)) {
                    // Values prefixed with "*" are answers; anything else is an error message
                    if (errormsg.startsWith("*")) {
                    	// The leading marker is dropped, e.g. "*1|2" appends "1|2"; answers are
                    	// concatenated with no separator added here.
                    	vote.answerBuffer.append(errormsg.substring(1));
                    } else {
                        StringUtils.showMessage(this.vote, errormsg);
                        flag = false;
                        break;
                    }
                }
            }
        }
        if (flag) {
            new AlertDialog.Builder(vote)
                    .setTitle("网络投票")
                    .setMessage("确认提交?")
                    .setPositiveButton(android.R.string.ok,
                    		new SubmitConfirmListener(this))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }
}
