/*
 * Buy panel built on ThridMarketSaleEntrustView that adds label and value views for available buy
 * amount and available funds. onInit finds them after the parent's setup. getTextView and getLabel
 * answer those two fields and hand every other field to the parent. onDetach runs the parent's
 * detach, clears the amount and puts the panel back in BUY mode, and setDefaultMode also selects
 * BUY.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * 
 *    第三市场委托买入
 */
public class ThridMarketBuyEntrustView extends ThridMarketSaleEntrustView {

	private TextView availableBuyAmountLabel;
	private TextView availableFundsLabel;

	/**
	 * Both value views are read-only TextViews and are not passed to registerEditText.
	 */
	private TextView availableBuyAmountEdit;
	private TextView availableFundsEdit;
	
	public ThridMarketBuyEntrustView(Context context, AttributeSet attributeset){
		super(context, attributeset);
	}
	
	public ThridMarketBuyEntrustView(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.trade_thirdmarket_buy_entrust_view;
	}

	@Override
	public TextView getTextView(FieldName fieldName) {
		if(fieldName == FieldName.available_buy_amount){
			return availableBuyAmountEdit;
		}else if(fieldName == FieldName.available_funds){
			return availableFundsEdit;
		}else{
			return super.getTextView(fieldName);
		}
	}

	@Override
	protected void onInit() {
		super.onInit();
		availableBuyAmountLabel = (TextView) findViewById(R.id.trade_available_buy_amount_label);
		availableFundsLabel = (TextView) findViewById(R.id.trade_available_funds_label);

		availableBuyAmountEdit = (TextView) findViewById(R.id.trade_available_buy_amount);
		availableFundsEdit = (TextView) findViewById(R.id.trade_available_funds);
	}

	@Override
	 public TextView getLabel(FieldName fieldName) {
		if(fieldName == FieldName.available_buy_amount){
			return availableBuyAmountLabel;
		}else if(fieldName == FieldName.available_funds){
			return availableFundsLabel;
		}else{
			return super.getLabel(fieldName);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Only the buy amount is cleared; the funds text stays until something sets it again.
		availableBuyAmountEdit.setText("");
		// BUY is set after the parent's detach steps, so the panel ends in buy mode whatever those
		// steps left.
		setPanelMode(EntrustAction.BUY);
	}

	@Override
	protected final void setDefaultMode() {
		setPanelMode(EntrustAction.BUY);
	}

}
