/*
 * Lists the convention entries that can still be withdrawn and withdraws the one the user picks.
 * requestData sends an ActionInRequest query, and its 9018 reply replaces tradeData and redraws
 * the table. A row button runs WithdrawButtonListener, which records selectedIndex and opens a
 * confirm dialog whose positive button runs WithdrawConfirmListener. A 9017 reply then removes
 * that row locally and queries the list again.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.fundref.ActionInRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class ConventionWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    private View.OnClickListener withdrawClickListener;
    /**
     * Row of tradeData chosen through a row button. WithdrawButtonListener sets it before the
     * dialog opens, and the 9017 reply reads it again to remove the same row.
     */
    int selectedIndex;

    @Override
    public final String getExtraInfo() {
        return "撤单";
    }

    @Override
    protected final void onResponseData(byte[] data, int function_id) {
        // Function ids other than 9017 and 9018 fall through the switch and are ignored.
        switch (function_id) {
            case 9017:
                showToast("撤单委托提交成功！");

                // 撤成功后更新页面
                tradeData.removeRow(selectedIndex);
                showTableData(tradeData);

                // 查询更新
                requestData();
                break;
            case 9018:
                tradeData = new TableRow2(data);
                showTableData(tradeData);
                break;
        }
    }

    @Override
    protected final void handleResponse(byte[] data, int function_id) {
        onResponseData(data, function_id);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new WithdrawCancelListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new WithdrawConfirmListener(this);
    }

    @Override
    protected final boolean requestData() {
        // The progress dialog is opened before sending, so the reply path is expected to close it.
        showProgressDialog();

        ActionInRequest actionInRequest = new ActionInRequest();
        actionInRequest.setActionIn("1");
        TradeRequests.sendRequest(actionInRequest, responseHandler, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        listPosition = 401;
        emptyMessage = "当前您没有可撤单！";

        setContentView(R.layout.trade_withdraw_activity);

        // Fields set before the super call are in place when the base class sets up; menuCode
        // and autoRefresh are set after it.
        super.onWellebexCreate(savedInstanceState);

        menuCode = "1-21-22-2-4";
        autoRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
        // Created lazily on the first call, so every later call returns the same listener instance
        // for all row buttons.
        if (withdrawClickListener == null) {
            withdrawClickListener = new WithdrawButtonListener(this);
        }
        return withdrawClickListener;
    }
}
