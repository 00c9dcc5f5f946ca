/*
 * Entry form for a convention Rq order. Besides code and amount it has a stock account spinner, a
 * name view, start and end date boxes, and rows showing the enabled amount and the rate. onInit
 * inflates its own layout, binds twelve widgets, fills the account and type spinners, and passes
 * the type and date spinners to bindSpinner. onItemSelected then handles both: the third type
 * enables the date boxes, and a date choice puts the panel in DATE_SELECTED mode. The FieldName
 * getters return null for names this form lacks.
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
import com.wellebex.winner.crash.TradeConfigHelper;

public class ConventionRqEntrustView extends TradeEntrustMainView {
	private Spinner stockAccountSpinner;
	private EditText codeEdit;
	private TextView nameView;
	private Spinner dateSpinner;
	private Spinner typeSpinner;
	private EditText amountEdit;
	private EditText startDateEdit;
	private EditText endDateEdit;
	private TextView enableAmountView;
	private TextView rateView;
	private TableRow enableRow;
	private TableRow rateRow;

	public ConventionRqEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConventionRqEntrustView(Context context) {
		super(context);
	}

	/**
	 * Covers seven text fields; enable_balance maps to the enabled-amount view, and unlisted names
	 * return null.
	 */
	@Override
	public final TextView getTextView(FieldName item) {
		TextView view = null;
		switch (item) {
		case code:
			view = codeEdit;
			break;
		case name:
			view = nameView;
			break;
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
			view = enableAmountView;
			break;
		case rate:
			view = rateView;
			break;
		}
		return view;
	}

	/**
	 * The base handler runs first, and spinners are told apart by view id. Position 2, the third
	 * label (mixed mode), is the only type that enables date editing; choosing T+1 at position 1,
	 * for example, disables both date boxes.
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
		case stockaccount:
			spinner = stockAccountSpinner;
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
		
		// The layout is inflated into this view before any lookup, so every findViewById below
		// depends on this call coming first.
		inflate(getContext(), R.layout.convention_rq_entrust_view, this);
		stockAccountSpinner = (Spinner) findViewById(R.id.trade_stockaccount);
		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		dateSpinner = (Spinner) findViewById(R.id.trade_date);
		typeSpinner = (Spinner) findViewById(R.id.trade_type);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		startDateEdit = (EditText) findViewById(R.id.trade_startdate);
		endDateEdit = (EditText) findViewById(R.id.trade_enddate);
		enableAmountView = (TextView) findViewById(R.id.trade_enable_amount);
		rateView = (TextView) findViewById(R.id.trade_rate);
		enableRow = (TableRow) findViewById(R.id.trade_enable_amount_row);
		rateRow = (TableRow) findViewById(R.id.trade_rate_row);

		addTextWatcher(codeEdit, 3);
		addTextWatcher(amountEdit, 1);
		
		// Account choices come from TradeConfigHelper rather than from a fixed list.
		ArrayAdapter<CharSequence> adapter = TradeConfigHelper.createSpinnerAdapter(getContext());
		stockAccountSpinner.setAdapter(adapter);
		
		// The label order matters, because onItemSelected treats position 2, the third entry, as
		// the mode that allows dates.
		String[] typelist = new String[] { "T+0约定", "T+1约定", "混合模式"};

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, typelist);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(adapter1);
		
		// Registers the two spinners whose selections onItemSelected handles.
		bindSpinner(typeSpinner);
		bindSpinner(dateSpinner);
		// TYPE_NULL keeps the soft keyboard from typing into the date boxes; setEnabled in
		// onItemSelected then decides whether they respond at all.
		startDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setInputType(InputType.TYPE_NULL);
	}
	
	/**
	 * Returns the enabled-amount row for enable_row and the rate row for rate_row; any other name
	 * gives null.
	 */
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
	 * Only the amount is validated; the code, dates and spinners are not checked here.
	 */
	@Override
	public final boolean isValid() {
		boolean result = true;

		if (!isValidNumber(amountEdit)) {
			StringUtils.showToast("请输入正确的数量");
			result = false;
		}
		return result;
	};
	
	/**
	 * Clears code, name and amount after the base reset, but leaves the dates, spinners, enabled
	 * amount and rate untouched.
	 */
	@Override
	public final void clearInput() {
		super.clearInput();
		codeEdit.setText("");
		nameView.setText("");
		amountEdit.setText("");
	};
	
	/**
	 * Unlike clearInput, this skips the base reset and keeps the code, clearing only name and
	 * amount.
	 */
	protected final void clearDetails() {
		nameView.setText("");
		amountEdit.setText("");
	};
}
