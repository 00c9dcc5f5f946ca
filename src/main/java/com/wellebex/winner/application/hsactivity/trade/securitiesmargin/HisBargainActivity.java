package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.stock.STHisBargainActivity;

/**
 * 融资融券交易 - 历史成交列表活动
 * 
 */
public class HisBargainActivity extends STHisBargainActivity {
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// functionId is changed after the base create, so the setup uses the parent's default and
		// only later queries use 112.
		functionId = 112;
	}
	
}
