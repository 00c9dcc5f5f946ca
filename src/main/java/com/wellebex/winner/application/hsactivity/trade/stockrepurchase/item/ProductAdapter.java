/*
 * Lists repurchase products from a RecordPacket, one row per record, showing the kind name and the
 * interest ratio followed by a percent sign in bold text. The packet is a single cursor, so
 * getItem and getView move it to the requested position, and getItem returns the packet itself.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;

public class ProductAdapter extends BaseAdapter {

	protected Context context;
	protected RecordPacket dataSource;

	public ProductAdapter(Context context) {
		super();
		this.context = context;
	}

	public final void setDataSource(RecordPacket dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public int getCount() {
		// With no data source set, the list is empty.
		return dataSource == null?0:dataSource.getRecordCount();
	}

	@Override
	public Object getItem(int position) {
		RecordPacket item;
		if (dataSource == null) {
			item = null;
		} else {
			dataSource.setPosition(position);
			item = dataSource;
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A row is inflated only when the list gives no convertView; otherwise the given row is
		// reused and refilled.
		if(convertView == null){
			view = View.inflate(context, R.layout.repurchase_product_list_item, null);
		}
		TextView name = (TextView)view.findViewById(R.id.name);
		TextView rate = (TextView)view.findViewById(R.id.rate);

		dataSource.setPosition(position);
		name.setText(dataSource.getField("srp_kind_name"));
		rate.setText(dataSource.getField("srp_interest_ratio") + "%");
		rate.getPaint().setFakeBoldText(true);

		return view;
	}

}
