/*
 * When executed, switches the landscape chart's mainTabView content to the view's klineLayout.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class ColligateChartCallback implements ActionCallback
{
    final ColligateLandscapeChartView view;

    ColligateChartCallback(ColligateLandscapeChartView chartView)
    {
        this.view = chartView;
    }

    public final void execute()
    {
        this.view.mainTabView.setContent(this.view.klineLayout);
    }
}
