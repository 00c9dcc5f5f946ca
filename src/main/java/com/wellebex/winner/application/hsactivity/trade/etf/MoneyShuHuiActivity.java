/*
 * Redemption variant that sends a StockOrderRequest built from the same shuhuiView fields as
 * ShuHuiActivity, with no price. Its reply handling decodes the payload as a StockOrderRequest and
 * shows either the success text or the error. On success it also clears the inputs, resumes and
 * resets the entry, and re-enables the OK button. It then hands the same response to
 * ShuHuiActivity's handleResponse and returns that result.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.trade.StockOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.StringUtils;

public class MoneyShuHuiActivity extends ShuHuiActivity {
    @Override
    public final RecordPacket createPacket() {
        StockOrderRequest req = new StockOrderRequest();
        req.setExchangeType(shuhuiView.getExchangeType());
        req.setStockAccount(shuhuiView.getStockAccount());
        req.setStockCode(shuhuiView.getStockCode());
        req.setEntrustAmount(shuhuiView.getEntrustAmount());
        return req;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage responseMessage) {
        this.dismissProgressDialog();

        StockOrderRequest rp = new StockOrderRequest(responseMessage.getPayload());
        String msg = null;
        // An empty error number counts as success, as does exactly "0": errorNo "" or "0" takes
        // this branch, while "-1" takes the error branch.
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
            // The server's error text is preferred; the fixed failure message is used only when
            // that text is empty.
            if (!StringUtils.isEmpty(rp.getErrorInfo())) {
                msg = rp.getErrorInfo();
            } else {
                msg = "委托失败！";
            }
        }

        this.showMessage(msg);
        this.setOkButtonEnabled(true);
        return super.handleResponse(responseMessage);
    }
}
