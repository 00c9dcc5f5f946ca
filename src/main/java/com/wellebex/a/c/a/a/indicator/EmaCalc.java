package com.wellebex.a.c.a.a.indicator;

import com.wellebex.daydata.DayData;

import java.util.List;

/**
 * Input of the exponential moving averages (EMA) of the K-line screen: the day data and the periods shared by all instances.
 */
public final class EmaCalc {
    private static int[] periods = {};

    private List<DayData> data;

    /** price precision of the security, as in the other indicators */
    private float precision = 1f;

    public final void setPrecision(float precision) {
        this.precision = precision;
    }

    public EmaCalc(List<DayData> data) {
        this.data = data;
    }

    public static void setPeriods(int[] values) {
        periods = values;
    }

    public final void setData(List<DayData> data) {
        this.data = data;
    }
}
