/*
 * Shows the user's fund or financing holdings together with their total. onWellebexCreate picks
 * the mode from the intent's "page" extra, looks up the list and total views, and sends a fund
 * detail query answered by MineAccountFundHandler. FundDataRunnable and FundListRunnable then fill
 * fundData, fundList, adapter and totalAmount by writing these package-level fields directly.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.AccountItem;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.FundListAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class MineAccountFundFinancingActivity extends TradeAbstractActivity {

    /**
     * -1，显示基金
     * 其它，显示理财
     */
    public static int displayMode = -1;

    TextView totalText;

    /**
     * 基金总额
     */
    double totalAmount = 0.d;

    ListView listView;

    FundListAdapter adapter;

    List<AccountItem> fundList;

    TableRow2 fundData;

    @Override
    public CharSequence getCustomeTitle() {
        if (displayMode == -1) {
           return "基金";
        }
        return "理财";
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.account_mine_fund_financing_activity);
        super.onWellebexCreate(bundle);
        Intent intent = getIntent();
        listView = (ListView) findViewById(R.id.listview);
        totalText = (TextView) findViewById(R.id.zongfene);
        // A missing intent or a "page" extra of -1 selects fund mode (-1). Any other value,
        // including an absent extra that defaults to 0, selects financing mode (0).
        if (intent != null
                && intent.getIntExtra("page", 0) != -1) {
            displayMode = 0;
        } else {
            displayMode = -1;
        }
        TradeRequests.sendFundDetailQuery((String) null, (Handler) handler);
    }
    private ResponseHandler handler = new MineAccountFundHandler(this);

    @Override
    protected final boolean initTitleBars() {
        super.initTitleBars();
        firstBar.setVisibility(View.GONE);
        secondBar.setVisibility(View.GONE);
        thirdBar.setVisibility(View.GONE);
        return true;
    }
    /**
     * Builds one AccountItem per row in row order, using current_amount both as the item's market
     * value and as the amount added to totalAmount, and putting market_value in the profit slot.
     * For example, rows with 100.5 and 200 add 300.5 to whatever totalAmount already holds.
     */
    List<AccountItem> parseFunds(TableRow2 tableRow2) {
        List<AccountItem> list = new ArrayList<AccountItem>();
        int count = tableRow2.getRowCount();
        for (int i = 0; i < count; i++) {
            AccountItem item = new AccountItem();
            tableRow2.setRow(i);
            item.setName(tableRow2.getField("fund_name"));
            item.setMarketValue(tableRow2.getField("current_amount"));
            item.setProfit(tableRow2.getField("market_value"));
            totalAmount += Double.parseDouble(tableRow2.getField("current_amount"));
            list.add(item);
        }
        return list;
    }
}
