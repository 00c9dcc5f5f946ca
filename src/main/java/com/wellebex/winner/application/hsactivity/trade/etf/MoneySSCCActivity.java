/*
 * Cancel screen for money ETF entrusts, built on SSCCActivity. requestData sends an entrust query,
 * and handleResponse shows the table from its reply. When a cancel reply carries a result, it
 * shows a success toast, redraws the stored table and queries again. The dialog's positive button
 * is handled by a MoneySSCCCancelListener bound to this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfMoneyEntrustQueryPacket;
import com.wellebex.winner.connection.TradeRequests;

public class MoneySSCCActivity extends SSCCActivity {

	@Override
	protected final void handleResponse(byte[] datas, int type) {
		switch (type) {
		// A reply with a result counts as accepted; the old table stays on screen until the new
		// query answers.
		case 28528:
			RecordPacket packet = new RecordPacket(datas);
			if (packet.getResult() != null) {
				showToast("撤单委托提交成功！");
				showResultView(responseData);
				requestData();
			} else {
				showToast("撤单委托提交失败！");
			}
			break;
		// Stores the table in responseData so the cancel branch can redraw it later; other reply
		// types are ignored.
		case 28529:
			responseData = new TableRow2(datas);
			showResultView(responseData);
			break;
		}
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		// 撤单按钮
		return new MoneySSCCCancelListener(this);
	}

	@Override
	protected final boolean requestData() {
		// 货币ETF查询
		EtfMoneyEntrustQueryPacket packet = new EtfMoneyEntrustQueryPacket();
		packet.setQueryType("1");
		packet.setQueryDirection("1");
		TradeRequests.sendRequest(packet, responseListener, true);
		// Returns true as soon as the request is sent.
		return true;
	}

}
