/*
 * Subscription (认购) screen built on ETFMainActivity. onWellebexCreate sets its layout, runs the
 * superclass setup, then keeps entrustView as a TradeETFrengouView. createPacket turns that view
 * into a ConfirmEntrustRequest with fixed direction, property and type codes. sendEntrust shows
 * the view's hint after the parent has sent the packet.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFrengouView;

public class RenGouActivity extends ETFMainActivity {
    TradeETFrengouView rengouView;

    @Override
    public final RecordPacket createPacket() {
        ConfirmEntrustRequest req = new ConfirmEntrustRequest();
        req.setExchangeType(rengouView.getExchangeType());
        req.setStockCode(rengouView.getStockCode());
        req.setStockAccount(rengouView.getStockAccount());
        req.setEntrustAmount(rengouView.getEntrustAmount());
        req.setEntrustPrice(rengouView.getAmount()); // the sum typed, for the one unit entrusted
        // These three constants go on every request whatever the form holds; only exchange, code,
        // account, amount and price come from the view.
        req.setEntrustBs("1");
        req.setEntrustProp("N");
        req.setEntrustType("0");
        return req;
    }

    @Override
    protected final void sendEntrust(RecordPacket rp) {
        super.sendEntrust(rp);
        // The hint appears only after super.sendEntrust has returned, so it follows the send
        // rather than preceding it.
        rengouView.showHint();
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.trade_stock_rengou_activity);
        super.onWellebexCreate(icicle);
        tradeDirection = "认购";
        priceNotifyEnabled = false;
        // rengouView is assigned only after super.onWellebexCreate, so it is null before that call
        // returns.
        rengouView = (TradeETFrengouView) entrustView;
    }
}
