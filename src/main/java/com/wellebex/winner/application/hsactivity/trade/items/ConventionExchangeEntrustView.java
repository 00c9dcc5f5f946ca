/*
 * Entry form for a convention exchange order, with a code box, an amount box, a date spinner and a
 * type spinner. The type spinner has two fixed choices that move a position between shared and
 * order holdings. onInit binds all four widgets from the layout named by getLayoutId, so
 * getTextView and getSpinner return null until it has run. Callers fetch widgets by FieldName,
 * check the entry with isValid before submitting, and reset it with clearInput.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class ConventionExchangeEntrustView extends TradeEntrustMainView {
	private EditText codeEdit;
	private Spinner dateSpinner;
	private Spinner typeSpinner;
	private EditText amountEdit;
	
	public ConventionExchangeEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConventionExchangeEntrustView(Context context) {
		super(context);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.convention_exchange_entrust_view;
	}
	
	/**
	 * Maps a FieldName to its edit box; any name other than code or amount returns null, so
	 * callers must handle null for fields this form lacks.
	 */
	@Override
	public final TextView getTextView(FieldName item) {
		TextView view = null;
		switch (item) {
		case code:
			view = codeEdit;
			break;
		case amount:
			view = amountEdit;
			break;
		}
		return view;
	}
	
	/**
	 * Only date and type resolve to spinners; every other FieldName gives null.
	 */
	@Override
	public final Spinner getSpinner(FieldName item) {
		Spinner spinner = null;
		switch (item) {
		case date:
			spinner = dateSpinner;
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
		codeEdit = (EditText) findViewById(R.id.trade_code);
		dateSpinner = (Spinner) findViewById(R.id.trade_date);
		typeSpinner = (Spinner) findViewById(R.id.trade_type);
		amountEdit = (EditText) findViewById(R.id.trade_amount);

		// The code and amount boxes pass different second arguments, 3 and 1; addTextWatcher in
		// the base view decides what the number changes.
		addTextWatcher(codeEdit, 3);
		addTextWatcher(amountEdit, 1);

		// 合约类型
		String[] typelist = new String[] { "共用头寸变订单头寸", "订单头寸变共用头寸" };

		// The fixed two-item list puts the type spinner's positions at 0 and 1; the date spinner
		// gets no adapter in this method.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, typelist);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(adapter);
	}
	
	/**
	 * Checks only the amount through isValidNumber; on failure it shows a toast asking for a
	 * correct quantity and returns false.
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
	 * Runs the base reset first, then empties both edit boxes; spinner selections stay where they
	 * are.
	 */
	@Override
	public final void clearInput() {
		super.clearInput();
		codeEdit.setText("");
		amountEdit.setText("");
	};
}
