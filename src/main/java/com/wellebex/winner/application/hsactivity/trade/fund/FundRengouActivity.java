/*
 * Collects a fund code and an amount for the 7401 order, checks them when the OK button is
 * pressed, and builds a confirmation text into the inherited WaringDialogMessage. queryFundInfo,
 * overriding the base class, checks sign permission and then takes one of three paths: contract
 * signing through FundContractSigner, a risk evaluation through choicePresenter, or a direct call
 * to submitOrder. submitOrder sends the order through TradeRequests with infoHandler, and
 * handleMessage handles the replies by function id. These methods share the base class fields
 * fundCodeEdit, fundNameView, fundNavView, companyName, chargeType, riskLevel and fundType, and
 * onWellebexCreate must set its views, operationType and handler before calling super.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.business.packet.trade.entrust.TradeResponse;
import com.wellebex.trade.fund.FundDividendRequest;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

/**
 * 基金认购页面
 */
@SuppressLint("HandlerLeak")
public class FundRengouActivity extends AbstractFundActivity {
    /** 认购的余额输入框 */
    private EditText balanceInput;

    /** 可用余额显示框 */
    private TextView availableBalanceView;

    /**
     * Shows the progress dialog and then sends one of two requests; the reply comes back through
     * infoHandler to handleMessage. bonusHint stays null unless fund dividends are enabled, and
     * priceType is passed through unchanged (queryFundInfo passes an empty string).
     */
    final void submitOrder(String priceType) {
        showProgressDialog();

        String bonusHint = null;
        // 红利
        if (isFundDividendEnabled()) {
            bonusHint = getBonusType();
        }

        // A record request is used only when the trade_cash_product_type parameter is "0" and
        // fundType is "m" in either case. For example, "M" with "0" goes here, while an empty
        // fundType, or the parameter "1", falls to the 7401 transfer. The isEmpty test keeps
        // equalsIgnoreCase from being called on a null fundType.
        if (WinnerApplication.getInstance().getParamConfig()
                .getString("trade_cash_product_type").equals("0")
                        && !TextUtils.isEmpty(fundType)
                        && fundType.equalsIgnoreCase("m")) {
            TradeRequests.sendRecordRequest(fundCodeEdit.getText().toString(),
                    companyName, balanceInput.getText().toString(),
                    infoHandler);
        } else {
            // 认购
            TradeRequests.sendFundTransfer(7401, fundCodeEdit.getText().toString(),
                    companyName, balanceInput.getText().toString(), chargeType,
                    priceType, bonusHint, riskLevel, infoHandler);
        }

    }

