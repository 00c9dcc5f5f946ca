/*
 * One entry row of a StockNetVoteEditTextGroup, holding its VoteItem, a label, the EditText whose
 * integer text SumTextWatcher adds up, and a title view.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

final class EditTextRow extends LinearLayout{
	
    final StockNetVoteEditTextGroup owner;
    VoteItem totalView;
    TextView label;
    EditText input;
    TextView titleView;

    public EditTextRow(StockNetVoteEditTextGroup owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
