package com.wellebex.winner.application.hsactivity.quote.option.view;

/**
 * One expiry of an option underlying, as the 5017 reply lists it: exercise date, expiry date and
 * the days left until expiry.
 */
public class OptionDateItem {
    public String exeDate;
    public String expDate;
    public String numDate;
}
