package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.StringUtils;

/**
 * Fills the figures from the chosen contract's record. Each field falls back to its real_compact_
 * counterpart when the primary field is missing.
 */
final class ContractNoSelectedListener implements AdapterView.OnItemSelectedListener {

	final XianJinHaiKuanActivity activity;

	final RecordPacket serialList;

	ContractNoSelectedListener(XianJinHaiKuanActivity activity,
			RecordPacket list) {
		this.activity = activity;
		this.serialList = list;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterview,
									 View view, int i, long l) {
		// The item id is used as the record row, so this relies on the adapter rows being in the
		// same order as the RecordPacket rows.
		serialList.setPosition((int) l);
		activity.selectedSerialNo = serialList.getField("serial_no");
		String s = serialList.getField("business_balance");
		// These fallbacks apply only when the field is null. An empty value is kept, and the check
		// further down then shows "--" for it.
		if (s == null) {
			s = serialList.getField("real_compact_balance");
		}
		String s1 = serialList.getField("business_fare");
		if (s1 == null) {
			s1 = serialList.getField("real_compact_fare");
		}
		String s2 = serialList.getField("debit_interest");
		if (s2 == null) {
			s2 = serialList.getField("real_compact_interest");
		}
		String s3 = serialList.getField("debit_balance_explicit");
		// Payable falls back when it is empty as well as null. Unlike the other three fields it is
		// never replaced by "--".
		if (StringUtils.isNullOrEmpty(s3)) {
			s3 = serialList.getField("debit_balance");
		}
		activity.payableTv.setText(s3);
		if (!StringUtils.isEmpty((CharSequence) s)) {
			activity.financeAmountTv.setText(s);
		} else {
			activity.financeAmountTv.setText("--");
		}
		if (!StringUtils.isEmpty((CharSequence) s1)) {
			activity.financeChargeTv.setText(s1);
		} else {
			activity.financeChargeTv.setText("--");
		}
		if (!StringUtils.isEmpty((CharSequence) s2)) {
			activity.financeRateTv.setText(s2);
		} else {
			activity.financeRateTv.setText("--");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	}
}
