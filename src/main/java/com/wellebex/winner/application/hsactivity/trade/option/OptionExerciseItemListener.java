/*
 * When a contract is picked on the exercise screen, this shows its name and asks for its
 * exercisable amount. The query uses the current session's first account for the contract's
 * exchange type, and the reply reaches the exercise's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.connection.TradeRequests;

import java.util.Map;

/**
 * 行权合约选择的监听
 */
final class OptionExerciseItemListener implements AdapterView.OnItemSelectedListener {
	final OptionExercise exercise;

	OptionExerciseItemListener(OptionExercise e) {
		exercise = e;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		// A missing adapter, or a position at or past its count, skips both the name update and
		// the query.
		if (exercise.getEntrustPage().getSpinner(FieldName.contract).getAdapter() != null
				&& exercise.getEntrustPage().getSpinner(FieldName.contract).getAdapter().getCount() > position) {
			@SuppressWarnings("unchecked")
			Map<String, String> itemAtPosition = (Map<String, String>) exercise.getEntrustPage().getSpinner(
					FieldName.contract).getItemAtPosition(position);
			if (itemAtPosition != null) {
				exercise.getEntrustPage().setFieldText(FieldName.name, itemAtPosition.get("option_name"));
				String exchange = itemAtPosition.get("exchange_type");
				// The account is chosen by the item's exchange type, the same way onSubmit chooses
				// it, so the amount matches the account that would place the order.
				String accountCode = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFirstAccount(exchange);
				WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getEntryValue(exchange, accountCode);
				// Splitting on '-' drops the hold-type label that handleEvent appended, so
				// "10000001-权利方" sends "10000001".
				TradeRequests.queryEnableAmount(itemAtPosition.get("option_code").split("-")[0], "0", "OTE", "X", "0",
					"1", exchange, accountCode, exercise.getHandler());
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
