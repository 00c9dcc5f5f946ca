/*
 * Handles taps on the account page's rows and its exit button, telling them apart by view id.
 * Holding rows open pages through ActivityNavigator using the MineAccountView's context. The exit
 * button shows a confirmation dialog whose OK button runs a LogoutClickListener bound to this
 * presenter.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

final class AccountPresenter implements View.OnClickListener {
    final MineAccountView view;
    AccountPresenter(MineAccountView view)
    {
    	this.view=view;
    }
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_zj:

			break;
		case R.id.account_stock:
			 ActivityNavigator.openPage(view.context, "1-53-1");
			break;
		case R.id.account_fund:
			 // The fund and financing rows open the same page, "1-53-2". A "page" extra of -1
			 // makes MineAccountFundFinancingActivity show funds, while 0 makes it show financing.
			 Intent intent1 = new Intent();
	         intent1.putExtra("page", -1);
	         ActivityNavigator.openPageWithIntent(view.context, "1-53-2", intent1);
			break;
		case R.id.account_lc:
			 Intent intent = new Intent();
             intent.putExtra("page", 0);
            ActivityNavigator.openPageWithIntent(view.context, "1-53-2", intent);
			break;
		case R.id.account_ykfx:
			break;
		case R.id.exit:
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            view.context)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(true)
                            .setTitle("温馨提示").setMessage("是否注销当前账号");
                    // This overrides the setCancelable(true) above, so the back key cannot dismiss
                    // the logout prompt and the user must choose OK or Cancel.
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok,
                            new LogoutClickListener(this));
                    builder.setNegativeButton(android.R.string.cancel,
                            null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
			break;
		}
	}
	
}
