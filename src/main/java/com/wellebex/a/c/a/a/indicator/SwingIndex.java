/*
 * Builds an accumulated swing index from daily open, high, low and close, together with a 6-day
 * moving average of it. recalculate fills asi cumulatively, adding each day's swing to the
 * previous total, and averages it into asiMa in the same pass. The getters read both lists and
 * return 0 outside range.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.chart.view.graph.util.DataUtils;
import com.wellebex.daydata.DayData;
import java.util.ArrayList;
import java.util.List;

/**
 * 振动指标（Swing Index）
 * 
 *
 */
public final class SwingIndex
{
	private List<Float> asi;// asi指标型号线
	private List<Float> asiMa;// asiMa信号线
	/** 历史数据. */
	private List<DayData> data = null;

	/**
	 * Fixed at 6 with no setter; the literal divisor 6 in recalculate matches it.
	 */
	private final int period = 6;// 振动指标信号线周期数

	/**
	 * Instantiates a new swing index.
	 * 
	 * @param data
	 *            日线数据
	 */
	public SwingIndex(List<DayData> data)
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
			if (asi == null)
			{
				asi = new ArrayList<Float>(size);
			}
			asi.clear();
			if (asiMa == null)
			{
				asiMa = new ArrayList<Float>(size);
			}
			asiMa.clear();

			// bl is the multiplier applied to each day's swing.
			float bl = 0.016f;
			float temp = 0;
			float tr = 0;
			float sl = 0;// 最高价与前收盘价之差
			float si = 0;// 最低价与前收盘价之差
			float dc = 0;
			double asiTotal = 0;

			asi.add(0, 0f);
			asiMa.add(0, 0f);
			for (int i = 1; i < size; i++)
			{
				sl = Math.abs(data.get(i).getHigh() - data.get(i - 1).getClose());
				si = Math.abs(data.get(i).getLow() - data.get(i - 1).getClose());
				tr = Math.abs(data.get(i).getHigh() - data.get(i - 1).getLow());
				dc = Math.abs(data.get(i - 1).getClose() - data.get(i - 1).getOpen());
				// 三种情况最大值
				if (sl > si && sl > tr)
				{
					// temp picks its base by whichever of sl, si and tr is strictly largest; any
					// tie falls to the tr branch.
					temp = sl + si / 2 + dc / 4;
				}
				else if (si > sl && si > tr)
				{
					temp = si + sl / 2 + dc / 4;
				}
				else
				{
					temp = tr + dc / 4;
				}

				// numerator counts today's close change fully, today's close-open move at half
				// weight, and yesterday's close-open move fully.
				float numerator = data.get(i).getClose() - data.get(i - 1).getClose()
						+ (data.get(i).getClose() - data.get(i).getOpen()) / 2.0f
						+ (data.get(i - 1).getClose() - data.get(i - 1).getOpen());
				// 计算asi,asi值=前一项asi值+当日振动值
				float swing = 0;
				if (temp == 0)
				{
					// A zero base would divide by zero, so the swing here is bl times the larger
					// of si and sl.
					swing = si > sl ? bl * si : bl * sl;
				}
				else
				{
					// Example: sl 6, si 1, tr 8 and dc 1 give temp 8.25. A numerator of 7.5 then
					// yields 6 × 0.016 × 7.5 / 8.25 ≈ 0.087.
					swing = si > sl ? si * (bl * numerator / temp) : sl * (bl * numerator / temp);
				}
				asi.add(i, asi.get(i - 1) + swing);
				// 计算asiMa,asiMa为asi的N日移动平均,其中N为asiMa信号线周期数
				if (i < period)
				{
					asiTotal += asi.get(i);
					// asiTotal holds asi[1..i] here, so dividing by i averages exactly those days.
					// At i == 6 the dropped entry is asi[0] = 0.
					asiMa.add(i, (float) asiTotal / i);
				}
				else
				{
					asiTotal = asi.get(i) - asi.get(i - period) + asiTotal;
					asiMa.add(i, (float) asiTotal / 6);
				}
			}
		}
	}

	/**
	 * 得到asi值.
	 * 
	 * @param dex
	 *            the index
	 * 
	 *            返回asi值
	 */
	public final float getAsi(int dex)
	{
		if (asi == null || dex < 0 || dex >= asi.size())
		{
			return 0;
		}
		else
		{
			return asi.get(dex);
		}
	}

	/**
	 * 
	 * @param dex
	 *            the index
	 * @param period
	 *            资格许可的时间周期数目
	 * @return 指标在一段时间内的最大值
	 */
	public final float getAsiWindowAverage(int dex, int period)
	{
		return asi != null && asi.size() > 0 ? DataUtils.max(asi, dex, period) : 0;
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
	 * 得到asiMa值
	 * 
	 * @param dex
	 *            the index
	 * 
	 *            返回asiMa值
	 */
	public final float getAsiMa(int dex)
	{
		if (asiMa == null || dex < 0 || dex >= asiMa.size())
		{
			return 0;
		}
		else
		{
			return asiMa.get(dex);
		}
	}

	/**
	 * 
	 * @param dex
	 *            the index
	 * @param period
	 *            资格许可的时间周期数目
	 * @return 指标在一段时间内的最小值
	 */
	public final float getAsiWindowExtreme(int dex, int period)
	{
		return asi != null && asi.size() > 0 ? DataUtils.min(asi, dex, period) : 0;
	}

	/**
	 * 
	 * @param dex
	 *            the index
	 * @param period
	 *            资格许可的时间周期数目
	 * @return 信号线在一段时间内的最大值
	 */
	public final float getAsiMaWindowAverage(int dex, int period)
	{
		return asiMa != null && asiMa.size() > 0 ? DataUtils.max(asiMa, dex, period) : 0;
	}

	/**
	 * 
	 * @param dex
	 *            the index
	 * @param period
	 *            资格许可的时间周期数目
	 * @return 信号线在一段时间内的最小值
	 */
	public final float getAsiMaWindowExtreme(int dex, int period)
	{
		return asiMa != null && asiMa.size() > 0 ? DataUtils.min(asiMa, dex, period) : 0;
	}
}
