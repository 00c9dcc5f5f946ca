/*
 * Warrant exercise form: the user picks a shareholder account, types an exercise code and amount,
 * and confirms in a dialog. onWellebexCreate fills the account spinner from the current account's
 * two-row stock account table. When that table is not loaded, it shows progress and sends typed
 * request 1, answered on queryHandler. queryEnableAmount asks for the available amount for the
 * selected account. submitRights validates input, disables the OK button and opens the
 * confirmation dialog, whose listeners receive this activity. The static helpers read the same
 * table by spinner position, so the spinner order must match the row order.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class QuanZhengActivity extends TradeAbstractActivity {

    /**
     * Compared against row 0 of the stock account table in selectStockAccount, and passed to the
     * available-amount query.
     */
    String stockAccount;

    Spinner accountSpinner;
    EditText codeEdit = null;
    EditText amountEdit = null;
    TableRow amountRow  = null;

    Button okButton = null;

    /**
     * Filled from row 1 of the stock account table at the spinner's selected position.
     */
    String stockCode;
    String market = null;

    /**
     * When set, its name is added to the confirmation message.
     */
    NamedSecurityKey rightsInfo;

    /**
     * 在股东账号下拉框中选中与 stockAccount 对应的一项
     */
    static void selectStockAccount(QuanZhengActivity activity) {
        // Spinner position i matches index i in row 0 because onWellebexCreate builds the items in
        // row order. The first match wins; with no match the selection is left as it is. The
        // current account must be non-null here.
        CharSequence[][] stockAccounts = WinnerApplication.getInstance().getAccountStore()
                .getCurrentAccount().getStockAccounts();
        if (stockAccounts == null)
            return;
        for (int i = 0; i < stockAccounts[0].length; i++) {
            if (stockAccounts[0][i].equals(activity.stockAccount)) {
                activity.accountSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * 按当前选中的股东代码查询可用数量
     */
    static void queryEnableAmount(QuanZhengActivity activity) {
        CharSequence[][] stockAccounts = WinnerApplication.getInstance().getAccountStore()
                .getCurrentAccount().getStockAccounts();
        if (stockAccounts == null || stockAccounts[0].length == 0)
            return;
        // Row 1 is indexed by the spinner position, so it must be at least as long as row 0.
        activity.stockCode = stockAccounts[1][activity.accountSpinner.getSelectedItemPosition()]
                .toString();
        if (activity.stockCode == null) {
            activity.showToast("股东代码不存在!");
        } else {
            // The sellable-amount query for entrust prop "P" (exercise): market holds the code typed,
            // stockCode the shareholder account and stockAccount the exchange type. The result
            // comes back on queryHandler.
            TradeRequests.sendEnableAmountQuery(false, activity.queryHandler, activity.market,
                    activity.stockCode, false, activity.stockAccount, "P", null);
        }
    }

    /**
     * Resets the form: clears code and amount, hides the amount row and shows an available amount
     * of 0.
     */
    public final void clearInputs() {
        codeEdit.setText("");
        amountEdit.setText("");
        amountRow.setVisibility(View.GONE);

        enableAmountView.setText("0");
    }

    protected final void submitRights() {
        String amount = amountEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // Both the code and the amount must be non-empty before any account checks run.
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(code)) {
            showToast("请确认行权代码和数量");
            return;
        }

        CharSequence[][] stockAccounts = getWinnerApplication()
                .getAccountStore().getCurrentAccount().getStockAccounts();

        // A missing table or a missing row 0 stops submission here.
        if (stockAccounts == null || stockAccounts[0] == null) {
            showToast("无股东账号！");
            return;
        } else if (stockAccounts[0].length == 0) {
            showToast("股东账号获取错误！");
        } else {
            stockCode = stockAccounts[1][accountSpinner.getSelectedItemPosition()]
                    .toString();
        }

        if (stockCode == null) {
            showToast("股东代码不存在!");
            return;
        }

        String title = null;
        if (rightsInfo != null)
            title = rightsInfo.getName();
        // For stock code A123, code 580001 and amount 100 with no rightsInfo, the message reads
        // 股东代码：A123, 行权代码：580001 and 行权数量：100 on three lines.
        String message = "股东代码：" + stockCode;
        if (title != null)
            message += "\n权证名称：" + title;

        message += "\n行权代码：" + code;

        message += "\n行权数量：" + amount;

        // The button stays disabled while the dialog is up. Pressing OK or Cancel dismisses rather
        // than cancels an AlertDialog, so onCancel only covers cancellation by the back key or an
        // outside touch.
        okButton.setEnabled(false);
        // 弹出提示框
        AlertDialog.Builder popup = new AlertDialog.Builder(this).setTitle("确认行权").setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert);
        // The listener gets the code and amount as they were when the dialog opened, not any later
        // edits.
        popup.setPositiveButton(android.R.string.ok, new QuanZhengPositiveClickListener(this, code, amount));
        popup.setNegativeButton(android.R.string.cancel, new QuanZhengNegativeClickListener(this));
        popup.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                okButton.setEnabled(true);
            }
        });
        popup.show();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.st_quanzhengxingquan);
    }

    // 查询可用数量
    Handler queryHandler = new QuanZhengHandler(this);

    TextView enableAmountView = null;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.trade_stock_quanzhengxingquan_activity);
        accountSpinner = (Spinner) findViewById(R.id.quanzheng_stockAccount_SP);

        // 输入控件
        codeEdit = (EditText) findViewById(R.id.quanzheng_code_et);
        amountEdit = (EditText) findViewById(R.id.amount_et);
        amountRow  = (TableRow) findViewById(R.id.amountableRow);
        // 需要控制交易按钮
        okButton = (Button) findViewById(R.id.ok_button);

        // 提取可用数量
        enableAmountView = (TextView) findViewById(R.id.amount_enable_value);
        enableAmountView.setOnClickListener(new AmountEnableClickListener(this));

        // codeEdit的字数限制
        InputLimitWatcher limit = new InputLimitWatcher(1, 6);
        limit.setValidationListener(new QuanZhengCodeTextListener(this));
        codeEdit.addTextChangedListener(limit);

        okButton.setOnClickListener(new QuanZhengOkClickListener(this));

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        auxSoftKeyBoard = new MySoftKeyBoard(QuanZhengActivity.this, 0);
        auxSoftKeyBoard.setScrollView(sv);
        auxSoftKeyBoard.bindEditText(codeEdit);
        auxSoftKeyBoard.bindEditText(amountEdit);

        // The current account must be non-null. When its table is loaded the spinner is filled
        // now; otherwise no adapter is set here and a progress dialog is shown while typed request
        // 1 runs.
        CharSequence[][] stockAccounts = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
        if (stockAccounts == null) {
            this.showProgressDialog();
            TradeRequests.sendTypedRequest(queryHandler, 1);
        } else {
            CharSequence[] items = new CharSequence[stockAccounts[0].length];
            for (int i = 0; i < stockAccounts[0].length; i++) {
                // Each item is StringUtils.format of the row 0 entry, a dash, then the row 1 entry
                // at the same index.
                items[i] = StringUtils.format(stockAccounts[0][i]).toString()
                        + "-" + stockAccounts[1][i];
            }

            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    this, R.layout.spinner_item_mktbuy, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(adapter);
        }
    }

}
