package com.wellebex.market.chart.view.graph.util;

import java.util.List;

/**
 * Window maximum and minimum for the indicator lines: the values at index and the period - 1
 * values before it (fewer at the start of the list).
 */
public final class DataUtils {

	private DataUtils() {
	}

	public static float max(List<Float> values, int index, int period) {
		float max = -Float.MAX_VALUE;
		for (int i = Math.max(0, index - period + 1); i <= index && i < values.size(); i++) {
			max = Math.max(max, values.get(i));
		}
		return max;
	}

	public static float min(List<Float> values, int index, int period) {
		float min = Float.MAX_VALUE;
		for (int i = Math.max(0, index - period + 1); i <= index && i < values.size(); i++) {
			min = Math.min(min, values.get(i));
		}
		return min;
	}
}
