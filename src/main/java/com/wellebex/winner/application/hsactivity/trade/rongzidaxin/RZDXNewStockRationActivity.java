/*
 * Runs a new-stock subscription order on top of the buy entrust page. onEntrustResume sets the
 * query function to 107 and sends a stock code query. When the order response handled by
 * handleOrderResponse succeeds, sendRationRequest asks for a balance quote with the current view
 * fields. The function-28763 reply fills the amount and balance fields of the entrust view.
 * Submitting validates the input, then onDataReady builds a buy EntrustRequest and shows the
 * confirm dialog. onEntrustResponse reports the outcome through RationConfirmListener. Every cast
 * assumes entrustView is a TradeRZDXEntrustView.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.widget.EditText;

import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.srp.EntrustRequest;
import com.wellebex.trade.srp.SrpStockCodeRequest;
import com.wellebex.trade.srp.StockBalanceRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;

import com.wellebex.winner.application.hsactivity.trade.items.TradeRZDXEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class RZDXNewStockRationActivity extends BuyEntrustActivity {
    final void sendRationRequest() {
        // Exchange type, code, price and account are read from the entrust view at call time, so
        // the quote matches what is currently entered.
        StockBalanceRequest request = new StockBalanceRequest();
        request.setExchangeType(this.entrustView.getExchangeType());
        request.setStockCode(this.entrustView.getStockCode());
        request.setEntrustPrice(this.entrustView.getEntrustPrice());
        request.setStockAccount(this.entrustView.getStockAccount());
        TradeRequests.sendRequest(request, this.responseHandler, false);
    }

    @Override
    protected final void updateProfitSummary(StockSnapshot snapshot, ProfitSummaryMessage profitSummaryMessage) {
        super.updateProfitSummary(snapshot, profitSummaryMessage);
        // The base update runs first, then the same snapshot is forwarded to the five-price view
        // for the current stock.
        this.fivePriceView.onFutureQuoteUpdated(this.stock, snapshot);
    }

    @Override
    protected final void handleOrderResponse(EnableAmountQueryRequest response) {
        // entrustNo is overwritten with this flag before the error check, so it changes even when
        // the response fails.
        this.entrustNo = response.getEligRiskmatchFlag();
        if (StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())) {
            // A failed response with no error info shows nothing and sends no quote request.
            sendRationRequest();
        } else if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo())) {
            showToast(response.getErrorInfo());
        }
    }

    @Override
    protected final boolean handleResponse(ResponseMessage res) {
        if (res.getFunctionId() == 28763) {
            // The 28763 reply fills the enable amount, available value, self-available amount and
            // transfer fields. Returning true stops the message from reaching the base handler.
            StockBalanceRequest response = new StockBalanceRequest(res.getBody());
            ((TradeRZDXEntrustView) this.entrustView).setEnableAmount(response.getEnableAmount());
            ((TradeRZDXEntrustView) this.entrustView).setAvailableValue(response.getEnableBalance());
            ((TradeRZDXEntrustView) this.entrustView).setSelfAvailable(response.getSelfBalance());
            ((TradeRZDXEntrustView) this.entrustView).setTransfer(response.getIpoBalance());
            return true;
        }
        // Every other function id goes to the base activity.
        return super.handleResponse(res);
    }

    @Override
    public final void onEntrustResponse(ResponseMessage res) {
        // The progress dialog is closed before the result is parsed, whether the order succeeded
        // or failed.
        dismissProgressDialog();
        BizPacket response = new BizPacket(res.getBody());
        String msg;
        if (StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())) {
            msg = "委托提交成功！";
            // The entrust number is added to the success text only when the reply carries a
            // non-empty value.
            String entrustNo = response.getField("entrust_no");
            if (!StringUtils.isEmpty((CharSequence) entrustNo)) {
                msg = "委托提交成功！ 委托编号：" + entrustNo;
            }
        } else {
            // The server's error info is preferred. The fixed failure text is used when it is
            // empty.
            msg = !StringUtils.isEmpty((CharSequence) response.getErrorInfo()) ? response.getErrorInfo() : "委托失败！";
        }
        // The message dialog hands its confirm action to RationConfirmListener, which receives
        // this activity.
        StringUtils.showMessage(this, msg, new RationConfirmListener(this));
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "新股申购";
    }

    @Override
    protected final void onEntrustResume() {
        // The query function is set to 107 before the code query, so its reply is matched.
        this.queryFunctionId = 107;
        // true is passed here, while sendRationRequest passes false for its quote request.
        TradeRequests.sendRequest(new SrpStockCodeRequest(), this.responseHandler, true);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_buynewstock2_activity);
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // The price field may be absent from the layout. The price watcher is attached only when
        // it exists.
        EditText priceEdit = ((TradeRZDXEntrustView) this.entrustView).getPriceEdit();
        if (priceEdit != null) {
            priceEdit.addTextChangedListener(new PriceTextWatcher(this));
        }
    }

    @Override
    protected final void onEntrustPrepare() {
        // Valid input goes straight to the confirm step.
        if (validateInput()) {
            // Invalid input stops here. onDataReady is also public, so another path can reach the
            // confirm step directly.
            onDataReady();
        }
    }

    @Override
    public final void resetEntrust() {
        // The base reset runs first. Then the three fields that only this view has are cleared to
        // empty text.
        super.resetEntrust();
        ((TradeRZDXEntrustView) this.entrustView).setAvailableValue("");
        ((TradeRZDXEntrustView) this.entrustView).setSelfAvailable("");
        ((TradeRZDXEntrustView) this.entrustView).setTransfer("");
    }

    public final void onDataReady() {
        // functionId is set to 28761 before the confirm dialog, so the submission that follows
        // uses that function.
        this.functionId = 28761;
        EntrustRequest request = new EntrustRequest();
        request.setExchangeType(this.entrustView.getExchangeType());
        request.setStockCode(this.entrustView.getStockCode());
        request.setEntrustPrice(this.entrustView.getEntrustPrice());
        request.setStockAccount(this.entrustView.getStockAccount());
        request.setEntrustAmount(this.entrustView.getEntrustAmount());
        // Entrust direction "1" marks the order as a buy. The amount is the one entered in the
        // view.
        request.setEntrustBs("1");
        showConfirmDialog(request);
    }
}
