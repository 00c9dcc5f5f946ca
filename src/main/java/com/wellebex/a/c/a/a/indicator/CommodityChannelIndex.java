/*
 * Computes a commodity channel index for each day from the typical price (high + low + close) / 3.
 * recalculate walks the days once. It keeps rolling sums of typical prices and of each day's
 * absolute gap to its own moving average, and fills cciValues, which getCci and the window methods
 * read. The window length is taken from the static periods array on each recalculation.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.chart.view.graph.util.DataUtils;
import com.wellebex.daydata.DayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 加权市场指标（CCI）
 * 
 *
 */
public final class CommodityChannelIndex
{
	// TYP：=(最高价＋最低价＋收盘价)／3
	// MAV(N,1)=N日内(TYP)的算术平均数
	// MAD(N,1)=(N日内=MA-TYP)的绝对值的和除以N
	// CCI(N,1)=(TYP-MAV)/(0.015×MAD)
	// 1、CCI指标是由最高价、最低价和收盘价的平均值与其以日为单位的平均值
	// 偏差值相比较，而得出的一种较为独特的分析指数，增加了一天均价的权数,
	// 显示当前价格脱离平均价格的走势情况。
	// 2.CCI指标是一种常用的分析指数之一。属于中期指标，一般情况下以14个交易日为计算周期。
	// 3.CCI指标主要利用价格，偏差的原理进行研究．由于价格偏差值与价格波动空间成正比，
	// CCI指标增加了一天均价的权重。因此不会忽视价格的波动空间。
	/** 历史数据. */
	private List<DayData> data = null;
	private List<Float> cciValues;// 加权市场指标
	private List<Float> typicalPrices = null;
	private List<Float> meanDeviations = null;
	/**
	 * fixedPeriod only seeds period; recalculate overwrites period from periods[0].
	 */
	private final int fixedPeriod = 14;
	private int period = fixedPeriod;
	/**
	 * A mean deviation below this threshold counts as zero.
	 */
	final float epsilon = 0.00001f;

	/** 周期数目. */
	public static int[] periods = { 14 };

	/**
	 * Instantiates a new commodity channel index.
	 * 
	 * @param data
	 *            历史数据
	 */
	public CommodityChannelIndex(List<DayData> data)
	{
		this.data = data;
		recalculate();
	}

	/**
	 * 重新计算指标.
	 */
	private void recalculate()
	{
		if (data != null)
		{
			// 初始化各数据
			int size = data.size();
			if (cciValues == null)
			{
				cciValues = new ArrayList<Float>(size);
			}
			cciValues.clear();
			if (typicalPrices == null)
			{
				typicalPrices = new ArrayList<Float>(size);
			}
			typicalPrices.clear();
			if (meanDeviations == null)
			{
				meanDeviations = new ArrayList<Float>(size);
			}
			meanDeviations.clear();

			float sma = 0;
			float md = 0;
			float cci = 0;
			float totalTp = 0;
			float totalMa = 0;
			period = periods[0];
			for (int i = 0; i < size; i++)
			{
				// 三项平均
				float temp = (data.get(i).getHigh() + data.get(i).getLow() + data.get(i).getClose()) / 3;
				typicalPrices.add(i, temp);

				// 前MA(TP)的周期数的平均
				if (i < period)
				{
					// Until period days exist, both averages cover days 0..i and divide by i+1.
					totalTp += typicalPrices.get(i);
					sma = totalTp / (i + 1);

					// 前MA(TP)周期数-TP，再计算绝对值
					meanDeviations.add(i, Math.abs(typicalPrices.get(i) - sma));

					// MA(TP)的累积和，最后除以周期数
					totalMa += meanDeviations.get(i);
					md = totalMa / (i + 1);
				}
				else
				{
					// 到达MA周期之后，按MA的循环方式计算
					totalTp += typicalPrices.get(i) - typicalPrices.get(i - period);
					// totalTp drops the typical price at i-period, so sma covers the last period
					// days.
					sma = totalTp / period;

					meanDeviations.add(i, Math.abs(typicalPrices.get(i) - sma));

					// totalMa uses the same window over meanDeviations. Each entry there holds a
					// day's gap to that day's own sma, not to today's.
					totalMa += meanDeviations.get(i) - meanDeviations.get(i - period);
					md = totalMa / period;
				}

				// 防止md特别小或等于0的情况的发生
				if (md < epsilon && md > -epsilon)
				{
					// A near-zero mean deviation, as with flat prices, becomes 1 so the division
					// stays finite.
					md = 1f;
				}
				// 计算CCI
				cci = (temp - sma) / md / (0.015f);
				// Example: typical price 105, sma 100 and md 2 give 5 / 2 / 0.015 ≈ 166.7.
				cciValues.add(i, cci);
			}
		}
	}

	/**
	 * 设置历史数据.
	 * 
	 * @param data
	 *            日线数据
	 */
	public final void setData(List<DayData> data)
	{
		this.data = data;
		recalculate();
	}

	/**
	 * 设置周期数目.
	 * 
	 * @param period
	 *            周期数目
	 */
	public static void setPeriods(int[] period)
	{
		// Null or empty arrays are ignored. An accepted array is kept by reference and used at the
		// next recalculation.
		if (period != null && period.length > 0)
		{
			if (!Arrays.equals(period, periods))
			{
				periods = period;
			}
		}
	}

	/**
	 * 获得CCI的具体数值.
	 * 
	 * @param dex
	 *            the index
	 * 
	 * 
	 * @return CCI的具体数值
	 */
	public final float getCci(int dex)
	{
		if (cciValues == null || dex < 0 || dex >= cciValues.size())
		{
			return 0;
		}
		else
		{
			return cciValues.get(dex);
		}
	}

	/**
	 * 
	 * @param dex
	 *            the index
	 * @param period
	 *            周期数目
	 * @return 一段时间内的最大值
	 */
	public final float getCciWindowAverage(int dex, int period)
	{
		// Returns DataUtils.max over cciValues at dex, or 0 when there are no values. The period
		// parameter here shadows the period field.
		return cciValues != null && cciValues.size() > 0 ? DataUtils.max(cciValues, dex, period) : 0;
	}

	/**
	 * 
	 * @param dex
	 *            the index
	 * @param period
	 *            周期数目
	 * @return 一段时间内的最小值
	 */
	public final float getCciWindowExtreme(int dex, int period)
	{
		return cciValues != null && cciValues.size() > 0 ? DataUtils.min(cciValues, dex, period) : 0;
	}
}
