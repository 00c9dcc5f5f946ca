/*
 * Shows a web page for the selected information tab of the stock detail activity. Every change
 * builds a new WinnerWebView with the interactObj JavaScript bridge and puts it in the tab area.
 * It then loads the URL that getTabUrl gives for the matched tab, or ConfigKeys.DEFAULT_URL when
 * no tab field matches.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.widget.ChangeListener;
import com.wellebex.winner.config.keys.ConfigKeys;

final class WebTabCallback implements ChangeListener
{
    final StockDetailActivity activity;

    WebTabCallback(StockDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChange(int tabIndex)
    {
        activity.webView = new WinnerWebView(activity);
        activity.webView.addJavascriptInterface(new JsFunction(activity), "interactObj");
        activity.tabView.removeContent();
        activity.tabView.setContent(activity.webView);
        String url = ConfigKeys.DEFAULT_URL;
        // The funds tab loads its URL unchanged and returns early. The news, notice and report
        // tabs append an scon parameter and fill the {newstype} placeholder with a value for each
        // tab.
        if (tabIndex == activity.tabFunds)
        {
            url = StockDetailActivity.getTabUrl(activity, activity.tabFunds);
            activity.webView.loadPage(url);
            return;
        }
        if (tabIndex == activity.tabNews)
        {
            url = (StockDetailActivity.getTabUrl(activity, activity.tabNews) + "&scon=news_stock").replace("{newstype}", "news");
        }
        else if (tabIndex == activity.tabNotice)
        {
            url = (StockDetailActivity.getTabUrl(activity, activity.tabNotice) + "&scon=notice_stock").replace("{newstype}", "gonggao");
        }
        else if (tabIndex == activity.tabReport)
        {
            url = (StockDetailActivity.getTabUrl(activity, activity.tabReport) + "&scon=cos_stock").replace("{newstype}", "yanbao");
        }
        activity.webView.loadPage(url);
    }
}
