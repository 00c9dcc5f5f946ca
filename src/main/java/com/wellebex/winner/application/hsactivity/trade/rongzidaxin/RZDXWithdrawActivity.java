/*
 * List page of withdrawable entrusts that uses listPosition to tell which request a reply answers.
 * shouldRefreshOnResume sets it to 7787 and sends the list query; setWithdrawFunction sets it to
 * 28760 before a withdraw request, so handleResponse shows that result as a toast and reloads the
 * list, while other replies go to TradeListActivity. Dialog buttons and the popup action are
 * served by the withdraw listener classes.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.srp.EntrustNoRequest;
import com.wellebex.comm.protocol.biz.packet.trade.request.SrpRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class RZDXWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
    int pendingCount;
    private View.OnClickListener actionClickListener;

    // Marks the next response as the reply to a withdraw request
    static int setWithdrawFunction(RZDXWithdrawActivity activity) {
        activity.listPosition = 28760;
        return 28760;
    }

    @Override
    protected final void handleResponse(byte[] data, int length) {
        if (listPosition == 28760) {

            EntrustNoRequest response = new EntrustNoRequest(data);
            // An empty or "0" error number means the withdraw was accepted; otherwise the server's
            // error text is shown.
            if ("".equals(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
                showToast("撤单委托提交成功！");
            } else {
                showToast(response.getErrorInfo());
            }
            // Re-sends the 7787 query and switches listPosition, so later responses go to the
            // superclass handler.
            shouldRefreshOnResume();
        } else {
            super.handleResponse(data, length);
        }
    }


    /**
     * Raw replies go through handleResponse so the 28760 check applies to them too.
     */
    @Override
    protected final void onResponseData(byte[] data, int length) {
        handleResponse(data, length);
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
    public final String getExtraInfo() {
        return "撤单";
    }

    @Override
    protected final boolean shouldRefreshOnResume() {

        // Shows progress, then sends an SRP query starting at position 0; the result is always
        // true.
        showProgressDialog();

        listPosition = 7787;
        SrpRequest request = new SrpRequest();
        request.setRequestType("1");
        request.setPosition("0");
        request.setField("srp_kind", "1");

        TradeRequests.sendRequest(request, responseListener, true);

        return true;

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The empty-list message is set before the superclass setup runs.
        emptyMessage = "当前您没有可撤单！";
        // The layout is set before super.onWellebexCreate, which presumably looks up views in it.
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        // The page ID and refresh flag are set after super.onWellebexCreate returns.
        menuCode = "1-21-4-5";
        autoRefresh = true;

    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
        // Created on first use and reused for later calls.
        if (actionClickListener == null) {
            actionClickListener = new WithdrawClickListener(this);
        }
        return actionClickListener;
    }
}
