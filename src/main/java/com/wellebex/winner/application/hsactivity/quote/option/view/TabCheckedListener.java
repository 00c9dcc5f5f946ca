/*
 * Reacts when a tab becomes checked. It records the tab's index on the view, empties the list, and
 * asks the view's listener for the group named by the tab's tag, which is the month that setTabs
 * stored there. Uncheck events are ignored, so each switch is handled once, by the tab that gains
 * the check.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

import java.util.List;

final class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
    
    final StockOptionDetailListView view;

    TabCheckedListener(StockOptionDetailListView view) {
		this.view=view;
	}

	@Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        if (isChecked)
        {
            switch (buttonView.getId())
            {
                case R.id.trade_treport_tab_cur_month:
                    view.selectedTab = 0;
                    break;
                case R.id.trade_treport_tab_next_month:
                    view.selectedTab = 1;
                    break;
                case R.id.trade_treport_tab_cur_season:
                    view.selectedTab = 2;
                    break;
                case R.id.trade_treport_tab_next_season:
                    view.selectedTab = 3;
                    break;
                // The extra tab is stored as index 4, so setTabs re-checks the fifth tab
                // afterwards.
                case R.id.trade_treport_tab_temp:
                	view.selectedTab = 4;
                    break;
            }
            // Clearing first removes the previous month's rows until setReportData delivers the
            // new month. An unknown button id leaves selectedTab unchanged, but the list is still
            // cleared and the month requested.
            view.adapter.setItems((List)null);
            view.adapter.notifyDataSetChanged();
            String monthStr = buttonView.getTag().toString();
            if (view.listener != null)
            {
            	view.listener.onGroupChanged(monthStr, null);
            }
        }
    }
}
