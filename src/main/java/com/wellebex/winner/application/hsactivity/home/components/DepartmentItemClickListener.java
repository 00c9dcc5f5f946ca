/*
 * Opens a detail dialog when a department row is tapped. The row is recorded as the activity's
 * selectedDepartment, and the popup's name, address, phone and link fields are filled from it. The
 * phone and link fields get a DepartmentDetailClickListener and the checkbox gets a
 * FavoriteCheckListener. Both listeners read selectedDepartment, so it is assigned before anything
 * else.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

final class DepartmentItemClickListener implements AdapterView.OnItemClickListener
{
	final SalesDepartmentInfoActivity activity;

	DepartmentItemClickListener(SalesDepartmentInfoActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
	{
		// position indexes the same departmentList the adapter displays, so the tapped row and the
		// chosen department match as long as the list is not swapped in between.
		activity.selectedDepartment = activity.departmentList.get(position);
		View detailView = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.sale_department_detail_popup_window_view, null);
		// -1 and -2 are match-parent width and wrap-content height.
		detailView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// builder.show() at the end builds and displays the dialog, and by then the view is fully
		// populated.
		builder.setView(detailView).create();
		((TextView)detailView.findViewById(R.id.TV_department_name)).setText(activity.selectedDepartment.name);
		((TextView)detailView.findViewById(R.id.TV_address)).setText(activity.selectedDepartment.shortName);
		DepartmentDetailClickListener listener = new DepartmentDetailClickListener(activity);
		((TextView)detailView.findViewById(R.id.TV_tel_no)).setText(activity.selectedDepartment.remark);
		detailView.findViewById(R.id.TV_tel_no).setOnClickListener(listener);
		detailView.findViewById(R.id.TV_url).setOnClickListener(listener);
		((TextView)detailView.findViewById(R.id.TV_url)).setText(activity.selectedDepartment.market);
		((CheckBox)detailView.findViewById(R.id.TB_set_my_sale_department)).setOnCheckedChangeListener(new FavoriteCheckListener(activity));
		builder.show();
	}
}
