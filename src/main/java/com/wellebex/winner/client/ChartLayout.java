/*
 * Plain holder of chart drawing parameters: a data series, a value range, a point count, a number
 * format, a grid line count, spacing and padding. Only the series can be read back; the other
 * fields have setters alone.
 */
package com.wellebex.winner.client;

import java.text.DecimalFormat;

public final class ChartLayout{
	
	/**
	 * Only this field has a getter.
	 */
	private StockPosition series;

	private float minValue;

	private int pointCount;

	private DecimalFormat formatter;

	private float maxValue;

	private int gridLines;

	private float spacing;

	private int padding;

	public StockPosition getSeries() {
		return series;
	}

	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	public void setSeries(StockPosition series) {
		this.series = series;
	}

	public void setFormatter(DecimalFormat formatter) {
		this.formatter = formatter;
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	public void setGridLines(int gridLines) {
		this.gridLines = gridLines;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}
	
}
