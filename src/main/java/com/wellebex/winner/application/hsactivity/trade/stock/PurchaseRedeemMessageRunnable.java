/*
 * Processes one server reply for OTLofFundPurchaseRedeemActivity on its UI thread, branching on
 * the function id after dismissing progress. A nonzero status shows the error text as a toast.
 * Otherwise a non-null body is parsed with the reader matching the id, and the result updates
 * activity fields, labels or dialogs. pendingAmountFill works as a one-shot guard: several failure
 * branches show their message only while it is false and then set it. Repeated failures stay
 * silent until it is cleared. Unknown ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.EnableAmountRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustNoResponse;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;

final class PurchaseRedeemMessageRunnable implements Runnable {

    final PurchaseRedeemMessageHandler handler;
    final Message message;

    PurchaseRedeemMessageRunnable(PurchaseRedeemMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        ResponseMessage msg = (ResponseMessage)message.obj;
        String entrustNo;
        String value;

        handler.activity.dismissProgressDialog();

        if (msg.getStatus() != 0) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(handler.activity, msg.getErrorInfo(), 0).show();

        } else {

            byte body[] = msg.getBody();

            // A successful reply with a null body is dropped without any message.
            if (body != null) {

                int functionid = msg.getFunctionId();
                NamedSecurityKey security = null;
                ShareholderInfoResponse response = null;
                TableRow2 tableRow = null;
                EnableAmountRequest enableAmount = null;
                EntrustNoResponse entrustNoResponse = null;
                ResponseReader responseReader;

                if (functionid == 407) {

                    response = new ShareholderInfoResponse(body);

                    // Agreements are loaded into the current account whenever raw records exist,
                    // independent of the record count check below.
                    if (response.getRawRecords() != null) {
                        WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(response);

                    }

                    if (response.getRecordCount() > 0) {
                        // With at least one shareholder record the two activity flags decide the
                        // follow-up: needsSequenceLoad calls submitRequest and queryPending opens
                        // the confirm dialog, and both can fire for the same reply.
                        if (handler.activity.needsSequenceLoad) {
                            handler.activity.submitRequest();
                        }

                        if (handler.activity.queryPending) {
                            handler.activity.showConfirmDialog();
                        }

                    } else if (!handler.activity.pendingAmountFill) {
                        // Zero shareholder records show the failure toast only when the guard is
                        // still clear, then set it.
                        handler.activity.pendingAmountFill = true;
                        handler.activity.showToast("\u67E5\u8BE2\u80A1\u4E1C\u8D26\u53F7\u5931\u8D25!");
                    }

                } else if (functionid == 217) {
                    responseReader = new ResponseReader(body);

                    if (responseReader.getRawRecords() != null) {
                        if (responseReader.getRecordCount() > 0) {

                            for (int i = 0; i < responseReader.getRecordCount(); i++) {

                                responseReader.setPosition(i);
                                // The first record whose stock code equals lastFundCode is used;
                                // the break below means later records are never read.
                                if (!handler.activity.lastFundCode.equals(responseReader.getStockCode())) {
                                    continue;
                                }

                                security = new NamedSecurityKey(responseReader.getStockCode(), (short) responseReader.getCodeType());
                                security.setName(responseReader.getStockName());
                                handler.activity.exchangeType = responseReader.getExchangeType();
                                // exchangeType is stored for the matched record regardless, but
                                // onStockInfoLoaded runs only when that record's name and exchange
                                // type are both non-blank after trimming.
                                if (responseReader.getStockName().trim().length() > 0 && handler.activity.exchangeType.trim().length() > 0) {
                                    OTLofFundPurchaseRedeemActivity.onStockInfoLoaded(handler.activity, security);
                                }
                                break;
                            }

                        } else {
                            // This toast is not guarded by pendingAmountFill, so it appears for
                            // every zero-record reply.
                            handler.activity.showToast("\u67E5\u627E\u57FA\u91D1\u4EE3\u7801\u5931\u8D25");
                        }
                    }

                } else if (functionid == 405) {

                    tableRow = new TableRow2(body);

                    if (tableRow.getRawRecords() != null) {
                        if (tableRow.getRecordCount() > 0) {
                            // Only the first row is read; its enable_balance field goes into the
                            // available-money label.
                            tableRow.setPosition(0);
                            value = tableRow.getField("enable_balance");
                            handler.activity.enableMoneyValue.setText(value);

                        } else if (!handler.activity.pendingAmountFill) {
                            handler.activity.pendingAmountFill = true;
                            handler.activity.showToast("\u5F53\u524D\u6CA1\u6709\u53EF\u7528\u8D44\u91D1!");
                        }
                    }

                } else if (functionid == 301) {

                    enableAmount = new EnableAmountRequest(body);

                    if (enableAmount.getRawRecords() != null) {
                        if (enableAmount.getRecordCount() > 0) {
                            // The enable amount becomes the upper-limit label; zero records leave
                            // the label untouched and show a one-time toast instead.
                            value = enableAmount.getEnableAmount();
                            handler.activity.uplimitValue.setText(value);

                        } else if (!handler.activity.pendingAmountFill) {
                            handler.activity.pendingAmountFill = true;
                            handler.activity.showToast("\u5F53\u524D\u6CA1\u6709\u53EF\u4EE5\u7533\u8D2D\u7684LOF\u57FA\u91D1!");
                        }
                    }

                } else if (functionid == 403) {

                    tableRow = new TableRow2(body);

                    if (tableRow.getRawRecords() != null) {
                        if (tableRow.getRecordCount() > 0) {

                            tableRow.setPosition(0);
                            value = tableRow.getField("enable_amount");
                            // Reply 403 fills the same label as reply 405 but from enable_amount,
                            // and an empty table writes "0" instead of showing a toast.
                            handler.activity.enableMoneyValue.setText(value);

                        } else {
                            handler.activity.enableMoneyValue.setText("0");
                        }
                    }

                } else if (functionid == 302) {
                    entrustNoResponse = new EntrustNoResponse(body);

                    if (entrustNoResponse.getRawRecords() != null) {

                        // The failure text starts from a default message and is replaced when
                        // rengouFlag is set, otherwise when purchaseFlag is set; rengouFlag wins
                        // if both are true.
                        String resultText = "\u8d4e\u56de\u64cd\u4f5c\u5931\u8d25!";
                        if (handler.activity.rengouFlag) {
                            resultText = "\u8ba4\u8d2d\u64cd\u4f5c\u5931\u8d25!";
                        } else if (handler.activity.purchaseFlag) {
                            resultText = "\u7533\u8d2d\u64cd\u4f5c\u5931\u8d25!";
                        }

                        // Any record counts as success: the failure text is replaced by a success
                        // text plus the entrust number, shown in a warning dialog, and the
                        // activity is then reset through resetAfterLoad.
                        if (entrustNoResponse.getRecordCount() > 0) {
                            entrustNo = entrustNoResponse.getEntrustNo();
                            resultText = "\u59D4\u6258\u6210\u529F,\u59D4\u6258\u7F16\u53F7\uff1a" + entrustNo;
                            OTLofFundPurchaseRedeemActivity.showWarningDialog(handler.activity, resultText);
                            OTLofFundPurchaseRedeemActivity.resetAfterLoad(handler.activity);

                        } else if (!handler.activity.pendingAmountFill) {
                            // With no records the failure dialog appears once and sets the guard,
                            // so further empty replies stay silent until, for example,
                            // PurchaseConfirmListener clears it.
                            handler.activity.pendingAmountFill = true;
                            OTLofFundPurchaseRedeemActivity.showWarningDialog(handler.activity, resultText);
                        }
                    }
                }
            }
        }
    }
}
