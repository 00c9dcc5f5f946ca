/*
 * Runs the fund merge screen. onWellebexCreate makes the name and available-amount fields
 * read-only, binds the custom keyboard, and attaches AmountWatcher and a code-length watcher that
 * reports to FundCodeValidator. It also fills the shareholder spinner with "<market
 * name>-<account>" entries built from the current account's stock-account table. queryFundInfo
 * sends a FundSplitQueryPacket for the typed code, and submit sends a FundMergeRequest, both
 * replying to resultHandler. showResultDialog shows replies on the UI thread, and spinner
 * positions must match the stockAccounts row order.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.sdk.packet.busi.common.stock.fund.FundSplitQueryPacket;
import com.wellebex.sdk.message.packet.data.trade.fund.FundMergeRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 基金合并模块
 */
public class FundMergeActivity extends TradeAbstractActivity {

    /** 基金代码 */
    EditText fundCodeEdit;

    /** 基金名称 */
    EditText fundNameEdit;

    /** 可用份额 */
    EditText availableAmountEdit;

    /** 合并份额 */
    EditText amountEdit;

    NamedSecurityKey queryResult;

    /** 股东账号 */
    private Spinner shareholderSpinner;

    private Button  submitButton;

    private View.OnClickListener submitListener = new SubmitClickListener(this);

    /**
     * Sent as the exchange type in both requests and matched against stockAccounts[0] by
     * selectShareholder; while it is empty, queryFundInfo sends nothing.
     */
    String fundAccountCode;

    /**
     * Written only when selectShareholder finds a match; otherwise it keeps its earlier value.
     */
    String shareholderCode;

    /**
     * The builder is made on the calling thread, but showing it goes through runOnUiThread, so
     * handler code on another thread can call this.
     */
    void showResultDialog(String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(true).setTitle("交易结果").setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        runOnUiThread(new FundMergeDialogRunnable(this, builder));
    }

    /**
     * 获取基金代码
     */
    final String getFundCode() {
        return fundCodeEdit.getText().toString();
    }

    /**
     * Checks run in this order: blank code, blank account, then blank amount; each one alerts and
     * stops. The amount is not compared with the available amount.
     */
    void submit() {
        if (StringUtils.isBlank(fundCodeEdit.getText().toString())) {
            FundPanHouZhuanHuanActivity.showAlertDialog("基金代码不能为空！", this);
        } else {
            String account = getShareholderCode();
            if (account != null && !StringUtils.isBlank(account)) {
                availableAmountEdit.getText().toString();
                String amount = amountEdit.getText().toString();
                try {
                    if (StringUtils.isBlank(amount)) {
                        FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量!", this);
                        return;
                    }
                } catch (Exception e) {
                    FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量！", this);
                    return;
                }
                FundMergeRequest request = new FundMergeRequest();
                request.setFundCode(getFundCode());
                request.setAmount(amountEdit.getText().toString());
                // Sends the spinner value read just above.
                request.setStockAccount(account);
                request.setExchangeType(fundAccountCode);
                TradeRequests.sendBusinessDefault(request, resultHandler);
            } else {
                FundPanHouZhuanHuanActivity.showAlertDialog("股东账号不能为空！", this);
            }
        }
    }

    /**
     * 获取股东代码
     */
    final String getShareholderCode() {
        // Splits the selected entry on "-" and returns the second piece; an entry such as
        // "SH-123456" gives "123456". With no selection or no adapter, it returns null.
        String[] selected = null;
        Object selectedItem = shareholderSpinner.getSelectedItem();
        if (selectedItem != null) {
            selected = selectedItem.toString().split("-");
        }
        return selected != null ? selected[1] : null;
    }

    /**
     * The stock account comes from the spinner and is null when nothing is selected; the request
     * is sent anyway once both codes are non-empty.
     */
    void queryFundInfo() {
        if (!StringUtils.isEmpty((CharSequence) getFundCode())
                && !StringUtils.isEmpty((CharSequence) fundAccountCode)) {
            FundSplitQueryPacket request = new FundSplitQueryPacket();
            request.setFundCode(getFundCode());
            request.setStockAccount(getShareholderCode());
            request.setExchangeType(fundAccountCode);
            TradeRequests.sendBusinessDefault(request, resultHandler);
        }
    }

    /**
     * 选择一个股东代码
     */
    @SuppressWarnings("unchecked")
    protected final String selectShareholder(String account) {
        if (shareholderSpinner.getAdapter() != null) {
            int length = shareholderSpinner.getAdapter().getCount();
            CharSequence[][] stockAccounts = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
            // Loops up to the adapter count, which relies on the adapter having been built from
            // this same table in onWellebexCreate.
            for (int i = 0; i < length; i++) {
                if (stockAccounts[0][i].equals(account)) {
                    shareholderSpinner.setSelection(i);
                    shareholderCode = stockAccounts[1][i].toString();
                    break;
                }
            }
        }
        return shareholderCode;
    }

    protected final void clearInputs() {
        fundCodeEdit.setText("");
        fundNameEdit.setText("");
        // "--" marks the available amount as unknown until a query reply fills it.
        availableAmountEdit.setText("--");
        amountEdit.setText("");
    }

    /**
     * Receives the replies to both the split query and the merge request.
     */
    protected Handler resultHandler = new FundMergeMessageHandler(this);

    @Override
    public CharSequence getCustomeTitle() {
        return "基金合并";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_merge_activity);
        super.onWellebexCreate(savedInstanceState);
        // 获取视图
        shareholderSpinner = (Spinner) findViewById(R.id.fund_merge_shareholder_sp);
        fundCodeEdit = (EditText) findViewById(R.id.fundcode_et);
        fundNameEdit = (EditText) findViewById(R.id.fundname_et);
        availableAmountEdit = (EditText) findViewById(R.id.availableamount_et);
        amountEdit = (EditText) findViewById(R.id.amount_et);
        
        // The name and available amount are filled from replies, so they take no focus or cursor.
        availableAmountEdit.setCursorVisible(false);
        availableAmountEdit.setFocusable(false);
        availableAmountEdit.setFocusableInTouchMode(false);
        fundNameEdit.setCursorVisible(false);
        fundNameEdit.setFocusable(false);
        fundNameEdit.setFocusableInTouchMode(false);
        

        amountEdit.addTextChangedListener(new AmountWatcher(this));
        
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(submitListener);
        ScrollView sv = (ScrollView)findViewById( R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        
        softKeyBoard.bindEditText(fundCodeEdit);
        softKeyBoard.bindEditText(amountEdit);
        InputLimitWatcher limitListener = new InputLimitWatcher(1, 6);
        limitListener.setValidationListener(new FundCodeValidator(this));
        fundCodeEdit.addTextChangedListener(limitListener);

        // 初始化
        CharSequence[][] stockAccounts = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
        // With a null table or null first row, the spinner gets no adapter, so getShareholderCode
        // returns null and submit alerts for a missing shareholder account.
        if (stockAccounts != null && stockAccounts[0] != null) {
            int length = stockAccounts[0].length;
            CharSequence[] tempData = new CharSequence[length];
            for (int i = 0; i < length; i++) {
                tempData[i] = StringUtils.getMarketName(stockAccounts[0][i]) + "-" + stockAccounts[1][i];
            }
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, tempData);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // 将adapter 添加到spinner中
            shareholderSpinner.setAdapter(adapter);
        }
    }
}
