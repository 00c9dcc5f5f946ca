/*
 * Variant of the add screen that lists stock holdings instead of kind stocks, and checks that each
 * typed quantity is an integer before the parent sums the amounts and returns the total.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.a.c.a.a.k.trade.StockPositionRequest;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.HoldListAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.Iterator;
import java.util.Map;

public class RepurchaseBucangAddActivity extends RepurchaseNormalAddActivity {
    @Override
    public CharSequence getCustomeTitle() {
        return "选择补仓";
    }

    @Override
    protected final String[] getColumnTitles() {
        return new String[]{"代码/名称", "库存/需补", "补充股数"};
    }

    @Override
    protected final void createItemView() {
        if (getIntent() != null) {
            // The intent's "shizhi" extra is passed to the holdings adapter; with no intent, the
            // adapter is built without it.
            this.itemView = new HoldListAdapter(this, getIntent().getStringExtra("shizhi"));
        } else {
            this.itemView = new HoldListAdapter(this);
        }
    }

    @Override
    protected final void requestData() {
        showProgressDialog();
        // requestId 403 makes the parent's onPacketResult fill the table only from the position
        // reply.
        this.requestId = 403;
        StockPositionRequest requestPacket = new StockPositionRequest();
        requestPacket.setPositionStr("");
        if (getIntent() != null) {
            requestPacket.setExchangeType(getIntent().getStringExtra("exchange_type"));
        }
        TradeRequests.sendRequest(requestPacket, getHandler(), true);
    }

    @Override
    protected final void queryKindList() {
    }

    @Override
    protected final void submitResult() {
        if (RepurchaseNormalEntrustPage.applyAmounts != null) {
            Iterator<Map.Entry<Integer, String>> it = RepurchaseNormalEntrustPage.applyAmounts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                int id = entry.getKey().intValue();
                String value = entry.getValue();
                // Example: "100" passes, while "100.5" shows a toast and returns, so the screen
                // stays open and no total is sent back. Empty entries are allowed.
                if (!StringUtils.isEmpty((CharSequence) value) && !StringUtils.isInteger(value)) {
                    StringUtils.showToast("股票数量输入错误，必须为整数");
                    return;
                }
            }
            super.submitResult();
            return;
        }
        super.submitResult();
    }
}
