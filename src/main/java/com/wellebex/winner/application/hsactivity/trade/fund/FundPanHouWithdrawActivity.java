/*
 * Lists after-hours fund orders that can still be cancelled and sends the cancellation for a
 * chosen row. requestData sends the cancellable-order query. sendWithdraw sends the cancellation
 * for one row, and replies 7404 or 7607 show the result in a dialog. The static needRefresh flag
 * makes onResume reload the list once after creation.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.biz.data.business.fund.FundWithdrawPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 基金-盘后撤单
 * 
 */

public class FundPanHouWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    /**
     * Static, so the flag is shared by every instance; onResume reloads the list only while it is
     * true and then clears it.
     */
    protected static boolean needRefresh = false;
    private View.OnClickListener confirmClickListener;
    int status;

    @Override
    protected final void onResponseData(byte[] data, int functionId) {
	switch (functionId) {
	case 7404:
	case 7607:
	    FundWithdrawPacket result = new FundWithdrawPacket(data);
	    String title = "撤单结果";
	    // A null or empty record set means the cancellation failed, and only the server's error
	    // text is shown, with a plain confirm button.
	    if (result.getRawRecords() == null || result.getRecordCount() == 0) {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(result.getErrorInfo()).setTitle(title)
			.setPositiveButton("确认", null).show();
	    } else {

		String withd = "基金撤单";
		String succe = "成功";
		String info = "";
		// For a successful cancellation any error text is appended. Example: error info "X" gives
		// 基金撤单成功！X, and null or an empty string gives 基金撤单成功！.
		if (result.getErrorInfo() != null && !result.getErrorInfo().equals("")) {
		    info = withd + succe + "！" + result.getErrorInfo();
		} else {
		    info = withd + succe + "！";
		}
		// The close button uses CloseDialogListener bound to this activity.
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(info).setTitle(title).setPositiveButton("关闭", new CloseDialogListener(this)).show();
		break;
	    }
	}
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
	return new NegativeClickListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
	return new PositiveClickListener(this);
    }

    @Override
    public final String getExtraInfo() {
	return "撤单";
    }

    @Override
    protected final boolean requestData() {
	showProgressDialog();
	TradeRequests.sendRecurringCancelQuery(responseHandler);
	return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
	setContentView(R.layout.trade_withdraw_activity);
	emptyMessage = "没有可撤单！";
	listPosition = 7630;
	super.onWellebexCreate(bundle);
	// Set after the base setup, so the first onResume after creation loads the list.
	needRefresh = true;
	useTradeButtons = true;
	menuCode = "1-21-5-5";
    }

    @Override
    protected void onResume() {
	super.onResume();
	if (needRefresh) {
	    requestData();
	    needRefresh = false;
	}

    }

    /**
     * Sends the withdrawal of one row; the reply comes back to onResponseData.
     */
    final void sendWithdraw(String fundCompany, String entrustNo, String allotNo, String allotDate, String fundCode, String amount) {
	// Every field of the chosen row is passed unchanged, and the reply arrives on responseHandler.
	TradeRequests.sendAllotRequest(fundCompany, entrustNo, allotNo, allotDate, fundCode, amount, responseHandler);
    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
	if (confirmClickListener == null)
	    confirmClickListener = new ConfirmClickListener(this);
	return confirmClickListener;
    }

}
