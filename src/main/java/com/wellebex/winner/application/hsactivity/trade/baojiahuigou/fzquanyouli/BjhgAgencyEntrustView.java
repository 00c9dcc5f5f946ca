/*
 * Entrust input panel with three tabs: register, modify and cancel. onInit finds the widgets,
 * creates the tabs and clicks the first one, fills the account spinner, attaches the input
 * watchers and sends a stock query whose reply goes to AccountListHandler. onTabChecked, reached
 * through TabCheckListener, shows or hides rows and enables inputs for each tab, then passes
 * TAB_CHANGED to setPanelMode. getTextView and getSpinner hand widgets to the page by FieldName,
 * and isValid applies the rules for each tab before the parent check.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托界面View
 */
public class BjhgAgencyEntrustView extends TradeEntrustMainView {
    /**
     * 证券名称
     */
    private TextView nameText;
    /**
     * 证券代码输入框
     */
    public AutoCompleteTextView codeInput;
    /**
     * 可用资金
     */
    TextView enableBalanceText;

    /**
     * 预留金额输入框
     */
    EditText amountInput;

    /**
     * 股东代码
     */
    private Spinner accountSpinner;

    /**
     * 状态
     */
    private TextView stateText;

    /**
     * accountRow is hidden on tabs 1 and 2; inputRow is hidden only on tab 2.
     */
    TableRow accountRow;
    TableRow inputRow;
    /**
     * 状态行
     */
    TableRow stateRow;

    ArrayAdapter<String> accountAdapter;

    /**
     * Starts at 0, so the first click on tab 0 in onInit skips the switch in onTabChecked and the
     * rows keep their layout state.
     */
    int currentTabIndex = 0;

    RadioGroup tabGroup;
    /**
     * Returned for FieldName.viewtab; the business object reads this button's tag as its tab
     * index.
     */
    RadioButton currentTab;
    private RadioGroup.LayoutParams tabLayoutParams;
    private CompoundButton.OnCheckedChangeListener tabCheckListener;

    private ResponseHandler queryListener;

    public BjhgAgencyEntrustView(Context context) {
        super(context);
    }

    public BjhgAgencyEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a tab of equal width (width 0, weight 1) whose tag is its index. The tab is not
     * checked here; callers use performClick for that.
     */
    private RadioButton addTabButton(String text, Object flag,
                                     RadioGroup tabs, CompoundButton.OnCheckedChangeListener checkedListener) {
        RadioButton tab = new RadioButton(getContext());
        tab.setButtonDrawable(android.R.color.transparent);
        tab.setBackgroundResource(R.drawable.tabs_item_bg);
        tab.setTextColor(getResources().getColorStateList(
                R.color.color_list_trade_main_tab));

        tab.setGravity(Gravity.CENTER);
        tab.setText(text);
        tab.setTag(flag);

        tab.setOnCheckedChangeListener(checkedListener);

        // One LayoutParams object is created on the first call and shared by every tab.
        if (tabLayoutParams == null) {
            tabLayoutParams = new RadioGroup.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tabLayoutParams.weight = 1;
        }
        tabs.addView(tab, tabLayoutParams);
        return tab;
    }

