/*
 * Derives four lines from daily high, low and close in one pass. Each day's upward and downward
 * moves are reduced so that at most one is nonzero. The moves and the true range are summed over
 * kPeriod days, and kLine and dLine are the two move sums as percentages of the range sum. The
 * spread between the two lines feeds a dPeriod moving average (slowK), and slowD pairs each slowK
 * with an earlier one. Every step reads i-1 or a window offset from lists filled earlier in the
 * same loop, so entries must be appended in order.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.chart.view.graph.util.DataUtils;
import com.wellebex.daydata.DayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 趋向指标：K线、D线为上升、下降方向线，慢K、慢D为其幅度差的平滑线.
 * 
 *
 */
public final class KdjIndicator
{
	/** K线. */
	private List<Float> kLine;

	/** D线. */
	private List<Float> dLine;

	/** 慢K. */
	private List<Float> slowK;

	/** 慢D. */
	private List<Float> slowD;

	/** 上升幅度. */
	private List<Float> rise;

	/** 下降幅度. */
	private List<Float> fall;

	/** 幅度差. */
	private List<Float> deviation;

	/** 真实波动范围. */
	private List<Float> range;

	/** 周期数目. */
	public static int[] periods =
	{ 14, 6 };

	/** 周期. */
	private int kPeriod = 14;

	/** D周期. */
	private int dPeriod = 6;

	/** 股票数据. */
	private List<DayData> data = null;

	/**
	 * 计算指标.
	 * 
	 * @param data
	 *            日线数据
	 * 
	 */
	public KdjIndicator(List<DayData> data)
	{
		this.data = data;
		recalculate();
	}

