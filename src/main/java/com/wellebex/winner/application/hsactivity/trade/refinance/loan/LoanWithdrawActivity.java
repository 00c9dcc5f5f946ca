/*
 * Lists the orders that can still be cancelled and cancels the chosen one. Each resume queries the
 * list, and the 9055 reply is stored in responseData and shown. A row button runs
 * WithdrawClickListener, which records selectedPosition and opens a dialog whose buttons come from
 * this activity. ConfirmWithdrawListener sends the cancel, and its 9052 reply drops that row
 * locally and queries the list again.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.client.protocol.biz.packet.request.refinance.ActionInRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class LoanWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName>
{

	private View.OnClickListener withdrawClickListener;
	
	// 选择列表的哪一项
	int				selectedPosition;

	@Override
	protected final boolean shouldRefreshOnResume()
	{
		showProgressDialog();
		ActionInRequest packet = new ActionInRequest();
		packet.setActionIn("1");
		// Sends the cancellable-order query and reports that a refresh was started; the result
		// comes back as error_no 9055 in onResponseData.
		TradeRequests.sendRequest(packet, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		// These are set before super.onWellebexCreate runs, while activityTitle and
		// useTradeButtons are set after it.
		listPosition = 401;
		emptyMessage = "当前您没有可撤单！";

		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		activityTitle = "1-21-22-1-4";
		useTradeButtons = true;
	}

	@Override
	protected final void handleResponse(byte[] data, int error_no)
	{
		// Every reply goes straight to onResponseData, so the error code alone picks the branch.
		onResponseData(data,error_no);
	}
	
	@Override
	protected final void onResponseData(byte[] data, int error_no)
	{
	    
		switch (error_no)
		{
		// 返回可撤单的数据
		case 9055:
			TableRow2 result = new TableRow2(data);
			// This replaces the whole table, so any earlier row removal is overwritten by the
			// server's current list.
			responseData = result;
			showTableData(responseData);
			break;

		// 委托下达返回
		case 9052:
			showToast("撤单委托提交成功！");
			// This relies on selectedPosition still naming the confirmed row. Removing it shows
			// the cancel at once, before the fresh 9055 reply replaces responseData.
			responseData.removeRow(selectedPosition);
			showTableData(responseData);
			// The return value is ignored here; the call is only used to start the re-query.
			shouldRefreshOnResume();
			break;
		default:
			break;

		}
	}


	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public final View.OnClickListener getPopupClickListener()
	{
		// The listener is created on first use and the same instance then serves every row's
		// button.
		if (withdrawClickListener == null)
		{
			withdrawClickListener = new WithdrawClickListener(this);
		}
		return withdrawClickListener;
	}

	@Override
	public final String getExtraInfo()
	{
		return "撤单";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
	{
		// A new listener is built on each call; each instance holds only this activity.
		return new CancelWithdrawListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
	{
		return new ConfirmWithdrawListener(this);
	}
	
}
