/*
 * Handles server replies for the open-account screen and copies the parsed results into
 * FundOpenAccountActivity fields. Non-response messages are ignored, and a failed response shows
 * its error as a toast. Successful replies are routed by function id: 415 fills the client form,
 * 7417 fills the company spinner and 7418 reports the outcome. View changes are posted with
 * runOnUiThread through small Runnable classes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.sdk.comm.biz.data.business.fund.FundCompanyRecord;
import com.wellebex.sdk.comm.packet.base.trade.fund.FundStatusReply;
import com.wellebex.winner.connection.TradeConnection;

final class OpenAccountHandler extends Handler {

    final FundOpenAccountActivity activity;

    OpenAccountHandler(FundOpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object obj = msg.obj;
        if (!(obj instanceof ResponseMessage)) {
            return;
        }
        // Dismissed before the success check, so the progress dialog closes on both outcomes;
        // non-response messages return before this point and leave it showing.
        activity.dismissProgressDialog();
        ResponseMessage responseMessage = (ResponseMessage) obj;
        byte[] b = responseMessage.getBody();
        if (!TradeConnection.isSuccess(responseMessage)) {
            activity.showToast(responseMessage.getErrorInfo());
            return;
        }

        switch (responseMessage.getFunctionId()) {
            case 415:
                activity.userInfo = new ClientInfoRequest(b);
                // The form is filled only when exactly one record came back; zero or several
                // records set userInfo to null and show nothing.
                if (activity.userInfo.getResultCode().equals("0") && activity.userInfo.getRawRecords() != null) {
                    activity.userInfo.reset();
                    if (activity.userInfo.getRecordCount() == 1) {
                        final String clientNumber = activity.userInfo.getClientName();
                        final String idNumber = activity.userInfo.getIdNo();
                        final String postCode = activity.userInfo.getZipcode();
                        final String cellNumber = activity.userInfo.getMobiletelephone();
                        final String telNumber = activity.userInfo.getPhoneCode();

                        // The five values fill clientNumberEt, idNumberEt, postCodeEt,
                        // cellNumberEt and telNumberEt, in that order.
                        activity.runOnUiThread(new UpdateFieldsRunnable(this, clientNumber, idNumber, postCode,
                                cellNumber, telNumber));
                    } else {
                        activity.userInfo = null;
                    }
                } else {
                    activity.showToast(activity.userInfo.getErrorInfo());
                }
                break;
            case 7417:
                activity.fundCompany = new FundCompanyRecord(b);
                // An empty list leaves fundCompany null and the spinner unchanged.
                if (activity.fundCompany.getRecordCount() == 0) {
                    activity.fundCompany = null;
                } else {
                    activity.fundCompany.reset();
                    // The array is sized from the record count after reset, and moveNext fills it
                    // in order; for three companies, items[0] to items[2] hold their names.
                    CharSequence[] items = new CharSequence[activity.fundCompany.getRecordCount()];
                    int i = 0;
                    while (activity.fundCompany.moveNext()) {
                        items[i++] = activity.fundCompany.getFundCompany();
                    }
                    // 创建一个ArrayAdapter对象
                    final ArrayAdapter<CharSequence> aa = new ArrayAdapter<CharSequence>(
                            activity, android.R.layout.simple_spinner_item,
                            items);
                    // 设置下拉框的风格
                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // 设置下拉框的Adapter
                    activity.runOnUiThread(new SetAdapterRunnable(this, aa));
                }
                break;
            case 7418:
                FundStatusReply fundStatusReply = new FundStatusReply(b);
                if (fundStatusReply.getResultCode().equals("0")) {
                    activity.runOnUiThread(new ShowSuccessRunnable(this));
                } else {
                    activity.WaringDialogMessage = fundStatusReply.getErrorInfo();
                    // WaringDialogMessage is set before TotalClickListener is posted, so the text
                    // is in place by the time that runnable runs.
                    activity.runOnUiThread(new TotalClickListener(this));
                }
                break;
            default:
                break;
        }

    }
}
