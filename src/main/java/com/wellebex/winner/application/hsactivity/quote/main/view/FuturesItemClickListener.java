/*
 * Opens the page registered under "1-13" when a futures row is clicked, passing that row's market
 * code as a short extra named market_type.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.crash.ActivityNavigator;

final class FuturesItemClickListener implements AdapterView.OnItemClickListener {
    final FuturesList futuresList;

    FuturesItemClickListener(FuturesList list) {
        this.futuresList=list;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        // Integer.decode accepts decimal, 0x/# hex or leading-zero octal text, so "0x1000" gives
        // 4096. Malformed text throws NumberFormatException, and shortValue keeps only the low 16
        // bits.
        intent.putExtra("market_type", Integer.decode(futuresList.itemCodes[position]).shortValue());
        ActivityNavigator.openPageWithIntent(futuresList.context, "1-13",intent);
    }
}
