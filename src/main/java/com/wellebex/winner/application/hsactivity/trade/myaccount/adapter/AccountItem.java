/*
 * Mutable string holder for one fund row, filled by callers and read by FundListAdapter; nothing
 * is parsed or checked here.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

/**
 * 资金条目
 */
public final class AccountItem {
    private String name;
    /**
     * This must be non-null before the row is bound, because the adapter calls startsWith on it.
     */
    private String profit;
    private String marketValue;


    public final String getName() {
        return name;
    }


    public final void setName(String name) {
        this.name = name;
    }


    public final String getProfit() {
        return profit;
    }


    public final void setProfit(String profit) {
        this.profit = profit;
    }


    public final String getMarketValue() {
        return marketValue;
    }


    public final void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }
}