    /**
     * 切换登记/修改/取消标签时调整输入区
     */
    static void onTabChecked(BjhgAgencyEntrustView view, CompoundButton button) {
        // currentTab is updated before the index check, so it always holds the latest button, even
        // when the tab does not change.
        view.currentTab = (RadioButton) button;
        int index = (Integer) button.getTag();
        // When the index is unchanged nothing is reset, so re-selecting the same tab keeps what
        // the user typed.
        if (view.currentTabIndex != index) {
            switch (index) {
                case 0:
                    view.stateRow.setVisibility(View.GONE);
                    // Clears code, name and amount before each tab's layout is applied.
                    view.onDetach();
                    view.codeInput.setFocusableInTouchMode(true);
                    view.codeInput.setEnabled(true);
                    view.amountInput.setEnabled(true);
                    // By this point currentTab already holds the new button, so anything reading
                    // viewtab after TAB_CHANGED sees the new tab.
                    view.setPanelMode(EntrustAction.TAB_CHANGED);
                    view.codeInput.requestFocus();
                    view.accountRow.setVisibility(View.VISIBLE);
                    view.inputRow.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    view.stateRow.setVisibility(View.VISIBLE);
                    view.onDetach();
                    view.codeInput.setFocusableInTouchMode(true);
                    view.codeInput.setEnabled(true);
                    view.amountInput.setEnabled(true);
                    view.setPanelMode(EntrustAction.TAB_CHANGED);
                    view.amountInput.requestFocus();
                    view.accountRow.setVisibility(View.GONE);
                    view.inputRow.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    view.stateRow.setVisibility(View.GONE);
                    view.onDetach();
                    // The cancel tab locks the code and amount inputs and moves focus to the
                    // balance text.
                    view.codeInput.setEnabled(false);
                    view.codeInput.setFocusable(false);
                    view.amountInput.setEnabled(false);
                    view.setPanelMode(EntrustAction.TAB_CHANGED);
                    view.enableBalanceText.requestFocus();
                    view.accountRow.setVisibility(View.GONE);
                    view.inputRow.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The index is recorded only after the layout change, and only when it differs.
            view.currentTabIndex = index;
        }
    }

    /**
     * codes[0] and codes[1] are parallel arrays. Each spinner entry is the trimmed first part, "-"
     * and the second part, for example "A1-B1". A null or empty list shows a toast and leaves the
     * spinner without an adapter.
     */
    private void initLayout() {
        CharSequence[][] codes = WinnerApplication.getInstance()
                .getAccountStore().getCurrentAccount().getStockAccounts();

        if (codes == null || codes[0].length == 0) {
            StringUtils.showToast("股东代码不存在!");
        } else {
            int len = codes[0].length;
            CharSequence[] accountItems = new CharSequence[len];
            for (int i = 0; i < len; i++) {
                accountItems[i] = StringUtils.trimText(codes[0][i]).toString() + "-"
                        + codes[1][i];
            }
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    getContext(), R.layout.spinner_item_mktbuy, accountItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(adapter);
        }

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.bjhg_agency_entrust_view;
    }

    /**
     * Fields not mapped here return null.
     */
    @Override
    public final TextView getTextView(FieldName f) {
        TextView tv = null;
        switch (f) {
            case code:
                tv = codeInput;
                break;
            case name:
                tv = nameText;
                break;
            case enable_balance:
                tv = enableBalanceText;
                break;
            case amount:
                tv = amountInput;
                break;
            case viewtab:
                tv = currentTab;
                break;
            case state:
                tv = stateText;
                break;
            default:
                break;
        }
        return tv;
    }

    /**
     * Only stockaccount has a spinner; every other field returns null.
     */
    @Override
    public final Spinner getSpinner(FieldName f) {
        Spinner tv = null;
        switch (f) {
            case stockaccount:
                tv = accountSpinner;
                break;
            default:
                break;
        }
        return tv;
    }

    @Override
    protected final void onInit() {
        accountSpinner = (Spinner) findViewById(R.id.bjhg_agency_account_sp);
        codeInput = (AutoCompleteTextView) findViewById(R.id.trade_code);
        nameText = (TextView) findViewById(R.id.bjhg_agency_code_name_tv);
        enableBalanceText = (TextView) findViewById(R.id.bjhg_agency_enable_balance_tv);
        stateRow = (TableRow) findViewById(R.id.bjhg_agency_state_tr);
        accountRow = (TableRow) findViewById(R.id.bjhg_agency_account_tr);
        inputRow = (TableRow) findViewById(R.id.bjhg_agency_input_tr);

        stateText = (TextView) findViewById(R.id.bjhg_agency_state_sp);
        ArrayList<String> stateList = new ArrayList<String>();
        stateList.add("0");
        stateList.add("1");

        amountInput = (EditText) findViewById(R.id.bjhg_agency_remainder_money_ed);

        tabGroup = (RadioGroup) findViewById(R.id.trade_tabs);
        tabCheckListener = new TabCheckListener(this);
        // Clicks the first tab so it is checked. Because currentTabIndex is already 0, the switch
        // in onTabChecked does not run.
        addTabButton("登记", 0, tabGroup, tabCheckListener).performClick();

        addTabButton("修改", 1, tabGroup, tabCheckListener);
        addTabButton("取消", 2, tabGroup, tabCheckListener);

        // The account list under key "2" may be absent, in which case it is skipped.
        List<String> accounts = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountsByCode().get("2");
        if (accounts != null) {
            String[] accountArray = new String[accounts.size()];
            for (int i = 0; i < accounts.size(); i++) {
                accountArray[i] = accounts.get(i);
            }
        }

        initLayout();

        addTextWatcher(codeInput, 3);

        registerEditText(amountInput);

        // 查询证券名称
        queryListener = new AccountListHandler(this);
        // The reply goes to queryListener rather than the business handler, so handleEvent's 7700
        // branch does not process it.
        StockQueryRequest req = new StockQueryRequest();
        TradeRequests.sendRequest(req, queryListener);
        // Suggestions start after one typed character, and the drop-down is limited to a quarter
        // of SplashActivity.screenHeight.
        codeInput.setThreshold(1);

        codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);

        // A second watcher on the code input, configured with 3 and 6, reports through
        // CodeInputWatcher.
        InputLimitWatcher watcher = new InputLimitWatcher(3,6);
        watcher.setValidationListener(new CodeInputWatcher(this));
        codeInput.addTextChangedListener(watcher);
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast and returns false:
     * code empty; then, on tabs 0 and 1 only, amount empty; then amount not a valid number. Only
     * after these pass does the parent's isValid decide.
     */
    @Override
    public final boolean isValid() {
        if (StringUtils.isEmpty(codeInput.getText().toString())) {
            StringUtils.showToast("股票代码不能为空!");

        } else if (currentTabIndex != 2
                && StringUtils.isEmpty(amountInput.getText().toString())) {
            // tabIndex为0，1的时候，预留金额不能为空
            StringUtils.showToast("预留金额不能为空!");

        } else if (currentTabIndex != 2
                && !StringUtils.isEmpty(amountInput.getText().toString())
                && !isValidNumber(amountInput)) {
            // tabIndex为0，1的时候，预留金额的正确性检查
            StringUtils.showToast("预留金额不合法，请重新输入");
        } else {
            if (!super.isValid()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears only the code, name and amount. stateText and the account spinner keep their values.
     */
    @Override
    public final void onDetach() {
        codeInput.setText("");
        nameText.setText("");
        amountInput.setText("");
    }

    /**
     * When the code changes, the name and amount are cleared so that values from the previous code
     * are not left on screen.
     */
    @Override
    protected final void onTradeCodeChanged() {
        nameText.setText("");
        amountInput.setText("");
    }
}
