package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

/**
 * Does nothing; closing the dialog leaves the list as it is.
 */
final class CancelWithdrawListener implements DialogInterface.OnClickListener
{
	final LoanWithdrawActivity activity;

	CancelWithdrawListener(LoanWithdrawActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
