/*
 * Uses a single full-size LinearLayout as its content. addView works only after onCreate has
 * created that container; earlier it throws NullPointerException.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class StockDownDetailActivity extends Activity{

	private LinearLayout containerView;
	
	
	public void addView(View view){
		containerView.addView(view);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		containerView = new LinearLayout(this);
		containerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(containerView);
	}

}
