/*
 * Marks the order activity as initialized when any list item is clicked; the item's position and
 * id are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final FuturesPuTongWeiTuoActivity activity;

    ItemClickListener(final FuturesPuTongWeiTuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.initialized = true;
    }
}
