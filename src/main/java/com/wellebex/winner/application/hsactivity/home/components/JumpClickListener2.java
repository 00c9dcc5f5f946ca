/*
 * Handles clicks on nine-case buttons by reading the Bundle tag set by HomeNineCaseSection's
 * button builders. When isTrade is true, it starts LoginActivity with "1-21-1" as the activity id
 * and the jump id as both the next and the source activity. Otherwise it dispatches on
 * StringUtils.getJumpType: type 1 goes through ActivityNavigator with next_activity_id set, and
 * any other type is shown through ViewNavigator.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

//点击其他九宫格按钮的跳转
final class JumpClickListener2 implements ClickCallback {
    final HomeNineCaseSection owner;

    JumpClickListener2(HomeNineCaseSection ninecase) {
        this.owner = ninecase;
    }


    @Override
    public final void onTradeTypeSelected(View view, boolean isTrade) {
        // Every view passed here must carry that Bundle tag, or the reads below fail.
        Bundle data = (Bundle) view.getTag();
        int tradeType = data.getInt("tradeType");
        String jumpId = data.getString("jumpId");
        // Buttons built by createButton store no index, so this reads 0 for them.
        int tradeIndex = data.getInt("index");
        Intent intent = new Intent();
        // Only the "1-21-39" buttons pass their index (0 to 5) on to the target.
        if (jumpId.equals("1-21-39")) {
            intent.putExtra("index", tradeIndex);
        }
        if (isTrade) {
            intent.setClass(view.getContext(), LoginActivity.class);
            intent.putExtra("tradeType", tradeType);
            intent.putExtra("activity_id", "1-21-1");
            intent.putExtra("next_activity_id", jumpId);
            intent.putExtra("fromActivity", jumpId);
            view.getContext().startActivity(intent);
        } else {
            if (StringUtils.getJumpType(jumpId) == 1) {
                intent.putExtra("next_activity_id", jumpId);
                ActivityNavigator.navigateTo(view.getContext(),jumpId, intent);
            } else {
                ViewNavigator.getInstance().showView(jumpId, null);
            }
        }
    }
}
