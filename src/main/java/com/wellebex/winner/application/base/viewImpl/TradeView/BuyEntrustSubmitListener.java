/*
 * Dialog button handler that dismisses the dialog and then turns the BuyEntrustView trade button
 * back on; the button index makes no difference.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustSubmitListener implements DialogInterface.OnClickListener {
		
		final BuyEntrustView buyEntrustView;

		BuyEntrustSubmitListener(BuyEntrustView buyEntrustView) {
			this.buyEntrustView = buyEntrustView;
		}

		public void onClick(DialogInterface dialog, int whichButton) {
			dialog.dismiss();
			buyEntrustView.setTradeButtonEnabled(true);
		}
	}
