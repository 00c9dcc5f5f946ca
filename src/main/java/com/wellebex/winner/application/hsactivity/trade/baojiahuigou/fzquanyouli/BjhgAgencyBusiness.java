/*
 * Base delegate for agency pages that keeps a typed BjhgAgencyPage reference for subclasses.
 * sendPacket does nothing here, and entrustTitle starts as null and is never assigned in this
 * class.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

public class BjhgAgencyBusiness extends TradePageDelegate
{

    public BjhgAgencyBusiness(BjhgAgencyPage page)
    {
        super(page);
        entrustPage = page;
    }

    protected BjhgAgencyPage getEntrustPage()
    {
        return entrustPage;
    }

    protected void sendPacket()
    {
    }

    protected String entrustTitle;
    private BjhgAgencyPage entrustPage;
}
