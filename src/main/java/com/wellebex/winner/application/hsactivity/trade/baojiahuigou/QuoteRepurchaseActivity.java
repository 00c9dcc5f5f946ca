/*
 * Repurchase menu screen that routes function ids. "1-21-11-15" first runs an agency protocol
 * query and then opens through QuoteRepurchaseOpenListener. "1-21-11-12" and "1-21-11-13" first
 * query the protocol status and then go on through QuoteRepurchaseCloseListener. Any other id
 * opens directly with its title.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.BjhgUtil;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyProtocolManager;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

public class QuoteRepurchaseActivity extends TradeMainActivity {
    @Override
    protected final void openActivityWithTitle(String actionId, String title) {
        // actionId is dereferenced directly, so a null function id throws here.
        if (actionId.equals("1-21-11-15")) {
            AgencyProtocolManager agencyProtocolManager = new AgencyProtocolManager(this, 0, new QuoteRepurchaseOpenListener(this, title, actionId));
            agencyProtocolManager.proceedQuery();
        } else if (actionId.equals("1-21-11-12") || actionId.equals("1-21-11-13")) {
            // Mode 1 is passed for "1-21-11-13" and 0 for "1-21-11-12"; the listener gets the
            // title and id to continue with.
            AgencyProtocolManager agencyProtocolManager = new AgencyProtocolManager(this, actionId.equals("1-21-11-13") ? 1 : 0, new QuoteRepurchaseCloseListener(this, title, actionId));
            agencyProtocolManager.queryProtocolStatus();
        } else {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            ActivityNavigator.openPageWithIntent(this, actionId, intent);
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // The repurchase product settings are queried once, when they have not been loaded yet.
        if (!BjhgUtil.isLoaded()) {
            BjhgUtil.registerCallback();
        }
        // Unlike the product settings above, the protocol URLs are requested on every create.
        AgencyProtocolManager.loadProtocolUrls();
    }
}
