/*
 * Opens the trend detail screen for the activity's stock when the view with id
 * quote_colligate_fenshi_view is clicked. Clicks on any other view map to no action and are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class FenshiClickListener implements View.OnClickListener
{
	final ColligateActivity activity;

	FenshiClickListener(ColligateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		byte action = -1;
		switch(view.getId())
		{
			case R.id.quote_colligate_fenshi_view:
				action = 1;
				break;
			default:
				break;
		}

		switch(action)
		{
			case 1:
				com.wellebex.winner.crash.ActivityNavigator.openTrendDetail(this.activity, this.activity.stock);
			default:
		}
	}
}
