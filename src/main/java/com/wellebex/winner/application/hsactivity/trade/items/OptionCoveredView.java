/*
 * Covered-option order form built from trade_option_covered_view. onInit looks up a covered-type
 * spinner, the code and amount inputs, and the name and buy-amount displays, then attaches
 * watchers to both inputs. The base class reaches these views through getTextView, getSpinner and
 * getLabel, keyed by FieldName. The remaining overrides validate the form and reset it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class OptionCoveredView extends TradeEntrustMainView {

    private EditText codeEdit;

    private TextView nameText;

    private TextView availableBuyAmountView;

    private EditText amountEdit;

    private Spinner coveredTypeSpinner;

    public OptionCoveredView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OptionCoveredView(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_option_covered_view;
    }

    @Override
    public final TextView getTextView(FieldName fieldName) {
        // Field names not mapped here give null, so callers must handle a missing view.
        TextView valueView = null;
        switch (fieldName) {
            case code:
                valueView = codeEdit;
                break;
            case name:
                valueView = nameText;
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

    /**
     * 此方法返回证券业务Spinner
     */
    @Override
    public final Spinner getSpinner(FieldName fieldName) {
        // Only the covered field is answered here; every other name falls back to the base lookup.
        return fieldName == FieldName.covered ? coveredTypeSpinner : super.getSpinner(fieldName);
    }

    @Override
    protected final void onInit() {
        coveredTypeSpinner = (Spinner) findViewById(R.id.trade_covered_type);
        codeEdit = (EditText) findViewById(R.id.trade_code);
        nameText = (TextView) findViewById(R.id.trade_name);
        availableBuyAmountView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        // The second argument is passed through to the base class's watcher setup: the code field
        // uses 3 and the amount field uses 4.
        addTextWatcher(codeEdit, 3);
        addTextWatcher(amountEdit, 4);
    }

    @Override
    public final boolean isValid() {
        boolean isValid = false;
        // Checks run in order and only the first failure is shown. For example, an empty code
        // reports the code message even when the amount is also empty; only when both are filled
        // does the base validation decide.
        if (TextUtils.isEmpty(getText(FieldName.code))) {
            StringUtils.showToast("证券代码不能为空.");
        } else if (TextUtils.isEmpty(getText(FieldName.amount))) {
            StringUtils.showToast("委托数量不能为空.");
        } else {
            isValid = super.isValid();
        }
        return isValid;
    }

    @Override
    public final TextView getLabel(FieldName fieldName) {
        // Labels are looked up from the layout on every call rather than cached, and unmapped
        // names give null.
        TextView label = null;
        switch (fieldName) {
            case covered:
                label = (TextView) findViewById(R.id.trade_covered_type_label);
                break;
            case code:
                label = (TextView) findViewById(R.id.trade_code_label);
                break;
            case name:
                label = (TextView) findViewById(R.id.trade_name_label);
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
        // Leaving the form resets the spinner to its first entry and clears every text field,
        // including the code.
        coveredTypeSpinner.setSelection(0);
        codeEdit.setText("");
        nameText.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    protected final void onTradeCodeChanged() {
        // A new code clears the name, buy amount and amount, but keeps the code text and the
        // spinner choice.
        nameText.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

}
