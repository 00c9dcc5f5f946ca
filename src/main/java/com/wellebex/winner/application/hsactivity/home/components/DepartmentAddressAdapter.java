/*
 * Backs a list view with the activity's departmentList and shows each department's name plus the
 * text stored in shortName, which SalesDepartmentMessageHandler fills from the address. The list
 * is read live on every call, so swapping departmentList needs a new adapter or a data-change
 * notification.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.LabelSet;

final class DepartmentAddressAdapter extends BaseAdapter
{
	final SalesDepartmentInfoActivity activity;

	private DepartmentAddressAdapter(SalesDepartmentInfoActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored. This constructor only forwards to the private one, and it is
	 * the one DistrictSelectedListener calls.
	 */
	DepartmentAddressAdapter(SalesDepartmentInfoActivity activity, byte byte0)
	{
		this(activity);
	}

	@Override
	public final int getCount()
	{
		return activity.departmentList.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return activity.departmentList.get(i);
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		// Recycled rows are reused as they are and only their two text fields are rewritten. New
		// rows are inflated without a parent.
		if (view == null)
			view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.sale_deparment_address_item_view, null, false);
		TextView nameView = (TextView)view.findViewById(R.id.TV_department_name);
		TextView addressView = (TextView)view.findViewById(R.id.TV_address);
		LabelSet department = activity.departmentList.get(i);
		nameView.setText(department.name);
		addressView.setText(department.shortName);
		return view;
	}
}
