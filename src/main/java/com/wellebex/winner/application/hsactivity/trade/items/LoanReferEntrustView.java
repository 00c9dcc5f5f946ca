/*
 * Entry form with code, amount and oppno edits plus a flag check box; its layout id comes from
 * getLayoutId, and the views are looked up after super.onInit. isValid checks the three edits in a
 * fixed order and stops at the first failure, each with its own toast; the check box is not
 * checked there. onDetach clears all three edits and unchecks the box. getTextView and getCheckBox
 * return null for names they do not list.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class LoanReferEntrustView extends TradeEntrustMainView {

	private EditText codeEdit;
	private EditText amountEdit;
	private EditText oppnoEdit;
	private CheckBox flagBox;

	public LoanReferEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoanReferEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		codeEdit = (EditText) findViewById(R.id.trade_code);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		oppnoEdit = (EditText) findViewById(R.id.trade_oppno);
		flagBox = (CheckBox) findViewById(R.id.trade_flag);

		// All three edits get addTextWatcher with the same argument, 1.
		addTextWatcher(codeEdit, 1);
		addTextWatcher(amountEdit, 1);
		addTextWatcher(oppnoEdit, 1);

		// Focus changes on the code edit go to a ReferCodeFocusListener built on this view.
		codeEdit.setOnFocusChangeListener(new ReferCodeFocusListener(this));

	}

	@Override
	public final boolean isValid() {
		if (StringUtils.isEmpty((CharSequence) codeEdit.getText().toString())) {
			StringUtils.showToast("合约编号不能为空");
			return false;
		}
		// The amount goes through isValidNumber rather than a plain emptiness check, so non-empty
		// text can still fail here.
		if (!isValidNumber(amountEdit)) {
			StringUtils.showToast("请输入正确的数量");
			return false;
		}
		if (StringUtils.isEmpty((CharSequence) oppnoEdit.getText().toString())) {
			StringUtils.showToast("对手方证金合约编号不能为空");
			return false;
		}
		return true;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.loan_refer_entrust_view;
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		codeEdit.setText("");
		amountEdit.setText("");
		oppnoEdit.setText("");
		flagBox.setChecked(false);
	}

	@Override
	public final TextView getTextView(FieldName name) {
		EditText view = null;
		switch (name) {
		case code:
			view = codeEdit;
			break;
		case amount:
			view = amountEdit;
			break;
		case oppno:
			view = oppnoEdit;
			break;
		}
		return view;
	}

	@Override
	public final CheckBox getCheckBox(FieldName name) {
		CheckBox view = null;
		switch (name) {
		case flag:
			view = flagBox;
			break;
		}
		return view;
	}

}
