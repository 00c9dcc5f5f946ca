/*
 * Entry form for a convention Rz order whose amount is money. Its widgets are a currency spinner
 * with one entry, a type spinner with T+0, T+1 and mixed modes, a date spinner, an amount, start
 * and end dates, and enabled-money and rate rows. onInit binds them from the layout named by
 * getLayoutId, fills both fixed-list spinners, and passes the type and date spinners to
 * bindSpinner. A type choice toggles the date boxes and sets TYPE_SELECTED, while a date choice
 * sets DATE_SELECTED. There is no code box, so only the amount is watched and validated.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class ConventionRzEntrustView extends TradeEntrustMainView {
	private Spinner moneyTypeSpinner;
	private Spinner dateSpinner;
	private Spinner typeSpinner;
	private EditText amountEdit;
	private EditText startDateEdit;
	private EditText endDateEdit;
	private TextView enableMoneyView;
	private TextView rateView;
	private TableRow enableRow;
	private TableRow rateRow;

	public ConventionRzEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConventionRzEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.convention_rz_entrust_view;
	}

	/**
	 * enable_balance maps to the enabled-money view here, so the FieldName the Rq form uses for an
	 * amount names money in this form; code and name return null.
	 */
	@Override
	public final TextView getTextView(FieldName item) {
		TextView view = null;
		switch (item) {
		case amount:
			view = amountEdit;
			break;
		case start_date:
			view = startDateEdit;
			break;
		case end_date:
			view = endDateEdit;
			break;
		case enable_balance:
			view = enableMoneyView;
			break;
		case rate:
			view = rateView;
			break;
		}
		return view;
	}

	/**
	 * Uses the same position rule as the Rq form: position 2 enables both dates, and 0 or 1
	 * disables them. A type choice also sets TYPE_SELECTED, which runs only after the date boxes
	 * have been updated.
	 */
	@Override
	protected final void onItemSelected(AdapterView<?> parent, int position) {
		super.onItemSelected(parent, position);
		if (parent.getId() == typeSpinner.getId()) {
			if (2 == position) {
				startDateEdit.setEnabled(true);
				endDateEdit.setEnabled(true);
			} else {
				startDateEdit.setEnabled(false);
				endDateEdit.setEnabled(false);
			}
			setPanelMode(EntrustAction.TYPE_SELECTED);
		} else if (parent.getId() == dateSpinner.getId()) {
			setPanelMode(EntrustAction.DATE_SELECTED);
		}
	}
	
	
	@Override
	public final Spinner getSpinner(FieldName item) {
		Spinner spinner = null;
		switch (item) {
		case date:
			spinner = dateSpinner;
			break;
		case moneytype:
			spinner = moneyTypeSpinner;
			break;
		case type:
			spinner = typeSpinner;
			break;
		}
		return spinner;
	};
	
	@Override
	protected final void onInit() {
		super.onInit();
		moneyTypeSpinner = (Spinner) findViewById(R.id.trade_money_type);
		dateSpinner = (Spinner) findViewById(R.id.trade_date);
		typeSpinner = (Spinner) findViewById(R.id.trade_type);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		startDateEdit = (EditText) findViewById(R.id.trade_startdate);
		endDateEdit = (EditText) findViewById(R.id.trade_enddate);
		enableMoneyView = (TextView) findViewById(R.id.trade_enable_money);
		rateView = (TextView) findViewById(R.id.trade_rate);
		enableRow = (TableRow) findViewById(R.id.trade_enable_money_row);
		rateRow = (TableRow) findViewById(R.id.trade_rate_row);

		// Only the amount gets a watcher, since this form has no code box.
		addTextWatcher(amountEdit, 1);
		
		String[] typelist = new String[] { "T+0约定", "T+1约定", "混合模式"};

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, typelist);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(adapter);
		
		// With a single entry, the currency spinner can only be at position 0.
		String[] moneystrings = new String[] { "人民币"};

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, moneystrings);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		moneyTypeSpinner.setAdapter(adapter1);
		
		// moneyTypeSpinner is not passed to bindSpinner; its one entry means its selection never
		// changes.
		bindSpinner(typeSpinner);
		bindSpinner(dateSpinner);
		// Typing into the date boxes is blocked; only the type selection enables or disables them.
		startDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setInputType(InputType.TYPE_NULL);
	}
	
	@Override
	public final TableRow getTableRow(FieldName item) {
		TableRow row = null;
		switch (item) {
		case enable_row:
			row = enableRow;
			break;
		case rate_row:
			row = rateRow;
			break;
		}
		return row;
	};
	
	/**
	 * The toast asks for a correct money amount rather than a quantity, in line with the
	 * money-based amount box.
	 */
	@Override
	public final boolean isValid() {
		boolean result = true;

		if (!isValidNumber(amountEdit)) {
			StringUtils.showToast("请输入正确的金额");
			result = false;
		}
		return result;
	};
	
	/**
	 * Resets only the amount after the base clear, because this form has no code or name fields.
	 */
	@Override
	public final void clearInput() {
		super.clearInput();
		amountEdit.setText("");
	};
	
	/**
	 * Clears the amount without running the base reset.
	 */
	protected final void clearDetails() {
		amountEdit.setText("");
	};
}
