/*
 * Builds a sell order on top of the buy-entrust screen, with direction "2" and property "4", and
 * relabels the amount and button to match. onPriceChanged asks for the enable amount when the
 * config is type one. handleResponse puts a reply with function id 300 into the entrust view and
 * passes other ids to the parent. onEntrustPrepare validates the form, then shows the confirm
 * dialog with a ConfirmEntrustRequest. The amount query, the position query and the replies all
 * share responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustResponseHandler;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

public class BondActivity extends BuyEntrustActivity {

    @Override
    protected final boolean handleResponse(ResponseMessage resData) {

        // Returning true marks the reply as handled here; every other function id goes to
        // BuyEntrustActivity.
        if(300 == resData.getFunctionId()) {
            EntrustPropRequest request = new EntrustPropRequest(resData.getData());
            this.entrustView.setEnableAmount(request.getEnableAmount());
            return true;
        } else {
            return super.handleResponse(resData);
        }
    }

    @Override
    protected final String getEntrustNo(ResponseMessage response) {
        return new ConfirmEntrustRequest(response.getData()).getEntrustNo();
    }

	/**
	 * Created once per activity instance and passed to every query this class sends.
	 */
	protected ResponseHandler responseHandler = new EntrustResponseHandler(this);

	@Override
    protected final void onPriceChanged(String price) {
        // Nothing is queried until a stock has been chosen.
        if(this.stock == null) {
            return;
        }

        String stockAccount = this.entrustView.getStockAccount();

        if(stockAccount == null || stockAccount.length() <= 0) {
            showToast("股东代码不存在!");
            return;
        }

        String accountType = this.entrustView.getAccountType();

        // For an empty or default account type, a missing or non-numeric price stops the query.
        // Any other account type always sends price "1". For example, typed text "abc" becomes "1"
        // instead of aborting.
        if(StringUtils.isEmpty((CharSequence) accountType) || AccountConstants.DEFAULT_TYPE.equals(accountType)) {
            if(StringUtils.isEmpty((CharSequence) price) || !StringUtils.isNumeric(price)) {
                return;
            }

            AccountConstants.DEFAULT_TYPE.toString();
        } else {
            price = "1";
        }

        // Queries only when TradeConfigHelper.isTypeOne() holds. With bond_repo_circuit at 0, the
        // request carries fixed property and direction and no price. Otherwise the price reaches
        // the server through sendEnableAmountQuery.
        if(TradeConfigHelper.isTypeOne()) {

            if(getWinnerApplication().getConfigStore().getInt("bond_repo_circuit") == 0) {

                EnableAmountQueryRequest request = new EnableAmountQueryRequest();

                request.setStockAccount(stockAccount);
                request.setExchangeType(this.entrustView.getExchangeType());
                request.setStockCode(this.stock.getCode());
                request.setEntrustProp("4");
                request.setEntrustBs("2");
                TradeRequests.queryEnableAmount(request, this.responseHandler);

            } else {
            	String priceType = "4";
                TradeRequests.sendEnableAmountQuery(false, this.responseHandler, this.stock.getCode(), stockAccount, false, this.entrustView.getExchangeType(), priceType, price);
            }
        }
    }

    @Override
    protected final void onEntrustResume() {

        // Refreshes positions each time the entrust screen resumes; the third argument follows
        // isTypeThree().
        TradeRequests.sendPositionQuery(this.responseHandler, null, TradeConfigHelper.isTypeThree());
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "债券逆回购";
    }

    @Override
    protected final void onEntrustPrepare() {
        // If validation fails, no request is built and no dialog is shown.
        if (!validateInput()) {
            return;
        }

        ConfirmEntrustRequest confirmRequest = new ConfirmEntrustRequest();
        confirmRequest.setExchangeType(this.entrustView.getExchangeType());
        confirmRequest.setStockCode(this.entrustView.getStockCode());
        confirmRequest.setEntrustAmount(this.entrustView.getEntrustAmount());
        confirmRequest.setEntrustPrice(this.entrustView.getEntrustPrice());
        // These direction and property values match the amount query in onPriceChanged, so the
        // amount shown applies to this order.
        confirmRequest.setEntrustBs("2");
        confirmRequest.setEntrustProp("4");
        confirmRequest.setStockAccount(this.entrustView.getStockAccount());

        this.showConfirmDialog(confirmRequest);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout has to be set before super.onWellebexCreate, which binds entrustView from it.
        super.setContentView(R.layout.trade_stock_buystock_activity);
        super.onWellebexCreate(savedInstanceState);

        // Applied after super, which would otherwise leave the buy wording in place.
        this.tradeDirection = "委托卖出";
        entrustView.setAmountLabel("可逆");
        setOkButton(1,"卖出");
    }

}
