package com.wellebex.winner.application.hsactivity.quote.colligate;

/**
 * Formats a money value for display with the units of NumberFormatter.formatAmount.
 */
public final class ValueFormatter {

    private ValueFormatter() {
    }

    public static String format(double value) {
        return NumberFormatter.formatAmount(value);
    }
}
