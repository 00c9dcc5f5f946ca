/*
 * Entry form with a code edit, date and type spinners, an entrust-number edit, an amount edit, and
 * name, rate and available-amount views. The type spinner holds two fixed choices. Selecting
 * position 1 enables the entrust-number edit and makes it required in isValid, while position 0
 * disables it. isValid then requires an amount and finally defers to the base class checks.
 * onDetach clears every text view, and onTradeCodeChanged clears all but the code.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class LoanTradeEntrustView extends TradeEntrustMainView {

	private EditText codeEdit;
	private Spinner dateSpinner;
	private Spinner typeSpinner;

	private TextView nameView;
	private TextView enableAmountView;
	private TextView rateView;

	private EditText amountEdit;
	private EditText entrustNoEdit;

	public LoanTradeEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoanTradeEntrustView(Context context) {
		super(context);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onInit() {
		super.onInit();
		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		dateSpinner = (Spinner) findViewById(R.id.trade_date);
		rateView = (TextView) findViewById(R.id.trade_rate);
		typeSpinner = (Spinner) findViewById(R.id.trade_type);
		entrustNoEdit = (EditText) findViewById(R.id.trade_no);
		enableAmountView = (TextView) findViewById(R.id.trade_available);
		amountEdit = (EditText) findViewById(R.id.trade_amount);

		// The code and entrust-number edits use argument 3, and the amount edit uses argument 1.
		addTextWatcher(codeEdit, 3);
		addTextWatcher(entrustNoEdit, 3);
		addTextWatcher(amountEdit, 1);

		// bindSpinner is applied to the type spinner before its adapter is set below; the date
		// spinner gets no adapter here.
		bindSpinner(typeSpinner);

		// Positions 0 and 1 of this adapter are the two cases that onItemSelected and isValid test
		// by index, so reordering the strings swaps their behaviour.
		ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(),
				R.layout.spinner_item_mktbuy, new String[] { "意向委托", "确定委托" });
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(arrayAdapter);
	}

	@Override
	protected final void onItemSelected(AdapterView<?> parent, int position) {
		// The base handling runs first. After that, only events whose parent id matches the
		// spinner returned by getSpinner(FieldName.type) change the entrust-number edit.
		super.onItemSelected(parent, position);
		if (parent.getId() == getSpinner(FieldName.type).getId()) {
			if (position == 0) {
				entrustNoEdit.setEnabled(false);
			} else if (1 == position) {
				entrustNoEdit.setEnabled(true);
			}
		}

	}

	@Override
	public final boolean isValid() {
		// The entrust number is checked only when type position 1 is selected. The amount must be
		// non-empty in every case, and the base checks run only after both of these pass.
		if (typeSpinner.getSelectedItemPosition() == 1) {
			if (StringUtils.isEmpty((CharSequence) entrustNoEdit.getText().toString())) {
				StringUtils.showToast("约定号不能为空");
				return false;
			}
		}
		if (StringUtils.isEmpty((CharSequence) amountEdit.getText().toString())) {
			StringUtils.showToast("委托数量不能为空");
			return false;
		}
		return super.isValid();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.trade_loan_entrust_view;
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		codeEdit.setText("");
		nameView.setText("");
		rateView.setText("");
		entrustNoEdit.setText("");
		enableAmountView.setText("");
		amountEdit.setText("");
	}

	@Override
	protected final void onTradeCodeChanged() {
		super.onTradeCodeChanged();
		nameView.setText("");
		rateView.setText("");
		entrustNoEdit.setText("");
		enableAmountView.setText("");
		amountEdit.setText("");
	}


	@Override
	public final TextView getTextView(FieldName name) {
		// The date is not here; it is reachable only through getSpinner. Unlisted names give null.
		TextView view = null;
		switch (name) {
		case code:
			view = codeEdit;
			break;
		case entrustno:
			view = entrustNoEdit;
			break;
		case amount:
			view = amountEdit;
			break;
		case rate:
			view = rateView;
			break;
		case name:
			view = nameView;
			break;
		case enableamount:
			view = enableAmountView;
			break;
		}
		return view;
	}

	@Override
	public final Spinner getSpinner(FieldName name) {
		Spinner spinner = null;
		switch (name) {
		case date:
			spinner = dateSpinner;
			break;
		case type:
			spinner = typeSpinner;
			break;
		}
		return spinner;
	}

}
