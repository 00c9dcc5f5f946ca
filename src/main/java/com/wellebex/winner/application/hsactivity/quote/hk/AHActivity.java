package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The A/H comparison screen. exchangeRate is the last HKD/CNY rate received (219), used by every
 * AHPriceRatio.
 */
public class AHActivity extends AbstractActivity
{
	static double exchangeRate = 0.8563;

	private AHView ahView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		ahView = new AHView(this);
		setContentView(ahView);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ahView.refresh();
	}
}
