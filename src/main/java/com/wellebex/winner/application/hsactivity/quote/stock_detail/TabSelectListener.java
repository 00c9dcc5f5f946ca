/*
 * Switches the stock detail view's tab area when the tab bar reports a selection, with tabs
 * numbered from 1. Tab 1 shows the intraday content layout, and tabs 2 and 3 show the K-line chart
 * at day and week periods. Tab 4 either shows the month chart or opens the minute pop-up,
 * depending on its label, and tab 5 always opens that pop-up from the last tab. Tabs 1 to 4 first
 * restore any tab that a minute choice relabelled.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.widget.ChangeListener;

final class TabSelectListener implements ChangeListener
{

    final StockDetailView view;

    TabSelectListener(StockDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void onChange(int index)
    {
        switch (index)
        {
            case 1:
                view.tabView.removeContent();
                view.tabTitleRes = R.string.mt_FenShi;
                view.tabView.setContent(view.contentLayout);
                // Restoring the default text and nulling moreTab marks that no tab carries a
                // minute-period label any more.
                if (view.moreTab != null)
                {
                    view.moreTab.setText("\u66f4\u591a");
                    view.moreTab = null;
                }
                // tabTitles is indexed from 0, so tab n uses tabTitles[n - 1]; tab 1 reads
                // tabTitles[0].
                view.selectedTitle = view.tabTitles[0];
                break;
            case 2:
                view.tabView.removeContent();
                view.klineView.setPeriod(R.string.PeriodDay);
                view.tabTitleRes = R.string.PeriodDay;
                view.tabView.setContent(view.klineView);
                if (view.moreTab != null)
                {
                    view.moreTab.setText("\u66f4\u591a");
                    view.moreTab = null;
                }
                view.selectedTitle = view.tabTitles[1];
                break;
            case 3:
                view.tabView.removeContent();
                view.klineView.setPeriod(R.string.PeriodWeek);
                view.tabTitleRes = R.string.PeriodWeek;
                view.tabView.setContent(view.klineView);
                if (view.moreTab != null)
                {
                    view.moreTab.setText("\u66f4\u591a");
                    view.moreTab = null;
                }
                view.selectedTitle = view.tabTitles[2];
                break;
            case 4:
                // The fourth tab's role is decided by its current text. It is compared with the
                // PeriodMonth and mt_GengDuo string resources, and when neither matches, nothing
                // happens beyond the moreTab reset.
                TextView fourthTab = view.tabView.getTabViews().get(3);
                if (view.moreTab != null)
                {
                    view.moreTab.setText("\u66f4\u591a");
                    view.moreTab = null;
                }
                if (fourthTab.getText().equals(view.getContext().getResources().getString(R.string.PeriodMonth)))
                {
                    view.tabView.removeContent();
                    view.klineView.setPeriod(R.string.PeriodMonth);
                    view.tabTitleRes = R.string.PeriodMonth;
                    view.tabView.setContent(view.klineView);
                    view.selectedTitle = view.tabTitles[3];
                    break;
                }
                if (fourthTab.getText().equals(view.getContext().getResources().getString(R.string.mt_GengDuo)))
                {
                    // The tab is stored in moreTab before the pop-up opens because the menu's
                    // click handler relabels whatever tab moreTab refers to.
                    view.moreTab = fourthTab;
                    StockDetailView.showMinutePopup(view, view.moreTab);
                }
                break;
            case 5:
                // The fifth index always takes the last tab in the list, whatever the list's size.
                view.moreTab = view.tabView.getTabViews().get(view.tabView.getTabViews().size() - 1);
                StockDetailView.showMinutePopup(view, view.moreTab);
                break;
            default:
                break;
        }
    }
}
