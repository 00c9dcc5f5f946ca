/*
 * Click handler for the colligate head. The previous and next buttons step the head through
 * stocks. The F10 button and the head layout both open page 1-90 with an F10 URL built for the
 * current stock.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class ColligateHeadClickListener implements View.OnClickListener {
    final ColligateHeadView headView;

    ColligateHeadClickListener(final ColligateHeadView view) {
        super();
        this.headView = view;
    }

    @Override
    public final void onClick(final View view) {
        // The intent is built on every click, but its extras are only filled and used for the F10
        // and head-layout ids.
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.previous_button:
                // Previous goes through a static helper on the head, while next is an instance
                // method.
                ColligateHeadView.showPreviousStock(this.headView);
                break;
            case R.id.next_button:
                this.headView.showNextStock();
                break;
            case R.id.go_f10:
            case R.id.head_layout:
                intent.putExtra("key_url", StringUtils.buildUrl(this.headView.getContext(), ConfigKeys.F10_URL, this.headView.currentStock));
                intent.putExtra("activity_title_key", "F10");
                intent.putExtra("fromActivity", "1-90");
                ActivityNavigator.openPageWithIntent(this.headView.getContext(), "1-90", intent);
                break;
        }
    }
}
