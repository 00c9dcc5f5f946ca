/*
 * Runnable posted by refreshTitle that syncs the title bar with the activity's current stock. It
 * writes the formatted stock name into the main title and getStockTitle's text into the subtitle.
 * It also toggles the previous and next arrows by the size of the shared stock list. It touches
 * views directly, so it has to run on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

final class TitleRefresher implements Runnable {
    private final AbstractStockActivity activity;
    
    TitleRefresher(AbstractStockActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        List<StockPosition> list = WinnerApplication.getInstance().getNoticeHolder().stockPositions;
        // Arrows show only when the shared list has at least two entries and a stock is set. With
        // no stock nothing changes, so the title set earlier stays.
        if (list != null && list.size() > 1 && this.activity.stock != null) {
            this.activity.leftButton.setVisibility(View.VISIBLE);
            this.activity.rightButton.setVisibility(View.VISIBLE);
            this.activity.childTitleText.setVisibility(View.VISIBLE);
            this.activity.titleText.setText(StringUtils.formatName(this.activity.stock.getName()));
            String title = this.activity.getStockTitle();
            this.activity.childTitleText.setText(title);
        } else if (this.activity.stock != null) {
            // With one stock the arrows hide, but the name and subtitle still
            // show.
            this.activity.leftButton.setVisibility(View.GONE);
            this.activity.rightButton.setVisibility(View.GONE);
            this.activity.childTitleText.setVisibility(View.VISIBLE);
            this.activity.titleText.setText(StringUtils.formatName(this.activity.stock.getName()));
            String title = this.activity.getStockTitle();
            this.activity.childTitleText.setText(title);
        }

    }
}
