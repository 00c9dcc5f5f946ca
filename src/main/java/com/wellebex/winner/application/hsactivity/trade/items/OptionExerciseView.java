/*
 * Option exercise form (trade_option_exercise_view) where the contract is chosen from a spinner;
 * this class only ever gives that spinner empty adapters. A code of six or more characters asks
 * the base class for a code query, while a shorter code empties the spinner by giving it a new
 * empty adapter. setDefaultMode also issues a default query. isValid checks the code, contract
 * selection and amount itself, using AmountValidator for the amount instead of the base
 * validation.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.StringUtils;

public class OptionExerciseView extends TradeEntrustMainView {

    private EditText codeEdit;

    private TextView nameText;

    private TextView availableBuyAmountView;

    private EditText amountEdit;

    private Spinner contractSpinner;

    private TextView availableFundsView;

    public OptionExerciseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OptionExerciseView(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_option_exercise_view;
    }

    @Override
    public final TextView getTextView(FieldName fieldName) {
        TextView valueView = null;
        switch (fieldName) {
            case code:
                valueView = codeEdit;
                break;
            case name:
                valueView = nameText;
                break;
            case available_funds:
                valueView = availableFundsView;
                break;
            case available_buy_amount:
                valueView = availableBuyAmountView;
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
                // Reads the code field directly rather than the changed text. Under six characters
                // the contract choices, name, buy amount and amount are cleared, and no query is
                // sent.
                if (codeEdit.getText().toString().length() < 6) {
                    contractSpinner.setAdapter(new ArrayAdapter<String>(getContext(),
                            android.R.layout.simple_spinner_item));
                    nameText.setText("");
                    availableBuyAmountView.setText("");
                    amountEdit.setText("");
                    return;
                }
                // Every change that leaves six or more characters sends a code query, with no
                // check for a repeated code.
                setPanelMode(EntrustAction.CODE_QUERY);
                break;
            default:
                break;
        }
    }

    /**
     * 此方法返回证券业务Spinner
     */
    @Override
    public final Spinner getSpinner(FieldName fieldName) {
        // Contract resolves to the spinner; other names use the base lookup.
        if (FieldName.contract == fieldName) {
            return contractSpinner;
        }
        return super.getSpinner(fieldName);
    }

    @Override
    protected final void onInit() {
        codeEdit = (EditText) findViewById(R.id.trade_code);
        contractSpinner = (Spinner) findViewById(R.id.trade_contract);
        nameText = (TextView) findViewById(R.id.trade_name);
        availableFundsView = (TextView) findViewById(R.id.trade_available_funds);
        availableBuyAmountView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        // Starts with an empty adapter, so getSelectedItem returns null until items are supplied,
        // and isValid then reports a missing contract.
        contractSpinner.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item));
        addTextWatcher(codeEdit, 3);
        addTextWatcher(amountEdit, 4);
    }

    @Override
    public final boolean isValid() {
        boolean isValid = false;
        if (TextUtils.isEmpty(getText(FieldName.code))) {
            StringUtils.showToast("标的证券不能为空.");
        } else if (null == getSpinner(FieldName.contract).getSelectedItem()) {
            StringUtils.showToast("合约代码不能为空.");
        } else if (TextUtils.isEmpty(getSpinner(FieldName.contract).getSelectedItem().toString())) {
            StringUtils.showToast("合约代码不能为空.");
        } else if (TextUtils.isEmpty(getText(FieldName.amount))) {
            StringUtils.showToast("行权数量不能为空.");
        } else {
            // A nonzero code from AmountValidator is shown as a message and blocks submission.
            // Only 0 makes the form valid, and the base isValid is not consulted.
            int errCode = AmountValidator.checkAmount(getText(FieldName.amount));
            if (0 != errCode) {
                StringUtils.showMessage(errCode);
            } else {
                isValid = true;
            }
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
            case available_funds:
                label = (TextView) findViewById(R.id.trade_available_funds_label);
                break;
            case available_buy_amount:
                label = (TextView) findViewById(R.id.trade_available_buy_amount_label);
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
        codeEdit.setText("");
        // Clears the code, name, buy amount and amount and resets the spinner to its first
        // position; the available-funds text is left as it is.
        contractSpinner.setSelection(0);
        nameText.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    protected final void onTradeCodeChanged() {
        // A new code clears the name and quantities but keeps the contract spinner and the
        // available funds.
        nameText.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    protected final void setDefaultMode() {
        // A default query is requested after the base default mode has been set.
        super.setDefaultMode();
        setPanelMode(EntrustAction.DEFAULT_QUERY);
    }
}
