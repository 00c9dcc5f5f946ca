/*
 * Runs a margin screen that moves a stock quantity between a stock account and its counterpart in
 * one of two directions: submit when isSubmit is true, return otherwise, picked from the
 * activity_id extra in onWellebexCreate. onWellebexCreate binds the views and listeners and ends
 * with sendQuery, and every request built here reports to resultHandler. A code-lookup reply goes
 * through onCodeQueryResult, which either offers a drop-down of candidates or passes the single
 * match to onQueryResult. onQueryResult fills the name, market and account fields and, depending
 * on businessMode, sends further account or position requests. The holding callbacks fill the
 * account choices or open a reset-or-continue dialog, and submitGuarantee, sendGuaranteeTransfer
 * and cancelGuarantee build the outgoing requests from the same package-private fields, which
 * helper listener classes read and write through the static methods.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.sdk.protocol.packet.business.margin.MarginPacket;
import com.wellebex.sdk.protocol.packet.business.margin.guarantee.GuaranteeCancelRequest;
import com.wellebex.sdk.protocol.packet.business.margin.guarantee.GuaranteeHoldingQuery;
import com.wellebex.sdk.protocol.packet.business.margin.guarantee.GuaranteeSubmitRequest;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.sdk.protocol.packet.business.trade.AssureRatioRequest;
import com.wellebex.sdk.protocol.packet.business.trade.GuaranteeTransferRequest;
import com.wellebex.sdk.protocol.packet.business.trade.HoldingQueryPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanBWDActivity extends TradeAbstractActivity {
    /**
     * Security for the typed code; null makes validateInput refuse to go on. refreshStockInfo
     * swaps in a code-only key when the lookup found nothing and clears it when the market index
     * is 0; setStockCode and resetForm also clear it.
     */
    NamedSecurityKey stockInfo;
    /**
     * Parent of the current account, read once in onWellebexCreate; the client id, branch, trade
     * password, fund account and session map sent in the submit, cancel and transfer requests come
     * from it.
     */
    ClientSession userInfo;
    TextView stockNameView;
    /**
     * Exchange type of the last looked-up code. onQueryResult overwrites it with each reply's
     * exchange type, and it is sent with every request and used to choose spinner and row
     * visibility.
     */
    String marketType;
    EditText quantityInput;
    Spinner accountSpinner;
    AutoCompleteTextView codeInput;
    /**
     * Code-lookup reply kept while the drop-down of several matching rows is shown.
     */
    ResponseReader savedResponse;
    /**
     * Shows the counterpart fund account, which onQueryResult fills from userInfo; its text is
     * sent as the fund account of submit and cancel requests and as the opposite fund account of
     * transfers.
     */
    TextView counterpartAccountView;
    /**
     * Seat value that onQueryResult takes from userInfo.getEntryValue for the market's first
     * account and copies into seatNoInput.
     */
    String shareholderCode;
    EditText seatNoInput;
    TableRow seatNoRow;
    /**
     * Taken from "margin_guarantee_submit" in onWellebexCreate for both directions. Modes 0 and 4
     * share one path, 1, 2 and 3 each have their own branches, and any value other than 0 locks
     * codeEditable.
     */
    int businessMode = 0;
    boolean isSubmit = false;
    EditText companyAccountInput;
    private Map<String, String> cache = null;
    private boolean inputLocked = false;
    private Button okButton;
    /**
     * Cleared in onWellebexCreate whenever businessMode is not 0; read through isCodeEditable.
     */
    boolean codeEditable = true;
    private TableRow stockAccountRow;
    private LinearLayout ptAccountLayout;
    private Button ptAccountButton;
    EditText ptAccountInput;
    protected TradeQueryListView holdingListView;
    private TableRow comNumRow;
    TextView buySellAmountView;
    private boolean dialogShown = false;
    int stepIndex = 0;
    /**
     * Stock code to exchange type, written by both holding callbacks for each matching row, so
     * with several matches the last row's exchange type stays. The local map of the same name in
     * onQueryResult is a separate map of market to accounts.
     */
    HashMap<String, String> codeToAccountMap;
    MarginPacket marginPacket;
    boolean accountChanged;
    // Quantity parsed on submit, and the text of the last input; set by DanBWDClickListener.
    int retryCount;
    String inputText = "";
    // Set by DanBWDInputListener when the code input is a lone "-".
    boolean initialized;
    // Holdings last listed in holdingListView; a tapped row fills the code from it.
    TableRow2 holdingData;
    /**
     * Labels of the form market name, dash, account offered for the ordinary stock account in
     * submit; the holding callbacks and onQueryResult replace it and put its first entry into
     * ptAccountInput.
     */
    ArrayList<String> accountList = new ArrayList<>();

    /**
     * Id returned by the query sendQuery sends; -1 is the idle value that resetRequestId restores.
     */
    int requestId = -1;

    /**
     * Added to a transfer only when it is not blank, but sent as it stands in every cancel
     * request.
     */
    String serialNo;

    /**
     * Cleared by resetForm together with the input fields.
     */
    boolean entrustPending = false;

    private View.OnClickListener okClickListener = new DanBWDClickListener(this);

    /**
     * Receives the replies of every request this screen sends.
     */
    Handler resultHandler = new DanBWDResultHandler(this);

    /**
     * Returns the -1 it stores, so a caller can reset and use the value in one expression.
     */
    static int resetRequestId(DanBWDActivity activity) {
        activity.requestId = -1;
        return -1;
    }

    /**
     * Passes the selected label through StringUtils.stripMarketPrefix; the transfer uses this
     * result both as its stock account and as the key for its seat lookup, so both see the same
     * account text.
     */
    private static String getAccountCode(Spinner box) {
        return StringUtils.stripMarketPrefix((String) box.getSelectedItem());
    }

    /**
     * Modal dialog with one button that has no listener, so pressing it only closes the dialog;
     * setCancelable(false) stops the back key from dismissing it.
     */
    public static void showWarningDialog(Activity activity,
                                         String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("温馨提示");
        builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
        builder.setCancelable(false);
        builder.setMessage(content);
        builder.show();
    }

    /**
     * Reads row 0 of getStockAccounts as markets, the same rows initAccountSpinner uses for
     * spinner positions, so selecting index i moves the spinner to the first account of
     * marketType. If no market matches, the selection stays where it was.
     */
    private void refreshStockInfo(NamedSecurityKey securityKey) {

        stockInfo = securityKey;
        String stockCode = codeInput.getText().toString();

        CharSequence[][] accountEntries = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
        if (accountEntries != null) {
            for (int i = 0; i < accountEntries[0].length; i++) {
                if (accountEntries[0][i].equals(marketType)) {
                    accountSpinner.setSelection(i);
                    break;
                }
            }
        }

        quantityInput.setText("");

        clearQuantityInput();
        // A null key means the lookup had no such code: the name is cleared, a toast is shown, and
        // stockInfo becomes a key holding only the typed code, so it is not null afterwards.
        if (stockInfo == null) {
            stockNameView.setText("");
            showToast("股票代码在行情服务器中不存在,请确认!");
            stockInfo = new NamedSecurityKey();
            stockInfo.assignCode(stockCode);
        } else {
            stockNameView.setText(stockInfo.getName());
            // A security whose market index is 0 is refused: stockInfo goes back to null, so
            // validateInput will reject the next confirm.
            if (stockInfo.getMarketIndex() == 0) {
                showToast("指数不能进行买卖,请重新输入!");
                stockInfo = null;
                clearQuantityInput();
            }
        }

    }

    void clearQuantityInput() {
        quantityInput.setText("");
    }


    /**
     * Checks in order that the code text is present, that stockInfo is set, and that
     * AmountValidator returns 0 for the quantity text; the first failure shows a toast, a non-zero
     * validator code being passed to showToast as is, and returns false.
     */
    final boolean validateInput() {
        if (TextUtils.isEmpty(codeInput.getText())) {
            showToast(R.string.codeisnull);
        } else if (stockInfo == null) {
            showToast("无此证券代码！");
        } else {

            int retCode = AmountValidator.checkAmount(quantityInput.getText()
                    .toString());
            if (retCode != 0) {
                showToast(retCode);
            } else {

                return true;

            }

        }
        return false;
    }

    /**
     * onQueryResult calls this for modes 0 and 4 after it has preset the accounts; the exchange
     * type comes from marketType, so that field must already hold the reply's market.
     */
    final void requestShareholderAccount(String stockCode) {
        AssureRatioRequest request = new AssureRatioRequest();
        request.setStockCode(stockCode);
        request.setExchangeType(marketType);
        TradeRequests.sendAssureRatioRequest(request, resultHandler);
    }

    /**
     * 根据股票账号查找对应市场.
     */
    final String findMarketByAccount(String stockAccount) {
        Map<String, List<String>> accountMap = userInfo.getAccountsByCode();
        if (accountMap.size() > 0) {
            for (String aMarketType : accountMap.keySet()) {
                List<String> accounts = accountMap.get(aMarketType);
                if (accounts != null && accounts.size() > 0) {
                    for (String account : accounts) {
                        if (stockAccount.equals(account)) {
                            return aMarketType;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Lets the package's helper classes reach the private onQueryResult.
     */
    static void applyQueryResult(DanBWDActivity activity, ResponseReader rr) {
        activity.onQueryResult(rr);
    }

    /**
     * Scans every row of the holding reply for the typed code; each match adds one label and
     * records the code's exchange type. Submit builds market name, dash, account labels for
     * accountList and ptAccountInput, while return hands formatted labels to fillAccountSpinner.
     * An empty reply and a reply with no matching row both end in showNoHoldingDialog.
     */
    static void onHoldingQueryResult(DanBWDActivity activity, HoldingQueryPacket packet) {
        String code = activity.codeInput.getText().toString();
        String name = activity.stockNameView.getText().toString();
        if (packet.getRowCount() > 0) {
            int rowCount = packet.getRowCount();
            ArrayList<String> accounts = new ArrayList<>();
            for (int i = 0; i < rowCount; i++) {
                // The packet is read through a cursor, so setIndex must come before each getter.
                packet.setIndex(i);
                if (packet.getStockCode().equals(code)) {
                    String exchangeType = packet.getExchangeType();
                    String account = packet.getStockAccount();
                    accounts.add(activity.isSubmit
                            ? StringUtils.getMarketName((CharSequence) activity.findMarketByAccount(account)) + "-" + account
                            : StringUtils.formatAccountLabel(account));
                    activity.codeToAccountMap.put(code, exchangeType);
                }
            }
            if (accounts.size() > 0) {
                if (activity.isSubmit) {
                    activity.accountList = accounts;
                    // Only the first matching account is put into the input; the rest stay in
                    // accountList for later choice.
                    activity.ptAccountInput.setText(activity.accountList.get(0));
                } else {
                    activity.fillAccountSpinner(accounts, activity.accountSpinner);
                }
            } else {
                activity.showNoHoldingDialog(code, name);
            }
        } else {
            activity.showNoHoldingDialog(code, name);
        }
    }

    /**
     * Same steps as onHoldingQueryResult, for a GuaranteeHoldingQuery reply: matching rows give
     * labels and exchange types, and no match opens showNoHoldingDialog.
     */
    static void onGuaranteeHoldingResult(DanBWDActivity activity, GuaranteeHoldingQuery query) {
        String code = activity.codeInput.getText().toString();
        String name = activity.stockNameView.getText().toString();
        if (query.getRowCount() > 0) {
            int rowCount = query.getRowCount();
            ArrayList<String> accounts = new ArrayList<>();
            for (int i = 0; i < rowCount; i++) {
                query.setIndex(i);
                if (query.getStockCode().equals(code)) {
                    String exchangeType = query.getExchangeType();
                    String account = query.getStockAccount();
                    accounts.add(activity.isSubmit
                            ? StringUtils.getMarketName((CharSequence) activity.findMarketByAccount(account)) + "-" + account
                            : StringUtils.formatAccountLabel(account));
                    activity.codeToAccountMap.put(code, exchangeType);
                }
            }
            if (accounts.size() > 0) {
                if (activity.isSubmit) {
                    activity.accountList = accounts;
                    activity.ptAccountInput.setText(activity.accountList.get(0));
                } else {
                    activity.fillAccountSpinner(accounts, activity.accountSpinner);
                }
            } else {
                activity.showNoHoldingDialog(code, name);
            }
        } else {
            activity.showNoHoldingDialog(code, name);
        }
    }

    static void showAccountChoiceDialog(DanBWDActivity activity, String[] accounts) {
        // The light theme wrapper is used for both the adapter and the builder so the list rows
        // and dialog share one style.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Light);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(wrapper, android.R.layout.simple_list_item_1, accounts);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        builder.setTitle("选择股东账号");
        // The -1 leaves no row checked; a tap goes to AccountChoiceListener together with the same
        // array so it can read the chosen label.
        builder.setSingleChoiceItems(adapter, -1, new AccountChoiceListener(activity, accounts));
        builder.setNegativeButton("取消", new AccountChoiceCancelListener(activity));
        builder.create().show();
    }

    /**
     * 显示空持提示
     */
    private void showNoHoldingDialog(String code, String name) {
        // The message differs only by direction. The negative button goes to ButtonClickListener
        // and the positive one to DanBWDDialogListener, and because the dialog is not cancelable
        // the user must press one of them.
        AlertDialog.Builder bd = new AlertDialog.Builder(this);
        StringBuilder msgBuilder = new StringBuilder();
        if (isSubmit) {
            msgBuilder.append("代码为:" + code + "的股票 " + name + " 当前没有持仓,不能做担保提交!");
        } else {
            msgBuilder.append("代码为:" + code + "的股票 " + name + " 当前没有持仓,不能做担保返还!");
        }
        msgBuilder.append("是否继续委托?");

        bd.setTitle("温馨提示");
        bd.setIcon(android.R.drawable.ic_dialog_info);
        bd.setMessage(msgBuilder.toString());

        bd.setNegativeButton("重置",
                new ButtonClickListener(this));

        bd.setPositiveButton("继续",
                new DanBWDDialogListener(this));
        bd.setCancelable(false);
        bd.show();
    }

    /**
     * With no adapter yet, builds one from the formatted labels. Once an adapter exists, each list
     * entry is compared with every item after stripping its market prefix, and a match moves the
     * selection; later entries win, so with entries a and b both present the spinner ends on b. A
     * null spinner is ignored.
     */
    private void fillAccountSpinner(ArrayList<String> list, Spinner spinner) {
        if (spinner != null) {
            if (spinner.getAdapter() == null) {
                CharSequence[] accountEntries = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    accountEntries[i] = StringUtils.formatAccountLabel(list.get(i));
                }
                ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(
                        this, android.R.layout.simple_spinner_item, accountEntries);
                spinnerAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerAdapter);
            } else {
                for (String s : list) {
                    if (spinner.getAdapter() != null) {
                        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                            if (s.equals(StringUtils.stripMarketPrefix((String) spinner.getAdapter().getItem(i)))) {
                                spinner.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    static int getGuaranteeMode() {
        // Read again on each call, so sendGuaranteeTransfer sees the stored config value rather
        // than businessMode.
        return WinnerApplication.getInstance().getConfigStore().getInt("margin_guarantee_submit");
    }

    /**
     * Looks for a row whose code equals the typed text. With a match in a reply of several rows,
     * every row becomes a drop-down entry and the method stops there; with a single row,
     * onQueryResult runs. A non-empty reply with no matching row returns silently, and only an
     * empty reply shows the failure toast.
     */
    static void onCodeQueryResult(DanBWDActivity activity, ResponseReader reader) {
        int index = 0;
        if (reader.getRowCount() > 0) {
            int rowCount = reader.getRowCount();
            for (int row = 0; row < rowCount; row++) {
                reader.setIndex(row);
                if (activity.codeInput.getText().toString().equals(reader.getStockCode())) {
                    if (rowCount > 1) {
                        // several stocks share this code: let the user pick one from the drop-down
                        activity.savedResponse = reader;
                        // Drop-down height is a quarter of the screen height, e.g. 480 pixels on a
                        // 1920-pixel screen.
                        activity.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
                        // keyMap is keyed by code, so rows that share a code leave only the last
                        // row's key in it, while items keeps one entry per row.
                        HashMap<String, NamedSecurityKey> keyMap = new HashMap<>(reader.getRowCount());
                        String[] items = new String[reader.getRowCount()];
                        // The outer loop has moved the cursor, so it is rewound before every row
                        // is read again.
                        reader.beforeFirst();
                        while (reader.next()) {
                            NamedSecurityKey key = new NamedSecurityKey(reader.getStockCode(), (short) reader.getCodeType());
                            key.setName(reader.getStockName());
                            keyMap.put(key.getCode(), key);
                            items[index] = reader.getStockCode() + "-" + StringUtils.formatName(reader.getStockName().trim());
                            index++;
                        }
                        TradeCodeTipAdapter adapter = new TradeCodeTipAdapter(activity, keyMap, items);
                        // The adapter is filtered with the current text before it is attached, so
                        // the list first shows entries matching what is typed.
                        adapter.getFilter().filter(activity.codeInput.getText());
                        activity.codeInput.setAdapter(adapter);
                        // Whether showDropDown works or throws, the method returns here and
                        // onQueryResult is not called for a multi-row reply.
                        try {
                            activity.codeInput.showDropDown();
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    activity.onQueryResult(reader);
                    return;
                }
            }
            return;
        }
        activity.showToast("查找股票代码失败");
    }

    private void onQueryResult(ResponseReader rr) {
        NamedSecurityKey key = new NamedSecurityKey(rr.getStockCode(), (short) rr
                .getCodeType());

        key.setName(rr.getStockName());
        stockNameView.setText(rr.getStockName());

        String currExType = rr.getExchangeType();
        // accountEq compares the reply's exchange type with the previous marketType before that
        // field is overwritten; it later decides whether accountList and ptAccountInput are
        // replaced.
        boolean accountEq = currExType.length() > 0 && currExType.equals(marketType);

        marketType = currExType;
        // A blank name or blank exchange type is treated as not found and goes to
        // refreshStockInfo(null).
        if (rr.getStockName().trim().length() > 0 && marketType.trim().length() > 0) {
            refreshStockInfo(key);

            Map<String, List<String>> codeToAccountMap = userInfo.getAccountsByCode();
            WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getParent().getStockAccounts();
            // Mode 1 shows or hides the stock account and seat rows, then sends the market with
            // the account at the spinner's selected position.
            if (businessMode == 1) {
                // Both rows are hidden only when the trade_dbw_one_stockaccount config value is
                // "0" and the market is "1" or "D"; any other combination shows them.
                if (WinnerApplication.getInstance().getConfigStore().getString("trade_dbw_one_stockaccount").equals("0")
                        && (marketType.equals("1") || marketType.equals("D"))) {
                    stockAccountRow.setVisibility(View.GONE);
                    seatNoRow.setVisibility(View.GONE);
                } else {
                    stockAccountRow.setVisibility(View.VISIBLE);
                    seatNoRow.setVisibility(View.VISIBLE);
                }
                CharSequence[][] accountEntries = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
                if (accountEntries != null) {
                    // accountEntries[1] is indexed by the spinner position, which matches only
                    // while the spinner items keep the column order initAccountSpinner gave them.
                    TradeRequests.sendWithTwoStrings(resultHandler, WinnerApplication.getInstance().getAccountStore().getCurrentAccount(),
                            marketType, accountEntries[1][accountSpinner.getSelectedItemPosition()].toString());
                }
            } else if (businessMode == 3) {
                CharSequence[][] accountEntries = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
                if (accountEntries != null) {
                    TradeRequests.sendWithTwoStrings(resultHandler, WinnerApplication.getInstance().getAccountStore().getCurrentAccount(),
                            marketType, accountEntries[1][accountSpinner.getSelectedItemPosition()].toString());
                }
            } else {
                // Mode 2 only sets the two rows' visibility and returns, so it sends no request
                // from here.
                if (businessMode != 0 && businessMode != 4) {
                    if (businessMode == 2) {
                        if (!marketType.equals("1") && !marketType.equals("D")) {
                            stockAccountRow.setVisibility(View.VISIBLE);
                            seatNoRow.setVisibility(View.VISIBLE);
                            return;
                        }
                        stockAccountRow.setVisibility(View.GONE);
                        seatNoRow.setVisibility(View.GONE);
                        return;
                    }
                } else if (codeToAccountMap == null
                        || codeToAccountMap.size() == 0) {
                    TradeRequests.sendLoginInfoQuery(
                            resultHandler, userInfo);
                    return;
                }

                // Only the entry whose key equals marketType is used: its first account presets
                // the seat, company account and counterpart fund account, and every account
                // becomes a label. For example, accounts a and b give the labels name-a and
                // name-b, and the seat comes from getEntryValue for a.
                Iterator<String> kIter = codeToAccountMap.keySet()
                        .iterator();

                ArrayList<String> stockAccounts = new ArrayList<>();
                boolean found = false;
                while (kIter.hasNext()) {
                    String marketKey = kIter.next();
                    List<String> tempAccounts = codeToAccountMap.get(marketKey);
                    if (marketKey.equals(marketType)) {
                        // 预设对应的股东代码
                        if (!found) {
                            shareholderCode = userInfo.getEntryValue(marketType, tempAccounts
                                    .get(0));
                            seatNoInput.setText(shareholderCode);
                            companyAccountInput.setText(tempAccounts.get(0));
                            counterpartAccountView.setText(userInfo.getFundAccount());
                            found = true;
                        }
                        // 生成股东代码数组
                        for (String account : tempAccounts) {
                            stockAccounts
                                    .add(StringUtils.getMarketName((CharSequence) marketKey) + "-" + account);
                        }
                    }
                }

                if (!found) {
                    showToast("该股票找不到对应股东账号！");
                } else {
                    // When the market has not changed, accountList and ptAccountInput are left
                    // alone, so an account the user already chose survives a new lookup in the
                    // same market.
                    if (!accountEq) {
                        this.accountList = stockAccounts;
                        ptAccountInput.setText(accountList.get(0));
                    }

                    // Among the modes that reach this point, only 0 and 4 send anything, through
                    // requestShareholderAccount.
                    if (businessMode != 0 && businessMode != 4) {
                        if (businessMode == 1) {
                            showProgressDialog();
                            if (isSubmit) {
                                TradeRequests.sendKeyedRequest(this.resultHandler,
                                        marketType,
                                        StringUtils.stripMarketPrefix(ptAccountInput.getText().toString()),
                                        stockInfo.getCode());
                            } else {
                                TradeRequests.sendStringPair(this.resultHandler,
                                        currExType, stockInfo.getCode());
                            }
                        }
                    } else {
                        requestShareholderAccount(codeInput.getText().toString());
                    }
                }
            }
        } else {
            refreshStockInfo(null);
        }
    }

    /**
     * Clears the name and quantity and rebuilds the spinner from the stored accounts, undoing any
     * adapter built from holding replies.
     */
    static void resetStockInput(DanBWDActivity activity) {
        activity.stockNameView.setText("");
        activity.quantityInput.setText("");
        activity.initAccountSpinner();
    }

    /**
     * Builds one label of market name, dash, account per column of getStockAccounts, so spinner
     * position i always matches column i, which refreshStockInfo and onQueryResult rely on. When
     * the accounts are null the spinner keeps its current adapter.
     */
    final void initAccountSpinner() {
        // 帐号选择下拉框取值

        final CharSequence[][] accountEntries = WinnerApplication.getInstance()
                .getAccountStore().getCurrentAccount().getStockAccounts();

        final Spinner accountBox = accountSpinner;
        if (accountEntries != null) {
            int numOfEntries = accountEntries[0].length;
            CharSequence[] values = new CharSequence[numOfEntries];

            for (int i = 0; i < numOfEntries; i++) {
                values[i] = StringUtils.getMarketName(accountEntries[0][i]).toString() + "-" + accountEntries[1][i];
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            final ArrayAdapter spinnerAdapter = new ArrayAdapter<CharSequence>(
                    this, android.R.layout.simple_spinner_item, values);
            spinnerAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountBox.setAdapter(spinnerAdapter);
        }
    }

    /**
     * Returns the null it stores, so a caller can clear and use the value in one expression.
     */
    static NamedSecurityKey clearStockInfo(DanBWDActivity activity) {
        activity.stockInfo = null;
        return null;
    }

    static void resetForm(DanBWDActivity activity) {
        activity.stockNameView.setText("");
        activity.codeInput.setText("");
        activity.quantityInput.setText("");
        activity.stockInfo = null;
        activity.stockInfo = null;
        // buySellAmountView is only looked up in the return direction, so submit must not touch
        // it.
        if (!activity.isSubmit) {
            activity.buySellAmountView.setText("");
        }
        activity.codeInput.requestFocus();
        activity.companyAccountInput.setText("");
        activity.seatNoInput.setText("");
        // Focus returns to the code input so the next code can be typed at once.
        activity.entrustPending = false;
    }

    /**
     * Runs only after validateInput passes. The stock account is the ptAccountInput text with its
     * market prefix stripped, the session number and user code come from userInfo's client info,
     * and the init date comes from the current account's login info.
     */
    static void submitGuarantee(DanBWDActivity activity) {
        if (activity.validateInput()) {
            activity.showProgressDialog();
            GuaranteeSubmitRequest request = new GuaranteeSubmitRequest();
            request.setFundAccount(activity.counterpartAccountView.getText().toString());
            request.setClientId(activity.userInfo.getClientId());
            request.setPassword(activity.userInfo.getTradePassword());
            request.setBranchNo(activity.userInfo.getBranchNo());
            request.setStockAccount(StringUtils.stripMarketPrefix(activity.ptAccountInput.getText().toString()));
            request.setExchangeType(activity.marketType);
            request.setStockCode(activity.codeInput.getText().toString());
            request.setEntrustAmount(activity.quantityInput.getText().toString());
            request.setSessionNo((String) activity.userInfo.getClientInfo().get("SessionNo"));
            request.setInitDate((String) WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getLoginInfo().get("init_date"));
            request.setField("UserCode", (String) activity.userInfo.getClientInfo().get("UserCode"));
            request.setField("op_entrust_way", WinnerApplication.getInstance().getConfigStore().getString("entrust_way_secu"));
            request.setField("op_station", WinnerApplication.getInstance().getSystemInfo().getUserTelephone());
            TradeRequests.sendRequest(request, activity.resultHandler, false);
        }
    }

    /**
     * Runs only after validateInput passes; the opposite side is chosen in three cases: guarantee
     * mode 2, mode 1 with a single configured stock account on market "1" or "D", and every other
     * case. The direction is sent as "1" for submit and "2" for return.
     */
    static void sendGuaranteeTransfer(DanBWDActivity activity) {
        if (activity.validateInput()) {
            WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getStockAccounts();
            activity.showProgressDialog();
            GuaranteeTransferRequest request = new GuaranteeTransferRequest();
            TradeRequests.fillLoginFields(request);
            request.setFundAccount(WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFundAccount());
            request.setStockCode(activity.stockInfo.getCode());
            request.setExchangeType(activity.marketType);
            request.setStockAccount(getAccountCode(activity.accountSpinner));
            request.setEntrustAmount(activity.quantityInput.getText().toString());
            if (activity.serialNo != null && activity.serialNo.trim().length() > 0) {
                request.setSerialNo(activity.serialNo);
            }
            request.setBranchNo(WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBranchNo());
            // The seat is looked up in the current account by marketType and the stripped spinner
            // account, the same value sent as the stock account.
            request.setSeatNo(WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
                    .getEntryValue(activity.marketType, getAccountCode(activity.accountSpinner)));
            request.setPassword(WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getTradePassword());
            request.setOppositeFundAccount(activity.counterpartAccountView.getText().toString());
            if (getGuaranteeMode() == 2) {
                // In mode 2 an empty company account is refused unless the market is "1" or "D",
                // where it may be left blank.
                if (activity.companyAccountInput.getText().toString().trim().length() <= 0 && !activity.marketType.equals("1")
                        && !activity.marketType.equals("D")) {
                    StringUtils.showDialog(activity, "普通股东账号不能为空!");
                    // Nothing is sent, so the progress dialog shown above is closed.
                    activity.dismissProgressDialog();
                    return;
                }
                request.setOppositeStockAccount(activity.companyAccountInput.getText().toString());
                request.setOppositeSeatNo(activity.seatNoInput.getText().toString());
            } else if (activity.businessMode == 1
                    && WinnerApplication.getInstance().getConfigStore().getString("trade_dbw_one_stockaccount").equals("0")
                    && (activity.marketType.equals("1") || activity.marketType.equals("D"))) {
                // Both opposite fields are sent empty on purpose, matching the rows that
                // onQueryResult hides in this case.
                request.setOppositeSeatNo("");
                request.setOppositeStockAccount("");
            } else {
                // In the default case the opposite account is the stripped ptAccountInput text and
                // the seat is whatever seatNoInput holds.
                request.setOppositeSeatNo(activity.seatNoInput.getText().toString());
                request.setOppositeStockAccount(StringUtils.stripMarketPrefix(activity.ptAccountInput.getText().toString()));
            }
            request.setOppositeBranchNo(activity.userInfo.getBranchNo());
            request.setOppositePassword(activity.userInfo.getTradePassword());
            request.setOpStation(WinnerApplication.getInstance().getSystemInfo().getUserTelephone());
            if (activity.isSubmit) {
                request.setTransferDirection("1");
            } else {
                request.setTransferDirection("2");
            }
            activity.showProgressDialog();
            TradeRequests.sendRequest(request, activity.resultHandler, false);
        }
    }

    /**
     * Unlike submit and transfer, this runs no validateInput and shows no progress dialog; the
     * quantity text and serialNo are sent as they stand.
     */
    static void cancelGuarantee(DanBWDActivity activity) {
        GuaranteeCancelRequest request = new GuaranteeCancelRequest();
        request.setSerialNo(activity.serialNo);
        request.setEntrustAmount(activity.quantityInput.getText().toString());
        request.setInitDate((String) WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getLoginInfo().get("init_date"));
        request.setFundAccount(activity.counterpartAccountView.getText().toString());
        request.setClientId(activity.userInfo.getClientId());
        request.setPassword(activity.userInfo.getTradePassword());
        request.setBranchNo(activity.userInfo.getBranchNo());
        request.setSessionNo((String) activity.userInfo.getClientInfo().get("SessionNo"));
        request.setField("UserCode", (String) activity.userInfo.getClientInfo().get("UserCode"));
        request.setField("op_entrust_way", WinnerApplication.getInstance().getConfigStore().getString("entrust_way_secu"));
        request.setField("op_station", WinnerApplication.getInstance().getSystemInfo().getUserTelephone());
        TradeRequests.sendRequest(request, activity.resultHandler, false);
    }

    /**
     * stockInfo is cleared before the text changes, so validateInput fails until a new lookup sets
     * a security for this code.
     */
    protected final void setStockCode(String code) {
        stockInfo = null;
        codeInput.setText(code);
    }

    protected final boolean isCodeEditable() {
        return codeEditable;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return isSubmit ? getResources().getString(
                R.string.rr_dbwdtj) : getResources().getString(
                R.string.rr_dbwdfh);
    }

    @Override
    public void onWellebexCreate(Bundle state) {
        Intent intent = getIntent();
        String optId = intent.getStringExtra("activity_id");
        // "1-21-9-4-1" opens submit and "1-21-9-4-2" opens return (the menu id the navigator
        // passes as activity_id). In modes 0 and 4 without a client session, the activity
        // redirects to login page "1-21-9-4-6" and finishes itself.
        if (optId.equals("1-21-9-4-1")) {
            int guaranteeMode = WinnerApplication.getInstance().getConfigStore().getInt("margin_guarantee_submit");
            boolean reLogin = (guaranteeMode == 0 || guaranteeMode == 4)
                    && WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
                    .getParent() == null;

            // without a margin session the user has to log in first
            if (reLogin) {
                intent.putExtra("dbw_login", true);
                ActivityNavigator.openPageWithIntent(DanBWDActivity.this, "1-21-9-4-6",
                        intent);
                DanBWDActivity.this.finish();
                return;
            }
            isSubmit = true;
        } else if (optId.equals("1-21-9-4-2")) {
            int guaranteeMode = WinnerApplication.getInstance().getConfigStore().getInt("margin_guarantee_back");
            boolean reLogin = (guaranteeMode == 0 || guaranteeMode == 4)
                    && WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
                    .getParent() == null;
            if (reLogin) {
                intent.putExtra("dbw_login", false);
                ActivityNavigator.openPageWithIntent(DanBWDActivity.this, "1-21-9-4-6",
                        intent);
                DanBWDActivity.this.finish();
                return;
            }
            isSubmit = false;
        }
        // Both directions read the submit key here, while the login checks above read their own
        // keys.
        businessMode = WinnerApplication.getInstance().getConfigStore().getInt("margin_guarantee_submit");
        if (businessMode != 0) {
            codeEditable = false;
        }

        userInfo = WinnerApplication.getInstance().getAccountStore()
                .getCurrentAccount().getParent();
        setContentView(R.layout.trade_securitiesmargin_dbw_activity);
        accountSpinner = (Spinner) findViewById(R.id.myStockAccountSp);

        stockNameView = (TextView) findViewById(R.id.name_tv);
        codeInput = (AutoCompleteTextView) findViewById(R.id.code_et);
        codeInput.setOnItemClickListener(new DanBWDItemClickListener(this));
        counterpartAccountView = (TextView) findViewById(R.id.duiFangZiJinAccount);

        comNumRow = (TableRow) findViewById(R.id.com_num_no);
        // buySellAmountView is only bound in the return direction; in submit the row is hidden and
        // the field stays null.
        if (!isSubmit) {
            buySellAmountView = (TextView) findViewById(R.id.buy_sell_amount);
        } else {
            comNumRow.setVisibility(View.GONE);
        }
        ptAccountLayout = (LinearLayout) findViewById(R.id.ptstockaccountline);
        ptAccountInput = (EditText) findViewById(R.id.pt_sa_editText);
        ptAccountButton = (Button) findViewById(R.id.pt_sa_btn);
        quantityInput = (EditText) findViewById(R.id.shuLiang);


        okButton = (Button) findViewById(R.id.ok_button);
        companyAccountInput = ((EditText) findViewById(R.id.com_stockaccoutn_et));
        seatNoRow = (TableRow) findViewById(R.id.input_com_seat_no_row);
        stockAccountRow = (TableRow) findViewById(R.id.com_stock_account);
        seatNoInput = (EditText) findViewById(R.id.com_seat_no_et);

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        softKeyBoard.bindEditText(codeInput);
        softKeyBoard.bindEditText(quantityInput);
        // In mode 2 the company account field replaces the ordinary account line, and the soft
        // keyboard is bound to whichever inputs are visible.
        if (getGuaranteeMode() == 2) {

            ptAccountLayout.setVisibility(View.GONE);
            companyAccountInput.setVisibility(View.VISIBLE);
            seatNoRow.setVisibility(View.VISIBLE);
            softKeyBoard.bindEditText(companyAccountInput);
            softKeyBoard.bindEditText(seatNoInput);
        } else {
            ptAccountLayout.setVisibility(View.VISIBLE);
            companyAccountInput.setVisibility(View.GONE);
            seatNoRow.setVisibility(View.VISIBLE);
            softKeyBoard.bindEditText(seatNoInput);
            softKeyBoard.bindEditText(ptAccountInput);
        }

        ptAccountButton.setOnClickListener(new ButtonClickListener2(this));
        SpinnerSelectListener acListener = new SpinnerSelectListener(this);
        accountSpinner.setOnItemSelectedListener(acListener);

        holdingListView = (TradeQueryListView) findViewById(R.id.chicang_view);
        holdingListView.initView();
        TradeQuerySelectListener rowSelectListener = new TradeQuerySelectListener(
                this);
        holdingListView.setSelectListener(rowSelectListener);

        super.onWellebexCreate(state);

        // Created here, before sendQuery, so the holding callbacks always have a map to write
        // into.
        codeToAccountMap = new HashMap<String, String>();

        // The spinner must hold the current account's labels before any reply reads
        // accountSpinner.getSelectedItemPosition.
        initAccountSpinner();


        // The code watcher is given limits 1 and 6; every change goes to InputChangedListener, which
        // starts the code lookup.
        InputLimitWatcher clw = new InputLimitWatcher(1, 6);
        clw.setValidationListener(new InputChangedListener(this));
        clw.setCallback(new DanBWDInputListener(this));
        codeInput.addTextChangedListener(clw);

        okButton.setOnClickListener(okClickListener);

        // The first query goes out last, once the views, listeners and resultHandler are all in
        // place.
        sendQuery();

    }

    /**
     * Submit in modes 0 and 4 queries accounts, submit in mode 3 queries the ordinary (103)
     * positions, and submit in any other mode sends nothing. Return always queries the credit
     * positions.
     */
    final void sendQuery() {
        if (isSubmit) {
            switch (businessMode) {
                case 4:
                case 0: {
                    // The progress dialog is shown only on the paths that send a request, so the
                    // default case shows none.
                    showProgressDialog();
                    // The returned id is kept in requestId; onQueryResult and the callbacks use
                    // resultHandler for the reply.
                    requestId = TradeRequests.sendAccountQuery(resultHandler, null, userInfo, true);
                }
                break;
                case 3: {
                    showProgressDialog();
                    this.requestId = TradeRequests.sendPositionQuery(resultHandler, null, false);
                }
                break;
                default:
                    break;
            }
        } else {
            showProgressDialog();

            // Return always lists the credit positions (flag true), while submit in mode 3 asks
            // with false.
            requestId = TradeRequests.sendPositionQuery(resultHandler, null, true);
        }
    }

}
