/*
 * Holds up to eight header labels, which TitleListView reads in pairs to build up to four column
 * titles and from which the adapter derives its column count.
 */
package com.wellebex.winner.trade.views.listview;

public final class TitleColumns {
	
	private String[] values;
	
	/**
	 * Copies at most the first eight values; with more than eight, the array keeps the full
	 * length, so getCount counts the extra slots, which stay null.
	 */
	public TitleColumns(String... values) {
		this.values = new String[values.length];
		if (values.length > 0)
			this.values[0] = values[0];
		if (values.length > 1)
			this.values[1] = values[1];
		if (values.length > 2)
			this.values[2] = values[2];
		if (values.length > 3)
			this.values[3] = values[3];
		if (values.length > 4)
			this.values[4] = values[4];
		if (values.length > 5)
			this.values[5] = values[5];
		if (values.length > 6)
			this.values[6] = values[6];
		if (values.length > 7)
			this.values[7] = values[7];
	}
	
	/**
	 * Each getter returns null when too few values were given, which joinTitles treats as an
	 * absent label.
	 */
	public final String getColumn1() {
		return values.length > 0 ? values[0] : null;
	}
	
	public final String getColumn2() {
		return values.length > 1 ? values[1] : null;
	}
	
	public final String getColumn3() {
		return values.length > 2 ? values[2] : null;
	}
	
	public final String getColumn4() {
		return values.length > 3 ? values[3] : null;
	}
	
	public final String getColumn5() {
		return values.length > 4 ? values[4] : null;
	}
	
	public final String getColumn6() {
		return values.length > 5 ? values[5] : null;
	}
	
	public final String getColumn7() {
		return values.length > 6 ? values[6] : null;
	}
	
	public final String getColumn8() {
		return values.length > 7 ? values[7] : null;
	}
	
	/**
	 * The adapter halves this and rounds up to get the number of column pairs.
	 */
	public final int getCount() {
		return values != null ? values.length : 0;
	}

}
