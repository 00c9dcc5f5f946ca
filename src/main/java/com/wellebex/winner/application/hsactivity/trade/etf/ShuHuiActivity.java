/*
 * Redemption (赎回) screen built on ETFMainActivity. onWellebexCreate sets its layout, runs the
 * superclass setup and keeps entrustView as a TradeETFshuhuiView. createPacket builds an
 * EtfRedemptionRequest from exchange type, account, code and amount, with no price. handleResponse
 * decodes the reply as that type, shows the success text or the error, and re-enables the OK
 * button.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.network.packet.business.common.request.trade.EtfRedemptionRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshuhuiView;
import com.wellebex.winner.crash.StringUtils;

/**
 * Redemption (赎回) screen. It is not final because MoneyShuHuiActivity overrides createPacket and
 * handleResponse.
 */
public class ShuHuiActivity extends ETFMainActivity {
    /**
     * Package-visible so that MoneyShuHuiActivity in the same package can read the form; it stays
     * null until onWellebexCreate's cast has run.
     */
    TradeETFshuhuiView shuhuiView;

    @Override
    public RecordPacket createPacket() {
        EtfRedemptionRequest req = new EtfRedemptionRequest();
        req.setExchangeType(shuhuiView.getExchangeType());
        req.setStockAccount(shuhuiView.getStockAccount());
        req.setStockCode(shuhuiView.getStockCode());
        req.setEntrustAmount(shuhuiView.getEntrustAmount());
        return req;
    }

    @Override
    protected boolean handleResponse(ResponseMessage responseMessage) {
        this.dismissProgressDialog();

        EtfRedemptionRequest rp = new EtfRedemptionRequest(responseMessage.getPayload());
        String msg = null;
        // For example, errorNo "0" with entrust number "123" shows the success text followed by "
        // 委托号：123"; errorNo "-1" shows the error text instead.
        if (StringUtils.isEmpty(rp.getErrorNo()) || "0".equals(rp.getErrorNo())) {
            msg = "委托提交成功！";
            String entrustNo = getEntrustNo(responseMessage);
            if (!StringUtils.isEmpty(entrustNo)) {
                msg = "委托提交成功！" + " 委托号：" + entrustNo;
            }
            // On success the inputs are cleared first, then onEntrustResume runs, then
            // resetEntrust.
            clearStock(true);
            this.onEntrustResume();
            this.resetEntrust();
        } else {
            if (!StringUtils.isEmpty(rp.getErrorInfo())) {
                msg = rp.getErrorInfo();
            } else {
                msg = "委托失败！";
            }
        }

        this.showMessage(msg);
        this.setOkButtonEnabled(true);
        // The superclass sees the same response after the message is shown, and its result is what
        // this method returns.
        return super.handleResponse(responseMessage);
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.trade_stock_shuhui_activity);
        super.onWellebexCreate(icicle);
        tradeDirection = "赎回";
        priceNotifyEnabled = false;
        shuhuiView = (TradeETFshuhuiView) entrustView;
    }
}
