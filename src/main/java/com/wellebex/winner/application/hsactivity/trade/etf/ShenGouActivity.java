/*
 * Subscription (申购) screen built on ETFMainActivity. onWellebexCreate sets its layout, runs the
 * superclass setup and keeps entrustView as a TradeETFshengouView. createPacket copies exchange
 * type, account, code, amount and price from that view into an EtfSubscribeRequest. handleResponse
 * decodes the reply payload as the same request type and reports either success or the error.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.network.packet.business.common.request.trade.EtfSubscribeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshengouView;
import com.wellebex.winner.crash.StringUtils;

public class ShenGouActivity extends ETFMainActivity {
    TradeETFshengouView shengouView;

    @Override
    public final RecordPacket createPacket() {
        EtfSubscribeRequest req = new EtfSubscribeRequest();
        req.setExchangeType(shengouView.getExchangeType());
        req.setStockAccount(shengouView.getStockAccount());
        req.setStockCode(shengouView.getStockCode());
        req.setEntrustAmount(shengouView.getEntrustAmount());
        req.setEntrustPrice(shengouView.getEntrustPrice());
        return req;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage responseMessage) {
        this.dismissProgressDialog();

        EtfSubscribeRequest rp = new EtfSubscribeRequest(responseMessage.getPayload());
        String msg = null;
        // An empty or "0" error number is success. The inputs are cleared, then onEntrustResume
        // and resetEntrust run. The message carries the entrust number only when getEntrustNo
        // returns a non-empty one.
        if (StringUtils.isEmpty(rp.getErrorNo()) || "0".equals(rp.getErrorNo())) {
            msg = "委托提交成功！";
            String entrustNo = getEntrustNo(responseMessage);
            if (!StringUtils.isEmpty(entrustNo)) {
                msg = "委托提交成功！" + " 委托号：" + entrustNo;
            }
            clearStock(true);
            this.onEntrustResume();
            this.resetEntrust();
        } else {
            // On failure the server's error text is shown; the fixed failure message is used only
            // when that text is empty.
            if (!StringUtils.isEmpty(rp.getErrorInfo())) {
                msg = rp.getErrorInfo();
            } else {
                msg = "委托失败！";
            }
        }

        this.showMessage(msg);
        this.setOkButtonEnabled(true);
        // Runs on both branches, so the OK button is usable again whatever the outcome; the
        // superclass's handleResponse gives the return value.
        return super.handleResponse(responseMessage);
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.trade_stock_shengou_activity);
        super.onWellebexCreate(icicle);
        tradeDirection = "申购";
        priceNotifyEnabled = false;
        // createPacket depends on this cast, which only works after super.onWellebexCreate has set
        // entrustView.
        shengouView = (TradeETFshengouView) entrustView;
    }
}
