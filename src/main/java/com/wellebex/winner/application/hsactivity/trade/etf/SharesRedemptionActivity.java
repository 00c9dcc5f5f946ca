/*
 * Share-exchange screen built on ETFMainActivity. onWellebexCreate sets its layout, runs the
 * superclass setup and keeps entrustView as a TradeETFgufenhuangouView. createPacket fills an
 * EtfBasketRequest with the ETF's exchange, account, code and amount, plus a component stock's
 * code, exchange type and selected account, and the activity's entrust code. On a successful
 * reply, onEntrustResume runs and then resetEntrust. Here resetEntrust also clears the inputs and
 * the view's subscribe group through clearStock.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.trade.EtfBasketRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFgufenhuangouView;
import com.wellebex.winner.crash.StringUtils;

//股份换购
public class SharesRedemptionActivity extends ETFMainActivity {
    /**
     * Form view for share exchange (股份换购), taken from tradeView after super.onWellebexCreate has
     * run.
     */
    TradeETFgufenhuangouView gufenhuangouView;

    @Override
    public final RecordPacket createPacket() {
        EtfBasketRequest req = new EtfBasketRequest();
        req.setExchangeType(gufenhuangouView.getExchangeType());
        req.setStockAccount(gufenhuangouView.getStockAccount());
        // Two different codes go out: getCode fills the ETF stock code, and getStockCode fills the
        // component code below.
        req.setStockCode(gufenhuangouView.getCode());
        req.setEntrustAmount(gufenhuangouView.getEntrustAmount());

        req.setComponentCode(gufenhuangouView.getStockCode());
        req.setComponentExchangeType(gufenhuangouView.getStockExchangeType());
        req.setComponentStockAccount(gufenhuangouView.getSelectedAccount());
        req.setEtfcodeType(this.getEntrustCode());
        return req;
    }

    @Override
    protected final void clearStock(boolean refleshpriceandstock) {
        super.clearStock(refleshpriceandstock);
        // The superclass clears its part first and then the view's subscribe group is reset, so
        // every clearStock call does both.
        gufenhuangouView.resetSubscribeGroup();
    }

    @Override
    protected final boolean handleResponse(ResponseMessage responseMessage) {
        this.dismissProgressDialog();

        EtfBasketRequest rp = new EtfBasketRequest(responseMessage.getPayload());
        String msg = null;
        // Success needs the error number to be empty or exactly "0". Any other value, such as
        // "-1", shows the server's error text, or the fixed failure message if that text is empty.
        if (StringUtils.isEmpty(rp.getErrorNo()) || "0".equals(rp.getErrorNo())) {
            msg = "委托提交成功！";
            String entrustNo = getEntrustNo(responseMessage);
            if (!StringUtils.isEmpty(entrustNo)) {
                msg = "委托提交成功！" + " 委托号：" + entrustNo;
            }
            // Inputs are not cleared here; resetEntrust clears them once the refresh has been
            // started.
            onEntrustResume();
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
        // The OK button is re-enabled on both branches before the superclass handles the same
        // response and supplies the return value.
        return super.handleResponse(responseMessage);
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.trade_stock_gufenhuangou_activity);
        super.onWellebexCreate(icicle);
        tradeDirection = "股份换购";
        priceNotifyEnabled = false;
        // createPacket and clearStock use this cast view, so both depend on super.onWellebexCreate
        // having set entrustView first.
        gufenhuangouView = (TradeETFgufenhuangouView) entrustView;
    }

    @Override
    public final void resetEntrust() {
        // Every resetEntrust call clears the inputs, not only the one from handleResponse.
        super.resetEntrust();
        clearStock(true);
    }


}
