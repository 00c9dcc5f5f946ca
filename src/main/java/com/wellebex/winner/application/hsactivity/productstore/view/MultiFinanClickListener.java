/*
 * Opens the product "more" list page "1-50_3" from a MultiFinanListView. It passes
 * product_more_list_type "4", "5" or "6" for the bank finance, service and insurance buttons.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

final class MultiFinanClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		int viewId = v.getId();
		if (viewId == R.id.multifinan_bankfinan_btn) {
			intent.putExtra("product_more_list_type", "4");
		} else if (viewId == R.id.multifinan_service_btn) {
			intent.putExtra("product_more_list_type", "5");
		} else if (viewId == R.id.multifinan_insurance_btn) {
			intent.putExtra("product_more_list_type", "6");
		}
		// If the clicked id is none of the three, the page still opens, but without a
		// product_more_list_type extra.
		ActivityNavigator.openPageWithIntent(listView.getContext(), "1-50_3", intent);
	}

	MultiFinanClickListener(MultiFinanListView view) {
		listView = view;
	}

	final MultiFinanListView listView;
}
