/*
 * Turns a tap on a group's more icon into navigation. The sector group opens the region menu with
 * the view's current market type. The three ranking groups open the quote list menu, each with its
 * own display name, upDownType and sequenceId.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;

import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.application.menu.bar.ViewNavigator;

/**
 * 分组“更多”按钮的点击处理，按分组打开对应的行情列表
 */
final class MarketMenuClickListener implements MoreClickCallback {
    final HuShenMainView view;
    MarketMenuClickListener(HuShenMainView view) {
        this.view = view;
    }

    @Override
    public final void onMoreClick(int position) {
        // Titles are matched by exact text, so they must equal the quoteMap keys used by
        // QuoteDataHandler; an unmatched title does nothing.
        if (view.groupTitles.get(position).equals(HuShenMainView.blockName)) {
            Bundle data = new Bundle();
            data.putString("market_name", HuShenMainView.blockName);
            data.putInt("market_type", view.marketType);
            ViewNavigator.getInstance().showView(MenuRegistry2.regionMenuId, data);
        } else if (view.groupTitles.get(position).equals("涨幅榜")) {
            Bundle data = new Bundle();
            data.putString("market_name", "沪深-涨幅榜");
            // Gainers and losers share sequenceId 10057 and differ only in upDownType, 1 versus 0;
            // the turnover list keeps 1 but uses sequenceId 10122.
            data.putByte("upDownType", (byte) 1);
            data.putInt("sequenceId", 10057);
            data.putInt("market_type", 0x1301);
            ViewNavigator.getInstance().showView(MenuRegistry2.quoteListMenuId, data);
        } else if (view.groupTitles.get(position).equals("跌幅榜")) {
            Bundle data = new Bundle();
            data.putString("market_name", "沪深-跌幅榜");
            data.putByte("upDownType", (byte) 0);
            data.putInt("sequenceId", 10057);
            data.putInt("market_type", 0x1301);
            ViewNavigator.getInstance().showView(MenuRegistry2.quoteListMenuId, data);
        } else if (view.groupTitles.get(position).equals("换手率榜")) {
            Bundle data = new Bundle();
            data.putString("market_name", "沪深-换手榜");
            data.putByte("upDownType", (byte) 1);
            data.putInt("sequenceId", 10122);
            data.putInt("market_type", 0x1301);
            ViewNavigator.getInstance().showView(MenuRegistry2.quoteListMenuId, data);
        }
    }
}
