/*
 * Decides where a trade-function button leads once TradeTypeClickListener reports a tap. It reads
 * the trade type and jump id from the Bundle that SalesDepartmentComponent puts in each button's
 * tag. The checks run in order: open the user-info page, send the user to a login screen, open an
 * activity page, or show an in-app view through ViewNavigator.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

final class JumpClickListener implements ClickCallback
{
	final SalesDepartmentComponent owner;

	JumpClickListener(SalesDepartmentComponent component)
	{
		super();
		owner = component;
	}

	// virtual from ClickCallback
    @Override
    public final void onTradeTypeSelected(View view, boolean noAccountFound)
    {
        // The tag must be the Bundle set by createButton, or this cast throws.
        Bundle bundle = (Bundle)view.getTag();
        int tradeType = bundle.getInt("tradeType");
        String jumpId = bundle.getString("jumpId");
        Logger2.log((new StringBuilder("----------jumpId-->")).append(jumpId).toString());
        // User-info collection comes before the login check. When it applies, the jump id is only
        // carried forward as next_activity_id.
        if (RuntimeConfig.needsUserInfo())
        {
            Intent userInfoIntent = new Intent();
            userInfoIntent.putExtra("tradeType", tradeType);
            userInfoIntent.putExtra("next_activity_id", jumpId);
            ActivityNavigator.openPageWithIntent(view.getContext(), "1-3", userInfoIntent);
        }
        else
        if (noAccountFound)
        {
            Intent loginIntent;
            // app_type must be present, because a null value throws on equals. The login screen
            // gets "1-21-1" as its own activity id and jumpId as the page to open after login.
            if (WinnerApplication.getInstance().getConfigStore().getValue("app_type").equals("fzzq"))
                loginIntent = new Intent(view.getContext(), FzzqLoginActivity.class);
            else
                loginIntent = new Intent(view.getContext(), LoginActivity.class);
            loginIntent.putExtra("tradeType", tradeType);
            loginIntent.putExtra("activity_id", "1-21-1");
            loginIntent.putExtra("next_activity_id", jumpId);
            view.getContext().startActivity(loginIntent);
        } else
        if (StringUtils.getJumpType(jumpId) == 1)
        {
            Intent jumpIntent = new Intent();
            jumpIntent.putExtra("next_activity_id", jumpId);
            ActivityNavigator.navigateTo(view.getContext(), jumpId, jumpIntent);
        } else
        {
            Bundle extras = null;
            ViewNavigator.getInstance().showView(jumpId, extras);
        }
    }
}
