/*
 * Lists cancellable ETF orders in one of three modes, chosen from the activity_id extra, and each
 * mode picks both the query sent and the cancel call used. onWellebexCreate maps the id to
 * operateType "4", "5" or "1". requestData sends the matching query and records its id in
 * listPosition, and handleResponse replaces tradeData with the returned table. A tapped row goes
 * through SSCCItemClickListener to SSCCPositiveListener. A RecordPacket reply under 7711, 28430 or
 * 28431 is treated as a cancel result, and a successful one triggers a fresh query.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.request.trade.FundInfoRequest;
import com.wellebex.a.c.a.a.request.trade.FundQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsNameForETF;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class SSCCActivity extends TradeListActivity<SixInfoButtonViewBsNameForETF> {

    /**
     * Set once in onWellebexCreate to "4", "5" or "1"; requestData and SSCCPositiveListener both
     * parse it as an int.
     */
    String operateType;
    /**
     * Index of the last tapped row, written by SSCCItemClickListener from the row view's tag.
     */
    int selectedIndex;

    @Override
    protected void handleResponse(byte[] data, int len) {
        // The 7723, 9836 and 9838 cases match the listPosition values set in requestData and
        // onWellebexCreate; each replaces tradeData with the new result.
        switch (len) {
            case 7723: {
                tradeData = new TableRow2(data);
                showTableData(tradeData);
                break;
            }
            case 7711:
            case 28430: 
            case 28431:{

                // Non-null raw records count as success. The list is redrawn from the old
                // tradeData at once, then requestData fetches fresh rows, which come back under
                // 7723, 9836 or 9838.
                RecordPacket packet = new RecordPacket(data);
                if (packet.getRawRecords() != null) {
                    showToast("撤单委托提交成功！");
                    showTableData(tradeData);
                    requestData();
                } else {
                    showToast("撤单委托提交失败！");
                }
                break;
            }
            case 9836:
            case 9838:
            {
                tradeData = new TableRow2(data);
                showTableData(tradeData);
                break;
            }
        }

    }

    @Override
    protected final void onResponseData(byte[] data, int len) {
        // Every reply goes through handleResponse's switch on len; a len matching no case leaves
        // tradeData and the screen unchanged.
        this.handleResponse(data, len);
    }


    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new SSCCNegativeListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new SSCCPositiveListener(this);
    }

    @Override
    public final String getExtraInfo() {
        return "撤单";
    }

    @Override
    protected boolean requestData() {
        showProgressDialog();
        // Needs onWellebexCreate to have set operateType; Integer.valueOf throws on null or
        // non-numeric text.
        int operate_type = Integer.valueOf(operateType);
        // For example, activity_id "1-21-13-2-8" gives type 5, so listPosition becomes 9836 and a
        // FundQueryRequest is sent. An unmapped id gives type 1 and the fund account query.
        if (operate_type == 4) {
            listPosition = 9838;
            TradeRequests.sendRequest(new FundInfoRequest(), responseHandler, true);
        } else if (operate_type == 5) {
            listPosition = 9836;
            TradeRequests.sendRequest(new FundQueryRequest(), responseHandler, true);
        } else {
            listPosition = 7723;
            TradeRequests.queryFundAccountInfo(responseHandler);
        }
        // Returns true on every path once a request has been sent.
        return true;
    }

    private View.OnClickListener clickListener;

    @Override
    public void onWellebexCreate(Bundle icicle) {
        listPosition = 7723;
        emptyMessage = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        ((TextView) findViewById(R.id.operate)).setText("操作");

        // map the entry id to the operate type used by refresh and cancel
        operateType = getIntent().getStringExtra("activity_id");
        // operateType first holds the raw extra and equals is called on it, so the intent must
        // carry activity_id.
        if (operateType.equals("1-21-13-2-7")) {
            operateType = "4";
        } else if (operateType.equals("1-21-13-2-8")) {
            operateType = "5";
        } else {
            operateType = "1";
        }
        // operateType is mapped before super.onWellebexCreate, so it is already set if that call
        // leads to requestData.
        super.onWellebexCreate(icicle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
        // Created on first use and then reused, so every row shares one listener bound to this
        // activity.
        if (clickListener == null) {
            this.clickListener = new SSCCItemClickListener(this);
        }
        return this.clickListener;
    }
}
