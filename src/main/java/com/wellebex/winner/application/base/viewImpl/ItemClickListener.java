/*
 * Forwards list item clicks to the owning AbstractBaseHListView.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

final class ItemClickListener implements OnItemClickListener {
    ItemClickListener(AbstractBaseHListView abstractBaseHListView) {
        owner = abstractBaseHListView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The cast requires the clicked AdapterView to be a ListView.
        owner.onListItemClick((ListView) adapterview, view, i, l);
    }

    final AbstractBaseHListView owner;
}
