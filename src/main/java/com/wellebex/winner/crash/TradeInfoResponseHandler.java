/*
 * Handles the replies to requests that TradeConfigHelper sends and stores their decoded contents
 * in the current session. On success it clears the loading flag and decodes the body by function
 * id and trade type. It then runs the queued callbacks and drops them. A non-zero status shows the
 * error text instead, and the queue is dropped without running; onFinished also clears the flag
 * and drops the queue.
 */
package com.wellebex.winner.crash;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.core.packet.model.margin.AgreementResponse;
import com.wellebex.sdk.core.packet.model.margin.LoginResponse;
import com.wellebex.trade.option.AssetPropResponse;
import com.wellebex.trade.option.SeatInfoResponse;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.a.c.a.a.k.product.ExchangeSeatRequest;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;

final class TradeInfoResponseHandler extends ResponseHandler {
    @Override
    public final void onFinished() {
        // Drops the queued callbacks without running them.
        TradeConfigHelper.loading = false;
        TradeConfigHelper.clearPendingCallbacks();
    }

    @Override
    public final void onSuccess(Message message) {

        // Reset first so that the loadWithCallback call in the 407 branch can send the next
        // stage's request instead of finding a load still running.
        TradeConfigHelper.loading = false;
        ResponseMessage response = (ResponseMessage) message.obj;
        int status = response.getStatus();
        byte[] body;
        // On an error, or on an empty body, the callbacks are not run but are still cleared at the
        // end.
        if (0 != status) {
            StringUtils.showMessage(response.getErrorInfo());
        } else {
            body = response.getBody();
            if (body != null) {
                int functionId = response.getFunctionId();
                int typeid = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBusinessInfo().getTradeType();
                // Function 407 carries the account data, and its decoder depends on the session's
                // business type; a session of none of the three types stores nothing.
                if (functionId == 407) {
                    if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType1()) {
                        ShareholderInfoResponse sResp = new ShareholderInfoResponse(body);
                        WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(sResp);
                    } else if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType3()) {
                        AgreementResponse aResp = new AgreementResponse(body);
                        WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(aResp);
                    } else if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType2()) {
                        FuturesPositionRequest futuresResp = new FuturesPositionRequest(body);
                        WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(futuresResp);
                    }
                    // with the accounts in, the load goes on to the login info (415)
                    TradeConfigHelper.loadWithCallback(null);
                } else if (functionId == 1500) {
                    FuturesPositionRequest futuresResp = new FuturesPositionRequest(body);
                    WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(futuresResp);
                } else if (functionId == 13016) {
                    ExchangeSeatRequest exchangeSeatRequest = new ExchangeSeatRequest(body);
                    WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(exchangeSeatRequest);
                } else if (1 == typeid && functionId == 415) {
                    ClientInfoRequest cResp = new ClientInfoRequest(body);
                    WinnerApplication.getInstance().getAccountStore().getCurrentAccount().setLoginInfo(cResp);
                } else if (3 == typeid && functionId == 415) {
                    LoginResponse lResp = new LoginResponse(body);
                    WinnerApplication.getInstance().getAccountStore().getCurrentAccount().setLoginInfo(lResp);
                } else if (28511 == functionId) {
                    SeatInfoResponse seatInfoResponse = new SeatInfoResponse(body);
                    WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(seatInfoResponse);
                } else if (602 == functionId) // 获取期权账号
                {
                    AssetPropResponse assetResp = new AssetPropResponse(body);
                    // Rewinds to the first row before iterating; only rows with main flag "1" are
                    // used, asset prop "0" filling fund_account_comm and "B" filling
                    // fund_account_opt, so a later matching row overwrites an earlier one.
                    assetResp.reset();
                    while (assetResp.moveNext()) {
                        if (assetResp.getMainFlag().equals("1")) {
                            String assetprop = assetResp.getAssetProp();
                            if (assetprop.equals("0")) {
                                TradeConfigHelper.getSession().putClientInfo("fund_account_comm", assetResp.getFundAccount());
                            } else if (assetprop.equals("B")) {
                                TradeConfigHelper.getSession().putClientInfo("fund_account_opt", assetResp.getFundAccount());
                            }
                        }
                    }
                }

                // Runs whatever is still queued; if the loadWithCallback in the 407 branch already
                // ran and cleared the queue, nothing is left here.
                TradeConfigHelper.runPendingCallbacks();
            }
        }
        // Reached on every success path, so no queued callback outlives one reply.
        TradeConfigHelper.clearPendingCallbacks();
    }

    TradeInfoResponseHandler() {
    }
}
