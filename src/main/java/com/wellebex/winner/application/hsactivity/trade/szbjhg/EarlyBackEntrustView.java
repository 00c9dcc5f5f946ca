/*
 * Form view for an early or reserved repurchase entrust. onInit binds the layout's widgets, and
 * the entrust page reaches them through the FieldName lookups getTextView, getLabel, getTableRow
 * and getCheckBox. setEarlyMode switches between the two modes by showing or hiding the date row
 * and relabelling the two amount labels. isValid checks the product code and the amount before
 * deferring to the superclass, and onDetach clears the inputs and puts today's date back. onInit
 * must run before any other method, because every widget field stays null until it does.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.crash.StringUtils;

public class EarlyBackEntrustView extends TradeEntrustMainView {

	private TableRow dateRow;
	private EditText productCode;
	private EditText productName;
	private EditText enableBackBalance;
	private EditText orderBackBalance;
	private EditText orderDate;
	private TextView enableLabel;
	private TextView entrustLabel;
	boolean earlyMode=false;
	public EarlyBackEntrustView(Context context) {
		super(context);
	}

	public EarlyBackEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.early_back_entrust_view;
	}

	@Override
	public final TextView getTextView(FieldName name) {
		// Any other name returns null here, while getLabel, getTableRow and getCheckBox fall back
		// to the superclass for names they do not know.
		if (FieldName.code==name) return productCode;
		else if (FieldName.name==name) return productName;
		else if (FieldName.enable_balance==name) return enableBackBalance;
		else if (FieldName.amount==name) return orderBackBalance;
		else if (FieldName.date==name) return orderDate;
		return null;
	}

	/**
	 * Only visibility and label texts change and the argument is not stored. With true the date
	 * row is shown and the labels name a reservation amount. With false the row is set to GONE, so
	 * it takes no space, and the labels name an early amount.
	 */
	public final void setEarlyMode(boolean _earlyMode){
		if (_earlyMode){
			dateRow.setVisibility(View.VISIBLE);
			enableLabel.setText("可预约购回金额");
			entrustLabel.setText("预约购回金额");
		}else{
			dateRow.setVisibility(View.GONE);
			enableLabel.setText("可提前购回金额");
			entrustLabel.setText("提前购回金额");
		}
	}
	private CheckBox orderCheck;
	@Override
	public final CheckBox getCheckBox(FieldName name){
		if (FieldName.flag==name) return orderCheck;
		return super.getCheckBox(name);
	}
	@Override
	protected final void onInit() {
		super.onInit();
		dateRow = (TableRow) findViewById(R.id.date_row);
		productCode = (EditText) findViewById(R.id.product_code);
		productName = (EditText) findViewById(R.id.product_name);
		enableBackBalance = (EditText) findViewById(R.id.enable_back_balance);
		orderBackBalance = (EditText) findViewById(R.id.order_back_balance);
		orderDate = (EditText) findViewById(R.id.order_date);
		enableLabel = (TextView) findViewById(R.id.enable_label);
		entrustLabel = (TextView) findViewById(R.id.entrust_label);
		
		// TYPE_NULL keeps the soft keyboard from editing the date, so the field holds the current
		// date set on the next line.
		orderDate.setInputType(InputType.TYPE_NULL);
		orderDate.setText(StringUtils.getCurrentDate());
		orderCheck = (CheckBox) findViewById(R.id.isorder);
		
		
		this.registerEditText(orderBackBalance);
	}

	@Override
	public final TableRow getTableRow(FieldName name){
		if (FieldName.date==name) return dateRow;
		return super.getTableRow(name);
	}
	@Override
	public final boolean isValid() {
		// The checks run in order and show one toast each, so an empty product code hides any
		// amount error; only when both pass does the superclass decide.
		if (StringUtils.isEmpty(productCode.getText().toString())) {
			StringUtils.showToast("产品信息不能为空");
		} else if (!this.isValidNumber(orderBackBalance)) {
			StringUtils.showToast("委托金额错误，请检查");
		} else {
			return super.isValid();
		}
		return false;
	}
	@Override
	public final TextView getLabel(FieldName name) {
		if (FieldName.enable_balance==name) return enableLabel;
		else if (FieldName.amount==name) return entrustLabel;
		return super.getLabel(name);
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		productCode.setText("");
		productName.setText("");
		enableBackBalance.setText("");
		// The date is reset to today rather than emptied, matching the value onInit gives it.
		orderDate.setText(StringUtils.getCurrentDate());
		orderBackBalance.setText("");
	}
	

}
