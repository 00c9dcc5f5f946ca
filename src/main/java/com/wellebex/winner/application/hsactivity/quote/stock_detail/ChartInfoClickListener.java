/*
 * Routes clicks in the stock chart's info area to other screens, reading the stock and selected
 * period from the shared StockDetailView. The more-info control opens the info page, and a view
 * whose id is 0 opens a tick-detail screen whose form depends on the stock's product type.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.crash.ActivityNavigator;

final class ChartInfoClickListener implements View.OnClickListener {
    final StockDetailView view;

    ChartInfoClickListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        int infoID = v.getId();
        if (infoID == R.id.TV_stock_information_more) {
            ActivityNavigator.openInfoMore(view.getContext(), view.stock);
        } else if (0 == infoID) {
            // Product type 9729 gets an explicit intent carrying the stock, a site tag and the
            // view's selectedPeriod under the key per_hand. Every other type uses the plain
            // tick-detail helper.
            if (9729 == view.stock.getProductType()) {
                Intent intent = new Intent(view.getContext(), ChengjiaomingxiActivity.class);
                intent.putExtra("stock_key", view.stock);
                intent.putExtra("info_site", "FA");
                intent.putExtra("per_hand", view.selectedPeriod);
                ActivityNavigator.openPageWithIntent(view.getContext(),
                        "1-6-4", intent);
            } else {
                ActivityNavigator.openTickDetail(view.getContext(),
                        view.stock);
            }
        }
    }

}
