/*
 * Shows the option quote list for one expiry at a time, with up to five tabs built from expiry
 * dates. setDates turns the dates into ExpiryMonth entries. setTabs labels the tabs, stores each
 * month in its tab's tag and re-checks the remembered tab. TabCheckedListener then clears the list
 * and asks listener for that month, whose rows arrive through setReportData. tabButtons, adapter
 * and listener come from TradeTReportView.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;

import java.util.ArrayList;
import java.util.List;

public class StockOptionDetailListView extends TradeTReportView {

	protected CompoundButton.OnCheckedChangeListener tabListener = new TabCheckedListener(this);

	/**
	 * Index of the last checked tab; while it is -1, setTabs checks the first tab.
	 */
	int selectedTab = -1;
	

	public StockOptionDetailListView(Context context)
    {
        super(context);
    }

    public StockOptionDetailListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
	protected final void inflateLayout()
    {
        inflate(getContext(), R.layout.stock_option_detail_list_view, this);
    }

    public final void setTabs(ArrayList<ExpiryMonth> monthDatas) {
		if (monthDatas != null) {
			// The fifth tab is shown only when exactly five months are given.
			if (monthDatas.size() == 5) {
				tabButtons[4].setVisibility(View.VISIBLE);
			} else {
				tabButtons[4].setVisibility(View.GONE);
			}
			for (int i = 0; i < monthDatas.size(); i++) {
				ExpiryMonth t = monthDatas.get(i);
				// Example: label "Jun" with 12 days gives "Jun\n(12天)".
				String tabName = t.label + "\n(" + t.days + "天)";
				tabButtons[i].setText(tabName);
				tabButtons[i].setTag(t.month);
				tabButtons[i].setOnCheckedChangeListener(tabListener);
			}
			// Checking a tab that was not already checked fires TabCheckedListener, which loads
			// that month.
			if (selectedTab == -1) {
				tabButtons[0].setChecked(true);
			} else {
				tabButtons[selectedTab].setChecked(true);
			}

		}

	}

    
    /**
     * Shows one tab per expiry date of the reply.
     */
    public final void setDates(List<OptionDateItem> dates) {
        ArrayList<ExpiryMonth> months = new ArrayList<ExpiryMonth>();
        if (dates != null) {
            for (OptionDateItem item : dates) {
                months.add(new ExpiryMonth(item));
            }
        }
        // A null list becomes an empty one, so setTabs only hides the fifth tab and re-checks the
        // remembered tab.
        setTabs(months);
    }

    public final void setReportData(List<OptionContract> items)
    {
        this.adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final void initAdapter()
    {
        // QuoteTReportAdapter supplies the call and put row binding and the click forwarding.
        adapter = new QuoteTReportAdapter(this.getContext());
    }

    public final void initViews()
    {
        adapter.notifyDataSetChanged();
    }
}
