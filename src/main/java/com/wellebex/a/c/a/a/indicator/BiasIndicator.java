package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.chart.view.graph.util.DataUtils;
import com.wellebex.daydata.DayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 乖离率(BIAS), Bias = (Close - SMA) × 100 / SMA.
 * 
 *
 */
public final class BiasIndicator {
    /** 时间周期数目(6日、12日、24日). */
    private static int[] periods = { 6, 12, 24 };

    /** 历史数据. */
    private List<DayData> data = null;

    /** 乖离率序列(6日、12日、24日). */
    private List<List<Float>> biasSeries;

    /**
     * Instantiates a new bias indicator.
     * 
     * @param data
     *            日线数据
     */
    public BiasIndicator(List<DayData> data) {
        this.data = data;
        recalculate();
    }

    /**
     * Calculate Bias(period).
     * 
     * @param closes
     *            the closes
     * @param ending
     *            the ending
     * @param period
     *            时间周期数目
     * @return float
     */
    private static float computeBiasAt(int[] closes, int ending, int period) {
        float bias = 0f;
        // Out-of-range endings give a bias of 0 instead of throwing.
        if (ending < 0) {
            bias = 0f;
        } else if (ending >= closes.length) {
            bias = 0f;
        } else {
            int start = 0;
            // With fewer than period closes the average shrinks to the available ones; e.g.
            // ending=2, period=6 averages closes 0..2 over 3.
            if (ending + 1 >= period) {
                start = ending + 1 - period;
            } else {
                start = 0;
                // Reassigning the parameter only changes the local copy, so callers keep their
                // period.
                period = ending + 1;
            }
            float sum = 0f;
            for (int i = start; i <= ending && i < closes.length; i++) {
                sum += closes[i];
            }
            float sma = sum / period;
            // A zero average gives an infinite or NaN bias; nothing guards this.
            bias = (closes[ending] - sma) * 100 / sma;
        }
        return bias;
    }

    /**
     * Gets the series.
     * 
     * @param period
     *            时间周期数目
     * @return the series
     */
    private List<Float> getSeries(int period) {
        // Only periods present in the static periods array have a series; any other period yields
        // null.
        if (biasSeries != null) {
            for (int i = 0; i < periods.length; ++i) {
                if (period == periods[i]) {
                    return biasSeries.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 重新计算指标.
     */
    private void recalculate() {
        // The list is cleared even when data is null, so getters then return 0 for every index.
        if (biasSeries == null) {
            biasSeries = new ArrayList<List<Float>>();
        } else {
            biasSeries.clear();
        }

        if (data != null) {
            // 初始化各数据
            int size = data.size();
            int length = periods.length;
            for (int i = 0; i < length; ++i) {
                biasSeries.add(new ArrayList<Float>(size));
            }

            // 计算收盘价
            int[] closes = new int[size];
            for (int i = 0; i < size; ++i) {
                // closes is filled up to i before computeBiasAt reads it, so each bias only sees
                // closes up to its own index.
                closes[i] = data.get(i).getClose();

                for (int idx = 0; idx < length; idx++) {
                    int period = periods[idx];
                    // Series order follows periods, so changing periods after construction breaks
                    // getSeries until recalculate runs again.
                    biasSeries.get(idx).add(i, computeBiasAt(closes, i, period));
                }
            }
        }
    }

    /**
     * 设置历史数据.
     * 
     * @param data
     *            日线数据
     */
    public final void setData(List<DayData> data) {
        this.data = data;
        recalculate();
    }

    /**
     * 设置周期数目.
     * 
     * @param period
     *            时间周期数目
     */
    public static void setPeriods(int[] period) {
        // Only arrays of at least 3 are accepted; the array is stored by reference and affects
        // every instance on its next recalculate.
        if (period != null && period.length >= 3) {
            if (!Arrays.equals(period, periods)) {
                periods = period;
            }
        }
    }

    /**
     * 
     * @param period
     *            时间周期数目
     * @param dex
     *            指标的下标
     * @return float
     */
    public final float getBias(int period, int dex) {
        List<Float> bias = getSeries(period);
        // Unknown periods or out-of-range indexes read as 0.
        return bias == null || dex < 0 || dex >= bias.size() ? 0 : bias.get(dex);
    }

    /**
     * 
     * @param period
     *            时间周期数目
     * @param dex
     *            the index
     * @param win
     *            资格许可的时间周期数目
     * @return 一段时间内的最大值
     */
    public final float computeBias(int period, int dex, int win) {
        // Returns the window maximum; with no series at all it returns 100, not 0.
        return biasSeries != null && biasSeries.size() > 0 ? DataUtils.max(getSeries(period), dex, win) : 100;
    }

    /**
     * 
     * @param period
     *            时间周期数目
     * @param dex
     *            the index
     * @param win
     *            资格许可的时间周期数目
     * @return 一段时间内的最小值
     */
    public final float getBiasExtreme(int period, int dex, int win) {
        // Returns the window minimum; with no series it returns 0.
        return biasSeries != null && biasSeries.size() > 0 ? DataUtils.min(getSeries(period), dex, win) : 0;
    }

}
