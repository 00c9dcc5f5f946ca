/*
 * Builds a list in two chained requests and keeps only the stock codes that appear in both
 * replies. shouldRefreshOnResume sends an ExchangeTypeRequest3 while listPosition is 401.
 * handleResponse stores that reply in existingResponse, switches listPosition to 107 and sends an
 * SrpStockCodeRequest. The 107 reply becomes queryResponse. Rows whose stock_code is missing from
 * existingResponse are removed, and the rest are shown. The two responses are shared fields, so
 * the 401 reply must arrive before the 107 reply for anything to be shown.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.srp.SrpStockCodeRequest;
import com.wellebex.a.c.a.a.k.trade.ExchangeTypeRequest3;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class RZDXNewEntrustQueryActivity extends TradeAbstractListActivity {
    /**
     * Reply from the first request. It supplies the codes to match and the list title fields.
     */
    TableRow2 existingResponse = null;
    /**
     * Reply from the second request. It is filtered in place and becomes the displayed list.
     */
    TableRow2 queryResponse = null;
    String type = "1";

    @Override
    protected final void handleResponse(byte[] result, int functionId) {
        if (functionId == 401) {
            this.existingResponse = new TableRow2(result);
            this.existingResponse.setFunctionId(functionId);
            // listPosition is switched before the second request is sent, so the base class treats
            // its reply as function 107.
            this.listPosition = 107;
            TradeRequests.sendRequest(new SrpStockCodeRequest(), this.responseListener, true);
        }
        if (functionId == 107) {
            this.queryResponse = new TableRow2(result);
            this.queryResponse.setFunctionId(functionId);
            // queryResponse was just assigned, so this test only guards against a 107 reply that
            // arrives before any 401 reply. In that case nothing is shown.
            if (this.existingResponse != null && this.queryResponse != null) {
                if (StringUtils.isEmpty((CharSequence) this.queryResponse.getErrorNo()) || "0".equals(this.queryResponse.getErrorNo())) {
                    // Keep only the codes that also appear in the first response
                    for (int i = 0; i < this.queryResponse.getRecordCount(); i++) {
                        this.queryResponse.setPosition(i);
                        String code = this.queryResponse.getField("stock_code");
                        boolean missing = true;
                        // Every record of the first reply is scanned for each record of the
                        // second, with no early exit. For example, second-reply codes A, B and C
                        // against a first reply holding only B keep B and remove A and C.
                        for (int ii = 0; ii < this.existingResponse.getRecordCount(); ii++) {
                            this.existingResponse.setPosition(ii);
                            if (code.equals(this.existingResponse.getField("stock_code"))) {
                                missing = false;
                            }
                        }
                        if (missing) {
                            this.queryResponse.removeRow(i);
                            // Steps back after removeRow(i) removes the current record, so the record
                            // that moves into index i is still checked.
                            i--;
                        }
                    }
                    showResultView(this.queryResponse);
                    // The toast shows only when matching left no rows and an empty message is set.
                    if (this.queryResponse.getRecordCount() != 0 || StringUtils.isEmpty((CharSequence) this.emptyMessage)) {
                        return;
                    }
                    showToast(this.emptyMessage);
                } else if (!TextUtils.isEmpty(this.queryResponse.getErrorInfo())) {
                    showToast(this.queryResponse.getErrorInfo());
                } else {
                    showToast(this.emptyMessage);
                }
            }
        }
    }

    @Override
    protected final void showResultView(TableRow2 data) {
        // Title fields come from the first reply, not from the filtered table passed in, so
        // existingResponse must already be set.
        fillTitleFields(this.existingResponse);
        ItemViewAdapter adapter;
        // With trade buttons on, each row gets the popup click listener and the extra info text.
        // Without them, rows are shown for information only.
        if (this.useTradeButtons) {
            adapter = new ItemViewAdapter(getApplicationContext(), SixTradeButtonView.class);
            adapter.setDataSetWithClick(data, getPopupClickListener(), getExtraInfo());
            setListAdapter(adapter);
            return;
        }
        adapter = new ItemViewAdapter(getApplicationContext(), SixInfoViewBsName.class);
        adapter.setDataSet(data);
        setListAdapter(adapter);
    }

    @Override
    protected final boolean shouldRefreshOnResume() {
        showProgressDialog();
        // The progress dialog is shown before the request. The chain then continues inside
        // handleResponse.
        TradeRequests.sendRequest(new ExchangeTypeRequest3(), this.responseListener, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // listPosition and the layout are set before the base create runs, so the first reply is
        // treated as 401.
        this.listPosition = 401;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(savedInstanceState);
        this.type = getIntent().getStringExtra("type");
        this.activityTitle = getIntent().getStringExtra("fromActivity");
    }
}
