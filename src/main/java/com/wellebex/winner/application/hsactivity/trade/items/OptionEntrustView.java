/*
 * Option order form (trade_option_entrust_view) with an underlying code, contract code, name,
 * covered check box, price-type spinner, price, amount and an embedded TradeTReportView. Typing
 * drives lookups: a code of six or more characters asks the base class for a code query, and a
 * contract of eight or more asks for a contract query. A code shorter than six clears the whole
 * form, including the report view. setContract and setCovered are the public entry points that
 * fill the contract text and the covered state. isValid checks fields in a fixed order before the
 * base validation runs.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class OptionEntrustView extends TradeEntrustMainView {

    private EditText codeEdit;

    private TextView nameText;

    /**
     * Package-private, unlike the other views, so classes in this package can read it directly.
     */
    EditText contractEdit;

    private CheckBox coveredCheckBox;

    private Spinner propSpinner;

    private EditText priceEdit;

    private EditText amountEdit;

    private TradeTReportView treportView;

    /**
     * Holds the last code of six or more characters that was handled, so the same text does not
     * start another code query. It is reset to "" whenever the code drops below six characters.
     */
    private String lastCode = "";

    public OptionEntrustView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OptionEntrustView(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_option_entrust_view;
    }

    @Override
    public final TextView getTextView(FieldName fieldName) {
        TextView valueView = null;
        switch (fieldName) {
            case code:
                valueView = codeEdit;
                break;
            case contract:
                valueView = contractEdit;
                break;
            case name:
                valueView = nameText;
                break;
            case price:
                valueView = priceEdit;
                break;
            case amount:
                valueView = amountEdit;
                break;

            default:
                break;
        }
        return valueView;
    }

    @Override
    protected final void onTextChanged(EditText editText, CharSequence s) {
        switch (editText.getId()) {
            case R.id.trade_code:
                // Under six characters the code is incomplete, so every dependent value, the
                // price-type choice and the report view are reset, and no query is made.
                if (s.length() < 6) {
                    lastCode = "";
                    contractEdit.setText("");
                    amountEdit.setText("");
                    priceEdit.setText("");
                    nameText.setText("");
                    coveredCheckBox.setChecked(false);
                    propSpinner.setSelection(0);
                    treportView.reset();
                    return;
                }
                // Only a changed code starts a new query; for example, the watcher firing again
                // with the same "123456" does nothing. Deleting a character and retyping it does
                // re-query, because lastCode was reset in between.
                if (!lastCode.equals(s.toString())) {
                    setPanelMode(EntrustAction.CODE_QUERY);
                }
                lastCode = s.toString();
                break;
            case R.id.trade_contract:
                // Any change that leaves eight or more characters starts a contract query; unlike
                // the code field, there is no duplicate check.
                if (s.length() >= 8) {
                    setPanelMode(EntrustAction.CONTRACT_QUERY);
                }
                break;
            default:
                break;
        }
    }

    public final void setTReportData(GroupCallback listener) {
        // Forwards the listener to the embedded report view.
        treportView.setListener(listener);
    }

    public final void setContract(String contract) {
        // Null or empty values are ignored, so the current contract text stays.
        if (null != contract && !contract.equals("")) {
            contractEdit.setText(contract);
        }
    }

    @Override
    public final CheckBox getCheckBox(FieldName fieldName) {
        // Only covered maps to the check box; other names use the base lookup.
        return fieldName == FieldName.covered ? coveredCheckBox : super.getCheckBox(fieldName);
    }

    /**
     * 此方法返回证券业务Spinner
     */
    @Override
    public final Spinner getSpinner(FieldName fieldName) {
        // Unlike getCheckBox, any name other than prop returns null here instead of consulting the
        // base class.
        switch (fieldName) {
            case prop:
                return propSpinner;
            default:
                return null;
        }
    }

    @Override
    protected final void onInit() {
        codeEdit = (EditText) findViewById(R.id.trade_code);
        treportView = (TradeTReportView) findViewById(R.id.trade_treport);
        contractEdit = (EditText) findViewById(R.id.trade_contract);
        nameText = (TextView) findViewById(R.id.trade_name);
        coveredCheckBox = (CheckBox) findViewById(R.id.trade_covered);
        propSpinner = (Spinner) findViewById(R.id.trade_prop);
        priceEdit = (EditText) findViewById(R.id.trade_price);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        // Code, contract and price are watched with the given numeric arguments, while amount is
        // registered through registerEditText instead.
        addTextWatcher(codeEdit, 1);
        addTextWatcher(contractEdit, 3);
        addTextWatcher(priceEdit, 10);
        this.registerEditText(amountEdit);
        // The report view's first callback is given this form, so it can call back into it.
        treportView.setFirstCallback(new OptionEntrustCallback(this));
    }

    public final void setCovered(String flag) {
        // Only the exact value "2" checks the box; any other non-null flag clears it.
        if (flag.equals("2")) {
            coveredCheckBox.setChecked(true);
        } else {
            coveredCheckBox.setChecked(false);
        }
    }

    @Override
    public final boolean isValid() {
        boolean isValid = false;
        if (TextUtils.isEmpty(getText(FieldName.code))) {
            StringUtils.showToast("标的证券不能为空.");
        } else if (TextUtils.isEmpty(getText(FieldName.contract))) {
            StringUtils.showToast("合约代码不能为空.");
        } else if (TextUtils.isEmpty(getText(FieldName.price))) {
            StringUtils.showToast("委托价格不能为空.");
        } else if (TextUtils.isEmpty(getText(FieldName.amount))) {
            StringUtils.showToast("委托数量不能为空.");
        } else {
            try {
                // The parse only checks that the price is numeric. For example, "abc" fails, and
                // with the price-type spinner at position 0 or 1 it blocks submission with a
                // format message. At position 2 or above the text is accepted and the base
                // validation decides.
                Float.valueOf(priceEdit.getText().toString());
            } catch (Exception e) {
                if (propSpinner.getSelectedItemPosition() < 2) {
                    StringUtils.showToast("输入的价格格式不正确！");
                    return isValid;
                }
            }
            isValid = super.isValid();
        }
        return isValid;
    }

    @Override
    public final TextView getLabel(FieldName fieldName) {
        TextView label = null;
        switch (fieldName) {
            case code:
                label = (TextView) findViewById(R.id.trade_code_label);
                break;
            case contract:
                label = (TextView) findViewById(R.id.trade_contract_label);
                break;
            case name:
                label = (TextView) findViewById(R.id.trade_name_label);
                break;
            case prop:
                label = (TextView) findViewById(R.id.trade_prop_label);
                break;
            case price:
                label = (TextView) findViewById(R.id.trade_price_label);
                break;
            case amount:
                label = (TextView) findViewById(R.id.trade_amount_label);
                break;

            default:
                break;
        }
        return label;
    }

    @Override
    public final void onDetach() {
        // Leaving the form clears the inputs and selection but not the contract text or the report
        // view; only the short-code path resets those.
        codeEdit.setText("");
        nameText.setText("");
        coveredCheckBox.setChecked(false);
        propSpinner.setSelection(0);
        priceEdit.setText("");
        amountEdit.setText("");
    }

    @Override
    protected final void onTradeCodeChanged() {
        // A new code keeps the code and contract text and clears everything derived from the
        // previous code.
        nameText.setText("");
        coveredCheckBox.setChecked(false);
        propSpinner.setSelection(0);
        priceEdit.setText("");
        amountEdit.setText("");
    }

    @Override
    public final LinearLayout getLayout(FieldName fieldName) {
        // treport resolves to the embedded report view; other names go to the base class.
        return fieldName == FieldName.treport ? treportView : super.getLayout(fieldName);
    }
}
