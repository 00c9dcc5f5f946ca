/*
 * Handles server replies for FundSplitActivity, storing parsed values in its fields and queuing
 * widget updates on its UI thread. A 7604 reply shows the entrust number through showTradeResult
 * and clears the inputs. A 7610 reply with a non-empty available balance fills the amount field.
 * For a 217 reply it looks for the record matching the entered fund code; a match sets stockInfo
 * and exchangeType and shows the name. When both are non-blank, it also selects the account and
 * queries the amount. Failed 7604 replies get their own dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.sdk.packet.busi.common.stock.fund.FundSplitQueryPacket;
import com.wellebex.sdk.packet.busi.common.stock.fund.FundSplitEntrustPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class FundSplitMessageHandler extends ResponseHandler {

    final FundSplitActivity activity;

    FundSplitMessageHandler(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        // Progress is dismissed in every callback here, so whichever one the base handler calls,
        // the indicator closes.
        activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message msg) {
        activity.dismissProgressDialog();

        ResponseMessage response = (ResponseMessage) msg.obj;
        byte body[] = response.getBody();

        switch (response.getFunctionId()) {

        case 7604:
            FundSplitEntrustPacket entrustResponse = new FundSplitEntrustPacket(body);
            FundSplitActivity.showTradeResult(activity, "委托成功! 委托号: " + entrustResponse.getEntrustNo(), activity);
            activity.clearInputs();
            break;

        case 7610:
            FundSplitQueryPacket fundOrderStatusResponse = new FundSplitQueryPacket(body);
            fundOrderStatusResponse.parse();

            if (fundOrderStatusResponse.hasData()) {
                String s = fundOrderStatusResponse.getAvailableBalance();

                // An empty balance leaves the field as it was, for example the "--" written when
                // the code last changed.
                if (!StringUtils.isEmpty(s)) {
                    activity.runOnUiThread(new FundSplitStatusRunnable(this, s));
                }
            }
            break;

        case 217:
            ResponseReader lResponseReader = new ResponseReader(body);

            if (lResponseReader.getRecordCount() > 0) {
                for (int i = 0; i < lResponseReader.getRecordCount(); i++) {
                    lResponseReader.setPosition(i);

                    // Only the first record whose code matches is used; the break ends the scan
                    // there.
                    if (!activity.getFundCode().equals(lResponseReader.getStockCode())) {
                        continue;
                    }

                    activity.stockInfo = new NamedSecurityKey(lResponseReader.getStockCode(), (short) lResponseReader.getCodeType());

                    activity.stockInfo.setName(lResponseReader.getStockName());

                    activity.exchangeType = lResponseReader.getExchangeType();

                    activity.runOnUiThread(new FundSplitNameRunnable(this));

                    if (lResponseReader.getStockName().trim().length() > 0 && activity.exchangeType.trim().length() > 0) {
                        activity.runOnUiThread(new FundSplitRefreshRunnable(this));
                    }

                    break;
                }

            } else {
                // Only a zero-record reply shows this toast; records that all carry other codes
                // change nothing.
                activity.showToast("查询基金代码失败！");
            }

            break;
        }

    }

    @Override
    public final void dispatchResponse(ResponseMessage msg) {
        activity.dismissProgressDialog();

        // A failed split entrust is reported through its own dialog
        if (msg.getFunctionId() == 7604) {
            activity.runOnUiThread(new FundSplitResultRunnable(this, msg));
        } else {
            // All other failed replies use ResponseHandler's default dispatch.
            super.dispatchResponse(msg);
        }
    }
}
