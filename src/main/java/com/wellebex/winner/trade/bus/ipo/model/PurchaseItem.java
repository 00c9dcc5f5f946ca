/*
 * Plain holder for one new-stock purchase entry: market, name, code, allotment maximum, issue
 * price and a remark, all stored as strings exactly as set. It is Serializable, so instances can
 * be written with standard Java serialization. Values are stored unchanged; for example,
 * TodayCalendarListView sets the issue price already formatted to two decimals and the allotment
 * maximum as raw text.
 */
package com.wellebex.winner.trade.bus.ipo.model;

import java.io.Serializable;

/**
 * 申购条目
 *
 */
public final class PurchaseItem implements Serializable {

    private String market;
    private String name;
    private String code;
    private String allotMax;
    private String issuePrice;
    /**
     * No format is enforced on any field. Nulls are allowed, because every setter stores its
     * argument unchecked.
     */
    private String remark;
    
    public final String getMarket() {
		return market;
	}

	public final void setMarket(String market) {
		this.market = market;
	}

	public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getAllotMax() {
        return allotMax;
    }

    public final void setAllotMax(String allotMax) {
        this.allotMax = allotMax;
    }

    public final String getIssuePrice() {
        return issuePrice;
    }

    public final void setIssuePrice(String issuePrice) {
        this.issuePrice = issuePrice;
    }

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}
    
}
