/*
 * Account management screen. onCreate inflates the layout and wires one shared
 * AccountManageClickListener to the account-switch row, the default-trade setting, the logout
 * button and the back view. It also shows the configured default trade type and the current
 * account with all but its last four characters masked. It ends by building, not showing, a popup
 * that lists the trade types. onResume hides the logout button when the trade manager holds no
 * accounts.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.StringUtils;

public class AccountManageActivity extends Activity {

	/**
	 * Labels indexed by position, used both for the popup rows and for the default-type text:
	 * index 0 is normal trading and index 1 is margin trading.
	 */
	String[] tradeTypes = { "普通交易", "融资融券" };
	private TextView accountText;
	TextView defaultTypeText;
	PopupWindow accountPopup;
	private RelativeLayout titleLayout;
	private OnClickListener clickListener;

	/**
	 * Builds a full-screen popup with a bottom-aligned column holding one bold 46dp row per
	 * tradeTypes entry, each wired to clickListener. It must run after onCreate assigns
	 * clickListener; otherwise every row gets null and ignores taps.
	 */
	private void showAccountPopup() {
		RelativeLayout tableLayout = new RelativeLayout(this);
		tableLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tableLayout.setGravity(Gravity.BOTTOM);
		tableLayout.setBackgroundResource(R.color.transparent);

		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundResource(R.color.gray);

		for (int i = 0; i < tradeTypes.length; i++) {
			String titlestring = tradeTypes[i];
			TextView titleText = new TextView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					StringUtils.dpToPx(46.0F));
			// The margin is in pixels, so rows sit 1px apart.
			layoutParams.bottomMargin = 1;
			titleText.setLayoutParams(layoutParams);
			titleText.setText(titlestring);
			titleText.setTextSize(16);
			titleText.setTypeface(Typeface.DEFAULT_BOLD);
			titleText.setGravity(Gravity.CENTER);
			// Row ids are index plus 100, so 100 for the first type and 101 for the second, which
			// lets a shared listener tell rows apart by id.
			titleText.setId(i+100);

			titleText.setOnClickListener(clickListener);

			titleText.setTextColor(getResources().getColor(R.color.black));

			layout.addView(titleText);
		}

		tableLayout.addView(layout);

		accountPopup = new PopupWindow(this);
		accountPopup.setContentView(tableLayout);
		accountPopup.setWidth(LayoutParams.MATCH_PARENT);
		accountPopup.setHeight(LayoutParams.MATCH_PARENT);

		// The ARGB value is black at alpha 0xb0 (176 of 255), which dims what lies behind the
		// popup. A focusable popup takes key and touch focus while it is shown.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		accountPopup.setBackgroundDrawable(dw);
		accountPopup.setFocusable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account_manage_layout);
		clickListener = new AccountManageClickListener(this);
		findViewById(R.id.account_change_layout).setOnClickListener(
				clickListener);
		findViewById(R.id.setting_def_trade).setOnClickListener(clickListener);
		accountText = (TextView) findViewById(R.id.changeTextView);
		defaultTypeText = (TextView) findViewById(R.id.def_acount_type);
		titleLayout = ((RelativeLayout) findViewById(R.id.account_manage_title));
		// Calling equals on the literal keeps a null app_type from throwing; only "gszq" changes
		// the title background.
		if ("gszq".equals(WinnerApplication.getInstance().getConfig().getString("app_type"))) {
			titleLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
		}

		int def_tradetype = WinnerApplication
				.getInstance()
				.getConfig()
				.getInt("hs_setting_default_trade_type");
		// Config value 1 shows the first label and 3 shows the second; any other value leaves the
		// layout's own text.
		if (def_tradetype == 1) {
			defaultTypeText.setText(tradeTypes[0]);
		} else if (def_tradetype == 3) {
			defaultTypeText.setText(tradeTypes[1]);
		}

		ClientSession session = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		if (session != null) {
			// 只显示账号后四位, 其余用*代替
			String originalAccount = session.getAccountContent();
			// Needs an account string of at least four characters; for example, an eight-character
			// 12345678 becomes ****5678.
			int length = originalAccount.length();
			String lastFour = originalAccount.substring(length - 4, length);
			StringBuffer result = new StringBuffer();
			final char withChar = '*';
			for (int i = 0; i < length - 4; i++) {
				result.append(withChar);
			}
			result.append(lastFour);
			accountText.setText(result.toString());
		} else {
			accountText.setText("");
		}
		findViewById(R.id.logout_btn).setOnClickListener(clickListener);
		findViewById(R.id.back).setOnClickListener(clickListener);
		// Runs last, once clickListener has been created.
		showAccountPopup();
	}


	@Override
	public void onResume() {
		super.onResume();
		// Both a null list and an empty list hide the logout button, and nothing in this class
		// shows it again.
		if (WinnerApplication.getInstance().getTradeManager().getAccountList() == null
				|| WinnerApplication.getInstance().getTradeManager().getAccountList().size() == 0) {
			findViewById(R.id.logout_btn).setVisibility(View.GONE);
		}
	}
}
