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

/**
 * Sends a tapped trade button to its target page, going through login or user-info steps first
 * when needed.
 */
final class JumpClickListener implements ClickCallback
{
	final SalesDepartmentComponent owner;

	JumpClickListener(SalesDepartmentComponent salesdepartmentcomponent)
	{
		super();
		owner = salesdepartmentcomponent;
	}

	// virtual from ClickCallback
    @Override
    public final void onTradeTypeSelected(View view, boolean flag)
    {
        // The tag must be the bundle built in createButton; any other tag throws here.
        Bundle bundle = (Bundle)view.getTag();
        int i = bundle.getInt("tradeType");
        String s = bundle.getString("jumpId");
        Logger2.log((new StringBuilder("----------jumpId-->")).append(s).toString());
        // When user info is needed, that page opens first, with the target passed on as
        // next_activity_id.
        if (RuntimeConfig.needsUserInfo())
        {
            Intent intent3 = new Intent();
            intent3.putExtra("tradeType", i);
            intent3.putExtra("next_activity_id", s);
            ActivityNavigator.openPageWithIntent(view.getContext(), "1-3", intent3);
        }
        else
        if (flag)
        {
            Intent intent2;
            // If app_type is missing, equals is called on null and throws.
            if (WinnerApplication.getInstance().getConfigStore().getValue("app_type").equals("fzzq"))
                intent2 = new Intent(view.getContext(), FzzqLoginActivity.class);
            else
                intent2 = new Intent(view.getContext(), LoginActivity.class);
            intent2.putExtra("tradeType", i);
            // After login, the target id rides along as next_activity_id.
            intent2.putExtra("activity_id", "1-21-1");
            intent2.putExtra("next_activity_id", s);
            view.getContext().startActivity(intent2);
        } else
        if (StringUtils.getJumpType(s) == 1)
        {
            Intent intent1 = new Intent();
            intent1.putExtra("next_activity_id", s);
            ActivityNavigator.navigateTo(view.getContext(), s, intent1);
        } else
        {
            Bundle intent = null;
            ViewNavigator.getInstance().showView(s, intent);
        }
    }
}
