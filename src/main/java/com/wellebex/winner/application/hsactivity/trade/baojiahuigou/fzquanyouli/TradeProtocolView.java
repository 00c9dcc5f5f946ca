/*
 * Panel that only displays protocol text. onInit binds the text view from the
 * bjhg_agency_apply_protocol layout. getTextView hands it out for FieldName.protocol_content and
 * leaves every other field to TradeEntrustMainView.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * 报价回购协议内容面板
 * 
 */
public class TradeProtocolView extends TradeEntrustMainView {

	private TextView protocolText;

	public TradeProtocolView(Context context) {
		super(context);
	}

	public TradeProtocolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.bjhg_agency_apply_protocol;
	}

	@Override
	public final TextView getTextView(FieldName fieldName) {
		return fieldName == FieldName.protocol_content ? protocolText : super.getTextView(fieldName);
	}

	@Override
	protected final void onInit() {
		// protocolText stays null until onInit runs, so a protocol_content lookup made earlier
		// returns null.
		protocolText = (TextView) findViewById(R.id.bjhg_agency_apply_protocol_text);
	}
}
