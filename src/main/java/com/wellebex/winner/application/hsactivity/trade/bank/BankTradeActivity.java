/*
 * Menu screen for the function group "1-21-6" that opens sub-functions with an Intent and picks
 * its title by account type. Opening a function always passes the title. A non-null id is also
 * passed as "next_activity_id", and three specific ids add their own "fromActivity" value. Two of
 * them also set "key_bank" true or false.
 */
package com.wellebex.winner.application.hsactivity.trade.bank;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

public class BankTradeActivity extends TradeMainActivity {

    public RelativeLayout screenLayout;

    private int accountType = 1;

    @Override
    protected final void openActivityWithTitle(String activityId, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        // A null activityId opens nothing at all, not even a page without extras.
        if (activityId != null) {
            if (activityId.equals("1-21-6-1")) {
                intent.putExtra("key_bank", true);
                intent.putExtra("fromActivity", "1-21-6-1");
            } else if (activityId.equals("1-21-6-2")) {
                intent.putExtra("key_bank", false);
                intent.putExtra("fromActivity", "1-21-6-2");
            } else if (activityId.equals("1-21-6-4")) {
                intent.putExtra("fromActivity", "1-21-6-4");
            }
            // Set for every non-null id, including ids outside the three branches above.
            intent.putExtra("next_activity_id", activityId);
            ActivityNavigator.openPageWithIntent(this, activityId, intent);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Looked up each time the title is asked for; the background only changes when app_type is
        // "gszq" and the view exists in the layout.
        this.screenLayout = (RelativeLayout) findViewById(R.id.screen);
        if ("gszq".equals(WinnerApplication.getInstance().getConfigStore().getString("app_type")) && this.screenLayout != null) {
            this.screenLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
        }
        // Reset to 1 first, so with no current account the generic caption is used.
        this.accountType = 1;
        if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
            this.accountType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
        }
        // Type 3 takes the "margin" caption and type 4 the "option" caption, both for "1-21-6".
        // Any other type falls back to the generic function caption.
        return this.accountType == 3 ? WinnerApplication.getInstance().getQuoteManager().getCaptionOf("margin", "1-21-6") : this.accountType == 4 ? WinnerApplication.getInstance().getQuoteManager().getCaptionOf("option", "1-21-6") : WinnerApplication.getInstance().getQuoteManager().getFunctionCaption("1-21-6");
    }
}
