/*
 * Opens its LoanAheadReturnActivity's date picker for the date field on every click of the
 * attached view, keeping no state beyond that activity reference.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

final class DateClickListener implements View.OnClickListener
{
	final LoanAheadReturnActivity activity;

	DateClickListener(LoanAheadReturnActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.showDatePicker(FieldName.date);
	}

}
