/*
 * Shows the details of the contract row the user picks in a spinner on the repayment screen's
 * payable, finance amount, finance charge and finance rate views. It also records that row's
 * serial number on the activity, so a later adapter rebuild can select it again. The RecordPacket
 * cursor is moved to the chosen row first, and every field read after that depends on it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.StringUtils;

final class ContractNoSelectedListener implements AdapterView.OnItemSelectedListener {

	final XianJinHaiKuanActivity activity;

	/**
	 * This is a cursor-based record list: each getField call reads the row last passed to
	 * setPosition.
	 */
	final RecordPacket serialList;

	ContractNoSelectedListener(XianJinHaiKuanActivity activity,
			RecordPacket list) {
		this.activity = activity;
		this.serialList = list;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent,
									 View view, int position, long id) {
		serialList.setPosition((int) id);
		activity.selectedSerialNo = serialList.getField("serial_no");
		// Amount, charge and rate each prefer one field and fall back to a second only when the
		// first is null. An empty first value is kept and later shown as --.
		String financeAmount = serialList.getField("business_balance");
		if (financeAmount == null) {
			financeAmount = serialList.getField("real_compact_balance");
		}
		String financeCharge = serialList.getField("business_fare");
		if (financeCharge == null) {
			financeCharge = serialList.getField("real_compact_fare");
		}
		String financeRate = serialList.getField("debit_interest");
		if (financeRate == null) {
			financeRate = serialList.getField("real_compact_interest");
		}
		// Payable also falls back when the first field is empty, not only when it is null. Unlike
		// the other three, it is written as is, with no -- placeholder.
		String payable = serialList.getField("debit_balance_explicit");
		if (StringUtils.isNullOrEmpty(payable)) {
			payable = serialList.getField("debit_balance");
		}
		activity.payableTv.setText(payable);
		if (!StringUtils.isEmpty((CharSequence) financeAmount)) {
			activity.financeAmountTv.setText(financeAmount);
		} else {
			activity.financeAmountTv.setText("--");
		}
		if (!StringUtils.isEmpty((CharSequence) financeCharge)) {
			activity.financeChargeTv.setText(financeCharge);
		} else {
			activity.financeChargeTv.setText("--");
		}
		if (!StringUtils.isEmpty((CharSequence) financeRate)) {
			activity.financeRateTv.setText(financeRate);
		} else {
			activity.financeRateTv.setText("--");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
