/*
 * Makes the site rows act as one radio group. The tapped row's radio button is checked, every
 * other row's button is unchecked, and the tapped button's tag, which is its server address,
 * becomes the activity's selectedSiteCode.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.stockwinner.hazq.R;

final class SiteItemClickListener implements View.OnClickListener {

	final SiteSelectActivity activity;

	SiteItemClickListener(SiteSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View itemView) {
		RadioButton radioButton = (RadioButton) itemView
				.findViewById(R.id.site_radiobtn);
		for (int siteCount = 0; siteCount < activity.siteListLayout
				.getChildCount(); siteCount++) {
			View itemLayout = activity.siteListLayout
					.getChildAt(siteCount);
			RadioButton button = (RadioButton) itemLayout
					.findViewById(R.id.site_radiobtn);
			// View equality here is identity, so only the button inside the tapped row matches.
			if (button.equals(radioButton)) {
				button.setChecked(true);
				activity.selectedSiteCode = button.getTag().toString();
			} else {
				button.setChecked(false);
			}
		}
	}
}
