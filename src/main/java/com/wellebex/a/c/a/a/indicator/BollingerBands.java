/*
 * Builds Bollinger bands from daily closes: a middle moving average plus upper and lower bands
 * placed a multiple of the population standard deviation above and below it. The constructor and
 * setData store the list and call recalculate, which rebuilds all three lists in place; the
 * getters then read them by index and return 0 outside range. The window length and multiplier
 * come from the static periods array shared by every instance, so setPeriods only affects
 * calculations run after it.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.chart.view.graph.util.DataUtils;
import com.wellebex.daydata.DayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 布林线（BOLL）
 * 中轨：0=MA(N)，V0,V1,V2:1=MA(N)+K*MD(N)，2=MA(N)-K*MD(N)
 * 
 *
 */
public final class BollingerBands {
    /** 时间周期数目. */
    public static int[] periods = { 20, 2 };

    /** 历史数据. */
    private List<DayData> data = null;

    /** 中轨线序列. */
    private List<Float> middleBand;

    /** 上轨线序列. */
    private List<Float> upperBand;

    /** 下轨线序列. */
    private List<Float> lowerBand;

    /** 移动平均数. 20天 */
    private int period = 20;

    /** 标准差倍数 2 */
    private int deviations = 2;

    /**
     * Instantiates a new bollinger bands.
     * 
     * @param data
     *            日线数据
     */
    public BollingerBands(List<DayData> data) {
        this.data = data;
        recalculate();
    }

