/*
 * Lays out an entrust form from trade_fund_otc_entrust_view and hands its label and value views to
 * the TradeEntrustMainView base through getTextView and getLabel, both keyed by FieldName. onInit
 * has to run before the other overrides, because each of them dereferences view fields that only
 * onInit fills from findViewById. isValid checks only the amount. onDetach and onTradeCodeChanged
 * both blank the shown values, but only onDetach also clears the code and available fields and
 * puts the panel back into NORMAL mode.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

/**
 * 场外基金
 */
public class FundOTCEntrustView extends TradeEntrustMainView {

	public FundOTCEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private EditText amountEdit;
	private TextView amountLabel;
	
	private TextView purchaseAmountView;
	private TextView purchaseAmountLabel;
	
	private EditText codeEdit;
	private TextView codeLabel;
	
	private TextView nameView;
	private TextView nameLabel;
	
	private TextView dateView;
	private TextView dateLabel;
	
	private TextView yieldView;
	private TextView yieldLabel;
	
	private TextView availableView;
	private TextView availableLabel;
	
	private TextView prodtaNoView;
	private TextView prodtaNoLabel;
	
	private Context context;
	
	public FundOTCEntrustView(Context context) {
		super(context);
		this.context = context;
	}
	@Override
	protected final void onInit(){
		// Inflating with this as root attaches the layout's views to this view, which is what lets
		// the findViewById calls below find them.
		inflate(getContext(), R.layout.trade_fund_otc_entrust_view, this);
		
		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		dateLabel = (TextView) findViewById(R.id.trade_date_label);
		yieldLabel = (TextView) findViewById(R.id.trade_yield_label);
		purchaseAmountLabel = (TextView) findViewById(R.id.trade_purchase_amount_label);
		availableLabel = (TextView) findViewById(R.id.trade_available_label);
		amountLabel = (TextView) findViewById(R.id.trade_amount_label);
		prodtaNoLabel = (TextView) findViewById(R.id.prodta_no_label);
		
		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		dateView = (TextView) findViewById(R.id.trade_date);
		yieldView = (TextView) findViewById(R.id.trade_yield);
		purchaseAmountView = (TextView) findViewById(R.id.trade_purchase_amount);
		availableView = (TextView) findViewById(R.id.trade_available);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		prodtaNoView = (TextView) findViewById(R.id.prodta_no);
		
		addTextWatcher(codeEdit, 3);

		registerEditText(amountEdit);
		
	}

	@Override
	public final boolean isValid() {
		boolean valid = true;

		// isValidNumber decides on the amount text. On failure the toast appends the amount
		// label's current text to a fixed prefix, so changing the label's text also changes the
		// message.
		valid = this.isValidNumber(amountEdit);
		if (!valid) {
			StringUtils.showToast("请输入正确的"
					+ amountLabel.getText());
			return false;
		}
		return true;
	}

	@Override
	public final TextView getTextView(FieldName name) {
		// Field names not listed in the switch leave textView null, so callers get null for any
		// field this form does not have.
		TextView textView = null;
		switch (name) {
		case code:
			textView = codeEdit;
			break;
		case name:
			textView = nameView;
			break;
		case date:
			textView = dateView;
			break;
		case yield:
			textView = yieldView;
			break;
		// The redemption shows the shares it may redeem where the others show the cash.
		case available_shares:
		case available_funds:
			textView = availableView;
			break;
		// The amount edit box is reached through mAmountLabel, and through amount as the purchase reads it.
		case amount:
		case mAmountLabel:
			textView = amountEdit;
			break;
		case purchaseamountlable:
			textView = purchaseAmountView;
			break;
		case prodta_no:
			textView = prodtaNoView;
		}
		return textView;
	}

	@Override
	public final TextView getLabel(FieldName name) {
		// Mirrors getTextView case for case, so a label and its value are always reached by the
		// same FieldName, and unlisted names give null.
		TextView textView = null;
		switch (name) {
		case code:
			textView = codeLabel;
			break;
		case name:
			textView = nameLabel;
			break;
		case date:
			textView = dateLabel;
			break;
		case yield:
			textView = yieldLabel;
			break;
		case available_shares:
		case available_funds:
			textView = availableLabel;
			break;
		case amount:
		case mAmountLabel:
			textView = amountLabel;
			break;
		case purchaseamountlable:
			textView = purchaseAmountLabel;
			break;
		case prodta_no:
			textView = prodtaNoLabel;
		}
		return textView;
	}

	@Override
	public final void onDetach() {
		// Clears every value view, the code included, and resets the mode to NORMAL, so the form
		// is empty the next time it is shown.
		codeEdit.setText("");
		nameView.setText("");
		dateView.setText("");
		yieldView.setText("");
		availableView.setText("");
		amountEdit.setText("");
		purchaseAmountView.setText("");
		prodtaNoView.setText("");
		setPanelMode(EntrustAction.NORMAL);
	}

	@Override
	protected final void onTradeCodeChanged() {
		// Leaves the code edit alone, since it holds the new code, and also leaves the available
		// view as it is. Every other value is blanked, so nothing fetched for the previous code
		// stays on screen.
		nameView.setText("");
		dateView.setText("");
		yieldView.setText("");
		amountEdit.setText("");
		purchaseAmountView.setText("");
		prodtaNoView.setText("");
	}

	@Override
	protected final void setDefaultMode() {
		setPanelMode(EntrustAction.NORMAL);
	}

}
