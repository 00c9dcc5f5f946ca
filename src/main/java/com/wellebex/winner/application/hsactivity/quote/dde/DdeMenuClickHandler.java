/*
 * Routes function-bar taps on the DDE list screen by the tapped button's text. The "more" label
 * opens a dropdown placed under the button. The watchlist label reloads the user's own stocks. Any
 * other label is looked up in the activity's label-to-code map to switch market category.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;

final class DdeMenuClickHandler implements FunctionBarConfig {
    final QuoteDDEListActivity activity;

    DdeMenuClickHandler(QuoteDDEListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onButtonClick(View v) {
        TextView btn = (TextView) v;
        String text = btn.getText().toString();
        if (text.equals(activity.moreLabel)) {
            Rect btnRect = new Rect();
            btn.getGlobalVisibleRect(btnRect);
            // The menu's top edge sits 3 pixels below the button's on-screen bottom edge.
            activity.setMenuY(btnRect.bottom + 3);
            activity.showMoreMenuDialog();
            return false;
        } else if (text.equals("自选股")) {
            //自选股
            activity.loadWatchlist();
            QuoteDDEListActivity.resetCategoryId(activity);
            activity.title = "自选股";
            activity.setCustomeTitle(activity.updateTitle());
            activity.requestData();
            return true;
        } else {
            if (activity.items != null) {
                activity.items.clear();
            }
            // The label must be a key that getTitles put into marketCodes. Short.decode accepts
            // decimal or hex strings such as "0x1001".
            activity.switchCategory(Short.decode(activity.marketCodes.get(text)), text);
            return true;
        }
    }
}
