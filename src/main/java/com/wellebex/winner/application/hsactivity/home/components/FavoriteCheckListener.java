/*
 * Saves or clears the selected department as the user's own sales department in the application
 * cache when the popup checkbox toggles.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication;

final class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final SalesDepartmentInfoActivity activity;

	FavoriteCheckListener(SalesDepartmentInfoActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
	{
		if (isChecked)
		{
			// The stored order is name;phone;address;coordinates;link. These are the five LabelSet
			// fields joined with semicolons, and null fields are written as the text "null".
			String saleDepartment = (new StringBuilder()).append(activity.selectedDepartment.name).append(";").append(activity.selectedDepartment.remark).append(";").append(activity.selectedDepartment.shortName).append(";").append(activity.selectedDepartment.code).append(";").append(activity.selectedDepartment.market).toString();
			WinnerApplication.getInstance().getCacheStore().setValue("my_sale_department", saleDepartment);
		} else
		{
			// Unchecking stores null under the same key.
			WinnerApplication.getInstance().getCacheStore().setValue("my_sale_department", null);
		}
	}
}
