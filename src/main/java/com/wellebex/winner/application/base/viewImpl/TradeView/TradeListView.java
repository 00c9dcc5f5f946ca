/*
 * Base for list screens that turn a raw response into a table and show it. onDataReceived wraps
 * the bytes as a TableRow2 tagged with the request type, and handleResponse fills the column
 * headers, then shows the rows either in the parent's detail view or, when the subclass names a
 * SixTradeView type as its type argument, in an item adapter with per-row buttons. An empty table
 * also raises a short toast.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.crash.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

public abstract class TradeListView<T extends SixTradeView> extends TradeAbstractListView {

	/**列名字典*/
	protected Map<Integer, String> columnTitles;
	public TradeListView(Context context, String activityId, Bundle options) {
		super(context, activityId, options);
	}
	
	/**
	 * Reads the type argument from the runtime class's direct generic superclass, so it only works
	 * when a concrete class extends TradeListView<SomeView> directly; in any other case the cast
	 * or lookup throws, the exception is swallowed and null is returned.
	 */
	@SuppressWarnings("unchecked")
	private Class<T> getItemClass() {
		Class<T> type = null;
		try {
			type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
					.getActualTypeArguments()[0];
		} catch (Exception e) {
			// no usable type argument: fall back to the default detail view
		}
		return type;
	}
	
	@Override
	protected void onDataReceived(byte[] data, int requestType) {
		// The parsed table replaces queryPacket and carries the request type as its function id
		// before it is displayed.
		queryPacket = new TableRow2(
				data);
		queryPacket.setFunctionId(requestType);
		handleResponse(queryPacket);
	}
	
	protected final void handleResponse(TableRow2 r) {
		if (r != null) {
			fillHeaders(r);
			if(getItemClass()==null){
				super.showDetail(r);
			}
			else{
				ItemViewAdapter<T> adapter = new ItemViewAdapter<T>(
						context, getItemClass());

				adapter.setTitles(columnTitles);
							adapter.setDataSetWithClick(r,
									getButtonClickListener(), getButtonText());
							setListAdapter(
									adapter);
							
			}
			// This check runs after the rows are shown, so an empty table still gets its adapter
			// or detail view, and the toast uses emptyText when set, otherwise the default "no
			// records" text.
			if(r.getRowCount() == 0){
				if(StringUtils.isEmpty(emptyText)){
					Toast.makeText(WinnerApplication.getInstance(), "无记录", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(WinnerApplication.getInstance(), emptyText, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	
}
