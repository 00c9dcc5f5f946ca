package com.wellebex.a.c.a.a.request;

import com.wellebex.trade.packet.RecordPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Record packet whose first two records are headers. Position, row removal and record count are all
 * shifted by 2, so index 0 is the third record.
 */
public final class TableRow2 extends RecordPacket {

	public TableRow2(byte[] stream) {
		super(stream);
	}
	
	public TableRow2(int type, int functionId) {
		super(type, functionId);
	}
	
	@Override
	public final boolean moveNext() {
		return super.moveNext();
	}

	// the first two records are skipped after a reset
	@Override
	public final void reset() {
		super.reset();
		
		super.moveNext();
		super.moveNext();	
	}
	
	@Override
	public final String getErrorInfo() {
		return null != records ? records.getValue("error_info") : "";
	}

	@Override
	public final void setPosition(int index) {
		// Index 0 maps to underlying position 2.
		super.setPosition(index + 2);
	}
	
	@Override
	public final boolean removeRow(int position) {
		return super.removeRow(position + 2);
	}

	public final String getFieldOne(int column) {
		// Reads row 1 at the given column, whatever the cursor position. getFieldTwo does the same
		// for row 2.
		return null != records ? records.getValueAt(1, column) : null;
	}
	
	public final String getFieldTwo(int column) {
		return null != records ? records.getValueAt(2, column) : null;
	}
	
	public final String getFieldByIndex(int column) {
		return null != records ? records.getString(column) : null;
	}
	
	public final int getCount() {
		return null != records ? records.getColumnCount() : 0;
	}
	
 	@Override
	public final int getRecordCount() {
		// Leaves out the two header records; e.g. 12 underlying records report 10.
		return super.getRecordCount() - 2;
	}
	
 	/**
 	 * Scans columns 1 to getColumnCount inclusive. Returns, in ascending order, the columns whose
 	 * row-1 value is neither null nor empty, or null when records is null.
 	 */
 	public final int[] getNonEmptyIndexes1() {
		if(null != records) {
			List<Integer> indexList = new ArrayList<Integer>();
			
			for(int n = 1; n <= records.getColumnCount(); ++n) {
				String value = records.getValueAt(1, n);
				
				if(null != value && !value.equals("")) {
					indexList.add(n);
				}	
			}
			
			int[] indexs = new int[indexList.size()];
			for(int i = 0; i < indexList.size(); ++i) {
				indexs[i] = indexList.get(i);
			}
			
			return indexs;
		}
		return null;
	}
 	
 	/**
 	 * Same scan as getNonEmptyIndexes1, over row 2.
 	 */
 	public final int[] getNonEmptyIndexes2() {
		if(null != records) {
			List<Integer> indexList = new ArrayList<Integer>();
			
			for(int n = 1; n <= records.getColumnCount(); ++n) {
				String value = records.getValueAt(2, n);
				
				if(null != value && !value.equals("")) {
					indexList.add(n);
				}	
			}
			
			int[] indexs = new int[indexList.size()];
			for(int i = 0; i < indexList.size(); ++i) {
				indexs[i] = indexList.get(i);
			}
			
			return indexs;
		}
		return null;
	}
	
	public final String getErrorNo()
	{
		return null != records ? records.getValue("error_no") : "";
	}
	
	/**
	 * stock_code takes precedence. fund_code is read only when stock_code is null, so an empty
	 * stock_code is returned as it is.
	 */
	public final String getStockOrFundCode() {
		if(null != records) {
			String stockCode = records.getValue("stock_code");
			
			if(stockCode == null)
				stockCode = records.getValue("fund_code");
				
			return stockCode;
		}
		return null;
	}

	// The table screens of different versions call the header and cell accessors above under
	// these names. Row 1 holds the column titles; the columns shown are those with a title.

	private int requestId = 0;

	public final void setOffset(int position) {
		setPosition(position);
	}

	public final void setValue(String key, String value) {
		setField(key, value);
	}

	/** the id of the request this table answers */
	public final void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public final int getRequestId() {
		return requestId;
	}
}
