/*
 * A static factory maps an exact indicator name to a descriptor holding the caller's label, a list
 * of line keys and a list of parameter labels. The getters return those lists directly. Names the
 * factory does not know give null.
 */
package com.wellebex.winner.client;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorInfo {
	
	/**
	 * label
	 */
	String label;
	
	/**
	 * lineKeys
	 */
	List<String> lineKeys;
	
	/**
	 * Parameter labels
	 */
	List<String> paramLabels;
	
	/**
	 * The constructor is private, so createIndicator is the only way to get an instance. The lists
	 * are stored as passed in, not copied.
	 */
	private IndicatorInfo(String label, List<String> lineKeys,
			List<String> paramLabels) {
		super();
		this.label = label;
		this.lineKeys = lineKeys;
		this.paramLabels = paramLabels;
	}

	/**
	 * Create indicator
	 */
	public static IndicatorInfo createIndicator(String name, String information) {
		// gg stays null for any unmatched name, so callers must check the result. A null name
		// throws NullPointerException at the first equals call.
		IndicatorInfo gg = null;
		// Volume 
		if (name.equals("成交量")) {
			// The volume, ASI and OBV branches create empty lists, so those indicators have no
			// line keys or parameter labels.
			List<String> lnk = new ArrayList<String>(3);
			List<String> plb = new ArrayList<String>(3);
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("MACD")) {
			List<String> lnk = new ArrayList<String>(3);
			lnk.add("kline_index_macd1");
			lnk.add("kline_index_macd2");
			lnk.add("kline_index_macd3");
			List<String> plb = new ArrayList<String>(3);
			// In this branch, parameter labels are listed in the same order and number as the line
			// keys: three of each for MACD.
			plb.add("短期");
			plb.add("长期");
			plb.add("参数M");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("RSI")) {

			List<String> lnk = new ArrayList<String>(3);
			lnk.add("kline_index_rsi1");
			lnk.add("kline_index_rsi2");
			lnk.add("kline_index_rsi3");
			List<String> plb = new ArrayList<String>(3);
			// The same day label repeats once per line key, giving three entries for three lines.
			plb.add("日");
			plb.add("日");
			plb.add("日");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("WR")) {

			List<String> lnk = new ArrayList<String>(2);
			lnk.add("kline_index_wr1");
			lnk.add("kline_index_wr2");
			List<String> plb = new ArrayList<String>(2);
			plb.add("短期");
			plb.add("长期");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("KDJ")) {

			List<String> lnk = new ArrayList<String>(3);
			lnk.add("kline_index_kdj1");
			lnk.add("kline_index_kdj2");
			lnk.add("kline_index_kdj3");
			List<String> plb = new ArrayList<String>(3);
			plb.add("日");
			plb.add("日");
			plb.add("日");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("PSY")) {
			List<String> lnk = new ArrayList<String>(2);
			lnk.add("kline_index_psy1");
			lnk.add("kline_index_psy2");
			List<String> plb = new ArrayList<String>(2);
			plb.add("参数N");
			plb.add("参数M");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("BIAS")) {
			List<String> lnk = new ArrayList<String>(3);
			lnk.add("kline_index_bias1");
			lnk.add("kline_index_bias2");
			lnk.add("kline_index_bias3");
			List<String> plb = new ArrayList<String>(3);
			plb.add("日");
			plb.add("日");
			plb.add("日");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("BOLL")) {
			List<String> lnk = new ArrayList<String>(2);
			lnk.add("kline_index_boll1");
			lnk.add("kline_index_boll2");
			List<String> plb = new ArrayList<String>(2);
			plb.add("日");
			plb.add("宽度");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("DMA")) {
			// The capacity of 2 is only a starting size. ArrayList grows, so DMA ends up with
			// three keys and three labels.
			List<String> lnk = new ArrayList<String>(2);
			lnk.add("kline_index_dma1");
			lnk.add("kline_index_dma2");
			lnk.add("kline_index_dma3");
			List<String> plb = new ArrayList<String>(2);
			plb.add("日");
			plb.add("日");
			plb.add("日");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("VR")) {
			List<String> lnk = new ArrayList<String>(1);
			lnk.add("kline_index_vr1");
			List<String> plb = new ArrayList<String>(1);
			plb.add("日");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("VOL")) {
			List<String> lnk = new ArrayList<String>(3);
			lnk.add("kline_index_volhs1");
			lnk.add("kline_index_volhs2");
			lnk.add("kline_index_volhs3");
			List<String> plb = new ArrayList<String>(3);
			plb.add("日");
			plb.add("日");
			plb.add("日");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("DMI")) {
			List<String> lnk = new ArrayList<String>(2);
			lnk.add("kline_index_dmi1");
			lnk.add("kline_index_dmi2");
			List<String> plb = new ArrayList<String>(2);
			plb.add("日");
			plb.add("参数");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("CCI")) {
			List<String> lnk = new ArrayList<String>(1);
			lnk.add("kline_index_cci1");
			List<String> plb = new ArrayList<String>(1);
			plb.add("日");
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("ASI")) {
			List<String> lnk = new ArrayList<String>(3);
			List<String> plb = new ArrayList<String>(3);
			gg = new IndicatorInfo(information, lnk, plb);
		} else if (name.equals("OBV")) { //能量潮
			List<String> lnk = new ArrayList<String>(1);
			List<String> plb = new ArrayList<String>(1);
			gg = new IndicatorInfo(information, lnk, plb);
		}

		// This is null when no branch matched the name.
		return gg;
	}

	/**
	 * Returns label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Returns line keys
	 */
	public List<String> getLineKeys() {
		// The returned list is the stored instance, so a caller's changes to it show up in this
		// descriptor.
		return lineKeys;
	}

	/**
	 * Returns param labels
	 */
	public List<String> getParamLabels() {
		// Like the line keys, this list is shared with the caller and not copied.
		return paramLabels;
	}

}
