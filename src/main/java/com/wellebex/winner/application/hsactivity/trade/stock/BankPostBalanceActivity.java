/*
 * Queries the balance of a linked bank account over the trading connection and shows the result in
 * dialogs. On creation it reads the account type into businessType, wires the password fields and
 * the bank spinner, and fills the spinner from the account's stored bank list, asking the server
 * for that list when none is stored. Every reply arrives through the single requestCallback and is
 * routed by handleResponse on businessType and function id. Bank-list replies become
 * IndicatorConfig entries that are saved on the account and fed back into loadBankList. Balance
 * replies either show the amount or, when only an entrust number comes back, start requestBalance,
 * whose reply goes to handleEntrustResult; that method matches records against the shared
 * entrustNo and allows at most one retry.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.protocol.packet.body.trade.transfer.TransferBalanceQueryPacket;
import com.wellebex.sdk.protocol.packet.body.trade.transfer.TransferBankQueryPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.IndicatorConfig;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.LinkedList;
import java.util.List;

public class BankPostBalanceActivity extends TradeAbstractActivity {
    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.st_bankbalance);
    }


    /**
     * The two spinners hold the currency and the bank, and the bank spinner's position is used
     * directly as an index into bankList.
     */
    Spinner moneyTypeSpinner, bankTypeSpinner;
    EditText bankPwd, securitiesPwd;
    LinearLayout bankPwdRow, securitiesPwdRow;
    /**
     * This is the current account's type and selects both the reply branch in handleResponse and
     * the request built by requestBalance. It is separate from getBusinessType(), which is derived
     * from the launching screen.
     */
    int businessType;
    /**
     * This is the "fromActivity" intent extra, which getBusinessType() maps to 1, 2 or 0.
     */
    private String fromActivity;
    LinearLayout moneyTypeRow;
    Button submitButton;
    /**
     * These are the selectable banks, each parsed from a reply record; a null value means no list
     * has been loaded yet.
     */
    IndicatorConfig[] bankList;
    List<String> bankNames = null;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.trade_bank_activity);
        // The default of 1 applies when there is no current account, so the case 1 reply handling
        // and the request with function id 501 are used.
        businessType = 1;
        fromActivity = getIntent().getStringExtra("fromActivity");
        if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
            businessType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
        }
        moneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
        bankPwd = (EditText) findViewById(R.id.bankpwd);
        securitiesPwd = (EditText) findViewById(R.id.securitiespwd);
        bankPwdRow = (LinearLayout) this.findViewById(R.id.bankpwdRow);
        securitiesPwdRow = (LinearLayout) this
                .findViewById(R.id.securitiespwdRow);
        // The balance and currency rows stay hidden because this screen only queries the balance
        // and never asks for an amount or a currency.
        findViewById(R.id.balanceRow).setVisibility(View.GONE);
        bankTypeSpinner = (Spinner) this.findViewById(R.id.bankTypeSpinner);
        moneyTypeRow = (LinearLayout) findViewById(R.id.moneyTypeRow);
        moneyTypeRow.setVisibility(View.GONE);
        // Each time the user selects a bank, the password rows are switched to match what that
        // bank requires.
        bankTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                updatePasswordRows();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        submitButton = (Button) this.findViewById(R.id.submit_ok_button);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click does nothing until a non-empty bank list has been loaded, which keeps
                // the spinner index below from reading into a null or empty array.
                if (bankList != null && bankList.length != 0) {
                    showProgressDialog();
                    // The selected bank entry is looked up by spinner position, and the entered
                    // passwords are sent with businessType. The reply comes back through
                    // requestCallback.
                    TradeRequests.bankPostBalance(
                            bankList[bankTypeSpinner.getSelectedItemPosition()],
                            bankPwd.getText().toString(),
                            securitiesPwd.getText().toString(), businessType,
                            requestCallback);
                    // The password text has already been read into the request arguments, so the
                    // fields can be wiped right after sending without affecting the request.
                    clearPasswords();
                }
            }
        });
        // This either fills the spinner at once from the account's stored list or starts a server
        // request whose reply refills it later through handleResponse.
        loadBankList();
        ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
        // A MySoftKeyBoard is created here, given the scroll view, and bound to both password
        // fields.
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        softKeyBoard.bindEditText(bankPwd);
        softKeyBoard.bindEditText(securitiesPwd);
    }

    /**
     * Reads the account's bank list for getBusinessType() and uses it in one of three ways. A null
     * list triggers a request, an empty list shows a warning, and a non-empty list fills the
     * spinner. handleResponse calls this again after storing a freshly parsed list, so that second
     * call takes the non-null branch.
     */
    void loadBankList() {
        bankList = getWinnerApplication().getAccountStore().getCurrentAccount()
                .getBranches(this.getBusinessType());
        // When no list is stored, the progress dialog stays up until requestCallback dismisses it.
        // Type 1 sends a switch request and type 2 a pending-orders query. For any other type no
        // request is sent.
        if (bankList == null) {
            showProgressDialog();
            if (this.getBusinessType() == 1) {
                TradeRequests.sendSwitchRequest(businessType, requestCallback);
            } else if (this.getBusinessType() == 2) {
                TradeRequests.queryPendingOrders(requestCallback);
            }
        } else if (bankList.length == 0) {
            WaringDialogMessage = "您没有转账相关银行！请确认";
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).setTitle("查询余额").setMessage(WaringDialogMessage)
                    .show();
        } else {
            // The spinner items come from getBranchCodes for the same type. updatePasswordRows and
            // the submit handler rely on these items being in the same order as bankList.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, getWinnerApplication()
                    .getAccountStore().getCurrentAccount()
                    .getBranchCodes(this.getBusinessType()));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bankTypeSpinner.setAdapter(adapter);
        }
    }

    /**
     * Shows the balance string exactly as the server sent it, after a fixed prefix, in a dialog
     * with only a close button.
     */
    private void showBalance(String balance) {
        final String BalMessage = "银行余额为：" + balance;
        new AlertDialog.Builder(BankPostBalanceActivity.this)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setNegativeButton("关闭", null)
                .setTitle("余额查询").setMessage(BalMessage).show();
    }

    /**
     * This holds the entrust number from the last balance reply. requestBalance sends it as
     * serial_no, and handleEntrustResult matches records against it.
     */
    String entrustNo;
    /**
     * This starts out true and is set to false by the retry button in handleEntrustResult, so each
     * activity instance allows only one retry.
     */
    boolean allowRetry = true;
    /**
     * Every request on this screen shares this callback. It dismisses the progress dialog on
     * success and hands the function id and body to handleResponse.
     */
    ResponseHandler requestCallback = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            dismissProgressDialog();
            // Assumes the message object is always a ResponseMessage. A different type would throw
            // a ClassCastException here.
            ResponseMessage response = (ResponseMessage) msg.obj;
            handleResponse(response.getFunctionId(), response.getBody());
        }

        @Override
        public void onFinished() {
        }
    };

    // Handles a reply according to the account's business type and the reply's function id.
    private void handleResponse(int functionId, byte[] body) {
        // The switch is on the account type field, not getBusinessType(). Types 1 and 4 share one
        // branch, 2 and 3 have their own, and any other type ignores the reply.
        switch (businessType) {
            case 1:
            case 4:
                // Function 9601 returns the bank list for types 1 and 4. If the body is null
                // nothing is shown, although the progress dialog has already been dismissed.
                if (functionId == 9601) {
                    if (body != null) {
                        TransferBankQueryPacket packet = new TransferBankQueryPacket(body);
                        int count = packet.getRecordCount();
                        // A record count of zero or missing raw records falls through to the "no
                        // related bank" warning below.
                        if (count != 0 && packet.getRawRecords() != null) {
                            // The cursor is reset before the loop so that each moveNext() lands on
                            // records 0 through count-1 in order.
                            packet.reset();
                            LinkedList<IndicatorConfig> list = new LinkedList<>();
                            for (int i = 0; i < count; i++) {
                                packet.moveNext();
                                IndicatorConfig bank = new IndicatorConfig();
                                bank.setCode(packet.getBankNo());
                                bank.setName(packet.getBankName());
                                bank.setUnit(packet.getMoneyType());
                                bank.setLabel(packet.getBankAccount());
                                bank.setDescription(packet.getFundAccount());
                                // The password requirement is read from "bank_password_require"
                                // and falls back to "showpassword" when that field is null or
                                // blank. parseSettings turns it into the value that
                                // updatePasswordRows checks through getLineStyle3().
                                String passwordRequire = packet.getField("bank_password_require");
                                if (passwordRequire == null || passwordRequire.trim().length() <= 0) {
                                    passwordRequire = packet.getField("showpassword");
                                }
                                bank.parseSettings(passwordRequire);
                                // the main bank goes first
                                if (packet.getMainFlag().equals("1")) {
                                    // Each main bank is inserted at the front and the others are
                                    // appended. For records A (flag 0), B (flag 1) and C (flag 0),
                                    // the result is B, A, C.
                                    list.add(0, bank);
                                } else {
                                    list.add(bank);
                                }
                            }
                            // The parsed list replaces bankList and is stored on the account as
                            // the primary list. loadBankList is then called to rebuild the spinner
                            // from the account store.
                            bankList = list.toArray(new IndicatorConfig[0]);
                            getWinnerApplication().getAccountStore().getCurrentAccount()
                                    .setPrimaryBranches(bankList);
                            loadBankList();
                            // This break leaves the whole switch, so the warning dialog below is
                            // shown only when no usable records came back.
                            break;
                        }
                        WaringDialogMessage = "您没有银证转账相关银行！请确认";
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                }).setTitle("银证转账").setMessage(WaringDialogMessage)
                                .show();
                    }
                    break;
                }
                // Function 452 is also a bank list reply, but it is stored with
                // setSecondaryBranches. It keeps the server's record order, with no main-bank
                // reordering.
                if (functionId == 452) {
                    if (body != null) {
                        TransferBankQueryPacket packet = new TransferBankQueryPacket(body);
                        int count = packet.getRecordCount();
                        packet.reset();
                        if (packet.getRawRecords() != null && count != 0) {
                            bankList = new IndicatorConfig[count];
                            for (int i = 0; i < count; i++) {
                                packet.moveNext();
                                bankList[i] = new IndicatorConfig();
                                bankList[i].setCode(packet.getBankNo());
                                bankList[i].setName(packet.getBankName());
                                bankList[i].setUnit(packet.getMoneyType());
                                bankList[i].setLabel(packet.getBankAccount());
                                bankList[i].setDescription(packet.getFundAccount());
                                // This uses the packet's typed getters and applies the same
                                // blank-means-fallback rule as the 9601 branch.
                                String passwordRequire = packet.getBankPasswordRequire();
                                if (passwordRequire == null || passwordRequire.trim().length() <= 0) {
                                    passwordRequire = packet.getShowPassword();
                                }
                                bankList[i].parseSettings(passwordRequire);
                            }
                            getWinnerApplication().getAccountStore().getCurrentAccount()
                                    .setSecondaryBranches(bankList);
                            loadBankList();
                            break;
                        }
                        WaringDialogMessage = "您没有转账相关银行！请确认";
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                }).setTitle("银行余额").setMessage(WaringDialogMessage)
                                .show();
                    }
                    break;
                }
                // Function 502 is the balance reply. If there are records and the error number is
                // "0", the first record is read. A non-blank balance other than "0" is shown.
                // Otherwise a non-blank entrust number starts an entrust lookup, and if neither is
                // present a failure dialog appears.
                if (functionId == 502) {
                    if (body != null) {
                        TransferBalanceQueryPacket packet = new TransferBalanceQueryPacket(body);
                        if (packet.getRecordCount() > 0 && packet.getRawRecords() != null) {
                            if (packet.getErrorNo().equals("0")) {
                                packet.reset();
                                packet.moveNext();
                                String balance = packet.getField("occur_balance");
                                // For types 1 and 4 a balance of "0" counts as missing. So a reply
                                // with occur_balance "0" and entrust_no "123" calls
                                // requestBalance("123") instead of showing zero.
                                if (balance != null && balance.trim().length() > 0 && !balance.equals("0")) {
                                    showBalance(balance);
                                    break;
                                }
                                // The number is stored in the field so that handleEntrustResult
                                // can pick out the matching record when the lookup reply arrives.
                                entrustNo = packet.getEntrustNo();
                                if (entrustNo.trim().length() > 0) {
                                    // No progress dialog is shown for this follow-up request. The
                                    // reply still comes back through requestCallback.
                                    requestBalance(entrustNo);
                                    break;
                                }
                                new AlertDialog.Builder(this)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setNegativeButton("关闭", null).setTitle("余额查询")
                                        .setMessage("获取银行余额失败!").show();
                                break;
                            }
                            // When the error number is not "0", the server's error text alone is
                            // shown.
                            String showMessage = packet.getErrorInfo();
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null).setTitle("余额查询")
                                    .setMessage(showMessage).show();
                            break;
                        }
                        // This covers a reply with no records or no raw records. A null body shows
                        // nothing.
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("获取银行余额失败!").show();
                    }
                    break;
                }
                // Function 501 carries the result of the entrust lookup sent by requestBalance for
                // types 1, 3 and 4.
                if (functionId == 501) {
                    handleEntrustResult(body);
                }
                break;
            // For type 2 the bank list still comes in as 452, but the balance and entrust replies
            // use function ids 1013 and 1012.
            case 2:
                if (functionId == 452) {
                    if (body != null) {
                        TransferBankQueryPacket packet = new TransferBankQueryPacket(body);
                        int count = packet.getRecordCount();
                        packet.reset();
                        if (packet.getRawRecords() != null && count != 0) {
                            bankList = new IndicatorConfig[count];
                            for (int i = 0; i < count; i++) {
                                packet.moveNext();
                                bankList[i] = new IndicatorConfig();
                                bankList[i].setCode(packet.getBankNo());
                                bankList[i].setName(packet.getBankName());
                                bankList[i].setUnit(packet.getMoneyType());
                                bankList[i].setLabel(packet.getBankAccount());
                                // Here the fund account is read by field name, and the password
                                // requirement has no "showpassword" fallback, unlike types 1, 3
                                // and 4.
                                bankList[i].setDescription(packet.getField("fund_account"));
                                String passwordRequire = packet.getBankPasswordRequire();
                                bankList[i].parseSettings(passwordRequire);
                            }
                            getWinnerApplication().getAccountStore().getCurrentAccount()
                                    .setSecondaryBranches(bankList);
                            loadBankList();
                            break;
                        }
                        WaringDialogMessage = "您没有转账相关银行！请确认";
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                }).setTitle("查询余额").setMessage(WaringDialogMessage)
                                .show();
                    }
                    break;
                }
                // Function 1013 follows the same steps as 502, except that any non-blank balance,
                // including "0", is shown.
                if (functionId == 1013) {
                    if (body != null) {
                        TransferBalanceQueryPacket packet = new TransferBalanceQueryPacket(body);
                        if (packet.getRecordCount() > 0 && packet.getRawRecords() != null) {
                            if (packet.getErrorNo().equals("0")) {
                                packet.reset();
                                packet.moveNext();
                                String balance = packet.getField("occur_balance");
                                if (balance != null && balance.trim().length() > 0) {
                                    showBalance(balance);
                                    break;
                                }
                                entrustNo = packet.getEntrustNo();
                                if (entrustNo.trim().length() > 0) {
                                    requestBalance(entrustNo);
                                    break;
                                }
                                new AlertDialog.Builder(this)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setNegativeButton("关闭", null).setTitle("余额查询")
                                        .setMessage("获取银行余额失败!").show();
                                break;
                            }
                            // For type 2 the fixed failure text is put before the server's error
                            // info, whereas the other types show the error info alone.
                            String showMessage = "获取银行余额失败!" + packet.getErrorInfo();
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null).setTitle("余额查询")
                                    .setMessage(showMessage).show();
                            break;
                        }
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("获取银行余额失败!").show();
                    }
                    break;
                }
                // Function 1012 is the type 2 entrust lookup reply, matching the TableRow2(111,
                // 1012) built in requestBalance.
                if (functionId == 1012) {
                    handleEntrustResult(body);
                }
                break;
            // Type 3 mirrors types 1 and 4 for functions 452, 502 and 501, but it never parses a
            // 9601 reply. Like type 2, it shows a balance of "0" rather than treating it as
            // missing.
            case 3:
                if (functionId == 452) {
                    if (body != null) {
                        TransferBankQueryPacket packet = new TransferBankQueryPacket(body);
                        int count = packet.getRecordCount();
                        packet.reset();
                        if (packet.getRawRecords() != null && count != 0) {
                            bankList = new IndicatorConfig[count];
                            for (int i = 0; i < count; i++) {
                                packet.moveNext();
                                bankList[i] = new IndicatorConfig();
                                bankList[i].setCode(packet.getBankNo());
                                bankList[i].setName(packet.getBankName());
                                bankList[i].setUnit(packet.getMoneyType());
                                bankList[i].setLabel(packet.getBankAccount());
                                bankList[i].setDescription(packet.getField("fund_account"));
                                String passwordRequire = packet.getBankPasswordRequire();
                                // This is the same fallback as in the type 1 and 4 branch of 452,
                                // though here the fund account comes from the raw field name.
                                if (passwordRequire == null || passwordRequire.trim().length() <= 0) {
                                    passwordRequire = packet.getShowPassword();
                                }
                                bankList[i].parseSettings(passwordRequire);
                            }
                            getWinnerApplication().getAccountStore().getCurrentAccount()
                                    .setSecondaryBranches(bankList);
                            loadBankList();
                            break;
                        }
                        WaringDialogMessage = "您没有转账相关银行！请确认";
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                }).setTitle("银行余额").setMessage(WaringDialogMessage)
                                .show();
                    }
                    break;
                }
                if (functionId == 502) {
                    if (body != null) {
                        TransferBalanceQueryPacket packet = new TransferBalanceQueryPacket(body);
                        if (packet.getRecordCount() > 0 && packet.getRawRecords() != null) {
                            if (packet.getErrorNo().equals("0")) {
                                packet.reset();
                                packet.moveNext();
                                String balance = packet.getField("occur_balance");
                                if (balance != null && balance.trim().length() > 0) {
                                    showBalance(balance);
                                    break;
                                }
                                entrustNo = packet.getEntrustNo();
                                if (entrustNo.trim().length() > 0) {
                                    requestBalance(entrustNo);
                                    break;
                                }
                                new AlertDialog.Builder(this)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setNegativeButton("关闭", null).setTitle("余额查询")
                                        .setMessage("获取银行余额失败!").show();
                                break;
                            }
                            String showMessage = packet.getErrorInfo();
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null).setTitle("余额查询")
                                    .setMessage(showMessage).show();
                            break;
                        }
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("获取银行余额失败!").show();
                    }
                    break;
                }
                if (functionId == 501) {
                    handleEntrustResult(body);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans the lookup records for the one whose entrust_no equals the stored entrustNo. There is
     * no early exit, so each matching record shows its own dialog. A null body shows nothing.
     */
    private void handleEntrustResult(byte[] rawBody) {
        if (rawBody != null) {
            TableRow2 t = new TableRow2(rawBody);
            int count = t.getRecordCount();
            if (count > 0 && t.getRawRecords() != null) {
                t.reset();
                boolean dealed = false;
                for (int i = 0; i < count; i++) {
                    t.moveNext();
                    String no = t.getField("entrust_no");
                    String status = t.getField("entrust_status");
                    // This assumes every record has an entrust_no field. A null value would throw
                    // here before the comparison.
                    if (no.equals(entrustNo)) {
                        // Status "2" shows the record's occur_balance. Any other status tells the
                        // user the entrust succeeded and gives its number to look up in the
                        // transfer history.
                        if ("2".equals(status)) {
                            showBalance(t.getField("occur_balance"));
                        } else {
                            final String BalMessage = "委托成功, 请到转账流水界面查询, 委托编号:"
                                    + entrustNo;
                            new AlertDialog.Builder(BankPostBalanceActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null)
                                    .setTitle("余额查询").setMessage(BalMessage)
                                    .show();
                        }
                        dealed = true;
                    }

                }
                // When records came back but none matched, the same history message is shown
                // whether or not a retry is still allowed.
                if (dealed == false) {
                    final String BalMessage = "委托成功, 请到转账流水界面查询, 委托编号:"
                            + entrustNo;
                    if (allowRetry) {
                        new AlertDialog.Builder(BankPostBalanceActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null)
                                .setTitle("余额查询").setMessage(BalMessage)
                                .show();
                    } else {
                        new AlertDialog.Builder(BankPostBalanceActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null)
                                .setTitle("余额查询").setMessage(BalMessage)
                                .show();
                    }
                }
            } else {
                // No records came back at all. This is the only case that offers a retry button,
                // and only while allowRetry is still true.
                final String BalMessage = "委托成功, 请到转账流水界面查询, 委托编号:"
                        + entrustNo;
                if (allowRetry) {
                    new AlertDialog.Builder(BankPostBalanceActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("关闭", null)
                            .setPositiveButton("重试",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0,
                                                            int arg1) {
                                            // The flag is cleared before resending, so a second
                                            // empty reply shows the plain dialog with no retry
                                            // button.
                                            allowRetry = false;
                                            showProgressDialog();
                                            requestBalance(entrustNo);
                                        }
                                    }).setTitle("余额查询")
                            .setMessage(BalMessage).show();
                } else {
                    new AlertDialog.Builder(BankPostBalanceActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("关闭", null)
                            .setTitle("余额查询").setMessage(BalMessage)
                            .show();
                }
            }
        }
    }

    /**
     * Maps the launching screen's id to a list type. Null or "1-21-6-4" gives 1, "1-21-7-8" gives
     * 2, and anything else gives 0. Only loadBankList uses this value.
     */
    final int getBusinessType() {
        if (fromActivity == null || fromActivity.equals("1-21-6-4")) {
            return 1;
        } else if (fromActivity.equals("1-21-7-8")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Builds the entrust lookup for the given number. The second constructor argument is the
     * function id that handleResponse expects back, which is 501 for types 1, 3 and 4 and 1012 for
     * type 2. For other types nothing is sent.
     */
    final void requestBalance(String entrustNo) {
        TableRow2 t = null;
        switch (businessType) {
            case 1:
                t = new TableRow2(103, 501);
                break;
            case 2:
                t = new TableRow2(111, 1012);
                break;
            case 3:
                t = new TableRow2(112, 501);
                break;
            case 4:
                t = new TableRow2(18, 501);
                break;
            default:
                break;
        }
        if (t != null) {
            // The start and end dates are both today, so only entrusts from the current day are
            // searched.
            t.setField("start_date",
                    BankCurDayFlowActivity.formatDate(System.currentTimeMillis()));
            t.setField("end_date",
                    BankCurDayFlowActivity.formatDate(System.currentTimeMillis()));
            // The entrust number goes in as serial_no. The reply is routed through requestCallback
            // to handleEntrustResult.
            t.setField("serial_no", entrustNo);
            TradeRequests.sendRequest(t, requestCallback, true);
        }
    }

    // Shows the password rows that the selected bank asks for.
    private void updatePasswordRows() {
        // This indexes bankList by spinner position, so it depends on the spinner having been
        // filled in the same order as bankList.
        IndicatorConfig bank = bankList[bankTypeSpinner.getSelectedItemPosition()];
        // These values come from parseSettings. 2 shows only the bank password, 1 only the
        // securities password, 3 both, and 4 neither. Any other value leaves the rows as they
        // were.
        if (bank.getLineStyle3() == 2) {
            bankPwdRow.setVisibility(View.VISIBLE);
            securitiesPwdRow.setVisibility(View.GONE);
        } else if (bank.getLineStyle3() == 1) {
            bankPwdRow.setVisibility(View.GONE);
            securitiesPwdRow.setVisibility(View.VISIBLE);
        } else if (bank.getLineStyle3() == 3) {
            bankPwdRow.setVisibility(View.VISIBLE);
            securitiesPwdRow.setVisibility(View.VISIBLE);
        } else if (bank.getLineStyle3() == 4) {
            bankPwdRow.setVisibility(View.GONE);
            securitiesPwdRow.setVisibility(View.GONE);
        }
    }

    /**
     * Called right after each submit, so passwords do not stay in the fields between queries.
     */
    private void clearPasswords() {
        bankPwd.setText("");
        securitiesPwd.setText("");
    }
}
