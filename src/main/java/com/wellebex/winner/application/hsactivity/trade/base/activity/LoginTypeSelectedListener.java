/*
 * When the account type changes, chooses between SMS login and ordinary login, shows or hides the
 * trade-type and branch rows to match, and then has the activity rebuild its branch spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.stockwinner.hazq.R;

final class LoginTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final LoginActivity activity;

	LoginTypeSelectedListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		TableRow branch = (TableRow) activity.findViewById(R.id.tradeTypeRow);
		TableRow tableRow = (TableRow) activity.findViewById(R.id.stock_branchs);

		// SMS login applies only when the selected name equals the default account type's name and
		// the activity is hybrid; in that case both rows are hidden.
		if (LoginActivity.defaultAccountType.name.equals(activity.accountTypeSpinner.getSelectedItem().toString())
				&& activity.isHybrid) {
			activity.isSmsLogin = true;
			branch.setVisibility(View.GONE);
			tableRow.setVisibility(View.GONE);
		} else {
			activity.isSmsLogin = false;
			branch.setVisibility(View.VISIBLE);
			// The branch row becomes visible again only when isSecuCenterTradeEnabled is false;
			// otherwise it keeps its current visibility.
			if(!LoginActivity.isSecuCenterTradeEnabled()){
				tableRow.setVisibility(View.VISIBLE);
			}
		}
		activity.rebuildBranchSpinner();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}
