/*
 * Holdings list screen for exchange type "G". requestData refreshes the asset view and asks it for
 * assets, then sends a StockHoldingRequest for "G" and reports that a request went out.
 * onWellebexCreate sets list defaults before the layout and base setup, binds three title labels
 * and prepares the list view. It hides the asset view when the intent extra "needzichan" is "1"
 * and records the current account's first "G" account.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.request2.StockHoldingRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class HKChiCangActivity extends TradeListActivity<SixInfoViewIncome> {
    @Override
    protected final boolean requestData() {
        // 请求资产信息
        assetView.refreshAssets();
        assetView.requestAssets();

        StockHoldingRequest stockRequest = new StockHoldingRequest();
        // Limits the holdings query to exchange type "G".
        stockRequest.setExchangeType("G");
        TradeRequests.sendRequest(stockRequest, responseListener, true);
        // Always true, since both the asset and the holdings requests are sent unconditionally.
        return true;
    }

    private TradeHKZiChanView assetView;

    public void onWellebexCreate(Bundle savedInstanceState) {
        // Fields are set before the layout and the base onWellebexCreate, which may rely on them.
        listPosition = 7766;
        emptyMessage = "当前您没有持仓！";
        setContentView(R.layout.trade_hk_chicang_activity);
        assetView = (TradeHKZiChanView) findViewById(R.id.trade_zichan_view);
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();

        super.onWellebexCreate(savedInstanceState);
        // Assigned after the base onWellebexCreate, so the base setup does not see this title.
        activityTitle = "1-21-4-6";

        titleLabels[0] = (TextView) findViewById(R.id.leftview);
        titleLabels[1] = (TextView) findViewById(R.id.centerview);
        titleLabels[2] = (TextView) findViewById(R.id.rightview);
        // A missing extra or any value other than "1" keeps the asset view visible.
        if (getIntent() != null && "1".equals(getIntent().getStringExtra("needzichan"))) {
            assetView.setVisibility(View.GONE);
        }
        hkAccount = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFirstAccount("G");
        // Stored as an empty string when the account has no "G" entry, so hkAccount is never null
        // after creation.
        if (hkAccount == null) {
            hkAccount = "";
        }
    }

    private String hkAccount;
}
