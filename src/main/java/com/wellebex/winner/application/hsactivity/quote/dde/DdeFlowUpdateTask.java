/*
 * Reads each order size named in activity.ddeLevels out of one flow push by moving the data's
 * index, and keeps the inflow, outflow and net of each size. It then writes them into four
 * parallel view arrays, the summary row and the pie. The first loop gathers all the numbers and
 * the largest absolute net before anything is shown, because the second loop passes that same
 * maximum to every net bar. Each size adds one inflow slice and one outflow slice, so the pie gets
 * two slices per size.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.widget.TextView;

import com.wellebex.protocol.message.impl.body.quote.DdeFlowData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the money flow table, the net inflow bars and the pie of the four order sizes from one
 * flow push. The totals are the sums of the four sizes.
 */
final class DdeFlowUpdateTask implements Runnable {
	/**
	 * Index i of ddeLevels takes IN_COLORS[i] and OUT_COLORS[i], and the same index picks from the
	 * four-entry view arrays in run, so ddeLevels may hold at most four entries.
	 */
	private static final int[] IN_COLORS = { 0xFFE52222, 0xFFF06060, 0xFFF59A9A, 0xFFFAC8C8 };
	private static final int[] OUT_COLORS = { 0xFF00A854, 0xFF3CC07C, 0xFF7AD5A6, 0xFFB8EACF };

	final StockDDEActivity activity;
	final DdeFlowData data;

	DdeFlowUpdateTask(StockDDEActivity activity, DdeFlowData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void run() {
		TextView[] inViews = { activity.superIn, activity.largeInView, activity.middleInView, activity.smallInView };
		TextView[] outViews = { activity.superOut, activity.largeOutView, activity.middleOutView, activity.smallOutView };
		TextView[] netViews = { activity.superNetView, activity.largeNetView, activity.middleNetView, activity.smallNetView };
		InFlowView[] bars = { activity.superNetFlow, activity.largeNetFlow, activity.middleNetFlow, activity.smallNetFlow };
		int levels = activity.ddeLevels.length;
		float[] in = new float[levels];
		float[] out = new float[levels];
		float[] net = new float[levels];
		float totalIn = 0, totalOut = 0, maxNet = 0;
		for (int i = 0; i < levels; i++) {
			// setIndex moves the data's cursor to that size, and the three select calls that
			// follow read that size's values.
			data.setIndex(activity.ddeLevels[i]);
			in[i] = StockDDEActivity.selectInflow(data);
			out[i] = StockDDEActivity.selectOutflow(data);
			net[i] = StockDDEActivity.selectNetInflow(data);
			totalIn += in[i];
			totalOut += out[i];
			// maxNet is the largest absolute net: nets of 300, -500, 120 and 0 give 500, which is
			// then passed to every bar as the common maximum.
			maxNet = Math.max(maxNet, Math.abs(net[i]));
		}
		List<PieSlice> slices = new ArrayList<PieSlice>();
		for (int i = 0; i < levels; i++) {
			StockDDEActivity.showInflowValue(activity, inViews[i], in[i]);
			StockDDEActivity.showOutflowValue(activity, outViews[i], out[i]);
			StockDDEActivity.showColoredValue(activity, netViews[i], net[i]);
			// When every net is zero, maxNet stays 0 and the bars are left as they were, so a zero
			// maximum never reaches updateInFlowView.
			if (maxNet > 0) {
				StockDDEActivity.updateInFlowView(activity, bars[i], net[i], maxNet);
			}
			slices.add(new PieSlice(IN_COLORS[i], in[i]));
			slices.add(new PieSlice(OUT_COLORS[i], out[i]));
		}
		StockDDEActivity.showInflowValue(activity, activity.summaryIn, totalIn);
		StockDDEActivity.showOutflowValue(activity, activity.summaryOut, totalOut);
		// The summary net is the difference of the two summed sides, and the summary colour comes
		// from its sign.
		StockDDEActivity.showColoredValue(activity, activity.summaryNet, totalIn - totalOut);
		// A push whose flows are all zero leaves the previous pie in place.
		if (totalIn + totalOut > 0) {
			activity.pieChart.setSlices(slices);
			activity.pieChart.invalidate();
		}
	}
}
