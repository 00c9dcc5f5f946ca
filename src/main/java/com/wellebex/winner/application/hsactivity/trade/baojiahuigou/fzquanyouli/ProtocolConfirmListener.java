/*
 * Confirm button of the protocol dialog. When the box is checked, it sends a function 251 packet
 * with fixed exchange and account-type fields through the manager's messageHandler; when
 * unchecked, it does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.winner.connection.TradeRequests;

final class ProtocolConfirmListener implements DialogInterface.OnClickListener {

	final AgencyProtocolManager owner;
	final CheckBox checkBox;

	ProtocolConfirmListener(AgencyProtocolManager owner, CheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (checkBox.isChecked()) {
			BizPacket pack = new BizPacket(251);
			pack.put("exchange_type", "1");//交易所代码
			pack.put("cbpacct_type", "001");//市值账户类别
			
			if (owner.accountInfo != null) {
				// accountInfo still sits on the row where the 407 loop stopped. When no row
				// matched, which is the case that shows this dialog, that is the last row.
				pack.put("stock_account", owner.accountInfo.getStockAccount());
			}
			
			TradeRequests.sendBusinessDefaultD(pack, owner.messageHandler);
		}
	}
}
