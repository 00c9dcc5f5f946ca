/*
 * Handles taps on department views using data held in each view's tag rather than its text. A
 * phone tag opens the dialer, and an address tag, a coordinate pair, opens the map screen. Unlike
 * the detail popup listener, it passes no coordinate name.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

final class DepartmentMapClickListener implements View.OnClickListener
{
	final SalesDepartmentInfoActivity activity;

	DepartmentMapClickListener(SalesDepartmentInfoActivity activity)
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
			// The tag must be a String. A null tag produces the URI "tel:null".
			String telNo = (String)view.getTag();
			dialIntent.setAction("android.intent.action.DIAL");
			dialIntent.setData(Uri.parse((new StringBuilder("tel:")).append(telNo).toString()));
			activity.startActivity(dialIntent);
			break;
		}

		case R.id.TV_address:
		{
			Intent intent = new Intent();
			String coordinates = (String)view.getTag();
			// Null or empty coordinates do nothing. A tag that does not split into exactly two
			// parts on "|" shows the error toast.
			if (coordinates != null && !"".equals(coordinates))
			{
				// tag holds "lat|lon"
				String[] parts = coordinates.split("\\|");
				if (parts.length == 2)
				{
					intent.setClass(activity, SalesDepartmentMapActivity.class);
					intent.putExtra("lat", parts[0]);
					intent.putExtra("lon", parts[1]);
					activity.startActivity(intent);
				} else
				{
					StringUtils.showToast("\u8425\u4e1a\u90e8\u5730\u56fe\u4fe1\u606f\u9519\u8bef");
				}
			}
			break;
		}

		default:
			return;
		}
	}
}