    @Override
    protected final void handleMessage(Message message) {
        // Runs before the message type is checked, so any message clears the amount once the code
        // in the field no longer equals lastFundCode; lastFundCode must therefore be non-null by
        // the time the first message arrives.
        if (!lastFundCode.equals(fundCodeEdit.getText().toString()))
            balanceInput.setText("");
        // Only ResponseMessage objects are processed, and the progress dialog is dismissed for
        // every one, whether it succeeded or failed.
        if (message.obj instanceof ResponseMessage) {
            dismissProgressDialog();
            ResponseMessage response = (ResponseMessage) message.obj;
            byte[] rawData = response.getData();
            if (TradeConnection.isSuccess(response)) {
                switch (response.getFunctionId()) {
                    case 405: {
                        // 可用资金查询结果
                        TableRow2 balance = new TableRow2(rawData);
                        // enable_balance is read from row 1 and shown as is; when the reply has no
                        // data set, the view keeps its old text.
                        if (balance.getDataSet() != null) {
                            balance.setRow(1);
                            String availableBanance = balance
                                    .getString("enable_balance");
                            availableBalanceView.setText(availableBanance);
                        }
                        break;
                    }
                    // Reply to the 7401 transfer sent by submitOrder. An error number of "0", or
                    // one that StringUtils.isEmpty accepts, counts as success; any other value
                    // shows the returned error info in the same dialog.
                    case 7401: {
                        final FundDividendRequest fundDividendRequest = new FundDividendRequest(
                                rawData);

                        String errorInfo = fundDividendRequest.getErrorNo();

                        String warningNotification = null;

                        if ("0".equals(errorInfo)
                                || StringUtils.isEmpty(errorInfo)) {
                            warningNotification = "基金认购已提交!,合同号:"
                                    + fundDividendRequest.getSerialNo();
                            // On success the whole form is emptied and focus returns to the code
                            // field, so the next order starts blank.
                            balanceInput.setText("");
                            fundCodeEdit.setText("");
                            fundNameView.setText("");
                            fundNavView.setText("");
                            fundCodeEdit.requestFocus();

                            // 基金认购成功之后调用查询资金接口更新资金
                            TradeRequests.queryFundAsset(infoHandler);
                        } else {
                            warningNotification = fundDividendRequest
                                    .getErrorInfo();
                        }

                        // Logged for both outcomes with the exact text about to be shown.
                        Logger2.info("返回fid:7401",
                                warningNotification);

                        // The dialog has a single button with no listener, so pressing it only
                        // closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                .setTitle(R.string.ft_rengou)
                                .setNegativeButton("确定", null)
                                .setIcon(android.R.drawable.ic_menu_agenda)
                                .setMessage(warningNotification);

                        builder.show();
                        break;
                    }
                    case 7413: {
                        // A null body means no such fund: a toast is shown and the method returns.
                        // Otherwise showFundInfo fills the fund fields from the parsed reply.
                        if (rawData == null) {
                            showToast(R.string.nullsuchfund);
                            return;
                        }

                        FundInfoRequest fundInfoRequest = new FundInfoRequest(
                                rawData);

                        showFundInfo(fundInfoRequest);
                        break;
                    }
                    case 7475: {
                        TradeResponse tradeResponse = new TradeResponse(
                                rawData);
                        String errorNumber = tradeResponse.getErrorNo();
                        // Unlike the 7401 case, only an exact "0" counts as success here, so an
                        // empty error number shows the failure alert and is logged.
                        if (!"0"
                                .equals(errorNumber)) {
                            StringUtils.showAlert(this, "委托失败,错误信息："
                                    + tradeResponse.getErrorInfo());

                            Logger2.info("返回fid:7475", tradeResponse
                                            .getErrorInfo());
                        } else {
                            StringUtils.showAlert(this,
                                    "委托成功,流水序号:" + tradeResponse.getSerialNo());
                        }
                        break;
                    }

                }
            } else {
                // A failed response only gets a toast with its error message, whatever the
                // function id.
                showToast(response.getErrorMessage());
            }
        }
    }

    @Override
    protected final void handleClick(View v) {
        // Only fund_ok_button is handled. Checks run in order and stop at the first failure: code
        // present, fund name present (that is, fund info has loaded), amount present, amount
        // numeric.
        switch (v.getId()) {
            case R.id.fund_ok_button:

                String fundCode = fundCodeEdit.getText().toString();
                // 没有输入基金代码时
                if (fundCode.length() == 0) {
                    showToast(R.string.codeisnull);
                    return;
                }
                // 没有基金信息的情况
                if (StringUtils.isEmpty(fundNameView.getText().toString())) {
                    showToast("名称不能为空！");
                    return;
                }

                String balance = balanceInput.getText().toString();

                // 没有输入金额时
                if (balance.length() == 0) {
                    showToast(R.string.balanceisnull);
                    return;
                }
                // 金额非法
                String[] strings = balance.split("\\.");
                for (int i = 0; i < strings.length; i++) {
                    if (!StringUtils.isDigits(strings[i])) {
                        showToast("认购金额错误");
                        return;
                    }
                }

                StringBuilder builder = new StringBuilder();
                builder.append("基金名称：");
                builder.append(fundNameView.getText());
                builder.append("\n");
                builder.append("基金代码：");
                builder.append(fundCode);
                builder.append("\n");
                builder.append("认购金额：");
                builder.append(balance);
                builder.append("\n");
                builder.append("基金净值：");
                builder.append(fundNavView.getText());
                builder.append("\n");
                // The two risk lines appear only when function 1-21-5-13 is enabled, the same
                // switch that isChoiceRequired reads.
                if (WinnerApplication.getInstance().getFunctionConfig()
                        .isEnabled("1-21-5-13")) {
                    builder.append("基金风险等级：");
                    builder.append(riskLevelName);
                    builder.append("\n");

                    builder.append("客户风险等级：");
                    builder.append(FundRiskManager.getClientRiskLevelName());
                    builder.append("\n");
                }

                // Stored for the warning dialog before showDialog(3) opens it.
                WaringDialogMessage = builder.toString();
                showDialog(3);
                break;
        }
    }

