package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STTodayDealActivity;

/**
 * 融资融券-当日成交 and 当日成交汇总 ("1-21-9-1-14"). The stock screen already queries under 112
 * for a credit account and adds the summary mode for "1-21-9-1-14".
 */
public class CurBargainActivity extends STTodayDealActivity {

}
