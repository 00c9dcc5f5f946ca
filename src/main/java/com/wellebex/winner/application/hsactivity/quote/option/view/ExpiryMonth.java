package com.wellebex.winner.application.hsactivity.quote.option.view;

/**
 * A month tab of the T-quote view: the label shown, the days left, and the month key that is
 * requested when the tab is checked.
 */
public class ExpiryMonth {
    public String label;
    public String days;
    public String month;

    public ExpiryMonth(OptionDateItem item) {
        this.label = item.expDate;
        this.days = item.numDate;
        this.month = item.exeDate;
    }
}
