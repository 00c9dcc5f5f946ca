/*
 * Opens menu pages with an Intent that carries the title and the menu ID as fromActivity, plus a
 * type of "1" or "2" for menus under 1-21-33 or 1-21-34.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

public class RZDXTradeMainActivity extends TradeMainActivity {
    @Override
    protected final void openActivityWithTitle(String menuId, String title) {
        Intent params = new Intent();

        params.putExtra("title", title);

        // Prefix match, so deeper menu IDs under these prefixes get the same type; other menus get
        // no type extra.
        if (menuId.startsWith("1-21-33")) {
            params.putExtra("type", "1");
        } else if (menuId.startsWith("1-21-34")) {
            params.putExtra("type", "2");
        }

        params.putExtra("fromActivity", menuId);
        ActivityNavigator.openPageWithIntent(this, menuId, params);
    }
}
