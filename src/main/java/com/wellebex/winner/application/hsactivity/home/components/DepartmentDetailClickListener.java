/*
 * Handles taps inside the department detail popup. The phone field opens the dialer, the address
 * field opens the map screen with the selected department's stored coordinates, and the link field
 * opens a browser. Branches read the activity's selectedDepartment or the tapped TextView's text,
 * so selectedDepartment must already be set when the popup is shown.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

final class DepartmentDetailClickListener implements View.OnClickListener
{
	final SalesDepartmentInfoActivity activity;

	DepartmentDetailClickListener(SalesDepartmentInfoActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.TV_tel_no:
		{
			Intent dialIntent = new Intent();
			// getText returns a CharSequence, and the cast holds only when the text was set as a
			// plain String.
			String telNo = (String)((TextView)view).getText();
			dialIntent.setAction("android.intent.action.DIAL");
			dialIntent.setData(Uri.parse((new StringBuilder("tel:")).append(telNo).toString()));
			activity.startActivity(dialIntent);
			break;
		}

		case R.id.TV_address:
		{
			Intent intent = new Intent();
			// A null or empty code does nothing. Only a code that splits into exactly two parts
			// opens the map: "31.2|121.4" gives lat "31.2" and lon "121.4". "31.2" or "a|b|c"
			// shows the error toast instead.
			if (activity.selectedDepartment.code != null && !"".equals(activity.selectedDepartment.code))
			{
				// map coordinates are stored as "lat|lon"
				String[] parts = activity.selectedDepartment.code.split("\\|");
				if (parts.length == 2)
				{
					intent.setClass(activity, SalesDepartmentMapActivity.class);
					intent.putExtra("lat", parts[0]);
					intent.putExtra("lon", parts[1]);
					intent.putExtra("coordinate_name", activity.selectedDepartment.shortName);
					activity.startActivity(intent);
				} else
				{
					StringUtils.showToast("\u8425\u4e1a\u90e8\u5730\u56fe\u4fe1\u606f\u9519\u8bef");
				}
			}
			break;
		}

		case R.id.TV_url:
		{
			String scheme = "http://";
			// The scheme is always put in front of the field text, so that text is expected to
			// leave the scheme out.
			String url = (new StringBuilder()).append(scheme).append((String)((TextView)view).getText()).toString();
			Uri uri = Uri.parse(url);
			Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
			activity.startActivity(viewIntent);
			break;
		}

		// Clicks from any other view are ignored.
		default:
		{
			return;
		}
		}
	}
}
