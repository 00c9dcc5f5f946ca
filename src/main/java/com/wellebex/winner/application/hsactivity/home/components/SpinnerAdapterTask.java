/*
 * Sets the standard dropdown row layout on the given adapter and then attaches the adapter to the
 * activity's spinner when run.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.ArrayAdapter;

final class SpinnerAdapterTask implements Runnable
{
	final SalesDepartmentInfoActivity activity;
	final ArrayAdapter adapter;

	SpinnerAdapterTask(SalesDepartmentInfoActivity activity, ArrayAdapter adapter)
	{
		super();
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void run()
	{
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.spinner.setAdapter(adapter);
	}
}
