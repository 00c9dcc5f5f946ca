/*
 * Lists withdrawable orders and submits withdrawals, using listPosition as the state that decides
 * how each reply is parsed. shouldRefreshOnResume sets it to 7787 and sends an SrpQueryRequest.
 * That reply is filtered by funder_type according to type and shown with trade buttons.
 * setWithdrawFunction switches the state to 28760 before a withdrawal is sent. A successful
 * withdrawal reply triggers a refresh, which switches the state back to 7787. Row clicks go to a
 * single cached NewWithdrawClickListener, and the dialog buttons go to the confirm and cancel
 * listener classes.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.srp.EntrustNoRequest;
import com.wellebex.sdk.common.business.packet.trade.srp.SrpQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class RZDXNewWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
    String type = "1";
    private View.OnClickListener withdrawClickListener;
    int withdrawState;

    // Marks the next response as the reply to a withdraw request
    static int setWithdrawFunction(RZDXNewWithdrawActivity activity) {
        // handleResponse reads listPosition, not the function id it is passed, so this must run
        // before the withdrawal request is sent.
        activity.listPosition = 28760;
        return 28760;
    }

    @Override
    protected final void handleResponse(byte[] data, int msg) {
        // Replies are dispatched on the stored state. A reply that arrives while the state is
        // something else is ignored.
        if (this.listPosition == 28760) {
            EntrustNoRequest response = new EntrustNoRequest(data);
            // Success requires an error number of "" or "0". A null error number falls through and
            // shows the error info.
            if ("".equals(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
                showToast("撤单委托提交成功！");
                // The refresh shows the progress dialog, resets the state to 7787 and reloads the
                // list.
                shouldRefreshOnResume();
                return;
            }
            showToast(response.getErrorInfo());
        } else if (this.listPosition == 7787) {
            this.responseData = new TableRow2(data);
            this.responseData.setFunctionId(msg);
            // responseData was just created, so only missing raw records end the method here, and
            // they end it without a toast.
            if (this.responseData == null || this.responseData.getRawRecords() == null) {
                return;
            }
            if (StringUtils.isEmpty((CharSequence) this.responseData.getErrorNo()) || "0".equals(this.responseData.getErrorNo())) {
                // Type "1" keeps only funder type "01", type "2" drops it
                for (int i = 0; i < this.responseData.getRecordCount(); i++) {
                    this.responseData.setPosition(i);
                    if (this.type.equals("1")) {
                        // Type "1" keeps only funder type "01", and type "2" drops it. After
                        // removeRow(i), i-- checks the shifted record again.
                        if (!"01".equals(this.responseData.getField("funder_type"))) {
                            this.responseData.removeRow(i);
                            i--;
                        }
                    } else if (this.type.equals("2") && "01".equals(this.responseData.getField("funder_type"))) {
                        this.responseData.removeRow(i);
                        i--;
                    }
                }
                showResultView(this.responseData);
                // The empty message set in onWellebexCreate shows only when filtering leaves no
                // rows.
                if (this.responseData.getRecordCount() != 0 || StringUtils.isEmpty((CharSequence) this.emptyMessage)) {
                    return;
                }
                showToast(this.emptyMessage);
            } else if (!TextUtils.isEmpty(this.responseData.getErrorInfo())) {
                showToast(this.responseData.getErrorInfo());
            } else {
                showToast(this.emptyMessage);
            }
        }
    }

    @Override
    protected final void onResponseData(byte[] requestData, int requestFid) {
        // Every incoming reply takes the same path as handleResponse.
        handleResponse(requestData, requestFid);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new NewWithdrawCancelListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new NewWithdrawConfirmListener(this);
    }

    @Override
    public final String getExtraInfo() {
        return "撤单";
    }

    @Override
    protected final boolean shouldRefreshOnResume() {
        showProgressDialog();
        this.listPosition = 7787;
        SrpQueryRequest request = new SrpQueryRequest();
        // Query type "1" with cancel flag "0". The zhiya query page sends "0" and "1" instead.
        request.setQueryType("1");
        request.setCancelFlag("0");
        request.setField("srp_kind", "1");
        TradeRequests.sendRequest(request, this.responseListener, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The empty message is set before the base create, so it is already in place for the first
        // load.
        this.emptyMessage = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        this.type = getIntent().getStringExtra("type");
        this.activityTitle = getIntent().getStringExtra("fromActivity");
        // Trade buttons are turned on after the base create. showResultView reads the flag only
        // when results arrive.
        this.useTradeButtons = true;
    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
        // The listener is created on first use and then reused, so every row shares one instance.
        if (this.withdrawClickListener == null) {
            this.withdrawClickListener = new NewWithdrawClickListener(this);
        }
        return this.withdrawClickListener;
    }
}
