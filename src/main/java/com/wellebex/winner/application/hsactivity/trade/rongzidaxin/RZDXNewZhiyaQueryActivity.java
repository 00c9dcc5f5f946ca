/*
 * Lists query records and filters them by funder_type according to the type passed in the
 * launching intent. shouldRefreshOnResume sends an SrpQueryRequest with query type "0", cancel
 * flag "1" and srp_kind "1". handleResponse parses the reply into responseData, removes rows that
 * do not match the type, and shows the rest or an empty or error message.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.business.packet.trade.srp.SrpQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class RZDXNewZhiyaQueryActivity extends TradeAbstractListActivity {
    String type = "1";

    @Override
    protected final void handleResponse(byte[] result, int functionId) {
        this.responseData = new TableRow2(result);
        this.responseData.setFunctionId(functionId);
        // responseData is never null after the constructor, so only missing raw records end the
        // method here, and they end it without a toast.
        if (this.responseData == null || this.responseData.getRawRecords() == null) {
            return;
        }
        // Empty or "0" error numbers count as success. Otherwise the error info is shown if
        // present, and the empty message if not.
        if (StringUtils.isEmpty((CharSequence) this.responseData.getErrorNo()) || "0".equals(this.responseData.getErrorNo())) {
            // Type "1" keeps only funder type "01", type "2" drops it
            for (int i = 0; i < this.responseData.getRecordCount(); i++) {
                this.responseData.setPosition(i);
                if (this.type.equals("1")) {
                    if (!this.responseData.getField("funder_type").equals("01")) {
                        // removeRow(i) removes the record, and i-- rechecks the same index. For
                        // example, 4 records with two removed leaves 2.
                        this.responseData.removeRow(i);
                        i--;
                    }
                } else if (this.type.equals("2") && this.responseData.getField("funder_type").equals("01")) {
                    this.responseData.removeRow(i);
                    i--;
                }
            }
            showResultView(this.responseData);
            // The toast shows only when no rows remain and an empty message is set.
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

    @Override
    protected final boolean shouldRefreshOnResume() {
        showProgressDialog();
        SrpQueryRequest request = new SrpQueryRequest();
        // Query type "0" and cancel flag "1" differ from the withdraw page's "1" and "0". srp_kind
        // is the same.
        request.setQueryType("0");
        request.setCancelFlag("1");
        request.setField("srp_kind", "1");
        TradeRequests.sendRequest(request, this.responseListener, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // listPosition and the layout are set before the base create. type and the title are read
        // after it.
        this.listPosition = 7787;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(savedInstanceState);
        this.type = getIntent().getStringExtra("type");
        this.activityTitle = getIntent().getStringExtra("fromActivity");
    }
}
