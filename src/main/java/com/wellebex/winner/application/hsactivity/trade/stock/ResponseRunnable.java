/*
 * Applies one reply on the warrant page: closes the progress dialog, shows envelope errors, then
 * dispatches on function id. A 217 code lookup selects the matching warrant and sends the
 * available-quantity and shareholder queries, whose 300 and 407 replies fill the quantity row and
 * the account's agreements; a 302 reply reports the order result.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * Description: 处理权证页面的应答数据
 */
final class ResponseRunnable implements Runnable {
    ResponseRunnable(QuanZhengHandler qzhdr, Message message) {
        super();
        this.qzhdr = qzhdr;
        this.message = message;
    }

    @Override
    public final void run() {

        // obj is cast without a check, so only ResponseMessage objects may be delivered here.
        ResponseMessage mes = (ResponseMessage) message.obj;
        qzhdr.activity.dismissProgressDialog();
        // A nonblank error number other than "0" shows the error text and ends processing.
        if (!StringUtils.isEmpty(mes.getErrorNo()) && !"0".equals(mes.getErrorNo())) {
            Toast.makeText(qzhdr.activity, mes.getErrorInfo(), Toast.LENGTH_SHORT).show();
        } else {
            int funcId = mes.getFunctionId();
            byte[] bData = mes.getMessageBody();
            if (bData == null) {
                return;
            }
            switch (funcId) {

                case 217:
                    ResponseReader resonseReader;
                    resonseReader = new ResponseReader(bData);
                    if (resonseReader.getDataSet() != null) {
                        if (resonseReader.getRowCount() > 0) {
                            // Rows are scanned for the code the user typed; the first match wins
                            // and this break leaves only the loop.
                            for (int i = 0; i < resonseReader.getRowCount(); i++) {
                                resonseReader.setIndex(i);
                                if (qzhdr.activity.market.equals(resonseReader.getStockCode())) {
                                    qzhdr.activity.rightsInfo = new NamedSecurityKey(resonseReader.getStockCode(), (short) resonseReader.getCodeType());
                                    qzhdr.activity.rightsInfo.setName(resonseReader.getStockName());
                                    qzhdr.activity.stockAccount = resonseReader.getExchangeType();
                                    // The quantity row stays hidden until a 300 reply for this
                                    // code shows it again.
                                    qzhdr.activity.amountRow.setVisibility(View.GONE);
                                    // Follow-up queries go out only when name and exchange type
                                    // are both nonblank after trimming.
                                    if (resonseReader.getStockName().trim().length() > 0 && qzhdr.activity.stockAccount.trim().length() > 0) {
                                        QuanZhengActivity.queryEnableAmount(qzhdr.activity);
                                        TradeRequests.queryStockHolder(qzhdr);
                                    }
                                    break;

                                }
                            }
                        } else {
                            // Zero rows gives the lookup-failed toast; a null data set shows
                            // nothing.
                            qzhdr.activity.showToast("查找股票代码失败");
                        }
                    }
                    break;
                case 407:
                    ShareholderInfoResponse shareholder;
                    shareholder = new ShareholderInfoResponse(bData);
                    if (shareholder.getDataSet() != null) {
                        // Agreements load only when rows came back; only a null data set gives the
                        // failure toast.
                        if (shareholder.getRowCount() != 0) {
                            WinnerApplication.getInstance().getWinnerTrade().getCurrentAccount().loadAgreements(shareholder);
                        }
                    } else {
                        qzhdr.activity.showToast("查询股东账号失败!");
                    }
                    break;
                case 300:
                    EntrustPropRequest askAmountResponse;
                    askAmountResponse = new EntrustPropRequest(bData);
                    if (askAmountResponse.getDataSet() != null) {
                        // AmountEnableClickListener later copies this label into the amount input.
                        String enableAmount = askAmountResponse.getEnableAmount();
                        qzhdr.activity.amountRow.setVisibility(View.VISIBLE);
                        qzhdr.activity.enableAmountView.setText(enableAmount);

                    }

                    break;
                case 302:
                    ConfirmEntrustRequest entrustResponse;
                    entrustResponse = new ConfirmEntrustRequest(bData);
                    if (entrustResponse.getDataSet() != null) {
                        // Rows mean the order was accepted and inputs are cleared; zero rows gives
                        // the failure toast, a null data set none.
                        if (entrustResponse.getRowCount() > 0) {
                            qzhdr.activity.clearInputs();
                            qzhdr.activity.showToast("委托成功！");
                        } else {
                            qzhdr.activity.showToast("委托失败！");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    final QuanZhengHandler qzhdr;
    final Message message;
}
