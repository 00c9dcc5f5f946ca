/*
 * Lists the trade functions available to the current account and hands taps to
 * FunctionItemClickListener. On create, it finishes at once when there is no current account.
 * Otherwise it picks a menu group from the intent's type extra and fetches that group's items for
 * the account type from the quote manager. It then drops a fixed set of function ids, resets icons
 * for some captions, and gives the result to MenuAdapter.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.os.Bundle;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.MenuAdapter;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;

public class StockOtherFunctionActivity extends AbstractTradeTabListActivity {
    private MenuAdapter listAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new FunctionItemClickListener(this);

    /**
     * The checks run in a fixed order, so an account that reports both isBusinessType2 and
     * isMarginAccount counts as futures. With no flag set, the result is general.
     */
    private String getAccountType() {
        boolean isF = getWinnerApplication().getAccountStore().getCurrentAccount().isBusinessType2();
        boolean isRzrq = getWinnerApplication().getAccountStore().getCurrentAccount().isMarginAccount();
        boolean isOption = getWinnerApplication().getAccountStore().getCurrentAccount().isBusinessType4();
        if (isF)
            return "futures";
        if (isRzrq)
            return "margin";
        if (isOption)
            return "option";
        return "general";
    }

    @Override
    public CharSequence getCustomeTitle() {
        return WinnerApplication.getInstance().getQuoteManager().getItemValue(getActivityId());
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // getAccountType below dereferences the current account, so the rest of setup runs only
        // when an account exists.
        if (getWinnerApplication().getAccountStore().getCurrentAccount() == null) {
            finish();
        } else {
            super.onWellebexCreate(savedInstanceState);
            listAdapter = new MenuAdapter(this);
            setListAdapter(listAdapter);
            setItemClickListener(itemClickListener);
            resetTabs();
            String type = getIntent().getStringExtra("type");
            ArrayList<TradeFunctionItem> list;
            // The type extra is required, since equals is called on it. Any value other than
            // query, query_hk or hk_trade takes the last branch, which merges the trade and other
            // groups.
            if (type.equals("query")) {
                list = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-4", "general_stock_query");
            } else if (type.equals("query_hk")) {
                list = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-39", "general_hugangtong_query");
            } else if (type.equals("hk_trade")) {
                list = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-39", "general_hugangtong_trade");
            } else {
                list = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-4", "general_stock_trade");
                ArrayList<TradeFunctionItem> otherlist = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-4", "general_stock_other");
                if (otherlist != null) {
                    // An empty trade list is started when none was returned, so the other items still show.
                    if (list == null) {
                        list = new ArrayList<TradeFunctionItem>();
                    }
                    list.addAll(otherlist);
                }
            }

            // A null list skips the filtering and is passed to setItems as it is.
            if (list != null) {
                int i = 0;
                // Example: with ids [1-21-4-1, 1-21-4-2, X], both removals happen at index 0, so X
                // ends up at index 0; i then becomes 1 and the loop ends.
                while (i < list.size()) {
                    TradeFunctionItem item = list.get(i);
                    String funcId = item.getName();
                    if (funcId.equals("1-21-4-1") || funcId.equals("1-21-4-2")
                            || funcId.equals("1-21-4-5") || funcId.equals("1-21-39-1")
                            || funcId.equals("1-21-39-2") || funcId.equals("1-21-39-3")) {
                        // 移除后下一项移到当前下标，不前进
                        list.remove(i);
                        continue;
                    }
                    String menuName = item.getCaption();
                    ActivityStruct act = MenuRegistry.getInstance().findItem(item.getName());
                    // Only items registered in MenuRegistry are touched. All three caption groups
                    // call setDefaultIcon, so any listed caption gets the default icon and other
                    // captions keep theirs.
                    if (act != null) {
                        if ("当日成交".equals(menuName)) {
                            act.setDefaultIcon();
                        } else if ("历史委托".equals(menuName)
                                || "投票当日申报委托".equals(menuName)) {
                            act.setDefaultIcon();
                        } else if ("历史成交".equals(menuName)
                                || "投票申报历史委托".equals(menuName)) {
                            act.setDefaultIcon();
                        }

                    }
                    i++;
                }
            }
            listAdapter.setItems(list);
            listAdapter.notifyDataSetChanged();
        }
    }
}
