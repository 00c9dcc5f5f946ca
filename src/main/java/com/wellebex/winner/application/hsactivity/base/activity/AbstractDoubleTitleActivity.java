/*
 * Abstract base for pages whose title bar shows two tab buttons, finance and info, above a finance
 * content layout. onWellebexCreate sets the layout and keeps financeLayout. initTitleBar then
 * hides the screen view, shows the extra title area, labels both buttons from overridable getters
 * and sends their clicks to one shared DoubleTitleClickListener. Subclasses supply the loading for
 * each tab through loadFinanceData and loadInfoData.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.menu.MenuRegistry;

/**
 * 标题栏带理财、资讯两个按钮的页面基类
 */
public abstract class AbstractDoubleTitleActivity extends AbstractActivity {
	Button financeButton;
	Button infoButton;
	public LinearLayout financeLayout;

	protected String getFinanceTabTitle() {
		return "理财";
	}

	protected abstract void loadFinanceData();

	@Override
	public CharSequence getCustomeTitle() {
		// The title is the name of the menu entry registered under this activity's id.
		return MenuRegistry.getInstance().findItem(getActivityId()).getName();
	}

	protected String getInfoTabTitle() {
		return "资讯";
	}

	protected abstract void loadInfoData();

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.product_main_activity);
		financeLayout = (LinearLayout) findViewById(R.id.finance_main_linear);
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();

		// Hides the standard screen view so the two tab buttons can take its place in the title
		// bar.
		findViewById(R.id.screen).setVisibility(View.GONE);

		LinearLayout container = (LinearLayout) findViewById(R.id.title_other_layout);
		container.setVisibility(View.VISIBLE);

		financeButton = (Button) findViewById(R.id.product_finance_btn);
		infoButton = (Button) findViewById(R.id.product_info_btn);

		financeButton.setText(getFinanceTabTitle());
		infoButton.setText(getInfoTabTitle());

		financeButton.setOnClickListener(tabClickListener);
		infoButton.setOnClickListener(tabClickListener);
	}

	private android.view.View.OnClickListener tabClickListener = new DoubleTitleClickListener(this);
}
