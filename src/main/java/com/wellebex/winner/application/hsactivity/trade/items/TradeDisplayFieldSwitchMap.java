/*
 * Builds, once when the class loads, a table that turns a FieldName constant into a case number
 * from 1 to 9 for a switch over display fields. For example, a switch on SWITCH_MAP[f.ordinal()]
 * with f equal to FieldName.code reaches case 1.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

// Maps FieldName ordinals to switch case indices
final class TradeDisplayFieldSwitchMap {
    /**
     * Indexed by FieldName ordinal; unmapped fields stay 0, which matches no case.
     */
    static final int[] SWITCH_MAP = new int[FieldName.values().length];

    static {
        // Each entry sits in its own try, so a FieldName constant that is absent at run time
        // raises NoSuchFieldError for that entry only; the entry stays 0 and the rest are still
        // filled.
        try {
            SWITCH_MAP[FieldName.code.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[FieldName.name.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            SWITCH_MAP[FieldName.date.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            SWITCH_MAP[FieldName.yield.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            SWITCH_MAP[FieldName.available_shares.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            SWITCH_MAP[FieldName.available_funds.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            SWITCH_MAP[FieldName.mAmountLabel.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            SWITCH_MAP[FieldName.purchaseamountlable.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            SWITCH_MAP[FieldName.prodta_no.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
    }
}
