/*
 * Entrust form for signing agreements: it maps the shared field names to its own account spinner,
 * agreement and modify checkboxes, money fields and modify row, and builds one table row per
 * configured agreement plus a final risk-questionnaire row. onInit finds the views, fills the
 * account spinner, attaches listeners and builds the agreement rows. isValid requires the
 * agreement box checked and, when the new-money field is enabled, a valid amount before the base
 * checks; onSubmit then switches the panel to confirm mode.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class XYRAgreementSignEntrustView extends TradeEntrustMainView {

    private Spinner accountSpinner;
    private TableLayout agreementTable;
    CheckBox agreeCheckBox;
    private EditText oldMoneyEdit;
    EditText newMoneyEdit;
    private TableLayout modifyRow;
    private CheckBox modifyCheckBox;

    /**
     * Shared by every Read button; the buttons get IDs 0, 1, ... in table order, matching indexes
     * in agreementItems.
     */
    private View.OnClickListener readClickListener;

    /**
     * Each entry is a config item split on "|" with at least two parts, index 0 being the shown
     * label; agreeStates holds one false flag per entry at the same index.
     */
    List<String[]> agreementItems;
    List<Boolean> agreeStates;

    public XYRAgreementSignEntrustView(Context context) {
        super(context);
    }

    public XYRAgreementSignEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads kyr_agreement_url from config; when it is empty or missing nothing is built and
     * agreementItems and agreeStates stay null.
     */
    private void initLayout() {
        String agreement_url = WinnerApplication.getInstance()
                .getConfigStore().getConfig("kyr_agreement_url");
        if (!TextUtils.isEmpty(agreement_url)) {
            agreementItems = new ArrayList<String[]>();
            agreeStates = new ArrayList<Boolean>();
            // Example: "First|p1;;Second" gives one row, First with ID 0; the empty piece and
            // Second, which has no "|", are skipped and use no ID.
            String[] urls = agreement_url.split(";");
            int i = 0;
            for (String string : urls) {
                if (TextUtils.isEmpty(string)) {
                    continue;
                }
                String[] arr = string.split("\\|");
                if (arr == null || arr.length < 2) {
                    continue;
                }
                TableRow tableRow = new TableRow(getContext());
                TextView textView = new TextView(getContext());
                textView.setText(arr[0]);
                textView.setTextColor(R.color.home_text_color);
                textView.setTextAppearance(getContext(), R.style.trade_label);
                tableRow.addView(textView);
                Button button = new Button(getContext());
                button.setText("阅读");
                button.setBackgroundResource(R.drawable.trade_operate_button);
                button.setTextColor(0xffffffff);
                button.setId(i++);
                button.setOnClickListener(readClickListener);
                tableRow.addView(button);
                agreementTable.addView(tableRow);
                agreementItems.add(arr);
                agreeStates.add(false);
            }

            // 在最后一行增加风险评估问卷调查功能
            TableRow tableRow = new TableRow(getContext());
            TextView textView = new TextView(getContext());
            textView.setText("风险评估答题");
            textView.setTextColor(R.color.home_text_color);
            textView.setTextAppearance(getContext(), R.style.trade_label);
            tableRow.addView(textView);
            Button button = new Button(getContext());
            button.setText("答题");
            button.setBackgroundResource(R.drawable.trade_operate_button);
            button.setTextColor(0xffffffff);
            // Takes the next ID after the agreements, so with two agreement rows it is 2; the row
            // is added whenever the config is non-empty, even if no item parsed.
            button.setId(i++);
            button.setOnClickListener(new RiskQuestionnaireClickListener(this));
            tableRow.addView(button);
            agreementTable.addView(tableRow);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.rzdx_agreement_sign;
    }

    @Override
    public final TextView getTextView(FieldName key) {
        // balance maps to the new-money field and amount to the old-money field, so shared entrust
        // code reads and fills them by field name.
        if (FieldName.balance == key) {
            return newMoneyEdit;
        } else if (FieldName.amount == key) {
            return oldMoneyEdit;
        }
        return super.getTextView(key);
    }

    @Override
    public final CheckBox getCheckBox(FieldName key) {
        // flag is the agreement checkbox and type the modify checkbox.
        if (key == FieldName.flag) {
            return agreeCheckBox;
        } else if (FieldName.type == key) {
            return modifyCheckBox;
        }
        return super.getCheckBox(key);
    }

    @Override
    public final Spinner getSpinner(FieldName key) {
        if (key == FieldName.stockaccount) {
            return accountSpinner;
        } else {
            return super.getSpinner(key);
        }
    }

    @Override
    protected final void onInit() {
        super.onInit();
        // Hides the base stock-account row; this form's own account spinner is returned for
        // stockaccount instead.
        findViewById(R.id.stockaccount_row).setVisibility(View.GONE);

        findViewById(R.id.title_row).setVisibility(View.VISIBLE);

        accountSpinner = (Spinner) findViewById(R.id.agreement_account);
        agreeCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);

        modifyRow = (TableLayout) findViewById(R.id.modify_row);
        oldMoneyEdit = (EditText) findViewById(R.id.old_money);
        newMoneyEdit = (EditText) findViewById(R.id.new_money);
        modifyCheckBox = (CheckBox) findViewById(R.id.ismodify);
        // Uses the stock accounts stored under key "2"; without a list for that key the spinner
        // is empty.
        List<String> list = WinnerApplication.getInstance().
                getAccountStore().getCurrentAccount().getAccountsByCode().get("2");

        // A missing list gives a zero-length array, so the adapter is built with no entries.
        String[] accounts = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < accounts.length; i++) {
            accounts[i] = list.get(i);
        }

        ArrayAdapter<String> ar = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, accounts);
        ar.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(ar);

        agreementTable = (TableLayout) findViewById(R.id.agreement_tb);
        readClickListener = new AgreementLinkClickListener(this);
        accountSpinner.setOnItemSelectedListener(new AccountSpinnerListener(this));
        registerEditText(newMoneyEdit);
        modifyCheckBox.setOnCheckedChangeListener(new ModifyCheckListener(this));
        agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        // Runs last because it needs agreementTable and readClickListener set above.
        initLayout();
    }

    @Override
    public final boolean isValid() {
        if (!agreeCheckBox.isChecked()) {
            StringUtils.showToast("请先勾选同意协议");
            return false;
        }
        // A disabled new-money field skips the amount check.
        if (newMoneyEdit.isEnabled()) {
            if (!isValidNumber(newMoneyEdit)) {
                StringUtils.showToast("请输入正确的金额");
                return false;
            }
        }

        return super.isValid();
    }

    /**
     * Invalid input leaves the panel mode unchanged.
     */
    public final void onSubmit() {
        if (isValid()) {
            setPanelMode(EntrustAction.confirm);
        }
    }

    @Override
    public final LinearLayout getLayout(FieldName key) {
        // enable_row maps to the modify TableLayout, which is a LinearLayout subclass.
        if (FieldName.enable_row == key) {
            return modifyRow;
        } else {
            return super.getLayout(key);
        }
    }

}
