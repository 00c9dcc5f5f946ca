/*
 * Holds a single int constant, DEFAULT with value 1, and a private array listing it.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

public final class ChartType {
    public static final int DEFAULT = 1;
    // all defined values
    private static final int[] VALUES = {DEFAULT};

    /**
     * No instance state; the constructor does nothing.
     */
    protected ChartType() {
    }
}
