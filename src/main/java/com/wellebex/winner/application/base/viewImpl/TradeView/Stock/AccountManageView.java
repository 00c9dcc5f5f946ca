/*
 * Page wrapper that inflates the same account_manage_layout as AccountManageActivity into
 * contentView; it wires no listeners and loads no data, so the page shows the layout exactly as
 * inflated.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;

public class AccountManageView extends BasePage {

	public AccountManageView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		initViews();
	}

	@Override
	protected void initViews() {
		this.contentView = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.account_manage_layout, null);
	}

}
