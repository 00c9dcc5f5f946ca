/*
 * Opens the function behind a tapped row of TradeQueryListPage. The row's KeyValue key is the
 * function number passed to ActivityNavigator, and three specific numbers first add a boolean
 * extra to the intent.
 */
package com.wellebex.winner.trade.query;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.crash.ActivityNavigator;

final class QueryItemClickListener implements AdapterView.OnItemClickListener {
    final TradeQueryListPage page;

    QueryItemClickListener(TradeQueryListPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes page.items directly, which matches the rows because loadItems
        // builds the adapter from that same list.
        String functionNo = this.page.items.get(position).getKey();
        Intent intent = new Intent();
        if (functionNo.equals("1-21-4-17")) {
            intent.putExtra("PurchaseRedeemFlag", true);
        } else if (functionNo.equals("1-21-4-18")) {
            intent.putExtra("PurchaseRedeemFlag", false);
        } else if (functionNo.equals("1-21-4-17-1")) {
            intent.putExtra("RengouFlag", true);
        }

        ActivityNavigator.openPageWithIntent(this.page.getContext(), functionNo, intent);
    }
}
