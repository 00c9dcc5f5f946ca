/*
 * Supplies the trade title layout. Unless isTitleBarEnabled returns false, it builds the title bar
 * and the menu popup when AbstractActivity asks isTitleBarDisabled. The pop button and the popup's
 * two buttons share ActivityButtonClickListener, while the back and search buttons use
 * getClickListener. The date hooks default to getDateSetListener, with the end date falling back
 * to the start listener. getMenuType needs a logged-in account.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.StringUtils;

/**
 * Base for trade screens: a trade title bar whose pop button opens the trade menu popup, the
 * trade logout, and the date picker hooks of the trade forms.
 */
public abstract class TradeAbstractActivity extends AbstractActivity {

	/**
	 * 标题栏弹出的交易菜单
	 */
	public PopupWindow menuPopup;

	/**
	 * 标题栏上的三个按钮：菜单、返回、搜索
	 */
	protected View firstBar;
	protected View secondBar;
	protected View thirdBar;

	/**
	 * Shared by the pop button and both buttons inside the popup.
	 */
	private View.OnClickListener buttonClickListener = new ActivityButtonClickListener(this);

	/**
	 * 子类返回false时使用普通标题栏
	 */
	protected boolean isTitleBarEnabled() {
		return true;
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.winner_title_trade;
	}

	@Override
	protected boolean isTitleBarDisabled() {
		// The plain title is set up by AbstractActivity when the trade title is not wanted.
		if (!isTitleBarEnabled()) {
			return false;
		}
		return initTitleBars();
	}

	/**
	 * 初始化交易标题栏，返回true表示标题栏已经设置好
	 */
	protected boolean initTitleBars() {
		// Installs the trade title layout, and the findViewById calls below look up ids inside it.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, getTitleLayoutId());
		LayoutInflater inflater = getLayoutInflater();
		View content = inflater.inflate(R.layout.trade_title_pop, null);
		// The popup is created here but is not shown by this method.
		menuPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		menuPopup.setTouchable(true);
		menuPopup.setFocusable(true);
		menuPopup.setOutsideTouchable(true);
		// A background drawable lets outside touches dismiss the popup.
		menuPopup.setBackgroundDrawable(new BitmapDrawable());

		Button stockButton = (Button) content.findViewById(R.id.trade_stock_button);
		stockButton.setOnClickListener(buttonClickListener);
		content.findViewById(R.id.trade_more_button).setOnClickListener(buttonClickListener);
		StringUtils.initButton(stockButton);

		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		titleText = (TextView) findViewById(R.id.title_text);
		childTitleText = (TextView) findViewById(R.id.title_child);
		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		// Each title button is optional, and a layout without one simply gets no listener for it.
		if (leftBackButton != null) {
			leftBackButton.setOnClickListener(getClickListener());
		}
		searchButton = (ImageButton) findViewById(R.id.search_button);
		if (searchButton != null) {
			searchButton.setOnClickListener(getClickListener());
		}
		ImageButton popButton = (ImageButton) findViewById(R.id.trade_pop_button);
		if (popButton != null) {
			popButton.setOnClickListener(buttonClickListener);
		}
		firstBar = popButton;
		secondBar = leftBackButton;
		thirdBar = searchButton;
		// Missing bars are replaced by detached views, so code using firstBar, secondBar or
		// thirdBar never meets null.
		if (firstBar == null) {
			firstBar = new View(this);
		}
		if (secondBar == null) {
			secondBar = new View(this);
		}
		if (thirdBar == null) {
			thirdBar = new View(this);
		}
		if (titleText != null) {
			// A "title" passed in the intent overrides the configured title.
			String title = getIntent().getStringExtra("title");
			// Without the extra, the configured title is used with its surrounding whitespace
			// trimmed.
			if (title != null) {
				titleText.setText(title);
			} else {
				titleText.setText(getCustomeTitle().toString().trim());
			}
		}
		// Always true, so isTitleBarDisabled returns true whenever the trade title is enabled.
		return true;
	}


	/**
	 * 日期选择框的回调，子类覆盖以接收日期
	 */
	protected DatePickerDialog.OnDateSetListener createDateSetListener() {
		return getDateSetListener();
	}

	/**
	 * 截止日期选择框的回调
	 */
	protected DatePickerDialog.OnDateSetListener createEndDateListener() {
		// Without an override, the end-date picker writes through the same listener as the start
		// date.
		return createDateSetListener();
	}

	/**
	 * 询问是否注销交易
	 */
	public void showLogoutDialog() {
		// Cancel has no listener and only closes the dialog.
		new AlertDialog.Builder(this).setTitle(getCustomeTitle()).setMessage("确定注销交易?")
				.setPositiveButton(android.R.string.ok, new LogoutDialogListener(this))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	/**
	 * 注销交易并关闭当前页面
	 */
	public void exitTrade() {
		// The current account is logged out first, and then only this page is finished.
		WinnerApplication.getInstance().getAccountStore().logoutCurrent();
		finish();
	}

	/**
	 * 当前账号的交易菜单类别：期货、信用、期权依次优先，否则为普通；须已登录
	 */
	public String getMenuType() {
		ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
		// The checks run in order. For example, an account that is both type 3 and type 4 gets
		// "margin", and type 2 wins over both.
		return session.isBusinessType2() ? "futures" : (session.isBusinessType3() ? "margin" : (session.isBusinessType4() ? "option" : "general"));
	}

	/**
	 * Empty here; subclasses build their content in this method.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
	}
}
