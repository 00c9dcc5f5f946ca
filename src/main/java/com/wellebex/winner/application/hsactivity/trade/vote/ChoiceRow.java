/*
 * One row of a StockNetVoteChoiceGroup, holding its VoteItem, three radio buttons and two radio
 * groups; its click listener clears both the row's extraGroup and the owner's parentRadioGroup.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class ChoiceRow extends LinearLayout {
	
	final StockNetVoteChoiceGroup owner;
	VoteItem rows;
	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	RadioGroup radioGroup;
	RadioGroup extraGroup;
    public ChoiceRow(StockNetVoteChoiceGroup owner, Context context) {
        super(context);
        this.owner = owner;
    }

    View.OnClickListener clickListener = new ClearRowListener(this);

	
}
