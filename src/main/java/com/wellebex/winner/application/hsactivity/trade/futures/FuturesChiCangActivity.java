/*
 * Futures holdings screen used for closing positions. The query is sent from onResume, so every
 * return to the screen reloads it, while requestData does nothing. dispatchResponse shows function
 * 1503 replies as the list and, for a 1005 reply with records, opens a success dialog closed by
 * ClosePositionFinishListener. Row taps go to a lazily created ClosePositionClickListener, and the
 * confirm button uses ClosePositionDialogListener. Both receive this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 期货持仓界面
 */
public class FuturesChiCangActivity extends TradeListActivity<SixInfoButtonViewIncome> {

    @Override
    protected final void dispatchResponse(Message msg) {
        this.dismissProgressDialog();
        ResponseMessage message = (ResponseMessage) msg.obj;
        // A non-zero status shows the error text and returns, leaving positionData unchanged.
        if (message.getStatus() != 0) {
            this.dismissProgressDialog();
            StringUtils.showError(message.getErrorInfo());
            return;
        }

        int mFunction = message.getFunctionId();

        byte[] data = message.getBody();
        if (data == null) {
            return;
        }

        this.dismissProgressDialog();
        switch (mFunction) {
            case 1503:
                // Each 1503 reply replaces positionData completely before the list is redrawn.
                positionData = new TableRow2(data);
                this.operateView.setText("操作");
                this.showResultView(positionData);
                break;
            case 1005:
                EntrustCancelRequest request = new EntrustCancelRequest(data);
                // positionData is not changed here. Only the dialog reports success.
                if (request.getRawRecords() != null) {
                    new AlertDialog.Builder(FuturesChiCangActivity.this)
                            .setIcon(android.R.drawable.ic_menu_agenda)
                            .setMessage("期货撤单成功！")
                            .setTitle("撤单结果")
                            .setPositiveButton("关闭", new ClosePositionFinishListener(FuturesChiCangActivity.this))
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final String getExtraInfo() {
        return "平仓";
    }

    TableRow2 positionData;

    @Override
    protected final boolean requestData() {
        // Returns false without sending anything. Loading is done in onResume instead.
        return false;
    }

    @Override
    public void onWellebexCreate(Bundle state) {
        setContentView(R.layout.trade_withdraw_activity);
        activityTitle = "2-8-8";
        super.onWellebexCreate(state);
        operateView = (TextView) this.findViewById(R.id.operate);
    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
        if (clickListener == null) {
            clickListener = new ClosePositionClickListener(this);
        }
        return clickListener;
    }

    private View.OnClickListener clickListener;

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume, including the first one after onWellebexCreate.
        this.showProgressDialog();
        TradeRequests.queryFuturesDeals(responseListener);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new ClosePositionDialogListener(this);
    }

    private TextView operateView;
}
