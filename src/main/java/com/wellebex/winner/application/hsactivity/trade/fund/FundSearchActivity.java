/*
 * Shows one of three fund query screens. onWellebexCreate reads searchType from the
 * fund_search_type_key extra, defaulting to 1, and getCustomeTitle maps 1, 2 and 3 to their
 * titles.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 基金历史成交、当日申请、历史申请查询
 */
public class FundSearchActivity extends TradeAbstractActivity {

    /** 查询类型：1 历史成交，2 当日申请，3 历史申请 */
    private int searchType = 1;

    @Override
    public CharSequence getCustomeTitle() {
        String result = "历史成交查询";
        // Any value other than 1, 2 or 3 keeps the first title.
        switch (searchType) {
            case 1:
                result = "历史成交查询";
                break;
            case 2:
                result = "当日申请查询";
                break;
            case 3:
                result = "历史申请查询";
                break;
        }
        return result;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.trade_fund_search_activity);

        searchType = getIntent().getIntExtra("fund_search_type_key",
                1);
    }

}
