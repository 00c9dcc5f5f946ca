/*
 * Confirms a cancel from the dialog. On the positive button it reads the entrust number from the
 * activity's current response row and, when present, sends a withdraw-confirm request whose reply
 * goes to the activity's response listener.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

import com.wellebex.client.protocol.biz.packet.request.refinance.AllotEntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

final class ConfirmWithdrawListener implements DialogInterface.OnClickListener
{
	final LoanWithdrawActivity activity;

	ConfirmWithdrawListener(LoanWithdrawActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			// This reads whichever row responseData is on. WithdrawClickListener moved it to the
			// tapped row before opening the dialog.
			String entrust_no = activity.responseData.getString("entrust_no");
			// A null or blank number stops here with a toast, so no request or progress dialog
			// starts.
			if (entrust_no == null || entrust_no.trim().length() <= 0)
			{
				activity.showToast("数据错误！缺少委托号");
			}
			else
			{
				activity.showProgressDialog();
			    AllotEntrustRequest packet = new AllotEntrustRequest();
			    packet.setEntrustNo(entrust_no);
			    packet.setAllotNo(activity.responseData.getString("allot_no"));
			    TradeRequests.sendWithdrawConfirm(packet, activity.responseListener);
			}
		}
	}
}
