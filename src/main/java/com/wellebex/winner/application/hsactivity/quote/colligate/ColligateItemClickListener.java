/*
 * Opens the info pager for a tapped row of a ColligateStockInformationView, reading and writing
 * that view's package-level fields directly. Both branches load the same arrays into one shared
 * InfoPageSettings, along with the selected index and itemCount, and then call show. Those arrays
 * are filled by ColligateResponseHandler. The branches differ only in how the selected index is
 * found.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;

final class ColligateItemClickListener implements AdapterView.OnItemClickListener
{
    final ColligateStockInformationView view;

    ColligateItemClickListener(ColligateStockInformationView view)
    {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView < ? > adapterView, View view, int position, long id)
    {
        // Rows of the date-grouped list; a tap on a row of any type other than the two checked
        // here does nothing.
        if (view instanceof MyStockInfoItemView)
        {
            // getDataPosition turns the list position into an index into the record arrays. When
            // the adapter holds no item at that position, the previous selectedIndex is kept and
            // shown again.
            if (adapterView.getAdapter().getItem(position) != null)
            {
                this.view.selectedIndex = this.view.stockAdapter.getDataPosition(position);
            }

            // Created on first use and reused after that, so later taps only replace its data.
            if (this.view.infoAdapter == null)
            {
                this.view.infoAdapter = new InfoPageSettings(this.view.getContext());
            }

            // names hold the serial numbers, codes the titles and values the dates.
            this.view.infoAdapter.setTitles(this.view.codes);
            this.view.infoAdapter.setSerials(this.view.names);
            this.view.infoAdapter.setDates(this.view.values);
            this.view.infoAdapter.setPosition(this.view.selectedIndex);
            this.view.infoAdapter.setTotal(this.view.itemCount);
            this.view.infoAdapter.show();
        }
        else if (view instanceof ColligateInfoTitleView)
        {
            // In the title list, the list position is used as the array index with no mapping.
            this.view.selectedIndex = position;
            if (this.view.infoAdapter == null)
            {
                this.view.infoAdapter = new InfoPageSettings(this.view.getContext());
            }

            this.view.infoAdapter.setTitles(this.view.codes);
            this.view.infoAdapter.setSerials(this.view.names);
            this.view.infoAdapter.setDates(this.view.values);
            this.view.infoAdapter.setPosition(this.view.selectedIndex);
            this.view.infoAdapter.setTotal(this.view.itemCount);
            this.view.infoAdapter.show();
        }

    }
}
