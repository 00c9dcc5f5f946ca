/*
 * Drives the buy side of the entrust screen on top of EntrustActivity. Quote prices seed the
 * entrust price, and each price change sends an enable-amount query whose packet class depends on
 * the TradeConfigHelper type. handleResponse decodes the replies, fills the enable amount and
 * stores the stock's plate, delisting and warning details. sendEntrust keeps the record and, for
 * plate Z or S when data store key 1-27 is on, shows a notice before passing it on. The agreement
 * checks use cached permissions or show a signing dialog, and a successful 262 or 264 reply caches
 * the permission and sends the stored record.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.a.c.a.a.k.product.EnableAmountRequest;
import com.wellebex.a.c.a.a.k.trade.BatchInfoRequest;
import com.wellebex.a.c.a.a.k.trade.BatchInfoResponse;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

public class BuyEntrustActivity extends EntrustActivity {
    /**
     * Record given to sendEntrust, kept so the agreement checks and the 262 and 264 replies can
     * pass it to the parent's sendEntrust later.
     */
    protected RecordPacket entrustRecord;
    /**
     * Plate code from the latest stock reply that had records; sendEntrust branches on Z and S. It
     * is null until the first such reply and reset to empty by clearStock.
     */
    protected String stockPlate;
    protected String delistDate;
    protected String residualDays;
    /**
     * Shown in the delist and risk-warning dialogs; like the other stock fields it is filled by
     * loadStockInfo.
     */
    protected String warningInfo;
    /**
     * Set from every reply passed to handleOrderResponse, including failed ones.
     */
    protected String entrustNo;
    /**
     * While true, onPriceChanged sends no enable-amount query.
     */
    public boolean newStockRation;

    public BuyEntrustActivity() {
        this.newStockRation = false;
    }

    @Override
    public void onWellebexCreate(Bundle SavedInstanceState) {
        super.onWellebexCreate(SavedInstanceState);
        this.tradeDirection = "委托买入";
        setOkButton(0, "买入");
        this.entrustView.setInputLimit(100);
    }

    @Override
    protected final void onQuotePrices(String highPriceText, String lowPriceText, String topPriceText, String bottomPriceText, String newPriceText) {
        super.onQuotePrices(highPriceText, lowPriceText, topPriceText, bottomPriceText, newPriceText);
        // Amounts from the previous quote are cleared before a new price is chosen.
        this.entrustView.clearAmounts();
        // An empty price is read as zero and skipped; a non-numeric string still throws here
        // rather than being skipped.
        float lowPrice = StringUtils.isEmpty(lowPriceText) ? 0f : Float.parseFloat(lowPriceText);
        float topPrice = StringUtils.isEmpty(topPriceText) ? 0f : Float.parseFloat(topPriceText);
        float bottomPrice = StringUtils.isEmpty(bottomPriceText) ? 0f : Float.parseFloat(bottomPriceText);
        float newPrice = StringUtils.isEmpty(newPriceText) ? 0f : Float.parseFloat(newPriceText);
        // The first price above 1e-05 wins in the order low, top, bottom, new: with low "0" and
        // top "10.5", top is used. If all are zero or empty the entrust price is left as it was.
        if (!StringUtils.isEmpty(lowPriceText) && lowPrice > 1e-05) {
            this.entrustView.setEntrustPrice(lowPriceText);
        } else if (!StringUtils.isEmpty(topPriceText) && topPrice > 1e-05) {
            this.entrustView.setEntrustPrice(topPriceText);
        } else if (!StringUtils.isEmpty(bottomPriceText) && bottomPrice > 1e-05) {
            this.entrustView.setEntrustPrice(bottomPriceText);
        } else if (!StringUtils.isEmpty(newPriceText) && newPrice > 1e-05) {
            this.entrustView.setEntrustPrice(newPriceText);
        }
    }

    @Override
    protected void onPriceChanged(String price) {
        // No enable-amount query is sent while newStockRation is set or before a stock is loaded.
        if (!this.newStockRation && this.stock != null) {
            String account = this.entrustView.getStockAccount();
            if (account == null || account.length() <= 0) {
                showToast("股东代码不存在!");
                return;
            }
            String entrustProp = this.entrustView.getEntrustProp();
            // A non-default entrust property sends the fixed price "1" without checking the typed
            // price; only the default property needs a numeric price, and an empty property is
            // replaced by the default.
            if (!StringUtils.isEmpty(entrustProp) && !AccountConstants.DEFAULT_ENTRUST_PROP.equals(entrustProp)) {
                price = "1";
            } else {
                if (StringUtils.isEmpty(price) || !StringUtils.isNumeric(price)) {
                    return;
                }
                entrustProp = AccountConstants.DEFAULT_ENTRUST_PROP.toString();
            }
            // Type one and type three use different packet classes and senders, both with
            // direction "1"; with neither type set, no query is sent. handleResponse decodes
            // function 301 with the matching class for each type.
            if (TradeConfigHelper.isTypeOne()) {
                EnableAmountQueryRequest enableAmountQueryRequest = new EnableAmountQueryRequest();
                enableAmountQueryRequest.setStockAccount(account);
                enableAmountQueryRequest.setAccountId(this.entrustView.getFundAccount());
                enableAmountQueryRequest.setStockCode(this.stock.getCode());
                enableAmountQueryRequest.setEntrustPrice(price);
                enableAmountQueryRequest.setEntrustProp(entrustProp);
                enableAmountQueryRequest.setEntrustBs("1");
                TradeRequests.sendTyRequest(enableAmountQueryRequest, this.responseHandler);
            } else if (TradeConfigHelper.isTypeThree()) {
                PositionReply stkQuoInfoQry = new PositionReply();
                stkQuoInfoQry.setStockAccount(account);
                stkQuoInfoQry.setAccountNo(this.entrustView.getFundAccount());
                stkQuoInfoQry.setStockCode(this.stock.getCode());
                stkQuoInfoQry.setEntrustPrice(price);
                stkQuoInfoQry.setEntrustProp(entrustProp);
                stkQuoInfoQry.setEntrustBs("1");
                TradeRequests.sendRequest(stkQuoInfoQry, this.responseHandler);
            }
        }
    }

    @Override
    protected final void sendEntrust(RecordPacket record) {
        // Stored before any dialog so that later steps can still pass this record to the parent's
        // sendEntrust.
        this.entrustRecord = record;
        // stockPlate comes from the last enable-amount reply, so before one arrives, or after
        // clearStock, the record goes straight to the parent.
        if (WinnerApplication.getInstance().getDataStore().isEnabled("1-27") && "Z".equals(this.stockPlate)) {
            // With trade_enable_delist on, the notice offers cancel and confirm; otherwise it
            // states that the order is not allowed and has only an OK button.
            if (WinnerApplication.getInstance().getConfigStore().getBoolean("trade_enable_delist")) {
                new AlertDialog.Builder(this).setTitle("退市股票通知").setMessage("股票代码：" + this.stock.getCode() + "\n股票名称：" + this.entrustView.getStockName() + "\n最后交易日：" + this.delistDate + "\n" + this.warningInfo).setNegativeButton("取消", new DelistCancelListener(this)).setPositiveButton(android.R.string.ok, new DelistConfirmListener(this)).setCancelable(false).show();
            } else {
                new AlertDialog.Builder(this).setTitle("退市股票通知").setMessage("股票代码：" + this.stock.getCode() + "\n股票名称：" + this.entrustView.getStockName() + "\n最后交易日：" + this.delistDate + "\n不允许进行委托！").setCancelable(false).setPositiveButton(android.R.string.ok, new DelistForbiddenListener(this)).show();
            }
        } else if (WinnerApplication.getInstance().getDataStore().isEnabled("1-27") && "S".equals(this.stockPlate)) {
            new AlertDialog.Builder(this).setTitle("风险警示股票通知").setMessage("股票代码：" + this.stock.getCode() + "\n股票名称：" + this.entrustView.getStockName() + "\n" + this.warningInfo).setCancelable(false).setNegativeButton("取消", new WarningCancelListener(this)).setPositiveButton(android.R.string.ok, new WarningConfirmListener(this)).show();
        } else {
            super.sendEntrust(record);
        }
    }

    /**
     * Sends a BatchInfoResponse carrying "fundAccount,stockAccount" plus login fields;
     * handleResponse treats function 262 as its reply and on success caches the permission that
     * checkAndSignAgreement tests.
     */
    protected final void search() {
        if (TradeConfigHelper.isTypeThree()) {
            BatchInfoResponse eq = new BatchInfoResponse();
            eq.setAccountInfo(this.entrustView.getFundAccount() + "," + this.entrustView.getStockAccount());
            TradeRequests.fillLoginFields(eq);
            TradeRequests.sendRequest(eq, this.responseHandler);
            return;
        }
        BatchInfoResponse br = new BatchInfoResponse();
        br.setAccountInfo(this.entrustView.getFundAccount() + "," + this.entrustView.getStockAccount());
        TradeRequests.fillLoginFields(br);
        TradeRequests.sendRequest(br, this.responseHandler);
    }

    protected final void checkAndSignAgreement() {
        // A permission cached by a successful 262 reply skips the dialog and sends the stored
        // record at once.
        if (TradeConfigHelper.hasPermission(this.entrustView.getFundAccount(), this.entrustView.getStockAccount())) {
            super.sendEntrust(this.entrustRecord);
            return;
        }
        WinnerApplication app = WinnerApplication.getInstance();
        String guideSign = app.getConfigStore().getString("trade_forbidden_sign");
        // An empty trade_forbidden_sign leads to the signing dialog; a non-empty one is shown only
        // as a notice.
        if (StringUtils.isEmpty(guideSign)) {
            // market type: 0x1100 Shanghai, 0x1200 Shenzhen
            int marketValue = this.stock.getCodeType() & 65280;
            String msg = "";
            if (marketValue == 4352) {
                msg = app.getConfigStore().getString("special_block_sh_z");
            } else if (marketValue == 4608) {
                msg = app.getConfigStore().getString("special_block_sz_z");
            }
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("风险协议签署").setCancelable(false).setNegativeButton("取消", new DelistSignCancelListener(this)).setPositiveButton("确定", new DelistSignConfirmListener(this)).create();
            // A config value starting with http is loaded as a page inside the dialog; anything
            // else, including the empty string, is shown as plain text.
            if (msg.startsWith("http")) {
                WebView webView = new WebView(this);
                webView.setWebViewClient(new DelistSignWebViewClient(this));
                webView.loadUrl(msg);
                dialog.setView(webView);
            } else {
                dialog.setMessage(msg);
            }
            dialog.show();
            return;
        }
        // No order is sent on this path, so the OK button is enabled before the notice appears.
        setOkButtonEnabled(true);
        new AlertDialog.Builder(this).setTitle("协议签署提示").setMessage(guideSign).setPositiveButton("确定", new DelistSignNoticeListener(this)).create().show();
    }

    /**
     * Counterpart of search for the risk-warning agreement: sends BatchInfoRequest with the same
     * account pair but without login fields, and function 264 in handleResponse caches the
     * secondary permission.
     */
    protected final void requestWarningSign() {
        if (TradeConfigHelper.isTypeThree()) {
            BatchInfoRequest eq = new BatchInfoRequest();
            eq.setAccountInfo(this.entrustView.getFundAccount() + "," + this.entrustView.getStockAccount());
            TradeRequests.sendRequest(eq, this.responseHandler);
            return;
        }
        BatchInfoRequest bq = new BatchInfoRequest();
        bq.setAccountInfo(this.entrustView.getFundAccount() + "," + this.entrustView.getStockAccount());
        TradeRequests.sendRequest(bq, this.responseHandler);
    }

    /**
     * Same flow as checkAndSignAgreement, but it checks the secondary permission and uses the _s
     * config texts and the warning-sign listeners.
     */
    protected final void checkRiskWarningAgreement() {
        if (TradeConfigHelper.hasSecondaryPermission(this.entrustView.getFundAccount(), this.entrustView.getStockAccount())) {
            super.sendEntrust(this.entrustRecord);
            return;
        }
        WinnerApplication app = WinnerApplication.getInstance();
        String guideSign = app.getConfigStore().getString("trade_forbidden_sign");
        if (StringUtils.isEmpty(guideSign)) {
            // market type: 0x1100 Shanghai, 0x1200 Shenzhen
            int marketValue = this.stock.getCodeType() & 65280;
            String msg = "";
            if (marketValue == 4352) {
                msg = app.getConfigStore().getString("special_block_sh_s");
            } else if (marketValue == 4608) {
                msg = app.getConfigStore().getString("special_block_sz_s");
            }
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("风险警示协议签署").setCancelable(false).setNegativeButton("取消", new WarningSignCancelListener(this)).setPositiveButton("确定", new WarningSignConfirmListener(this)).create();
            if (msg.startsWith("http")) {
                WebView webView = new WebView(this);
                webView.setWebViewClient(new WarningSignWebViewClient(this));
                webView.loadUrl(msg);
                dialog.setView(webView);
            } else {
                dialog.setMessage(msg);
            }
            dialog.show();
            return;
        }
        setOkButtonEnabled(true);
        new AlertDialog.Builder(this).setTitle("协议签署提示").setMessage(guideSign).setPositiveButton("确定", new WarningSignNoticeListener(this)).create().show();
    }

    /**
     * Only a reply with at least one record overwrites the stock fields; an empty reply keeps the
     * previous values.
     */
    protected final void loadStockInfo(RecordPacket packet) {
        if (packet.getRecordCount() > 0) {
            this.stockPlate = packet.getFieldValue("stock_plate");
            this.delistDate = packet.getFieldValue("delist_date");
            this.residualDays = packet.getFieldValue("residual_days");
            this.warningInfo = packet.getFieldValue("warning_info");
        }
    }

    /**
     * Success means an empty or "0" error code; any other code shows the error text, or nothing if
     * that text is empty.
     */
    protected void handleOrderResponse(EnableAmountQueryRequest packet) {
        this.entrustNo = packet.getEntrustNo();
        if (StringUtils.isEmpty(packet.getErrorCode()) || "0".equals(packet.getErrorCode())) {
            this.entrustView.setEnableAmount(packet.getEnableAmount());
        } else if (!StringUtils.isEmpty(packet.getErrorInfo())) {
            showToast(packet.getErrorInfo());
        }
    }

    @Override
    protected final void clearStock(boolean needResetStock) {
        // Reset to empty before super so the next sendEntrust takes the plain path until new stock
        // info arrives.
        this.stockPlate = "";
        this.delistDate = "";
        this.residualDays = "";
        this.warningInfo = "";
        super.clearStock(needResetStock);
    }

    @Override
    protected boolean handleResponse(ResponseMessage message) {
        boolean handled = false;
        if (message != null) {
            // Function 301 is decoded according to the configured type, so with neither type set a
            // 301 reply matches no branch.
            if (301 == message.getFunctionId() && TradeConfigHelper.isTypeOne()) {
                EnableAmountQueryRequest packet = new EnableAmountQueryRequest(message.getBody());
                loadStockInfo(packet);
                handleOrderResponse(packet);
                handled = true;
            } else if (301 == message.getFunctionId() && TradeConfigHelper.isTypeThree()) {
                PositionReply packet = new PositionReply(message.getBody());
                loadStockInfo(packet);
                if (StringUtils.isEmpty(packet.getErrorCode()) || "0".equals(packet.getErrorCode())) {
                    this.entrustView.setEnableAmount(packet.getEnableAmount());
                } else if (!StringUtils.isEmpty(packet.getErrorInfo())) {
                    showToast(packet.getErrorInfo());
                }
                handled = true;
            } else if (262 == message.getFunctionId()) {
                BatchInfoResponse packet = new BatchInfoResponse(message.getBody());
                // Function 262 succeeds only when error info is empty, the error number is empty
                // or "0", and the error code is empty or "0"; a success caches the permission and
                // sends the stored record, and a failure enables OK and shows the error text.
                if (StringUtils.isEmpty(packet.getErrorInfo()) && (StringUtils.isEmpty(packet.getErrorNo()) || packet.getErrorNo().equals("0"))) {
                    if ("0".equals(packet.getErrorCode()) || StringUtils.isEmpty(packet.getErrorCode())) {
                        TradeConfigHelper.setPermission(this.entrustView.getFundAccount(), this.entrustView.getStockAccount());
                        super.sendEntrust(this.entrustRecord);
                    } else {
                        setOkButtonEnabled(true);
                        showToast(packet.getErrorResult());
                    }
                } else {
                    setOkButtonEnabled(true);
                    showToast(packet.getErrorInfo());
                }
            } else if (264 == message.getFunctionId()) {
                BatchInfoRequest packet = new BatchInfoRequest(message.getBody());
                // Function 264 checks only the error code; a success caches the secondary
                // permission before sending the stored record.
                if ("0".equals(packet.getErrorCode()) || StringUtils.isEmpty(packet.getErrorCode())) {
                    TradeConfigHelper.setSecondaryPermission(this.entrustView.getFundAccount(), this.entrustView.getStockAccount());
                    super.sendEntrust(this.entrustRecord);
                } else {
                    setOkButtonEnabled(true);
                    showToast(packet.getErrorResult());
                }
            } else if (13001 == message.getFunctionId()) {
                // Function 13001 is handled like the 301 replies but with EnableAmountRequest, and
                // it leaves entrustNo unchanged.
                EnableAmountRequest packet = new EnableAmountRequest(message.getBody());
                loadStockInfo(packet);
                if (StringUtils.isEmpty(packet.getErrorCode()) || "0".equals(packet.getErrorCode())) {
                    this.entrustView.setEnableAmount(packet.getEnableAmount());
                } else if (!StringUtils.isEmpty(packet.getErrorInfo())) {
                    showToast(packet.getErrorInfo());
                }
            }
        }
        return handled;
    }
}
