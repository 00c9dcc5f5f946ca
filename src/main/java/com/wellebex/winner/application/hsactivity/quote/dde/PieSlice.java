package com.wellebex.winner.application.hsactivity.quote.dde;

/**
 * Holds one wedge's colour and raw value, plus the fraction of the total that
 * PieChartView.setSlices fills in.
 */
public final class PieSlice {
	private int color;
	private double value;
	float percent;
	
	public PieSlice(int color, double value) {
		this.color = color;
		this.value = value;
	}
	
	public final int getColor() {
		return color;
	}
	
	public final double getValue() {
		return value;
	}
}
