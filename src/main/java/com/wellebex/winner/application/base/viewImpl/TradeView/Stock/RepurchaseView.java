/*
 * Trade menu page for repurchase functions. initViews registers the repurchase-quote loader only
 * when it is not yet loaded and always loads the protocol URLs. openPage sends id 1-21-11-15
 * through an AgencyProtocolManager query with a RepurchaseConfirmListener, sends ids 1-21-11-12
 * and 1-21-11-13 through a protocol status check with a RepurchaseCancelListener, and opens any
 * other id directly with its title.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.TradeView.TradeMainView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.BjhgUtil;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyProtocolManager;
import com.wellebex.winner.crash.ActivityNavigator;

public class RepurchaseView extends TradeMainView {

	public RepurchaseView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initViews();
	}

	@Override
	protected void initViews() {
		super.initViews();
		
		if (!BjhgUtil.isLoaded()) {
			BjhgUtil.registerCallback();// 加载报价回购信息
		}

		AgencyProtocolManager.loadProtocolUrls();// 加载协议管理信息
	}

	@Override
	protected void openPage(String id, String strTitle) {
		// The id must be non-null, because equals is called on it.
		if (id.equals("1-21-11-15")) {

			new AgencyProtocolManager((HsMainActivity) context,
					0,
					new RepurchaseConfirmListener(this, strTitle, id))
					.proceedQuery();
		} else if (id.equals("1-21-11-12") || id.equals("1-21-11-13")) {
			// Mode is 0 for 1-21-11-12 and 1 for 1-21-11-13.
			int mode = 0;
			if (id.equals("1-21-11-13")) {
				mode = 1;
			}
			new AgencyProtocolManager((HsMainActivity) context, mode,
					new RepurchaseCancelListener(this, strTitle, id))
					.queryProtocolStatus();
		} else {
			Intent intent = new Intent();
			intent.putExtra("title", strTitle);
			ActivityNavigator.openPageWithIntent(context, id, intent);
		}
	}
}
