/*
 * Computes a price oscillator from daily closes divided by scale. The oscillator is the gap
 * between a short and a long simple moving average, and the signal line is a moving average of
 * that gap. recalculate rebuilds both lists in one pass with rolling sums and reads the three
 * window lengths from the static periods array each time. The getters return 0 outside range.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.chart.view.graph.util.DataUtils;
import com.wellebex.daydata.DayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 价格震荡指标（PO）
 * ' APO=短期均线-长期均线
 *  '非信号线指标, 没有加权APO运算法则但PPO是它的加权形式 . 当短期均线大过长期均线, 这个指标展示出震荡点向上移动,
 *  和展示出一个下移动当短期均线正在小于那个较长的均线的时候.
 * 
 *
 */
public final class PriceOscillator
{
	/** 周期数目：短期、长期、信号线.*/
	public static int[] periods =
	{ 10, 50, 10 };

	/** 历史数据.*/
	private List<DayData> data = null;

	/** 价格震荡指标. */
	private List<Float> oscillator;

	/** 信号线. */
	private List<Float> signal;

	/** 短期周期. */
	private int shortPeriod = 10;

	/** 长期周期. */
	private int longPeriod = 50;

	/** 信号线周期. */
	private int signalPeriod = 10;

	/** 单位. */
	private float scale = 1000;

	/**
	 * Instantiates a new price oscillator.
	 * 
	 * @param data
	 *            日线数据
	 */
	public PriceOscillator(List<DayData> data)
	{
		// 初始化数据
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
			if (oscillator == null)
			{
				oscillator = new ArrayList<Float>(size);
			}
			oscillator.clear();

			if (signal == null)
			{
				signal = new ArrayList<Float>(size);
			}
			signal.clear();
			// Empty data leaves both lists empty; the code below needs a first close at index 0.
			if (size == 0)
			{
				return;
			}

			shortPeriod = periods[0];
			longPeriod = periods[1];
			signalPeriod = periods[2];

			double shortEMA = 0;
			double longEMA = 0;
			// 两个累积和都从第一个收盘价开始
			double shortPeriodTotal = data.get(0).getClose() / scale;
			double longPeriodTotal = shortPeriodTotal;
			double EMASUM = 0f;
			float oscillatorValue = 0f;
			float signalValue = 0f;
			// oscillator and signal both start at 0 for day 0.
			oscillator.add(0, 0f);
			signal.add(0, 0f);
			for (int i = 1; i < size; i++)
			{
				// 计算短期简单移动平均数
				if (i < shortPeriod)
				{
					shortPeriodTotal += data.get(i).getClose() / scale;
					// Before the window fills, the average covers days 0..i. Example with scale
					// 1000: closes 10000 and 10400 give 10.2.
					shortEMA = shortPeriodTotal / (i + 1);
				}
				else
				{
					// Adds today's scaled close and drops the one at i-shortPeriod, so the total
					// always holds exactly shortPeriod closes.
					shortPeriodTotal += data.get(i).getClose() / scale - data.get(i - shortPeriod).getClose() / scale;
					shortEMA = shortPeriodTotal / shortPeriod;
				}

				// 计算长期简单移动平均数
				if (i < longPeriod)
				{
					longPeriodTotal += data.get(i).getClose() / scale;
					longEMA = longPeriodTotal / (i + 1);
				}
				else
				{
					longPeriodTotal += data.get(i).getClose() / scale - data.get(i - longPeriod).getClose() / scale;
					longEMA = longPeriodTotal / longPeriod;
				}

				// 计算oscillatorValue,新点值=短期平均数-长期平均数
				oscillatorValue = (float) (shortEMA - longEMA);
				oscillator.add(i, oscillatorValue);

				// 计算signalValue,新点值=(oscillator前signalPeriod-1项的总和+当前项)/signalPeriod
				if (i < signalPeriod)
				{
					EMASUM += oscillator.get(i);
					// EMASUM holds oscillator[1..i] but divides by i+1, so day 0's 0 counts. At i
					// == signalPeriod the subtracted entry is that 0.
					signalValue = (float) (EMASUM / (i + 1));
					signal.add(i, signalValue);
				}
				else
				{
					EMASUM = oscillator.get(i) - oscillator.get(i - signalPeriod) + EMASUM;
					signalValue = (float) (EMASUM / signalPeriod);
					signal.add(i, signalValue);
				}
			}

		}
	}

	/**
	 * 设置周期数目.
	 * 
	 * @param period
	 *            周期数目
	 */
	public static void setPeriods(int[] period)
	{
		if (period != null && period.length >= 3)
		{
			if (!Arrays.equals(period, periods))
			{
				// Arrays shorter than three are ignored. An accepted array is kept by reference.
				periods = period;
			}
		}
	}

	/**
	 * 设置单位
	 */
	public final void setScale(float scale)
	{
		// setScale does not recalculate; the new scale applies from the next setData call.
		this.scale = scale;
	}

	/**
	 * 设置历史数据.
	 * 
	 */
	public final void setData(List<DayData> data)
	{
		this.data = data;
		recalculate();
	}

	/**
	 * 
	 * @param dex
	 *            指标下标
	 * @return
	 */
	public final float getOscillator(int dex)
	{
		if (oscillator == null || dex < 0 || dex >= oscillator.size())
		{
			return 0;
		}
		else
		{
			return oscillator.get(dex);
		}
	}

	/**
	 * 信号线在一段时间内的最大值
	 * 
	 * @param dex
	 *            指标下标
	 * @param period
	 *            周期数目
	 */
	public final float getOscillatorWindowAverage(int dex, int period)
	{
		// Reads the signal list: returns DataUtils.max over signal at dex, or 0 when the list is
		// empty.
		return signal != null && signal.size() > 0 ? DataUtils.max(signal, dex, period) : 0;
	}

	/**
	 * 信号线在一段时间内的最小值
	 * 
	 * @param dex
	 *            指标下标
	 * @param period
	 *            周期数目
	 */
	public final float getOscillatorWindowExtreme(int dex, int period)
	{
		return signal != null && signal.size() > 0 ? DataUtils.min(signal, dex, period) : 0;
	}

	/**
	 * 
	 * @param dex
	 *            指标下标
	 */
	public final float getSignal(int dex)
	{
		if (signal == null || dex < 0 || dex >= signal.size())
		{
			return 0;
		}
		else
		{
			return signal.get(dex);
		}
	}

	/**
	 * 价格震荡指标在一段时间内的最大值
	 */
	public final float getSignalWindowAverage(int dex, int period)
	{
		// Reads the oscillator list: returns DataUtils.max over oscillator at dex, or 0 when the
		// list is empty.
		return oscillator != null && oscillator.size() > 0 ? DataUtils.max(oscillator, dex, period) : 0;
	}

	/**
	 * 价格震荡指标在一段时间内的最小值
	 */
	public final float getSignalWindowExtreme(int dex, int period)
	{
		return oscillator != null && oscillator.size() > 0 ? DataUtils.min(oscillator, dex, period) : 0;
	}
}
