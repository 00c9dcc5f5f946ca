/*
 * Adapts a RecordPacket for a list view. getCount reads the packet's record count, and getView
 * reuses a recycled row only when it is an instance of the item class, otherwise building one by
 * reflection. It then hands the row, the whole packet and the position to bind. Rows are filled by
 * overriding bind or bindView; the default bindView does nothing. Until setRecords is called the
 * count is 0.
 */
package com.wellebex.winner.application.hsactivity.base.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * A list adapter over the records of a RecordPacket: each row is a view of the item class, made
 * with its (Context) constructor, and filled by bind (bindView in some binders) for its record.
 */
public abstract class AbstractItemBinder<T extends BaseListItemView> extends BaseAdapter implements ItemBinder {

	protected final Context context;

	/**
	 * Both the reuse check in getView and the constructor lookup in createView use this class, so
	 * it needs a public (Context) constructor.
	 */
	private final Class<T> itemViewClass;

	private RecordPacket records;

	public AbstractItemBinder(Context context, Class<T> itemViewClass) {
		this.context = context;
		this.itemViewClass = itemViewClass;
	}

	public final void setRecords(RecordPacket records) {
		this.records = records;
		// Without this call the list keeps showing the old count and rows.
		notifyDataSetChanged();
	}

	public final RecordPacket getRecords() {
		return records;
	}

	@Override
	public void bind(BaseListItemView view, RecordPacket records, int position) {
		bindView(view, records, position);
	}

	public void bindView(BaseListItemView view, RecordPacket records, int position) {
	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.getRecordCount();
	}

	@Override
	public Object getItem(int position) {
		return records;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView, or one of another class, is not reused, so a row is never bound into
		// a view of the wrong type.
		BaseListItemView view = itemViewClass.isInstance(convertView) ? (BaseListItemView) convertView : createView();
		bind(view, records, position);
		return view;
	}

	private T createView() {
		try {
			return itemViewClass.getConstructor(Context.class).newInstance(context);
		} catch (Exception e) {
			// A missing public constructor, or one that throws, surfaces as this unchecked
			// exception while the list lays out.
			throw new IllegalStateException("cannot make " + itemViewClass.getName(), e);
		}
	}
}
