/*
 * Builds the OTC service subscription form. It inflates the layout, binds each field to a view,
 * and answers FieldName lookups for the shared entrust page through getLabel and getTextView. The
 * entrustBusiness given at construction lets the date focus listeners reach the page's keyboard
 * and date picker. Before submission, isValid checks price and amount, requires the amount to be a
 * whole multiple of the unit price at least buytime times over, and rewrites both dates from that
 * multiple. Changing the product code clears every field that depended on the previous product.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

public class OTCServiceEntrustView extends TradeEntrustMainView {
	private TextView codeLabel;
	private TextView nameLabel;
	private TextView priceLabel;
	private TextView availableLabel;
	private TextView amountLabel;
	private TextView beginDateLabel;
	private TextView endDateLabel;

	private EditText codeInput;
	private TextView nameView;
	private TextView priceView;
	private EditText beginDateInput;
	private EditText endDateInput;
	private TextView availableView;
	private EditText amountInput;
	private TextView tipView;

	/**
	 * Package-visible so the date focus listeners can reach the entrust page. It stays null when
	 * the view is built through the AttributeSet constructor.
	 */
	EntrustBusiness entrustBusiness;

	public OTCServiceEntrustView(Context context, EntrustBusiness entrustBusinessI) {
		super(context);
		entrustBusiness = entrustBusinessI;
	}

	public OTCServiceEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void onInit() {
		inflate(getContext(), R.layout.trade_service_otc_entrust_view, this);
		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		priceLabel = (TextView) findViewById(R.id.trade_price_label);
		availableLabel = (TextView) findViewById(R.id.trade_available_label);
		amountLabel = (TextView) findViewById(R.id.trade_amount_label);
		beginDateLabel = (TextView) findViewById(R.id.trade_start_date_label);
		endDateLabel = (TextView) findViewById(R.id.trade_end_date_label);

		codeInput = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		priceView = (TextView) findViewById(R.id.trade_price);
		beginDateInput = (EditText) findViewById(R.id.startdateET);
		endDateInput = (EditText) findViewById(R.id.enddateET);
		availableView = (TextView) findViewById(R.id.trade_available);
		amountInput = (EditText) findViewById(R.id.trade_amount);

		this.tipView = (TextView) findViewById(R.id.tip);

		addTextWatcher(codeInput, 3);
		registerEditText(amountInput);

		// TYPE_NULL keeps the soft keyboard from opening on the date fields, so dates change only
		// through the date picker that the focus listeners open, or through validation.
		beginDateInput.setInputType(InputType.TYPE_NULL);
		endDateInput.setInputType(InputType.TYPE_NULL);
		
		// Both dates start as today's formatted date until isValid recomputes them from the
		// amount.
		String currentDate = StringUtils.formatDate(Calendar.getInstance());
		setTextValue(FieldName.begindate, currentDate);
		setTextValue(FieldName.enddate, currentDate);

		getTextView(FieldName.begindate).setOnFocusChangeListener(new BeginDateFocusListener(this));
		getTextView(FieldName.enddate).setOnFocusChangeListener(new EndDateFocusListener(this));
	}

	@Override
	public final TextView getLabel(FieldName fieldName) {
		TextView view = null;

		switch (fieldName) {
		case code:
			view = codeLabel;
			break;
		case name:
			view = nameLabel;
			break;
		case price:
			view = priceLabel;
			break;
		// Share and fund availability use the same label, so either FieldName reaches it; any
		// FieldName without a case returns null here and in getTextView.
		case available_shares:
		case available_funds:
			view = availableLabel;
			break;
		case amount:
			view = amountLabel;
			break;
		case begindate:
			view = beginDateLabel;
			break;
		case enddate:
			view = endDateLabel;
			break;
		case tip:
			view = tipView;
			break;
		}
		return view;
	}

	@Override
	public final TextView getTextView(FieldName fieldName) {
		TextView view = null;

		switch (fieldName) {
		case code:
			view = codeInput;
			break;
		case name:
			view = nameView;
			break;
		case price:
			view = priceView;
			break;
		case begindate:
			view = beginDateInput;
			break;
		case enddate:
			view = endDateInput;
			break;
		case available_shares:
		case available_funds:
			view = availableView;
			break;
		case amount:
			view = amountInput;
			break;
		case tip:
			view = tipView;
			break;
		}

		return view;
	}

	@Override
	public final boolean isValid() {
		boolean result = true;

		// Price is filled from the product lookup response, so it stays empty until a product is
		// found, and an empty price fails the numeric check.
		CharSequence priceChars = priceView.getText();

		if (!(priceChars != null && StringUtils.isNumeric(priceChars.toString()))) {
			StringUtils.showToast("请输入正确的" + priceLabel.getText());
			result = false;
		} else if (!isValidNumber(amountInput)) {
			StringUtils.showToast("请输入正确的" + amountLabel.getText());
			result = false;
		} else {
			Double buyAmount = Double.parseDouble(amountInput.getText().toString());
			Double buyPrice = Double.parseDouble(priceChars.toString());
			// Minimum number of price multiples the amount must cover; it stays 1 when the buytime
			// field is not numeric.
			int time = 1;
			String buyTimeStr = getText(FieldName.buytime);
			if (StringUtils.isNumeric(buyTimeStr)) {
				time = (int) Double.parseDouble(getText(FieldName.buytime));
			}

			// 整数倍
			if ((int) buyPrice.doubleValue() != 0 && (int) buyAmount.doubleValue() % (int) buyPrice.doubleValue() == 0) {
				int buyNum = (int) buyAmount.doubleValue() / (int) buyPrice.doubleValue();
				if (buyNum < time) {
					StringUtils.showToast("请输入" + time + "或" + time + "以上整数倍产品单价的金额");
					result = false;
				} else {
					// Validation has a side effect here: with price 100, amount 300 and buytime 3,
					// buyNum is 3, so the begin date becomes today and the end date today plus
					// three months.
					setTextValue(FieldName.begindate, StringUtils.formatDate(Calendar.getInstance()));
					Calendar c = Calendar.getInstance();
					c.add(Calendar.MONTH, buyNum);
					setTextValue(FieldName.enddate, StringUtils.formatDate(c));
				}
			} else {
				StringUtils.showToast("请输入" + time + "或" + time + "以上整数倍产品单价的金额");
				result = false;
			}
		}

		return result;
	}

	@Override
	protected final void onTradeCodeChanged() {
		nameView.setText("");
		priceView.setText("");
		beginDateInput.setText("");
		endDateInput.setText("");
		amountInput.setText("");
		tipView.setText("");
	}

	@Override
	public final void onDetach() {
		codeInput.setText("");
		nameView.setText("");
		priceView.setText("");
		beginDateInput.setText("");
		endDateInput.setText("");
		amountInput.setText("");
		tipView.setText("");
		
		// Unlike onTradeCodeChanged, detaching also clears the code, so the form starts empty when
		// shown again.
		codeInput.setFocusable(true);
	}

	@Override
	protected final void setDefaultMode() {
		setPanelMode(EntrustAction.QUERY_FUNDS);
		setPanelMode(EntrustAction.INIT);
	}

}
