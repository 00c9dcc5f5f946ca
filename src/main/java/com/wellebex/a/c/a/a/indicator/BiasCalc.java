package com.wellebex.a.c.a.a.indicator;

import com.wellebex.daydata.DayData;

import java.util.List;

/**
 * Input of the bias ratio (BIAS) lines of the K-line screen: the day data and the periods shared by all instances.
 */
public final class BiasCalc {
    private static int[] periods = {};

    private List<DayData> data;

    public BiasCalc(List<DayData> data) {
        this.data = data;
    }

    public static void setPeriods(int[] values) {
        periods = values;
    }

    public final void setData(List<DayData> data) {
        this.data = data;
    }
}
