/*
 * Holds one position row for display. Every value is a String, so nothing here parses, rounds or
 * checks numbers, and any field not yet set reads as null.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

/**
 * One stock holding of the account, kept as the display strings of the position query.
 */
public final class StockItem {

    private String name; // 名称
    /**
     * This is not worked out from lastPrice and currentAmount here; it is set on its own.
     */
    private String marketValue; // 市值
    private String profit; // 浮动盈亏，负数以"-"开头
    private String profitRatio; // 盈亏比例
    private String currentAmount; // 持仓数量
    private String enableAmount; // 可用数量
    /**
     * Both prices are kept as text, so any per-share arithmetic must parse them first.
     */
    private String costPrice; // 成本价
    private String lastPrice; // 现价

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getMarketValue() {
        return marketValue;
    }

    public final void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public final String getProfit() {
        return profit;
    }

    /**
     * Stored as given; nothing here formats the value, so the caller must supply the leading "-"
     * for a loss.
     */
    public final void setProfit(String profit) {
        this.profit = profit;
    }

    public final String getProfitRatio() {
        return profitRatio;
    }

    public final void setProfitRatio(String profitRatio) {
        this.profitRatio = profitRatio;
    }

    public final String getCurrentAmount() {
        return currentAmount;
    }

    public final void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public final String getEnableAmount() {
        return enableAmount;
    }

    public final void setEnableAmount(String enableAmount) {
        this.enableAmount = enableAmount;
    }

    public final String getCostPrice() {
        return costPrice;
    }

    public final void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public final String getLastPrice() {
        return lastPrice;
    }

    public final void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }
}
