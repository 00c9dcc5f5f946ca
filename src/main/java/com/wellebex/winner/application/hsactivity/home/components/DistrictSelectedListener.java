/*
 * When a city is picked in the spinner, this looks up that city's departments in the activity's
 * searchMap, stores them as departmentList, and attaches a new DepartmentAddressAdapter to show
 * them.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;


final class DistrictSelectedListener implements AdapterView.OnItemSelectedListener
{
	final SalesDepartmentInfoActivity activity;

	DistrictSelectedListener(SalesDepartmentInfoActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
	{
		// The selected view must be a TextView whose text is a searchMap key. A city with no entry
		// gives a null departmentList.
		String city = (String)((TextView)view).getText();
		activity.departmentList = activity.searchMap.get(city);
		DepartmentAddressAdapter adapter = new DepartmentAddressAdapter(activity, (byte)0);
		activity.departmentListView.setAdapter(adapter);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterview)
	{
	}
}
