package com.wellebex.winner.application.hsactivity.quote.colligate;

/**
 * How a ColligateFenshiView shows its stock: as the intraday chart, or as text only (latest price
 * and change), as the home index widgets do.
 */
public enum FenshiDisplayMode {
    CHART, TEXT
}