    /**
     * 重新计算指标.
     */
    private void recalculate() {
        // Null data clears nothing, so the bands from the last non-null list stay readable; an
        // instance built with null keeps all three lists null and every getter returns 0.
        if (data != null) {
            // 初始化各数据
            int size = data.size();
            if (middleBand == null) {
                middleBand = new ArrayList<Float>(size);
            }
            middleBand.clear();
            if (upperBand == null) {
                upperBand = new ArrayList<Float>(size);
            }
            upperBand.clear();
            if (lowerBand == null) {
                lowerBand = new ArrayList<Float>(size);
            }
            lowerBand.clear();
            // An empty list leaves three empty bands, so the single-value getters return 0 and the
            // window methods take their 0 branch.
            if (size == 0) {
                return;
            }

            // 第一个设置为收盘价
            middleBand.add(0, (float) data.get(0).getClose());
            upperBand.add(0, (float) data.get(0).getClose());
            lowerBand.add(0, (float) data.get(0).getClose());

            // total is the running sum of the closes in the current window; it starts with the
            // first close because the loop begins at 1.
            double total = data.get(0).getClose();
            double stdDevSUM = 0;
            double stdDev = 0;
            // These values are read on every recalculation, so a setPeriods call takes effect
            // here. periods[0] is the window length and periods[1] the int multiplier.
            period = periods[0];
            deviations = periods[1];

            // 以后的数据按公式计算
            for (int i = 1; i < size; i++) {
                // 未达到周期数目时，按已有天数计算
                if (i < period) {
                    // Before a full window exists, the mean and deviation cover days 0..i.
                    // Example: closes 10 and 12 give middle 11; the squared gaps 1 and 1 sum to 2,
                    // and 2/2 = 1, so with multiplier 2 the bands are 13 and 9.
                    total += data.get(i).getClose();
                    middleBand.add(i, (float) total / (i + 1));

                    stdDevSUM = 0;
                    // The deviation loop covers indices 0..i, including today's close, and
                    // divides by i+1, matching the mean's window.
                    for (int j = 0; j <= i; j++) {
                        stdDevSUM += Math.pow(data.get(j).getClose() - middleBand.get(i), 2);
                    }

                    stdDev = Math.sqrt(stdDevSUM / (i + 1));
                    upperBand.add(i, (float) (middleBand.get(i) + stdDev * deviations));
                    lowerBand.add(i, (float) (middleBand.get(i) - stdDev * deviations));
                } else {
                    // 达到周期数目后，按对应周期数目的循环方式计算
                    total += data.get(i).getClose() - data.get(i - period).getClose();
                    // total gained today's close and lost the close at i-period, so it always
                    // spans exactly period closes.
                    middleBand.add(i, (float) total / period);

                    stdDevSUM = 0;
                    // This window is i-period+1..i, the same as the mean's window.
                    for (int j = i - period + 1; j <= i; j++) {
                        stdDevSUM += Math.pow(data.get(j).getClose() - middleBand.get(i), 2);
                    }

                    stdDev = Math.sqrt(stdDevSUM / period);
                    upperBand.add(i, (float) (middleBand.get(i) + stdDev * deviations));
                    lowerBand.add(i, (float) (middleBand.get(i) - stdDev * deviations));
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
     * 
     * @param period
     *            时间周期数目
     */
    public static void setPeriods(int[] period) {
        // Null or shorter arrays are ignored. An accepted array is kept by reference, so later
        // edits to the caller's array change the next recalculation.
        if (period != null && period.length >= 2) {
            if (!Arrays.equals(period, periods)) {
                periods = period;
            }
        }
    }

    /**
     * 中轨线
     * @param dex
     * @return
     */
    public final float getMiddle(int dex) {
        if (middleBand == null || dex < 0 || dex >= middleBand.size()) {
            return 0;
        } else {
            return middleBand.get(dex);
        }
    }

    /**
     * 中轨线在一个时间周期内的最大值
     * 
     * @param dex
     * @param win
     *            资格许可的时间周期数目
     * @return
     */
    public final float getMiddleWindowAverage(int dex, int win) {
        // Returns the DataUtils.max result for middleBand at dex with window win. When the band is
        // null or empty it returns 0 without calling DataUtils.
        return middleBand != null && middleBand.size() > 0 ? DataUtils.max(middleBand, dex, win) : 0;
    }

    /**
     * 中轨线在一个时间周期内的最小值
     * 
     * @param dex
     * @param win
     *            资格许可的时间周期数目
     * @return
     */
    public final float getMiddleWindowExtreme(int dex, int win) {
        return middleBand != null && middleBand.size() > 0 ? DataUtils.min(middleBand, dex, win) : 0;
    }

    /**
     * 上轨线
     * @param dex
     * @return
     */
    public final float getUpper(int dex) {
        if (upperBand == null || dex < 0 || dex >= upperBand.size()) {
            return 0;
        } else {
            return upperBand.get(dex);
        }
    }

    /**
     * 上轨线在一个时间周期内的最大值
     * 
     * @param dex
     * @param win
     *            资格许可的时间周期数目
     * @return
     */
    public final float getUpperWindowAverage(int dex, int win) {
        // This uses the same pattern on upperBand, and the lower-band pair does the same on
        // lowerBand.
        return upperBand != null && upperBand.size() > 0 ? DataUtils.max(upperBand, dex, win) : 0;
    }

    /**
     * 上轨线在一个时间周期内的最小值
     * 
     * @param dex
     * @param win
     *            资格许可的时间周期数目
     * @return
     */
    public final float getUpperWindowExtreme(int dex, int win) {
        return upperBand != null && upperBand.size() > 0 ? DataUtils.min(upperBand, dex, win) : 0;

    }

    /**
     * 下轨线
     * @param dex
     * @return
     */
    public final float getLower(int dex) {
        if (lowerBand == null || dex < 0 || dex >= lowerBand.size()) {
            return 0;
        } else {
            return lowerBand.get(dex);
        }
    }

    /**
     * 下轨线在一个时间周期内的最大值
     * @param dex
     * @param win
     *            资格许可的时间周期数目
     * @return
     */
    public final float getLowerWindowAverage(int dex, int win) {
        return lowerBand != null && lowerBand.size() > 0 ? DataUtils.max(lowerBand, dex, win) : 0;
    }

    /**
     * 下轨线在一个时间周期内的最小值
     * 
     * @param dex
     * @param win
     *            资格许可的时间周期数目
     * @return
     */
    public final float getLowerWindowExtreme(int dex, int win) {
        return lowerBand != null && lowerBand.size() > 0 ? DataUtils.min(lowerBand, dex, win) : 0;
    }

}
