/*
 * Reloads the page's list on any checked change, checked or unchecked: it takes the list request
 * packet from the page, then sends it.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.trade.packet.RecordPacket;

final class AgencyCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BjhgAgencyPage page;

	AgencyCheckedListener(final BjhgAgencyPage agencyPage) {
		page = agencyPage;
	}

	@Override
	public final void onCheckedChanged(CompoundButton btn, boolean flg) {
		RecordPacket packet = page.getListPacket();
		if (page.tradeList != null) {
			// Detaching the adapter first clears the old rows from the table before the new
			// request goes out.
			page.tradeList.setAdapter(null);
		}
		page.sendPacket(packet);
	}
}
