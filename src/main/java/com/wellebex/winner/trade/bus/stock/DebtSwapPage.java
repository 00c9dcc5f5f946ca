/*
 * Adapts the sell page for debt swaps: it uses its own layout and sends both price entry and
 * confirmation through the inherited sellHelper with business code "7". After setup it sets an
 * empty direction label, "--" as the available label, trade mode "1" and a red "委托" button.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

public class DebtSwapPage extends TradeStockEntrustSellPage {

    public DebtSwapPage(Context context) {
        super(context, null);

    }

    @Override
    protected final void inflateContent() {
        inflate(getContext(), R.layout.trade_stock_debt_swap_activity, this);
    }

    @Override
    protected final void checkAndConfirm(RecordPacket request) {
        // Restarts sellHelper with the form's exchange, code, amount and account instead of
        // running the plate checks, then attaches DebtSwapCallback.
        sellHelper.restart("7",

                entrustView.getExchangeType(),
                entrustView.getStockCode(),
                entrustView.getEntrustAmount(),
                "1",
                entrustView.getStockAccount());
        sellHelper.setListener(new DebtSwapCallback(this));
    }

    @Override
    protected final void submitPrice(String price) {
        sellHelper.start(
                responseListener,
            (HsTradeNormalEntrustView) entrustView,
                entrustView.getStockCode(), entrustView.getStockAccount(),
                entrustView.getExchangeType(),
                "7", price);

    }

    @Override
    protected final void initViews() {
        super.initViews();
        // These values overwrite the defaults, so they must come after super.initViews.
        directionLabel = "";
        entrustView.setAvailableLabel("--");
        tradeMode = "1";
        setSubmitButton(0, "委托");
    }

    @Override
    protected final void onPageShow() {
        super.onPageShow();
    }
}
