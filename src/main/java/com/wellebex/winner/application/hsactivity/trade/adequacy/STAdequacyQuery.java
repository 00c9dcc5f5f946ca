/*
 * Shows the current account's risk level, level name and assessment expiry date, read once from
 * the ClientSession when the screen is created. These are the values ResponseDispatcher and
 * MacsResponseHandler store after an assessment. The screen shows whatever was stored before it
 * opened and does not refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeDialogProvider;
import com.wellebex.winner.client.ClientSession;

/**
 * 适当性服务-我的适当性
 */
public class STAdequacyQuery extends TradeAbstractActivity implements TradeDialogProvider {

	private TextView levelView;
	private TextView nameView;
	private TextView endDateView;

	@Override
	public CharSequence getCustomeTitle() {

		return getResources().getString(R.string.adequacy_query);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.adequacy_query_activity);
		levelView = (TextView) findViewById(R.id.ade_level);
		nameView = (TextView) findViewById(R.id.ade_name);
		endDateView = (TextView) findViewById(R.id.ade_end_date);
		ClientSession clientSession = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();
		// With no current account, the three views keep the text from their layout.
		if (clientSession != null) {
			levelView.setText(clientSession.getCorpRiskLevel() + "级");
			nameView.setText(clientSession.getCorpRiskLevelName());
			endDateView.setText("风险评测到期日为" + clientSession.getCorpEndDate()
					+ ",请于此日期前再次参加评测！");
		}
	}
}
