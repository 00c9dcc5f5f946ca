/*
 * Builds a buy order, direction "1" with property "4", on top of the sell-entrust screen.
 * onPriceChanged picks the available-amount query from the config value bond_repo_circuit: a bond
 * finance query at 0, or an enable amount query otherwise. handleResponse parses function id 409
 * with BondFinanceRequest and 301 with EnableAmountQueryRequest, the types used to build those two
 * queries. Other ids go to SellEntrustActivity. callback carries all requests and replies.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.trade.BondFinanceRequest;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustResponseHandler;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

public class BondRepurchaseActivity extends SellEntrustActivity {

    @Override
    protected final boolean handleResponse(ResponseMessage resData) {
        // Both local cases count as handled; only delegated replies can return false.
        boolean success = true;

        if(409 == resData.getFunctionId()) {
            BondFinanceRequest request = new BondFinanceRequest(resData.getData());
            entrustView.setEnableAmount(request.getBondFinAmount());
        } else if(301 == resData.getFunctionId()) {
            EnableAmountQueryRequest request = new EnableAmountQueryRequest(resData.getData());
            entrustView.setEnableAmount(request.getEnableAmount());
        } else {
            success = super.handleResponse(resData);
        }

        return success;
    }

    @Override
    protected final String getEntrustNo(ResponseMessage response) {
        return new ConfirmEntrustRequest(response.getData()).getEntrustNo();
    }

    /**
     * Shared by the amount queries, the position query and the confirm flow of this instance.
     */
    protected ResponseHandler callback = new EntrustResponseHandler(this);

	@Override
    protected final void onPriceChanged(String price) {

        // The query needs a chosen stock and a non-empty shareholder account; a missing account
        // shows a toast and stops.
        if(this.stock == null) {
            return;
        }

        String stockAccount = this.entrustView.getStockAccount();

        if(stockAccount == null || stockAccount.length() <= 0) {
            showToast("股东代码不存在!");
            return;
        }

        String accType = this.entrustView.getAccountType();

        // For the default or an empty account type, an empty or non-numeric price stops the query.
        // Neither request below carries the price, so this check only decides whether a query is
        // sent.
        if(StringUtils.isEmpty((CharSequence) accType) || AccountConstants.DEFAULT_TYPE.equals(accType) ) {
            if(StringUtils.isEmpty((CharSequence) price) || !StringUtils.isNumeric(price)) {
                return;
            }

            AccountConstants.DEFAULT_TYPE.toString();
        }

        // Outside config type one, nothing is queried and the shown amount is not refreshed.
        if(TradeConfigHelper.isTypeOne()) {
            if(getWinnerApplication().getConfigStore().getInt("bond_repo_circuit") == 0) {
                BondFinanceRequest request = new BondFinanceRequest();
                request.setStockAccount(stockAccount);
                request.setExchangeType(this.entrustView.getExchangeType());
                request.setStockCode(this.stock.getCode());
                TradeRequests.queryBondFinance(request, this.callback);
            } else {
                EnableAmountQueryRequest request = new EnableAmountQueryRequest();
                request.setStockAccount(stockAccount);
                request.setExchangeType(this.entrustView.getExchangeType());
                request.setStockCode(this.stock.getCode());
                request.setEntrustProp("4");
                request.setEntrustBs("1");
                TradeRequests.queryEnableAmount(request, this.callback);
            }
        }
    }

    @Override
    protected final void onEntrustResume() {

        // Re-queries positions on every resume, through the same callback.
        TradeRequests.sendPositionQuery(this.callback, null, TradeConfigHelper.isTypeThree());
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "债券回购";
    }

    /**
     * Same as the sell screen but with direction "1", matching the buy label set in
     * onWellebexCreate.
     */
    @Override
    protected final void onEntrustPrepare() {
        if (!validateInput()) {
            return;
        }

        ConfirmEntrustRequest confirmRequest = new ConfirmEntrustRequest();
        confirmRequest.setExchangeType(this.entrustView.getExchangeType());
        confirmRequest.setStockCode(this.entrustView.getStockCode());
        confirmRequest.setEntrustAmount(this.entrustView.getEntrustAmount());
        confirmRequest.setEntrustPrice(this.entrustView.getEntrustPrice());
        confirmRequest.setEntrustBs("1");
        confirmRequest.setEntrustProp("4");
        confirmRequest.setStockAccount(this.entrustView.getStockAccount());

        this.showConfirmDialog(confirmRequest);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout must be set before super.onWellebexCreate, which binds entrustView from it.
        super.setContentView(R.layout.trade_stock_buystock_activity);
        super.onWellebexCreate(savedInstanceState);

        // Set after super so it overrides the parent's defaults for this screen.
        setDefaultPrice("2");
        tradeDirection = "委托买入";

        entrustView.setAmountLabel("可融");
        setOkButton(0,"买入") ;
    }
}
