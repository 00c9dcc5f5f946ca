/*
 * Definite-buy panel that adds seat and protocol label and edit pairs on top of
 * ThridMarketBuyEntrustView. onInit binds them after the buy panel's own views and passes both
 * edits to registerEditText. getTextView and getLabel answer seat and protocol and pass other
 * fields up the chain through the buy panel to the sale panel. onDetach lets the buy panel clear
 * the amount and restore BUY mode, then empties seat and protocol.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * 
 *    第三市场定向委托买入
 */
public class ThridMarketDefiniteBuyEntrustView extends ThridMarketBuyEntrustView {
	private TextView seatLabel;
	private TextView protocolLabel;

	private EditText seatEdit;
	private EditText protocolEdit;
	
	public ThridMarketDefiniteBuyEntrustView(Context context, AttributeSet attributeset){
		super(context, attributeset);
	}
	
	public ThridMarketDefiniteBuyEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.trade_thirdmarket_buy_definite_entrust_view;
	}

	@Override
	public final TextView getTextView(FieldName fieldName) {
		if(fieldName == FieldName.seat){
			return seatEdit;
		}else if(fieldName == FieldName.protocol){
			return protocolEdit;
		}else{
			return super.getTextView(fieldName);
		}
	}

	@Override
	protected final void onInit() {
		// The parent chain's onInit runs first, so the buy and sale views are bound before the
		// seat and protocol fields.
		super.onInit();
		seatLabel = (TextView) findViewById(R.id.trade_seat_label);
		protocolLabel = (TextView) findViewById(R.id.trade_protocol_label);
		seatEdit = (EditText) findViewById(R.id.trade_seat);
		protocolEdit = (EditText) findViewById(R.id.trade_protocol);
		registerEditText(seatEdit);
		registerEditText(protocolEdit);
	}

	@Override
	public final TextView getLabel(FieldName fieldName) {
		if(fieldName == FieldName.seat){
			return seatLabel;
		}else if(fieldName == FieldName.protocol){
			return protocolLabel;
		}else{
			return super.getLabel(fieldName);
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		// Seat and protocol are cleared after the buy panel's detach, so both start empty on the
		// next use.
		seatEdit.setText("");
		protocolEdit.setText("");
	}

}
