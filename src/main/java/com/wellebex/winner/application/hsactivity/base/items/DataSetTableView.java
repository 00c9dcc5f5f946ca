/*
 * Row view that holds a RecordPacket and a row index. getCurrentRecord and getRecord move that
 * packet's cursor to the stored index before returning it, so callers read this row's fields.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.trade.packet.RecordPacket;

public class DataSetTableView extends LinearLayout {

	public RecordPacket dataSet;
	
	protected int position;

	public DataSetTableView(Context context) {
		super(context);
	}
	
	public final RecordPacket getCurrentRecord(){
		// setDataSet must run first; with no packet this throws NullPointerException.
		dataSet.setPosition(position);
		return dataSet;
	}

	public void setDataSet(RecordPacket dataSet, int position) {
		this.dataSet = dataSet;
		this.position = position;
	}
	
	public void setDataSetWithListener(RecordPacket data, int position,
			boolean checked, CompoundButton.OnCheckedChangeListener listener, boolean isStopPriceEnable) {
		this.dataSet = data;
		this.position = position;
	}
	
	public final RecordPacket getRecord(){
		dataSet.setPosition(position);
		return dataSet;
	}
	
}