	/**
	 * 重新计算指标.
	 */
	private void recalculate()
	{
		// Null data leaves the lists from the last calculation untouched.
		if (data != null)
		{
			// 初始化各数据
			int size = data.size();
			if (kLine == null)
			{
				kLine = new ArrayList<Float>(size);
			}
			kLine.clear();

			if (dLine == null)
			{
				dLine = new ArrayList<Float>(size);
			}
			dLine.clear();

			if (slowK == null)
			{
				slowK = new ArrayList<Float>(size);
			}
			slowK.clear();

			if (slowD == null)
			{
				slowD = new ArrayList<Float>(size);
			}
			slowD.clear();

			if (rise == null)
			{
				rise = new ArrayList<Float>(size);
			}
			rise.clear();
			if (fall == null)
			{
				fall = new ArrayList<Float>(size);
			}
			fall.clear();
			if (deviation == null)
			{
				deviation = new ArrayList<Float>(size);
			}
			deviation.clear();
			if (range == null)
			{
				range = new ArrayList<Float>(size);
			}
			range.clear();

			float kLineValue = 0f;
			float dLineValue = 0f;
			double riseTotal = 0;
			double fallTotal = 0;
			double totalTR = 0;
			double totalD = 0;
			// Day 0 has no previous day, so every series starts at 0. The loop relies on these
			// entries for its i-1 reads, and they are the values dropped when a window first
			// fills.
			rise.add(0, 0f);
			fall.add(0, 0f);
			deviation.add(0, 0f);
			range.add(0, 0f);

			kLine.add(0, 0f);
			dLine.add(0, 0f);
			slowK.add(0, 0f);
			slowD.add(0, 0f);

			// The window lengths are re-read on each recalculation, so setPeriods takes effect
			// here.
			kPeriod = periods[0];
			dPeriod = periods[1];

			for (int i = 1; i < size; i++)
			{
				// 计算上升幅度(最高价-前一项的最高价)
				rise.add(i, (float) (data.get(i).getHigh() - data.get(i - 1).getHigh()));
				if (rise.get(i) < 0)
				{
					rise.set(i, 0f);
				}

				// 计算下降幅度(前一项的最低-最低价)
				fall.add(i, (float) (data.get(i - 1).getLow() - data.get(i).getLow()));
				if (fall.get(i) < 0)
				{
					fall.set(i, 0f);
				}

				// Only the larger move survives, and a tie zeroes both. Example: a high up 3 and a
				// low down 1 give rise 3 and fall 0.
				if (rise.get(i) > fall.get(i))
				{
					fall.set(i, 0f);
				}
				else if (rise.get(i) < fall.get(i))
				{
					rise.set(i, 0f);
				}
				else
				{
					fall.set(i, 0f);
					rise.set(i, 0f);
				}

				// 上升幅度累积和
				if (i < kPeriod)
				{
					// Before the window fills, the sums cover days 1..i. At i == kPeriod the
					// subtracted entry is day 0's 0, so from then on each sum covers exactly
					// kPeriod days.
					riseTotal += rise.get(i);
				}
				else
				{
					riseTotal = rise.get(i) - rise.get(i - kPeriod) + riseTotal;
				}

				// 下降幅度累积和
				if (i < kPeriod)
				{
					fallTotal += fall.get(i);
				}
				else
				{
					fallTotal = fall.get(i) - fall.get(i - kPeriod) + fallTotal;
				}

				// 计算TR
				float tr = Math.max(
						Math.max(Math.abs(data.get(i).getHigh() - data.get(i).getLow()),
								Math.abs(data.get(i).getHigh() - data.get(i - 1).getClose())),
						Math.abs(data.get(i).getLow() - data.get(i - 1).getClose()));
				// tr is the largest of today's high-low range and the gaps from today's high and
				// low to yesterday's close.
				range.add(i, tr);
				if (i < kPeriod)
				{
					totalTR += range.get(i);
				}
				else
				{
					totalTR = range.get(i) - range.get(i - kPeriod) + totalTR;
				}

				// 计算kLineValue,新点值=上升幅度累积和/TR累积和*100
				if (totalTR == 0)
				{
					// With no range in the window, both lines are set to 0 instead of dividing by
					// zero.
					kLineValue = 0;
					dLineValue = 0;
					kLine.add(i, kLineValue);
					dLine.add(i, dLineValue);
				}
				else
				{
					// Example: riseTotal 6 and totalTR 20 give kLine 30, and fallTotal 2 gives
					// dLine 10.
					kLineValue = (float) (riseTotal / totalTR * 100);
					dLineValue = (float) (fallTotal / totalTR * 100);
					kLine.add(i, kLineValue);
					dLine.add(i, dLineValue);
				}

				// 计算deviation,新点值=|kLine-dLine|/（kLine+dLine）*100
				float deviationValue = 0f;
				if (kLine.get(i) + dLine.get(i) == 0)
				{
					deviation.add(i, 0f);
				}
				else
				{
					// With kLine 30 and dLine 10 this is 20 / 40 * 100 = 50; when both are 0 the
					// value is 0.
					deviationValue = Math.abs(kLine.get(i) - dLine.get(i)) / (kLine.get(i) + dLine.get(i)) * 100;
					deviation.add(i, deviationValue);
				}

				// 计算slowK,新点值为deviation的dPeriod日移动平均
				float slowKValue = 0f;
				if (i < dPeriod)
				{
					// totalD adds deviation[1..i] but divides by i+1, so day 0's zero counts in
					// the early average.
					totalD += deviation.get(i);
					slowKValue = (float) (totalD / (i + 1));
					slowK.add(i, slowKValue);
				}
				else
				{
					totalD = deviation.get(i) - deviation.get(i - dPeriod) + totalD;
					slowKValue = (float) (totalD / dPeriod);
					slowK.add(i, slowKValue);
				}

				// 计算slowD,新点值=(当前slowK+dPeriod项前的slowK)/2
				float slowDValue = 0f;
				if (i < dPeriod)
				{
					// Before dPeriod days, slowD averages slowK with the previous day's value; at
					// i = 1 that value is day 0's 0.
					slowDValue = (slowK.get(i) + slowK.get(i - 1)) / 2;
					slowD.add(i, slowDValue);
				}
				else
				{
					slowDValue = (slowK.get(i) + slowK.get(i - dPeriod)) / 2;
					slowD.add(i, slowDValue);
				}
			}
		}
	}

