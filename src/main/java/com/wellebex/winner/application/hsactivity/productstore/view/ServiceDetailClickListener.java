/*
 * Opens page "1-21-21-4-1" when a ServiceDetailView's submit button is tapped. It passes the code
 * stored by loadDetail as "serv_code"; clicks from other views are ignored.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

final class ServiceDetailClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.submit) {
			Intent intent = new Intent();
			intent.putExtra("serv_code", detailView.prodCode);
			ActivityNavigator.navigateTo(detailView.getContext(), "1-21-21-4-1", intent);
		}
	}

	ServiceDetailClickListener(ServiceDetailView view) {
		detailView = view;
	}

	final ServiceDetailView detailView;
}
