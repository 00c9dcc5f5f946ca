/*
 * Handles server replies for FundMergeActivity, storing parsed values in the activity's fields and
 * queuing widget updates on its UI thread. For a 217 reply it looks for the record whose stock
 * code equals the entered fund code. A match sets queryResult and fundAccountCode, shows the name,
 * and can start account selection and a fund info query. A 7603 reply reports the entrust number
 * and clears the inputs. A 7610 reply fills the available amount. Failed 7603 replies skip the
 * base error handling.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.sdk.message.packet.data.trade.fund.FundMergeRequest;
import com.wellebex.sdk.packet.busi.common.stock.fund.FundSplitQueryPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class FundMergeMessageHandler extends ResponseHandler {

    final FundMergeActivity activity;

    FundMergeMessageHandler(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message msg) {
        activity.dismissProgressDialog();

        ResponseMessage response = (ResponseMessage) msg.obj;
        byte body[] = response.getBody();

        switch (response.getFunctionId()) {

        case 217:
            ResponseReader lResponseReader = new ResponseReader(body);

            if (lResponseReader.getRecordCount() > 0) {
                for (int i = 0; i < lResponseReader.getRecordCount(); i++) {
                    lResponseReader.setPosition(i);

                    // Records with another code are skipped, and the break below means only the
                    // first matching record is used.
                    if (!activity.getFundCode().equals(lResponseReader.getStockCode())) {
                        continue;
                    }

                    activity.queryResult = new NamedSecurityKey(lResponseReader.getStockCode(), (short) lResponseReader.getCodeType());

                    activity.queryResult.setName(lResponseReader.getStockName());

                    activity.fundAccountCode = lResponseReader.getExchangeType();

                    activity.runOnUiThread(new FundMergeNameRunnable(this));

                    // The name is shown either way, but shareholder selection and the info query
                    // run only when the trimmed name and exchange type are both non-blank.
                    if (lResponseReader.getStockName().trim().length() > 0 && activity.fundAccountCode.trim().length() > 0) {
                        activity.runOnUiThread(new FundMergeRefreshRunnable(this));
                    }

                    break;
                }

            } else {
                // Only a reply with zero records shows this toast; a reply whose records all have
                // other codes changes nothing and shows nothing.
                activity.showToast("查询基金代码失败！");
            }

            break;

        case 7603:
            FundMergeRequest entrustResponse = new FundMergeRequest(body);

            // The activity is also the dialog context.
            activity.showResultDialog("委托成功! 委托号: " + entrustResponse.getEntrustNo(), activity);

            activity.clearInputs();
            break;

        case 7610:
            FundSplitQueryPacket fundOrderStatusResponse = new FundSplitQueryPacket(body);

            fundOrderStatusResponse.parse();

            if (fundOrderStatusResponse.hasData()) {
                String s = fundOrderStatusResponse.getAvailableAmount();

                // An empty amount string leaves the available amount field showing whatever it
                // held before.
                if (!StringUtils.isEmpty(s)) {
                    activity.runOnUiThread(new FundMergeStatusRunnable(this, s));
                }
            }
            break;
        }

    }

    @Override
    public final void dispatchResponse(ResponseMessage msg) {
        activity.dismissProgressDialog();

        // A failed merge entrust is reported through its own dialog
        if (msg.getFunctionId() == 7603) {
            activity.runOnUiThread(new FundMergeResultRunnable(this, msg));
        } else {
            // Every other failed reply goes through ResponseHandler's default dispatch.
            super.dispatchResponse(msg);
        }
    }
}
