/*
 * Static numeric helpers: a price precision level chosen from bit fields of a SecurityKey's market
 * code, and scans over a clamped index range of a list. The scans find the largest, smallest and
 * smallest positive Number, skipping entries that are not Numbers. All three clamp start and end
 * the same way and return 0 for an empty list.
 */
package com.wellebex.a.c.a.a.util;

import com.wellebex.protocol.SecurityKey;

import java.util.List;

public final class NumberUtils
{
	/**
	 * 获取证券价格精度等级
	 */
	public static int getPriceLevel(SecurityKey skey)
	{
		// Stays 1 for a null key and for any market code the tests below do not pick out.
		int level = 1;
		if(skey != null)
		{
			// Example: 0x1203 has top nibble 0x1000 and low byte 3, so the level is 10; 0x1205
			// gives 100; 0x1200 has low byte 0 and keeps 1.
			if(0x1000 == (skey.getMarket() & 0xF000))
			{
				if((skey.getMarket() & 0xFF) != 0)
				{
					if(3 == (skey.getMarket() & 0xFF))
					{
						level = 10;
					}
					else
					{
						level = 100;
					}
				}
			}
			else if((skey.getMarket() & 0xFF00) == 0x3300)
			{
				if((skey.getMarket() & 0xFF) != 0
						&& 0x3000 != (skey.getMarket() & 0xF000))
				{
					level = 100;
				}
			}
		}

		return level;
	}
	/**
	 * 返回一个数字表中最大的一个数字
	 */
	public static Number maxValue(List<?> sequence, int start, int end)
	{
		if (sequence == null || sequence.size() <= 0)
		{
			return 0; 
		}
		if (start < 0)
		{
			start = 0;
		}
		// A negative or too large end means the last element, and a start past end is pulled down
		// to end. Example: size 5, start 7, end -1 gives end 4 and start 4, so one element is
		// scanned.
		if (end < 0 || end >= sequence.size())
		{
			end = sequence.size() - 1;
		}
		if (start > end)
		{
			start = end;
		}
		// Seeded with 0, so the result is never below 0 and stays the Integer 0 when no element is
		// greater.
		Number max = 0;
		for (int i = start; i < sequence.size() && i <= end; i++)
		{
			Object data = sequence.get(i);
			// Strict comparison keeps the first of equal maxima and returns the element itself,
			// not a converted double.
			max = (data instanceof Number) && ((Number) data).doubleValue() > max.doubleValue() 
					? (Number) data : max;
		}
		return max;
	}
	
	public static boolean isNearZero(float value)
	{
		// Open bounds: exactly 0.001f or -0.001f does not count as near zero.
		return value < 0.001f && value > -0.001f;
	}
	
	public static Number minValue(List<?> sequence, int start, int end)
	{
		Number min = 0;
		if (sequence == null || sequence.size() <= 0)
		{
			return min;
		}
		if (start < 0)
		{
			start = 0;
		}
		if (end < 0 || end >= sequence.size())
		{
			end = sequence.size() - 1;
		}
		if (start > end)
		{
			start = end;
		}
		// A non-Number at start ends the call with 0 even if later elements are numbers.
		if (!(sequence.get(start) instanceof Number))
		{
			return min;
		}
		// Seeding from the start element instead of 0 lets a negative minimum through.
		min = ((Number) sequence.get(start));
		for (int i = start; i < sequence.size() && i <= end; i++)
		{
			Object data = sequence.get(i);
			min = (data instanceof Number) && ((Number) data).doubleValue() < min.doubleValue() 
					? (Number) data : min;
		}
		return min;
	}
	
	public static Number minPositiveValue(List<?> sequence, int start, int end)
	{
		Number min = 0;
		if (sequence.size() <= 0)
		{
			return min;
		}
		if (start < 0)
		{
			start = 0;
		}
		if (end < 0 || end >= sequence.size())
		{
			end = sequence.size() - 1;
		}
		if (start > end)
		{
			start = end;
		}
		if (!(sequence.get(start) instanceof Number))
		{
			return min;
		}
		// 0 marks that no positive value has been seen yet. Example: [0, 5, 3] over the whole list
		// seeds 0, takes 5, then 3, returning 3.
		min = ((Number) sequence.get(start)).doubleValue() > 0 ? (Number) sequence.get(start) : min;
		for (int i = start; i < sequence.size() && i <= end; i++)
		{
			Object data = sequence.get(i);
			// Zero, negatives and non-Numbers are skipped, so a range without a positive number
			// returns 0.
			if(!(data instanceof Number) || ((Number)data).doubleValue() <= 0.0)
			{
				continue;
			}
			
			if(min.doubleValue() == 0)
			{
				min = (Number) data;
			}
			else
			{
				// Less-or-equal keeps the earlier of equal values.
				min = min.doubleValue() <= ((Number)data).doubleValue()
					? min : (Number) data;
			}
		}
		return min;
	}
	
}