    @Override
    protected final boolean isChoiceRequired() {
        // Read by queryFundInfo to decide whether a risk evaluation runs before the order when the
        // sign type is "2".
        return WinnerApplication.getInstance().getFunctionConfig()
                .isEnabled("1-21-5-13");
    }

    @Override
    protected final void clearFundInfo() {
        // Adds nothing to the base behaviour; this screen clears the amount in handleMessage when
        // the code changes.
        super.clearFundInfo();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ft_rengou);
    }

    @Override
    public int getWarningDialogTitle() {
        return R.string.ft_rengou;
    }

    @Override
    protected final void queryFundInfo() {
        // Logs en_other_flag, then stops without sending anything if checkSignPermission refuses
        // the fund.
        Logger2.info(
                "HS",
                "en_other_flag:"
                        + fundInfo.getValue("en_other_flag"));
        // 判断该基金是否允许交易
        boolean isCanTransaction = FundContractSigner.checkSignPermission(
                this, fundInfo);

        if (!isCanTransaction) {
            return;
        }

        // 签约类型不为 "2" 时走合同签署流程
        if (!WinnerApplication
                .getInstance()
                .getParamConfig()
                .getString("trade_etc_contract_sign_type")
                .equals("2")) {
            // When the contract sign type parameter is not "2", one FundContractSigner is created
            // on first use, with a listener for this screen, and kept in fundData; later calls
            // only reload it with the new fundInfo.
            if (fundData == null) {
                fundData = new FundContractSigner(this,
                        new RengouContractListener(this), fundInfo);
            } else {
                fundData.loadContractInfo(fundInfo);
            }
        } else {
            // With sign type "2" no contract step runs. Either choicePresenter submits a risk
            // evaluation for the code and company with "20", or the order goes straight to
            // submitOrder with an empty price type.
            if (isChoiceRequired()) {
                choicePresenter.submitRiskEvaluation(fundCodeEdit
                        .getText().toString(), companyName,
                        "20");
            } else {
                submitOrder("");
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout is set first so that the findViewById calls below can find the amount and
        // balance fields.
        setContentView(R.layout.trade_fund_rengou_activity);

        // 设置认购标志
        operationType = 1;
        balanceInput = (EditText) findViewById(R.id.balance);
        availableBalanceView = (TextView) findViewById(R.id.keyongzijin);

        // The handler and the input views must be set before super.onWellebexCreate, which runs
        // after them.
        handler = new RengouHandler(this);
        super.onWellebexCreate(savedInstanceState);

        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);

        // The soft keyboard needs fundCodeEdit, which is only usable after super.onWellebexCreate.
        softKeyBoard = new MySoftKeyBoard(this, 0);
        // The amount field and the code field share one keyboard, which scrolls the ScrollView sv.
        softKeyBoard.setScrollView(scrollView);
        softKeyBoard.bindEditText(balanceInput);
        softKeyBoard.bindEditText(fundCodeEdit);

    }

}
