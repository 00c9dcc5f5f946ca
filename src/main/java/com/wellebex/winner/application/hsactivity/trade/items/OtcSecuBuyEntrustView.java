/*
 * Buy order form that extends ThridMarketBuyEntrustView with contact-name and contact-phone inputs
 * from its own layout. getTextView answers the two new fields and defers the rest to the parent.
 * isValid requires both inputs to be non-blank before the inherited checks run, and onDetach
 * clears them after the inherited reset.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class OtcSecuBuyEntrustView extends ThridMarketBuyEntrustView {

	private EditText relationNameEdit;
    private EditText relationTelEdit;
    
	public OtcSecuBuyEntrustView(Context context) {
		super(context);
	}
	public OtcSecuBuyEntrustView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
	@Override
	protected final int getLayoutId() {
		return R.layout.otc_secu_intent_buy_entrust_view;
	}
	@Override
	public final TextView getTextView(FieldName fieldName) {
		// relationName and relationTel map to the new inputs; every other name uses the parent's
		// mapping.
		return fieldName == FieldName.relationName ? relationNameEdit
				: fieldName == FieldName.relationTel ? relationTelEdit : super.getTextView(fieldName);
	}
	@Override
	protected final void onInit() {
		// The parent's views are looked up first, then the two contact inputs.
		super.onInit();
		relationNameEdit = (EditText) findViewById(R.id.relation_name);
		relationTelEdit = (EditText) findViewById(R.id.relation_tel);
	}
	@Override
	public final boolean isValid() {
		// The contact name is checked before the phone. Either one being blank stops validation
		// with its own message before the parent's checks run.
		if(StringUtils.isBlank((CharSequence) relationNameEdit.getText().toString())){
			StringUtils.showMessage(getContext(), "联系人不能为空");
			return false;
		}
		if(StringUtils.isBlank((CharSequence) relationTelEdit.getText().toString())){
			StringUtils.showMessage(getContext(), "联系方式不能为空");
			return false;
		}
		return super.isValid();
	}
	@Override
	public final void onDetach() {
		super.onDetach();
		relationNameEdit.setText("");
		relationTelEdit.setText("");
	}
}
