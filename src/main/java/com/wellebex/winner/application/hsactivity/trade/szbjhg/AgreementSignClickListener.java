package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;

/**
 * Opens the notice dialog for the clicked view. The view id is used as the key into agreementUrls.
 */
final class AgreementSignClickListener implements View.OnClickListener {
	final AgreementSignEntrustView	view;

	AgreementSignClickListener(AgreementSignEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.agreementUrls != null && view.agreementUrls.size() > 0) {
			String[] urlTitle = (String[]) view.agreementUrls.get(v.getId());
			// Entry [0] and entry [1] are passed to showAgreementDialog. Entries with fewer than
			// two items are skipped.
			if (urlTitle != null && urlTitle.length >= 2) {
				view.showAgreementDialog(urlTitle[0], urlTitle[1]);
			}
		}
	}
}