	/**
	 * 设置周期数目.
	 * 
	 * @param period
	 *            周期数目
	 * 
	 */
	public static void setPeriods(int[] period)
	{
		// Null arrays and arrays with fewer than two entries are ignored. An accepted array is
		// kept by reference.
		if (period != null && period.length >= 2)
		{
			if (!Arrays.equals(period, periods))
			{
				periods = period;
			}
		}
	}

	/**
	 * 设置历史数据.
	 * 
	 * @param dataList
	 *            日线数据
	 * 
	 */
	public final void setData(List<DayData> dataList)
	{
		this.data = dataList;
		recalculate();
	}

	/**
	 * 得到K线值.
	 * 
	 * @param dex
	 *            指标下标
	 * 
	 * @return K线值
	 */
	public final float getKLine(int dex)
	{
		if (kLine == null || dex < 0 || dex >= kLine.size())
		{
			return 0;
		}
		else
		{
			return kLine.get(dex);
		}
	}

	/**
	 * 得到D线值.
	 * 
	 * @param dex
	 *            指标下标
	 * 
	 * @return D线值
	 */
	public final float getDLine(int dex)
	{
		if (dLine == null || dex < 0 || dex >= dLine.size())
		{
			return 0;
		}
		else
		{
			return dLine.get(dex);
		}
	}

	/**
	 * 得到慢K值.
	 * 
	 * @param dex
	 *            指标下标
	 * 
	 * @return 慢K值
	 */
	public final float getSlowK(int dex)
	{
		if (slowK == null || dex < 0 || dex >= slowK.size())
		{
			return 0;
		}
		else
		{
			return slowK.get(dex);
		}
	}

	/**
	 * 得到慢D值.
	 * 
	 * @param dex
	 *            指标下标
	 * 
	 * @return 慢D值
	 */
	public final float getSlowD(int dex)
	{
		if (slowD == null || dex < 0 || dex >= slowD.size())
		{
			return 0;
		}
		else
		{
			return slowD.get(dex);
		}
	}

	/**
	 * 一段时间内的最大值
	 * 
	 * @param dex
	 *            指标下标
	 * @param period
	 *            周期数目
	 */
	public final float getMaxWindow(int dex, int period)
	{
		float max = 0;
		if (kLine == null || kLine.size() <= 0)
		{
			max = 0;
		}
		else
		{
			// 这里寻找的是4个指标线的最大值
			float kMax = DataUtils.max(kLine, dex, period);
			// DataUtils.max is called on each of the four lists with the same dex and period, and
			// the largest result wins. The method returns 0 when kLine is empty.
			float dMax = DataUtils.max(dLine, dex, period);
			float slowKMax = DataUtils.max(slowK, dex, period);
			float slowDMax = DataUtils.max(slowD, dex, period);
			max = Math.max(Math.max(Math.max(kMax, dMax), slowKMax), slowDMax);
		}

		return max;
	}

	/**
	 * 一段时间内的最小值
	 * 
	 * @param dex
	 *            指标下标
	 * @param period
	 *            周期数目
	 */
	public final float getMinWindow(int dex, int period)
	{
		float min = 0;
		if (kLine == null || kLine.size() <= 0)
		{
			min = 0;
		}
		else
		{
			// 这里寻找的是4个指标线的最小值
			float kMin = DataUtils.min(kLine, dex, period);
			// This mirrors getMaxWindow with DataUtils.min.
			float dMin = DataUtils.min(dLine, dex, period);
			float slowKMin = DataUtils.min(slowK, dex, period);
			float slowDMin = DataUtils.min(slowD, dex, period);
			min = Math.min(Math.min(Math.min(kMin, dMin), slowKMin), slowDMin);
		}

		return min;
	}
}
