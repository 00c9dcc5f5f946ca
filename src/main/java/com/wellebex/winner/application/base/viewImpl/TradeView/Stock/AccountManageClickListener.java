/*
 * Handles clicks on the account management screen, reading and changing the
 * AccountManageActivity's popup, default-type label and trade type array directly. The two popup
 * options pick the default trade type and save it in the config store. The other ids close the
 * screen, switch session, show or hide the popup, or log out.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.menu.bar.ViewNavigator;

final class AccountManageClickListener implements View.OnClickListener {
	private final AccountManageActivity activity;

	AccountManageClickListener(AccountManageActivity manageActivity) {
		activity = manageActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		// Ids 100 and 101 are plain integers, not resource ids, so the popup's option views must
		// carry exactly those ids for these cases to match.
		switch (view.getId()) {
		case 100:
			if (activity.accountPopup != null && activity.accountPopup.isShowing())
				activity.accountPopup.dismiss();
			activity.defaultTypeText.setText(activity.tradeTypes[0]);
			WinnerApplication.getInstance().getConfigStore().setValue("hs_setting_default_trade_type", "1");
			break;
		case 101:
			if (activity.accountPopup != null && activity.accountPopup.isShowing())
				activity.accountPopup.dismiss();
			activity.defaultTypeText.setText(activity.tradeTypes[1]);
			WinnerApplication.getInstance().getConfigStore().setValue("hs_setting_default_trade_type", "3");
			break;
		case R.id.back:
			activity.finish();
			break;
		case R.id.account_change_layout:
			intent = new Intent(activity, SwitchSessionActivity.class);
			intent.putExtra("activity_id", "");
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.setting_def_trade:
			// accountPopup must already exist here, since it is used without the null check the
			// option cases make.
			if (!activity.accountPopup.isShowing())
				activity.accountPopup.showAtLocation((View) activity.findViewById(R.id.main),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			else
				activity.accountPopup.dismiss();
			break;
		case R.id.logout_btn:
			WinnerApplication.getInstance().getAccountStore().logoutCurrent();
			ViewNavigator.getInstance().showView("trade", null);
			activity.finish();
		}
	}
}
