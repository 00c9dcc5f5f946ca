/*
 * Runs a trading login screen. On create it reads hybrid-page flags from the launch extras, wires
 * the form views and listeners, and fills the trade-type spinner from the application's account
 * store. It then calls initLoginFields, which builds the branch and account-type spinners,
 * restores remembered values from AccountDbHelper and parses the trade type's safety-type label
 * into safetyTypes, whose order must match the safety spinner. doLogin builds either a
 * PasswordRequest (SMS mode) or one of four type-specific login requests from the form and sends
 * it with loginHandler as the reply target. The static helpers take the activity as a parameter
 * and work on its package-visible fields; onLoginResponse handles an accepted reply by navigating,
 * finishing and saving or clearing the remembered account.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.trade.packet.request.PasswordRequest;
import com.wellebex.sdk.common.business.packet.option.OptionLoginRequest;
import com.wellebex.sdk.common.business.packet.trade.futures.FuturesLoginRequest;
import com.wellebex.sdk.comm.packet.request.margin.MarginLoginRequest;
import com.wellebex.sdk.common.business.packet.trade.stock.SmsPasswordRequest;
import com.wellebex.sdk.common.business.packet.trade.stock.SmsTokenResponse;
import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;
import com.wellebex.sdk.common.business.packet.trade.stock.UserMobileQueryResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.InputItem;
import com.wellebex.winner.client.SavedAccount;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.data.session.SessionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"HandlerLeak"})
public class LoginActivity extends TradeAbstractActivity {
    // Account-type entry that initLoginFields appends to a hybrid login's account-type list when
    // the current trade type has no item with the same name; its position becomes the default
    // selection in that case.
    static final InputItem defaultAccountType = new InputItem("用户账号", "1", "0");
    private TextView captchaReloadView;
    EditText safetyPasswordEdit;
    CheckBox rememberCheckBox;
    private Button loginButton;
    private Button cancelButton;
    private Button newAccountButton;
    ImageAffix captchaView;
    ProgressDialog progressDialog;
    TableRow verifyRow;
    TableRow safetyPwdRow;
    TableRow safetyTypeRow;
    Spinner safetyTypeSpinner;
    private TextView safetyPwdLabel;
    private ScrollView scrollView;
    // Index of the trade type restored from the "tradetype" database key in onWellebexCreate,
    // defaulting to 0. It is used as the suffix of the per-type keys, so with index 2 the keys
    // read and written are "remember2", "account2", "branchno2" and "acctype2".
    int tradeTypeIndex;
    BusinessType currentTradeType;
    private Button getCodeButton;
    String title;
    String phoneNumber;
    String idType;
    String idNumber;
    private Intent launchIntent;
    // Built fresh by doLogin on the SMS path, and replaced in onLoginResponse by a PasswordRequest
    // parsed from the response body.
    PasswordRequest loginRequest;
    // Only the request field matching the current trade type's number (1 to 4) is rebuilt on each
    // login attempt; the other three keep whatever they held before.
    StockLoginRequest typeOneRequest;
    OptionLoginRequest typeFourRequest;
    FuturesLoginRequest typeTwoRequest;
    MarginLoginRequest typeThreeRequest;
    private List<LoginFormData> accountList;
    Spinner salesDepartmentSpinner;
    Spinner accountTypeSpinner;
    AutoCompleteTextView accountEdit;
    EditText passwordEdit;
    private Spinner tradeTypeSpinner;
    private TableRow tradeTypeRow;
    // Event id returned when a type-specific login request is sent.
    int requestId = 0;
    // Event id of the SMS-path login request; onLoginResponse accepts a reply only when its event
    // id equals this value or is 0.
    int pendingRequestId = 0;
    // Reset to false at the start of every type-specific attempt and set to true only after a type
    // 3 request is sent.
    boolean needsSecondaryLogin = false;
    boolean isFourthType = false;
    // Set from the launch extras in onWellebexCreate. isHybrid is true when any one of the five
    // specific flags is true, and it switches the title, the default account type and the
    // account-type selection rules.
    boolean isHybrid = false;
    boolean isHybridDt = false;
    boolean isHybridIr = false;
    boolean isHybridData = false;
    boolean isHybridPc = false;
    boolean isHybridMi = false;
    // When true, doLogin takes the PasswordRequest path instead of building a type-specific
    // request.
    boolean isSmsLogin = false;
    private boolean accountEnabled = false;
    String thirdPartyPackage = "com.jalvirex.android.gd_ytz";
    String guideActivityName = "com.jalvirex.android.invest_sd.activities.GuideActivity";
    // Safety-type choices for the current trade type, in the same order as the safety spinner's
    // adapter. Code throughout reads the chosen item with
    // safetyTypes.get(safetyTypeSpinner.getSelectedItemPosition()), so the list and the adapter
    // must stay in step.
    List<LoginAccountItem> safetyTypes = new ArrayList(4);
    String openAccountUrl = null;
    private AdapterView.OnItemSelectedListener safetyTypeSelectedListener = new LoginPositionSelectedListener(this);
    private View.OnClickListener clickListener = new LoginClickListener(this);
    // Set by onActivityResult to the index, in accountList, of the last saved account whose branch
    // matches the returned branch.
    private int selectedAccountIndex = 0;
    // True only during the first initLoginFields call from onWellebexCreate; with remembering off,
    // a hybrid login picks the default account type on that call and the first account type on
    // every later call.
    private boolean isInitialLoad = true;
    boolean loginSucceeded = false;
    // Replies to login, SMS and related requests are delivered through this handler, which is why
    // the class suppresses the HandlerLeak lint warning.
    Handler loginHandler = new LoginResponseHandler(this);
    CompoundButton.OnCheckedChangeListener rememberCheckedListener = new LoginSecurityInfoCheckListener(this);

    // Shows the input for the chosen safety type. Visibility 0 and 8 are View.VISIBLE and
    // View.GONE. An empty code hides the captcha row, the get-code button and the safety password
    // field. Code "1" shows the captcha row. Code "6" shows the get-code button. Codes "2" and "3"
    // hide both. Any other non-empty code leaves visibility as it was and only updates the label.
    private void updateSafetyView(int position) {
        LoginAccountItem loginAccountItem = safetyTypes.get(position);
        if (loginAccountItem != null) {
            String style = loginAccountItem.getValue();
            String name = loginAccountItem.getDisplayName();
            if (TextUtils.isEmpty(style)) {
                verifyRow.setVisibility(8);
                getCodeButton.setVisibility(8);
                safetyPasswordEdit.setVisibility(8);
            } else {
                // The captcha is typed in plain single-line text so the user can compare it with
                // the image. Every other recognised style masks the input as a password.
                if (style.equals("1")) {
                    verifyRow.setVisibility(0);
                    getCodeButton.setVisibility(8);
                    safetyPasswordEdit.setHint(R.string.login_safety_verify_hint);
                    safetyPasswordEdit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
                } else if (style.equals("2")) {
                    verifyRow.setVisibility(8);
                    getCodeButton.setVisibility(8);
                    safetyPasswordEdit.setHint(R.string.login_safety_comm_hint);
                    safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else if (style.equals("3")) {
                    verifyRow.setVisibility(8);
                    getCodeButton.setVisibility(8);
                    safetyPasswordEdit.setHint(R.string.login_safety_dyn_hint);
                    safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else if (style.equals("6")) {
                    verifyRow.setVisibility(8);
                    getCodeButton.setVisibility(0);
                    safetyPasswordEdit.setHint(R.string.login_safety_sms_hint);
                    safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The label is set for every non-empty style, including one that matches none of
                // the branches above.
                safetyPwdLabel.setText(name);
            }
        }
    }

    // Static bridge to the private updateSafetyView. It takes the spinner position, which must be
    // a valid index into safetyTypes.
    static void selectSafetyType(LoginActivity activity, int position) {
        activity.updateSafetyView(position);
    }

    // The body is parsed into loginRequest before the id check, so a reply that is not accepted
    // still replaces the stored request. A reply is accepted when its event id equals
    // pendingRequestId or is 0. requestId, set by the type-specific sends, is not compared here.
    static void onLoginResponse(LoginActivity activity, ResponseMessage message) {
        activity.loginRequest = new PasswordRequest(message.getBody());
        if (message.getEventId() == activity.pendingRequestId || message.getEventId() == 0) {
            activity.loginSucceeded = true;
            // SessionState.account is set from the typed account only for responses with function
            // id 20056; every other accepted reply goes straight to navigation.
            if (message.getFunctionId() == 20056) {
                SessionState.account = activity.accountEdit.getText().toString();
            }
            Intent intent = new Intent();
            // The web_url extra from this activity's launch intent and the hybrid title are
            // forwarded to the page opened next.
            String webUrl = activity.getIntent().getStringExtra("web_url");
            if (webUrl != null) {
                intent.putExtra("web_url", webUrl);
            }
            if (activity.title != null) {
                intent.putExtra("title", activity.title);
            }
            // If the activity is already finishing, navigation, the toast and finish() are
            // skipped, but the remember-me data below is still written.
            if (!activity.isFinishing()) {
                // The flags are tested in a fixed order and only the first true one opens a page.
                // For example, with both isHybridIr and isHybridPc set, only "1-25" is opened.
                // With no flag set, no page opens and the activity just shows the toast and
                // finishes.
                if (activity.isHybridDt) {
                    ActivityNavigator.openPageWithIntent(activity, "1-24", intent);
                } else if (activity.isHybridIr) {
                    ActivityNavigator.openPageWithIntent(activity, "1-25", intent);
                } else if (activity.isHybridData) {
                    ActivityNavigator.openPageWithIntent(activity, "1-93", intent);
                } else if (activity.isHybridPc) {
                    ActivityNavigator.openPageWithIntent(activity, "1-34", intent);
                } else if (activity.isHybridMi) {
                    ActivityNavigator.openPageWithIntent(activity, "1-33", intent);
                }
                activity.showToast("登陆成功");
                SessionState.loggedIn = true;
                activity.finish();
            }
            // These writes come after finish(), which only schedules the activity's destruction,
            // so the form fields can still be read here.
            AccountDbHelper dbHelper = AccountDbHelper.getInstance(activity.getApplicationContext());
            boolean checked = activity.rememberCheckBox.isChecked();
            activity.runOnUiThread(new LoginRecordRunnable(activity, dbHelper, checked));
            // When the box is ticked, the global "remember" and "account" keys and the per-type
            // keys are written in a single database transaction. Synchronizing on the helper
            // instance keeps other code that locks the same helper from interleaving. With
            // tradeTypeIndex 1 and account "A", the keys written are remember=true, account=A,
            // remember1=true and account1=A.
            if (activity.rememberCheckBox.isChecked()) {
                synchronized (dbHelper) {
                    dbHelper.getDatabase().beginTransaction();
                    dbHelper.put("remember", "true");
                    dbHelper.put("account", activity.accountEdit.getText().toString());
                    dbHelper.put("remember" + activity.tradeTypeIndex, "true");
                    dbHelper.put("account" + activity.tradeTypeIndex, activity.accountEdit.getText().toString());
                    dbHelper.getDatabase().setTransactionSuccessful();
                    dbHelper.getDatabase().endTransaction();
                }
            } else {
                // Unticking removes only the per-type keys for this trade type. The global
                // "remember" and "account" values written by earlier logins stay in place.
                synchronized (dbHelper) {
                    dbHelper.getDatabase().beginTransaction();
                    dbHelper.remove("remember" + activity.tradeTypeIndex);
                    dbHelper.remove("account" + activity.tradeTypeIndex);
                    dbHelper.getDatabase().setTransactionSuccessful();
                    dbHelper.getDatabase().endTransaction();
                }
            }
        }
    }

    // Posts a LoginRecordTaskRunnable for the given session record onto the UI thread. If the
    // caller is already on the UI thread, runOnUiThread runs it at once.
    static void postAccountRecord(LoginActivity activity, AccountDbHelper dbHelper, boolean remember, ClientSession record) {
        activity.runOnUiThread(new LoginRecordTaskRunnable(activity, record, dbHelper, remember));
    }

    static void applySafetyTypes(LoginActivity activity, String safetyLabel) {
        activity.loadSafetyTypes(safetyLabel);
    }

    // Parses a "|"-separated list of safety codes and appends the results to safetyTypes, so
    // callers clear the list first (initLoginFields does). For "1|2|6" the result is captcha,
    // communication password and SMS password, in that order. Codes other than 0, 1, 2, 3 and 6
    // are skipped. An empty label, or the label "0", leaves the list empty.
    private void loadSafetyTypes(String safetyLabel) {
        if (TextUtils.isEmpty(safetyLabel) || safetyLabel.equals("0")) {
            if (safetyTypes.size() > 0) {
                safetyTypes.clear();
            }
        } else {
            // The pipe is escaped because String.split takes a regular expression, in which a bare
            // "|" would split between every character.
            String[] items = safetyLabel.split("\\|");
            for (String safetyType : items) {
                HashMap<String, String> map = new HashMap<>(2);
                LoginAccountItem item = null;
                map.put("safety_type", safetyType);
                if (!TextUtils.isEmpty(safetyType)) {
                    // A "0" anywhere in the list discards every code gathered so far and stops
                    // parsing. For example, "2|0|3" yields an empty list.
                    if (safetyType.equals("0")) {
                        if (safetyTypes.size() > 0) {
                            safetyTypes.clear();
                        }
                        break;
                    } else if (safetyType.equals("1")) {
                        item = new LoginAccountItem(this, "验证码", safetyType);
                    } else if (safetyType.equals("2")) {
                        item = new LoginAccountItem(this, "通讯密码", safetyType);
                    } else if (safetyType.equals("3")) {
                        item = new LoginAccountItem(this, "动态口令", safetyType);
                    } else if (safetyType.equals("6")) {
                        item = new LoginAccountItem(this, "短信密码", safetyType);
                    }
                    if (item != null) {
                        safetyTypes.add(item);
                    }
                }
            }
        }
        // The spinner's adapter is replaced only when there is at least one choice. With an empty
        // list the old adapter stays, but the rows are hidden below.
        if (safetyTypes.size() > 0) {
            ArrayAdapter<LoginAccountItem> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, safetyTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            safetyTypeSpinner.setAdapter(adapter);
        }
        // A lone captcha type needs no choice, so its selector row is hidden and the captcha input
        // is shown directly through updateSafetyView(0). A lone type of any other kind keeps the
        // selector row visible.
        if (safetyTypes.size() == 1) {
            LoginAccountItem first = safetyTypes.get(0);
            if (first != null) {
                String appType = first.getValue();
                if (!TextUtils.isEmpty(appType) && appType.equals("1")) {
                    safetyTypeRow.setVisibility(8);
                    updateSafetyView(0);
                }
            }
        } else if (safetyTypes.size() == 0) {
            // With no safety type at all, the selector, captcha and safety password rows are all
            // hidden, and doLogin then sends safety type "0".
            safetyTypeRow.setVisibility(8);
            verifyRow.setVisibility(8);
            safetyPwdRow.setVisibility(8);
        }
    }

    // Pre-selects form values passed in by the launcher; each empty argument leaves its field
    // untouched. The trade type may be given as a number or as a name. A number that equals some
    // BusinessType's getType() is swapped for that entry's name, so "2" becomes the name of the
    // entry whose type is 2. A non-numeric value parses to -1 and is used unchanged as a name
    // unless an entry has type -1. The name is then looked up in the spinner's adapter.
    private void prefillLoginFields(String account, String accountType, String tradeType) {
        int position;
        if (!StringUtils.isEmpty((CharSequence) tradeType)) {
            List<BusinessType> typeList = WinnerApplication.getInstance().getAccountStore().getEntries();
            int result = -1;
            try {
                result = Integer.parseInt(tradeType);
            } catch (Exception e) {
            }
            for (position = 0; position < typeList.size(); position++) {
                if (typeList.get(position).getType() == result) {
                    tradeType = typeList.get(position).getName();
                    break;
                }
            }
            ArrayAdapter adapter = (ArrayAdapter) tradeTypeSpinner.getAdapter();
            // ArrayAdapter.getPosition returns -1 for a name that is not in the adapter, so the
            // range check below leaves the selection unchanged in that case.
            position = adapter.getPosition(tradeType);
            if (position >= 0 && position < adapter.getCount()) {
                tradeTypeSpinner.setSelection(position);
            }
        }
        // The account type is matched by InputItem.name with a linear scan. When nothing matches,
        // the loop ends at getCount(), which is turned into -1, so no selection is made.
        if (!StringUtils.isEmpty((CharSequence) accountType)) {
            ArrayAdapter adapter = (ArrayAdapter) accountTypeSpinner.getAdapter();
            position = 0;
            while (position < adapter.getCount()) {
                if (accountType.equals(((InputItem) adapter.getItem(position)).name)) {
                    break;
                }
                position++;
            }
            if (position >= adapter.getCount()) {
                position = -1;
            }
            if (!(position < 0 || position >= adapter.getCount())) {
                accountTypeSpinner.setSelection(position);
            }
        }
        // The account text is only overwritten when one is supplied, so a remembered account
        // restored by initLoginFields otherwise stays.
        if (!StringUtils.isEmpty((CharSequence) account)) {
            accountEdit.setText(account);
        }
    }

    // Runs when the SMS token reply arrives. It combines the token id and token value with the
    // phone number, ID type and ID number already stored on the activity; showMobileQueryDialog
    // fills the phone number and ID type. The request goes out with loginHandler, so its reply
    // comes back through the same handler.
    static void requestSmsPassword(LoginActivity activity, ResponseMessage message) {
        SmsTokenResponse tokenResponse = new SmsTokenResponse(message.getBody());
        // The same safety-type lookup as in doLogin: the selected spinner position indexes
        // safetyTypes, and "0" is used when there are no choices.
        String safetyType = activity.safetyTypes.size() > 0
                ? activity.safetyTypes.get(activity.safetyTypeSpinner.getSelectedItemPosition()).getValue() : "0";
        SmsPasswordRequest request = new SmsPasswordRequest();
        request.setIdNumber(activity.idNumber);
        request.setIdType(activity.idType);
        request.setMobile(activity.phoneNumber);
        request.setOperationCode("H1");
        request.setSafetyType(safetyType);
        request.setTokenId(tokenResponse.getTokenId());
        request.setTokenValue(tokenResponse.getTokenValue());
        TradeRequests.sendRequest(request, activity.loginHandler);
    }

    // Adds or removes the current account in the comma separated login history.
    static void updateAccountHistory(LoginActivity activity, boolean add) {
        // The history key combines the trade type number, the selected account-type code, the
        // branch number from row 1 of the trade type's table at the selected branch position (or
        // "" when there is no selection or no table), and the typed account. loadAccountHistory
        // derives the branch the same way, so its filter matches these keys.
        int type = activity.currentTradeType.getType();
        String accountType = ((InputItem) activity.accountTypeSpinner.getSelectedItem()).code;
        int selectedItemPosition = activity.salesDepartmentSpinner.getSelectedItemPosition();
        String key = SavedAccount.format(type, accountType,
                selectedItemPosition != -1 && activity.currentTradeType.getTable() != null ? activity.currentTradeType.getTable()[1][selectedItemPosition] : "",
                activity.accountEdit.getText().toString());
        String history = AccountDbHelper.getInstance(activity).get("winner_trade_account");
        if (add) {
            // A new key is inserted as the only entry or prepended, so the newest account comes
            // first. A key already found by substring search is not added again. Collapsing ",,"
            // tidies a history that already contained an empty entry.
            if (history == null) {
                AccountDbHelper.getInstance(activity).insert("winner_trade_account", key, null);
            } else if (history.indexOf(key) == -1) {
                String updated = key + "," + history;
                updated = updated.replace(",,", ",");
                AccountDbHelper.getInstance(activity).update("winner_trade_account", updated, null);
            }
        } else if (history != null && history.indexOf(key) != -1) {
            String updated = history.replace(key, "");
            updated = updated.replace(",,", ",");
            AccountDbHelper.getInstance(activity).update("winner_trade_account", updated, null);
        }
    }

    // Fills the account field's autocomplete list with saved accounts whose trade type,
    // account-type code and branch number all match the current form. Entries that are malformed
    // or that match nothing are dropped. With no stored history the adapter is left as it was.
    static void loadAccountHistory(LoginActivity activity) {
        String history = AccountDbHelper.getInstance(activity).get("winner_trade_account");
        if (history != null) {
            int type = activity.currentTradeType.getType();
            String accountType = ((InputItem) activity.accountTypeSpinner.getSelectedItem()).code;
            String branchNo = "";
            int selectedItemPosition = activity.salesDepartmentSpinner.getSelectedItemPosition();
            // This is the same branch-number rule as in updateAccountHistory, so the comparison
            // below uses the same value the key was built with.
            if (selectedItemPosition != -1 && activity.currentTradeType.getTable() != null) {
                branchNo = activity.currentTradeType.getTable()[1][selectedItemPosition];
            }
            String[] entries = history.split(",");
            List<String> accounts = new ArrayList<>();
            for (String entry : entries) {
                SavedAccount savedAccount;
                if (entry == null) {
                    savedAccount = null;
                } else {
                    // Each entry is "tradeType:accountType:branchNo:account".
                    String[] parts = entry.split(":");
                    if (parts.length != 4) {
                        savedAccount = null;
                    } else {
                        savedAccount = new SavedAccount(StringUtils.parseInt(parts[0], 1), parts[1], parts[2], parts[3]);
                    }
                }
                if (savedAccount != null && savedAccount.getTradeType() == type
                        && savedAccount.getAccountType().equals(accountType) && savedAccount.getBranchNo().equals(branchNo)) {
                    accounts.add(savedAccount.getAccount());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                    R.layout.trade_login_account_dropdown_item, accounts);
            activity.accountEdit.setAdapter(adapter);
        }
    }

    // Shows the user's registered mobile number and ID type from the query reply. It stores both
    // on the activity for requestSmsPassword, and offers a positive button whose listener receives
    // the ID-number field.
    static void showMobileQueryDialog(LoginActivity activity, ResponseMessage message) {
        UserMobileQueryResponse response = new UserMobileQueryResponse(message.getBody());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        View view = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                .inflate(R.layout.trade_user_mobile_query, null);
        TextView phoneView = (TextView) view.findViewById(R.id.phone);
        EditText idNumberEdit = (EditText) view.findViewById(R.id.id_num);
        TextView idTypeView = (TextView) view.findViewById(R.id.id_type);
        activity.phoneNumber = response.getMobile();
        activity.idType = response.getIdType();
        // Mask the middle digits of the phone number.
        char[] chars = activity.phoneNumber.toCharArray();
        // For numbers longer than 8 characters, positions 3 to 6 are replaced, so "12345678901" is
        // shown as "123****8901". Shorter numbers are shown in full.
        if (chars.length > 8) {
            chars[6] = '*';
            chars[5] = '*';
            chars[4] = '*';
            chars[3] = '*';
        }
        phoneView.setText(new String(chars));
        idTypeView.setText(StringUtils.getIdTypeName(activity.idType));
        builder.setTitle("获取短信密码");
        builder.setView(view);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("获取验证码", new LoginSubmitDialogListener(activity, idNumberEdit)).create().show();
    }

    // Reads a boolean from the app configuration; when it is true, rebuildBranchSpinner hides the
    // branch row.
    static boolean isSecuCenterTradeEnabled() {
        return WinnerApplication.getInstance().getConfigStore().getBoolean("trade_secu_centertrade");
    }

    // SMS mode requires the account, the password and the safety password to be non-empty. It
    // sends a PasswordRequest with login type "10000" and stores the returned id in
    // pendingRequestId, which is the id onLoginResponse checks. When a field is missing, only an
    // error dialog is shown. loginSucceeded is reset to false in both cases.
    static void doLogin(LoginActivity activity) {
        if (activity.isSmsLogin) {
            activity.loginRequest = new PasswordRequest();
            String account = activity.accountEdit.getText().toString();
            String password = activity.passwordEdit.getText().toString();
            String safetyPassword = activity.safetyPasswordEdit.getText().toString();
            if (account.length() != 0 && password.length() != 0 && safetyPassword.length() != 0) {
                activity.progressDialog = ProgressDialog.show(activity, null, "登录中...", true);
                activity.progressDialog.setCancelable(true);
                activity.loginRequest.setAccount(account);
                activity.loginRequest.setPassword(password);
                activity.loginRequest.setLoginType("10000");
                activity.pendingRequestId = TradeConnection.sendRequest(activity.loginRequest, activity.loginHandler, false);
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.longin_invalid_dialog_text)
                        .setPositiveButton(R.string.dialog_ok_btn_text, null).show();
            }
            activity.loginSucceeded = false;
        } else {
            // Only the request object for the current trade type number is created. The later
            // per-type blocks use the same number tests, so each one touches the object created
            // here.
            if (1 == activity.currentTradeType.getType()) {
                activity.typeOneRequest = new StockLoginRequest();
            } else if (2 == activity.currentTradeType.getType()) {
                activity.typeTwoRequest = new FuturesLoginRequest();
            } else if (3 == activity.currentTradeType.getType()) {
                activity.typeThreeRequest = new MarginLoginRequest();
            } else if (4 == activity.currentTradeType.getType()) {
                activity.typeFourRequest = new OptionLoginRequest();
            }
            String safetyType;
            // The selected safety code is read by spinner position; with no safety choices, "0" is
            // sent.
            if (activity.safetyTypes.size() > 0) {
                safetyType = activity.safetyTypes.get(activity.safetyTypeSpinner.getSelectedItemPosition()).getValue();
            } else {
                safetyType = "0";
            }
            String account = activity.accountEdit.getText().toString();
            int selectedItemPosition = activity.salesDepartmentSpinner.getSelectedItemPosition();
            String branchNo;
            // The branch number comes from row 1 of the trade type's table at the selected branch
            // position. When no branch is selected or the type has no table, "1001" is sent
            // instead.
            if (selectedItemPosition != -1 && activity.currentTradeType.getTable() != null) {
                branchNo = activity.currentTradeType.getTable()[1][selectedItemPosition];
            } else {
                branchNo = "1001";
            }
            if (1 == activity.currentTradeType.getType()) {
                activity.typeOneRequest.setSafetyType(safetyType);
                activity.typeOneRequest.setEntrustMode(activity.currentTradeType.getCode());
                activity.typeOneRequest.setBranchNo(branchNo);
            } else if (2 == activity.currentTradeType.getType()) {
                activity.typeTwoRequest.setSafetyType(safetyType);
                activity.typeTwoRequest.setEntrustMode(activity.currentTradeType.getCode());
                activity.typeTwoRequest.setBranchNo(branchNo);
            } else if (3 == activity.currentTradeType.getType()) {
                activity.typeThreeRequest.setSafetyType(safetyType);
                activity.typeThreeRequest.setEntrustMode(activity.currentTradeType.getCode());
                activity.typeThreeRequest.setBranchNo(branchNo);
            } else if (4 == activity.currentTradeType.getType()) {
                activity.typeFourRequest.setSafetyType(safetyType);
                activity.typeFourRequest.setEntrustMode(activity.currentTradeType.getCode());
                activity.typeFourRequest.setBranchNo(branchNo);
            }
            String password = activity.passwordEdit.getText().toString();
            String safetyPassword = activity.safetyPasswordEdit.getText().toString();
            // The account and password are always required. The safety password is required only
            // for the captcha type "1"; for "2", "3" or "6" an empty safety password still passes
            // this check. For example, account "A", password "p" and safety type "3" with an empty
            // field continues to the send.
            if (account.length() != 0 && password.length() != 0 && (!safetyType.equals("1") || safetyPassword.length() != 0)) {
                // The captcha is checked on the device against the code held by captchaView. A
                // mismatch clears both password fields, moves focus to the password and shows a
                // dialog, and nothing is sent.
                if (safetyType.equals("1") && !safetyPassword.equals(activity.captchaView.getCode())) {
                    activity.passwordEdit.setText("");
                    activity.passwordEdit.requestFocus();
                    activity.safetyPasswordEdit.setText("");
                    new AlertDialog.Builder(activity)
                            .setMessage(R.string.longin_invalid_captcha_text)
                            .setPositiveButton(R.string.dialog_ok_btn_text, null).show();
                } else {
                    activity.progressDialog = ProgressDialog.show(activity, null, "登录中...", true);
                    activity.progressDialog.setCancelable(true);
                    // The account type's code, and for types 1, 3 and 4 its flag, come from the
                    // InputItem at the selected account-type position.
                    int accountTypePosition = activity.accountTypeSpinner.getSelectedItemPosition();
                    activity.needsSecondaryLogin = false;
                    activity.isFourthType = 4 == activity.currentTradeType.getType();
                    if (1 == activity.currentTradeType.getType()) {
                        activity.typeOneRequest.setAccountType(((InputItem) activity.accountTypeSpinner.getItemAtPosition(accountTypePosition)).code);
                        activity.typeOneRequest.setAccountFlag(((InputItem) activity.accountTypeSpinner.getItemAtPosition(accountTypePosition)).flag);
                        activity.typeOneRequest.setAccount(account);
                        activity.typeOneRequest.setPassword(password);
                        activity.typeOneRequest.setStationInfo(activity.getWinnerApplication().getCacheStore().getStationInfo());
                        // The safety password is mapped by safety type. For types 1 and 3, "2"
                        // fills both the auth and communication passwords, "3" fills the dynamic
                        // password and "6" fills the SMS password. Type 4 sets only the
                        // communication password for "2". Type 2 sets no SMS password. The captcha
                        // value ("1") is never sent.
                        if (safetyType.equals("2")) {
                            activity.typeOneRequest.setAuthPassword(safetyPassword);
                            activity.typeOneRequest.setCommPassword(safetyPassword);
                        } else if (safetyType.equals("3")) {
                            activity.typeOneRequest.setDynamicPassword(safetyPassword);
                        } else if (safetyType.equals("6")) {
                            activity.typeOneRequest.setSmsPassword(safetyPassword);
                        }
                        // The type-specific sends store their id in requestId, not
                        // pendingRequestId.
                        activity.requestId = TradeRequests.sendRequest(activity.typeOneRequest, activity.loginHandler);
                    } else if (2 == activity.currentTradeType.getType()) {
                        activity.typeTwoRequest.setAccountType(((InputItem) activity.accountTypeSpinner.getItemAtPosition(accountTypePosition)).code);
                        activity.typeTwoRequest.setAccount(account);
                        activity.typeTwoRequest.setPassword(password);
                        activity.typeTwoRequest.setStationInfo(activity.getWinnerApplication().getCacheStore().getStationInfo());
                        if (safetyType.equals("2")) {
                            activity.typeTwoRequest.setCommPassword(safetyPassword);
                        } else if (safetyType.equals("3")) {
                            activity.typeTwoRequest.setDynamicPassword(safetyPassword);
                        } else {
                            safetyType.equals("6");
                        }
                        activity.requestId = TradeRequests.sendRequest(activity.typeTwoRequest, activity.loginHandler);
                    } else if (3 == activity.currentTradeType.getType()) {
                        activity.typeThreeRequest.setAccountType(((InputItem) activity.accountTypeSpinner.getItemAtPosition(accountTypePosition)).code);
                        activity.typeThreeRequest.setAccountFlag(((InputItem) activity.accountTypeSpinner.getItemAtPosition(accountTypePosition)).flag);
                        activity.typeThreeRequest.setAccount(account);
                        activity.typeThreeRequest.setPassword(password);
                        activity.typeThreeRequest.setStationInfo(activity.getWinnerApplication().getCacheStore().getStationInfo());
                        if (safetyType.equals("2")) {
                            activity.typeThreeRequest.setAuthPassword(safetyPassword);
                            activity.typeThreeRequest.setCommPassword(safetyPassword);
                        } else if (safetyType.equals("3")) {
                            activity.typeThreeRequest.setDynamicPassword(safetyPassword);
                        } else if (safetyType.equals("6")) {
                            activity.typeThreeRequest.setSmsPassword(safetyPassword);
                        }
                        activity.requestId = TradeRequests.sendRequest(activity.typeThreeRequest, activity.loginHandler);
                        // Only a type 3 login marks that a second login step is needed.
                        activity.needsSecondaryLogin = true;
                    } else if (4 == activity.currentTradeType.getType()) {
                        activity.typeFourRequest.setAccountType(((InputItem) activity.accountTypeSpinner.getItemAtPosition(accountTypePosition)).code);
                        activity.typeFourRequest.setAccountFlag(((InputItem) activity.accountTypeSpinner.getItemAtPosition(accountTypePosition)).flag);
                        activity.typeFourRequest.setAccount(account);
                        activity.typeFourRequest.setPassword(password);
                        activity.typeFourRequest.setStationInfo(activity.getWinnerApplication().getCacheStore().getStationInfo());
                        if (safetyType.equals("2")) {
                            activity.typeFourRequest.setCommPassword(safetyPassword);
                        } else if (safetyType.equals("3")) {
                            activity.typeFourRequest.setDynamicPassword(safetyPassword);
                        } else if (safetyType.equals("6")) {
                            activity.typeFourRequest.setSmsPassword(safetyPassword);
                        }
                        activity.requestId = TradeRequests.sendRequest(activity.typeFourRequest, activity.loginHandler);
                    }
                    // Cleared for every attempt that reaches a send, so only a later accepted
                    // reply sets it to true.
                    activity.loginSucceeded = false;
                }
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.longin_invalid_dialog_text)
                        .setPositiveButton(R.string.dialog_ok_btn_text, null).show();
            }
        }
    }

    /** the branch spinner of the current trade type */
    final void rebuildBranchSpinner() {
        boolean hasSelf = isSecuCenterTradeEnabled();
        if (!hasSelf && currentTradeType.getTable() != null && currentTradeType.getTable().length > 0 && currentTradeType.getTable()[0].length > 0) {
            findViewById(R.id.stock_branchs).setVisibility(0);
            ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, currentTradeType.getTable()[0]);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            salesDepartmentSpinner.setAdapter(dataAdapter);
        } else {
            ((TableRow) findViewById(R.id.stock_branchs)).setVisibility(8);
        }
    }

    // Rebuilds the login form for currentTradeType. The branch spinner is built first so the
    // restored branch selection below applies to the new adapter. The account types are copied
    // with ArrayList.clone so that appending the default item does not change the BusinessType's
    // own list.
    final void initLoginFields() {
        rebuildBranchSpinner();
        ArrayList<InputItem> items = currentTradeType.getItems();
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items = (ArrayList<InputItem>) items.clone();
        }
        int defaultIndex;
        boolean hasDefaultAccount = false;
        for (InputItem inputItem : items) {
            if (defaultAccountType.name.equals(inputItem.name)) {
                hasDefaultAccount = true;
            }
        }
        // In hybrid mode without a matching item, the default account type is appended and becomes
        // the default choice. For example, items [A, B] become [A, B, default] with defaultIndex
        // 2. Otherwise the first item is the default.
        if (!hasDefaultAccount && isHybrid) {
            items.add(defaultAccountType);
            defaultIndex = items.size() - 1;
        } else {
            defaultIndex = 0;
        }
        ArrayAdapter itemAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items.toArray(new InputItem[0]));
        itemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.accountTypeSpinner.setAdapter(itemAdapter);
        AccountDbHelper dbHelper = AccountDbHelper.getInstance(getApplicationContext());
        // The remembered state is per trade type; a missing key counts as not remembered.
        boolean remember = "true".equals(dbHelper.get("remember" + this.tradeTypeIndex));
        this.rememberCheckBox.setChecked(remember);
        int branchIndex;
        int accTypeIndex;
        if (remember) {
            // A login_account launch extra takes priority over the remembered account.
            // prefillLoginFields fills it afterwards.
            if (getIntent().getStringExtra("login_account") == null) {
                this.accountEdit.setText(dbHelper.get("account" + this.tradeTypeIndex));
            }
            this.passwordEdit.setText("");
            // The stored branch and account-type positions fall back to 0 when they are missing or
            // not numeric.
            String branchStr = dbHelper.get("branchno" + this.tradeTypeIndex);
            String accTypeStr = dbHelper.get("acctype" + this.tradeTypeIndex);
            branchIndex = 0;
            accTypeIndex = 0;
            if (branchStr != null) {
                try {
                    branchIndex = Integer.parseInt(branchStr);
                } catch (NumberFormatException e2) {
                }
            }
            if (accTypeStr != null) {
                try {
                    accTypeIndex = Integer.parseInt(accTypeStr);
                } catch (NumberFormatException e3) {
                }
            }
            this.salesDepartmentSpinner.setSelection(branchIndex);
            // A hybrid login always selects the default account type, even when a remembered
            // account-type position is stored.
            if (this.isHybrid) {
                this.accountTypeSpinner.setSelection(defaultIndex);
            } else {
                this.accountTypeSpinner.setSelection(accTypeIndex);
            }
            this.passwordEdit.requestFocus();
        } else {
            // With nothing remembered, the checkbox still starts ticked, so the next accepted
            // login saves the account unless the user unticks it.
            this.rememberCheckBox.setChecked(true);
            this.accountEdit.setText("");
            this.salesDepartmentSpinner.setSelection(0);
            if (!this.isHybrid || !this.isInitialLoad) {
                this.accountTypeSpinner.setSelection(0);
            } else {
                this.accountTypeSpinner.setSelection(defaultIndex);
            }
            this.passwordEdit.setText("");
        }
        // This extra clears the account once to add another account. It is then reset on the
        // stored intent so later rebuilds from a trade-type change keep the account text.
        if (this.launchIntent.getBooleanExtra("add_stock_account_login", false)) {
            this.accountEdit.setText("");
            this.accountEdit.requestFocus();
            this.launchIntent.putExtra("add_stock_account_login", false);
        }
        // loadSafetyTypes appends to safetyTypes, so it is emptied first to avoid carrying choices
        // over from the previous trade type.
        if (this.safetyTypes.size() > 0) {
            this.safetyTypes.clear();
        }
        loadSafetyTypes(currentTradeType.getLabel());
    }

    // Any failure, such as no adapter or no selection (position -1, which makes
    // ArrayAdapter.getItem throw), is logged and returns "1".
    final String getSelectedAccountCode() {
        try {
            return String.valueOf(((InputItem) ((ArrayAdapter) this.accountTypeSpinner.getAdapter()).getItem(this.accountTypeSpinner.getSelectedItemPosition())).code);
        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }
    }

    // Uses the same lookup as getSelectedAccountCode but returns the item's name, with a fixed
    // fallback string when the lookup fails.
    final String getSelectedAccountName() {
        try {
            return String.valueOf(((InputItem) ((ArrayAdapter) this.accountTypeSpinner.getAdapter()).getItem(this.accountTypeSpinner.getSelectedItemPosition())).name);
        } catch (Exception e) {
            e.printStackTrace();
            return "账号";
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return this.isHybrid ? "用户登录" : "交易登录";
    }

    // In trade mode the left home button never leaves normally. It first hides any soft keyboard
    // that is showing and then asks the application to show its exit dialog.
    @Override
    public void handleLeftHomeButton() {
        if (WinnerApplication.getInstance().getDataStore().isTradeMode()) {
            if ((this.auxSoftKeyBoard != null && this.auxSoftKeyBoard.isKeyboardShowing()) || (this.softKeyBoard != null && this.softKeyBoard.isKeyboardShowing())) {
                this.hideSoftKeyBoards();
            }
            WinnerApplication.getInstance().showExitDialog(this);
            return;
        }
        super.handleLeftHomeButton();
    }

    @Override
    public void handleRightHomeButton() {
        // If the navigation map contains the "1-31" page, the right button opens it; otherwise the
        // base class behaviour runs.
        if (getWinnerApplication().getDataStore().getNavigationMap().containsKey("1-31")) {
            ActivityNavigator.openPage(this, "1-31");
        } else {
            super.handleRightHomeButton();
        }
    }

    // Handles a result for request code 0 that was not cancelled (RESULT_CANCELED is 0). The
    // result's action string carries "branchNo&tradeType". The saved accounts cached under
    // "my_accounts" are read in reverse order, the ones whose sixth field equals the returned
    // trade type are kept, and the trade-type spinner is moved to the matching entry.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = 0;
        if (requestCode == 0 && resultCode != 0) {
            String branchNo = "";
            String tradeType = "";
            String[] tempStr = data.getAction().split("&");
            // If the action does not split into exactly two parts, both values stay "", so only
            // saved accounts with an empty sixth field match.
            if (tempStr != null && tempStr.length == 2) {
                branchNo = tempStr[0];
                tradeType = tempStr[1];
            }
            String accountString = getWinnerApplication().getCacheStore().getValue("my_accounts");
            String[] myAccounts = null;
            if (!(accountString == null || accountString.length() == 0)) {
                String[] temp = accountString.split(",");
                int length = temp.length;
                myAccounts = new String[length];
                // The comma-separated list is reversed, so "a,b,c" is processed as c, b, a.
                for (int i2 = 0; i2 < length; i2++) {
                    myAccounts[i2] = temp[(length - i2) - 1];
                }
            }
            if (myAccounts != null && myAccounts.length != 0) {
                this.accountList = new ArrayList();
                for (int i3 = 0; i3 < myAccounts.length; i3++) {
                    LoginFormData loginFormData = new LoginFormData(this);
                    String myAccount = myAccounts[i3];
                    if (myAccount != null) {
                        String[] data_split = myAccount.split("&");
                        // Each saved account is "&"-separated with at least six fields: account,
                        // account type, trade type, password, branch number and a sixth value
                        // compared with the returned trade type. Shorter records keep
                        // LoginFormData's defaults.
                        if (data_split.length >= 6) {
                            loginFormData.account = data_split[0];
                            loginFormData.accountType = data_split[1];
                            loginFormData.tradeType = data_split[2];
                            loginFormData.password = data_split[3];
                            loginFormData.branchNo = data_split[4];
                            loginFormData.sessionId = data_split[5];
                        }
                    }
                    if (loginFormData.sessionId.equals(tradeType)) {
                        this.accountList.add(loginFormData);
                        // Later matches overwrite earlier ones, so the last kept account with the
                        // returned branch ends up selected.
                        if (loginFormData.branchNo.equals(branchNo)) {
                            this.selectedAccountIndex = this.accountList.size() - 1;
                        }
                    }
                }
                if (WinnerApplication.getInstance().getAccountStore().getEntries() != null) {
                    while (i < WinnerApplication.getInstance().getAccountStore().getEntries().size()) {
                        // The spinner is moved to the position of the first account-store entry
                        // whose type number, as text, equals the returned trade type, and the
                        // method returns. This uses the entry's index as the spinner position.
                        if (tradeType.equals("" + ((BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(i)).getType())) {
                            try {
                                this.tradeTypeSpinner.setSelection(i);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        i++;
                    }
                }
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // TLS is set up before any request can be sent. The hybrid flags are read through
        // getExtras(), so this activity expects to be launched with an extras bundle.
        setContentView(R.layout.trade_login_activity);
        TradeConnection.initSsl();
        this.isHybridDt = getIntent().getExtras().getBoolean("isHybridDt");
        this.isHybridIr = getIntent().getExtras().getBoolean("isHybridIr");
        this.isHybridData = getIntent().getExtras().getBoolean("isHybridData");
        this.isHybridMi = getIntent().getExtras().getBoolean("isHybridMi");
        this.isHybridPc = getIntent().getExtras().getBoolean("isHybridPc");
        this.isHybrid = ((this.isHybridDt || this.isHybridIr) || this.isHybridData) || this.isHybridPc || this.isHybridMi;
        this.accountEnabled = getIntent().getBooleanExtra("isAccountEnable", false);
        this.launchIntent = getIntent();
        this.title = this.launchIntent.getExtras().getString("HybridDtTitle");
        this.tradeTypeRow = (TableRow) findViewById(R.id.tradeTypeRow);
        this.tradeTypeSpinner = (Spinner) findViewById(R.id.tradetypespinner);
        this.safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);
        this.safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type);
        this.safetyTypeSpinner.setOnItemSelectedListener(this.safetyTypeSelectedListener);
        this.safetyPwdLabel = (TextView) findViewById(R.id.safety_pwd_label);
        this.verifyRow = (TableRow) findViewById(R.id.verify_row);
        this.getCodeButton = (Button) findViewById(R.id.getCode);
        this.getCodeButton.setOnClickListener(this.clickListener);
        this.safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);
        this.salesDepartmentSpinner = (Spinner) findViewById(R.id.sales_department);
        this.accountTypeSpinner = (Spinner) findViewById(R.id.account_type);
        this.accountEdit = (AutoCompleteTextView) findViewById(R.id.accountedit);
        // Autocomplete suggestions from loadAccountHistory appear after one typed character.
        this.accountEdit.setThreshold(1);
        this.accountEdit.setText("");
        this.passwordEdit = (EditText) findViewById(R.id.password);
        this.safetyPasswordEdit = (EditText) findViewById(R.id.safety_password);
        this.captchaReloadView = (TextView) findViewById(R.id.captcha_reload);
        this.rememberCheckBox = (CheckBox) findViewById(R.id.remember);
        this.loginButton = (Button) findViewById(R.id.login_btn);
        this.cancelButton = (Button) findViewById(R.id.cancel_btn);
        this.captchaView = (ImageAffix) findViewById(R.id.captcha_view);
        this.cancelButton.setOnClickListener(this.clickListener);
        this.loginButton.setOnClickListener(this.clickListener);
        this.captchaReloadView.setOnClickListener(this.clickListener);
        this.newAccountButton = (Button) findViewById(R.id.new_account);
        this.newAccountButton.setOnClickListener(this.clickListener);
        // The open-account URL comes from a different configuration key for the "trade" app type.
        // The new-account button is shown only when that URL is non-empty.
        if (WinnerApplication.getInstance().getDataStore().getAppType().equals("trade")) {
            this.openAccountUrl = WinnerApplication.getInstance().getConfigStore().getString("trade_open_account_url_third");
        } else {
            this.openAccountUrl = WinnerApplication.getInstance().getConfigStore().getString("trade_open_account_url_normal");
        }
        if (StringUtils.isEmpty((CharSequence) this.openAccountUrl)) {
            this.newAccountButton.setVisibility(View.GONE);
        } else {
            this.newAccountButton.setVisibility(View.VISIBLE);
        }
        // Without any configured trade type the activity shows a message and finishes.
        if (WinnerApplication.getInstance().getAccountStore().getEntries().size() == 0) {
            showToast("未配置交易！");
            finish();
        } else {
            this.currentTradeType = (BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(0);
            if (WinnerApplication.getInstance().getAccountStore().getEntries().size() > 0) {
                // Names are de-duplicated, so spinner positions equal account-store indices only
                // while every entry has a distinct name. The index-based lookups below and in
                // onActivityResult rely on that.
                List names = new ArrayList();
                for (int i = 0; i < WinnerApplication.getInstance().getAccountStore().getEntries().size(); i++) {
                    String name = ((BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(i)).getName();
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
                ArrayAdapter typeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, (CharSequence[]) names.toArray(new CharSequence[0]));
                typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.tradeTypeSpinner.setAdapter(typeAdapter);
                // The last used trade-type index is restored from the database. An index that is
                // not numeric keeps 0. An index past the end of the spinner selects the first
                // type, although tradeTypeIndex keeps its stored value; for example, a stored "3"
                // with two types selects type 0.
                String tradeIndexStr = AccountDbHelper.getInstance(getApplicationContext()).get("tradetype");
                if (tradeIndexStr != null) {
                    try {
                        this.tradeTypeIndex = Integer.parseInt(tradeIndexStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (this.tradeTypeSpinner.getCount() > this.tradeTypeIndex) {
                    this.tradeTypeSpinner.setSelection(this.tradeTypeIndex);
                    this.currentTradeType = (BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(this.tradeTypeIndex);
                } else {
                    this.tradeTypeSpinner.setSelection(0);
                    this.currentTradeType = (BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(0);
                }
                // The listener is attached only after the restored selection has been applied.
                this.tradeTypeSpinner.setOnItemSelectedListener(new AccountTypeSelectListener(this));
                // A tradeType extra, given as a type number, overrides the restored selection by
                // looking up BusinessType.getTypeName in the adapter.
                int tradeTypeSelection = this.launchIntent.getIntExtra("tradeType", -1);
                ArrayAdapter adapter1 = (ArrayAdapter) this.tradeTypeSpinner.getAdapter();
                if (tradeTypeSelection != -1) {
                    int position = adapter1.getPosition(BusinessType.getTypeName(tradeTypeSelection));
                    this.tradeTypeSpinner.setSelection(position);
                }
                // Unless the launcher passes isAccountEnable, the trade type is locked and drawn
                // with the unselectable background.
                if (!this.accountEnabled) {
                    this.tradeTypeSpinner.setEnabled(false);
                    this.tradeTypeSpinner.setBackgroundResource(R.drawable.unselectbox);
                } else {
                    this.tradeTypeSpinner.setBackgroundResource(R.drawable.selectbox);
                }
            } else {
                this.tradeTypeRow.setVisibility(View.GONE);
            }
            // After the form is built, isInitialLoad is cleared, so later rebuilds use the
            // non-initial account-type rule.
            initLoginFields();
            this.isInitialLoad = false;
        }
        // The account-type listener is attached after the first fill of that spinner.
        this.accountTypeSpinner.setOnItemSelectedListener(new LoginTypeSelectedListener(this));
        this.scrollView = (ScrollView) findViewById(R.id.sv);
        // The custom soft keyboard serves the three text fields and scrolls the form through
        // scrollView; the back key and the left home button hide it before anything else.
        this.softKeyBoard = new MySoftKeyBoard(this, 0);
        this.softKeyBoard.setScrollView(this.scrollView);
        this.softKeyBoard.bindEditText(this.safetyPasswordEdit);
        this.softKeyBoard.bindEditText(this.accountEdit);
        this.softKeyBoard.bindEditText(this.passwordEdit);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A timeout or token-error flag shows only its message dialog. Otherwise the launch
            // extras are applied to the form after initLoginFields, so passed values override
            // remembered ones.
            if (extras.getBoolean("ifshowdialog")) {
                new AlertDialog.Builder(this).setMessage(R.string.tip_trade_outtime).setPositiveButton("确定", new LoginEmptyDialogListener(this)).show();
                return;
            } else if (extras.getBoolean("SHOW_TOKEN_ERROR")) {
                new AlertDialog.Builder(this).setMessage(R.string.tip_trade_token_error).setPositiveButton("确定", new LoginEmptyDialogListener(this)).show();
                return;
            } else {
                prefillLoginFields(extras.getString("login_account"), extras.getString("login_account_type"), extras.getString("login_trade_type"));
                return;
            }
        }
    }

    // Key code 4 is KeyEvent.KEYCODE_BACK. In trade mode, back is always consumed: it first hides
    // a showing soft keyboard, and only when none is showing does it open the exit dialog. Other
    // keys, or back outside trade mode, go to the base class.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!WinnerApplication.getInstance().getDataStore().isTradeMode() || keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        if ((this.auxSoftKeyBoard == null || !this.auxSoftKeyBoard.isKeyboardShowing()) && (this.softKeyBoard == null || !this.softKeyBoard.isKeyboardShowing())) {
            WinnerApplication.getInstance().showExitDialog(this);
            return true;
        }
        hideSoftKeyBoards();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // When the "1-31" page is configured, the right button gets one of two icons depending on
    // whether StringUtils.getSdkVersion() is above 30. A null button is ignored, and without that
    // page the base class sets the button.
    @Override
    public void setRightHomeButtonText(ImageButton btn) {
        if (getWinnerApplication().getDataStore().getNavigationMap().containsKey("1-31")) {
            if (btn == null) {
                return;
            }
            if (StringUtils.getSdkVersion() > 30) {
                btn.setImageResource(R.drawable.home_title_btn_anquanshengji);
            } else {
                btn.setImageResource(R.drawable.home_title_btn_anquan);
            }
        } else {
            super.setRightHomeButtonText(btn);
        }
    }
}
