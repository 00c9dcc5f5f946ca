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
        // Grouped rows map the clicked position through the adapter, since section headers shift
        // positions.
        if (view instanceof MyStockInfoItemView)
        {
            if (adapterView.getAdapter().getItem(position) != null)
            {
                // A null item, as a header gives, keeps the last selectedIndex.
                this.view.selectedIndex = this.view.stockAdapter.getDataPosition(position);
            }

            if (this.view.infoAdapter == null)
            {
                this.view.infoAdapter = new InfoPageSettings(this.view.getContext());
            }

            this.view.infoAdapter.setCodes(this.view.codes);
            this.view.infoAdapter.setNames(this.view.names);
            this.view.infoAdapter.setValues(this.view.values);
            this.view.infoAdapter.setSelectedIndex(this.view.selectedIndex);
            this.view.infoAdapter.setItemCount(this.view.itemCount);
            // refresh() runs before extras and percents are set, so it sees the old values of
            // those two.
            this.view.infoAdapter.refresh();
            this.view.infoAdapter.setExtras(this.view.extras);
            this.view.infoAdapter.setPercents(this.view.percents);
            this.view.infoAdapter.apply();
        }
        else if (view instanceof ColligateInfoTitleView)
        {
            // Title rows have no headers, so the position is used directly as the data index.
            this.view.selectedIndex = position;
            if (this.view.infoAdapter == null)
            {
                this.view.infoAdapter = new InfoPageSettings(this.view.getContext());
            }

            this.view.infoAdapter.setCodes(this.view.codes);
            this.view.infoAdapter.setNames(this.view.names);
            this.view.infoAdapter.setValues(this.view.values);
            this.view.infoAdapter.setSelectedIndex(this.view.selectedIndex);
            this.view.infoAdapter.setItemCount(this.view.itemCount);
            this.view.infoAdapter.refresh();
            this.view.infoAdapter.setExtras(this.view.extras);
            this.view.infoAdapter.setPercents(this.view.percents);
            this.view.infoAdapter.apply();
        }

    }
}
