/*
 * Order-entry panel that adds two required contact fields, a contact name and a contact way, on
 * top of ThridMarketSaleEntrustView. onInit binds both EditTexts after the parent's own setup.
 * getTextView returns them for relationName and relationTel and hands every other field to the
 * parent. isValid checks them before the parent's checks. onDetach clears them after the parent's
 * detach steps.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

/**
 * 
 *    场外证券出售添加的委托输入
 */
public class OtcSecuSellEntrustView extends ThridMarketSaleEntrustView {
	/**
	 * These stay null until onInit runs, and isValid and onDetach read them without a null check.
	 */
	private EditText relationNameEdit;
	private EditText relationTelEdit;
	
	public OtcSecuSellEntrustView(Context context, AttributeSet attributeset){
		super(context, attributeset);
	}
	
	public OtcSecuSellEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.otc_secu_intent_sell_entrust_view;
	}
	
	@Override
	public final TextView getTextView(FieldName fieldName) {
		if(fieldName == FieldName.relationName){
			return relationNameEdit;
		}else if(fieldName == FieldName.relationTel){
			return relationTelEdit;
		}else{
			return super.getTextView(fieldName);
		}
	}
	
	@Override
	protected final void onInit() {
		super.onInit();
		// findViewById gives null if the layout from getLayoutId lacks these ids, and the later
		// getText calls would then fail.
		relationNameEdit = (EditText) findViewById(R.id.relation_name);
		relationTelEdit = (EditText) findViewById(R.id.relation_tel);
	}

	@Override
	public final boolean isValid() {
		String relation_name = relationNameEdit.getText().toString();
		// The contact checks come first, so an empty name shows its toast and returns before the
		// telephone or any parent check, giving one message per call.
		if(StringUtils.isEmpty(relation_name)){
			StringUtils.showToast(getContext(), "联系人不能为空");
			return false;
		}
		String relation_tel = relationTelEdit.getText().toString();
		if(StringUtils.isEmpty(relation_tel)){
			StringUtils.showToast(getContext(), "联系方式不能为空");
			return false;
		}
		// The parent's validation runs only when both contact fields are non-empty.
		return super.isValid();
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		relationNameEdit.setText("");
		relationTelEdit.setText("");
	}

}
