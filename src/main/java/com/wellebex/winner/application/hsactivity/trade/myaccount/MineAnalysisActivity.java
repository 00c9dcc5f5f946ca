/*
 * Profit and loss analysis screen. setCustomeTitle ignores its argument and always sets the fixed
 * "盈亏分析" title, and initTitleBars hides all three title bars after the base setup.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

public class MineAnalysisActivity extends TradeAbstractActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
	}

	@Override
	public void setCustomeTitle(String title){
		super.setCustomeTitle("盈亏分析");
	}

    @Override
    protected final boolean initTitleBars() {
        super.initTitleBars();
        firstBar.setVisibility(View.GONE);
        secondBar.setVisibility(View.GONE);
        thirdBar.setVisibility(View.GONE);
        return true;
    }
}
