/*
 * Entry form with a code edit, a date edit and a reason spinner with four fixed choices. There is
 * no inflate call here; the layout id comes from getLayoutId, and the views are looked up after
 * super.onInit. getTextView and getSpinner expose the views by FieldName and return null for other
 * names. isValid requires only a non-empty code, and onDetach clears the code and puts today's
 * date back.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

public class LoanAheadReturnEntrustView extends TradeEntrustMainView {

	private EditText dateEdit;
	private EditText codeEdit;
	private Spinner reasonSpinner;

	public LoanAheadReturnEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoanAheadReturnEntrustView(Context context) {
		super(context);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onInit() {
		super.onInit();
		codeEdit = (EditText) findViewById(R.id.trade_code);
		dateEdit = (EditText) findViewById(R.id.trade_date);
		reasonSpinner = (Spinner) findViewById(R.id.trade_reason);

		addTextWatcher(codeEdit, 1);
		// TYPE_NULL gives the date edit no input type, so typing opens no soft keyboard for it;
		// onDetach fills it with the current date.
		dateEdit.setInputType(InputType.TYPE_NULL);

		// The order of this array fixes spinner positions 0 to 3 for the four reasons, with the
		// last one as the catch-all.
		ArrayAdapter repayAdapter = new ArrayAdapter(getContext(),
				R.layout.spinner_item_mktbuy, new String[] { "司法冻结", "要约收购",
						"召开股东大会", "其它原因" });
		repayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		reasonSpinner.setAdapter(repayAdapter);

		// Focus changes on the code edit go to a ReturnCodeFocusListener built on this view.
		codeEdit.setOnFocusChangeListener(new ReturnCodeFocusListener(this));
	}

	@Override
	public final boolean isValid() {
		if (StringUtils.isEmpty((CharSequence) codeEdit.getText().toString())) {
			StringUtils.showToast("合约编号不能为空");
			return false;
		}
		return true;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.loan_return_entrust_view;
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		codeEdit.setText("");
		// Resets the date to the current day, formatted by StringUtils.formatDate, instead of
		// leaving it blank.
		dateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
	}

	@Override
	public final TextView getTextView(FieldName name) {
		// Declared as EditText because both views it can return are edits; any other name gives
		// null.
		EditText view = null;
		switch (name) {
		case code:
			view = codeEdit;
			break;
		case date:
			view = dateEdit;
			break;
		}
		return view;
	}

	@Override
	public final Spinner getSpinner(FieldName name) {
		Spinner spinner = null;
		switch (name) {
		case reason:
			spinner = reasonSpinner;
		}
		return spinner;
	}

}
