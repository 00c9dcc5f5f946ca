package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.XinKaiHuiGouActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;


/** The trade base screens after a trade login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	@Test
	public void loginActivityLoggedInTheStandInAccount() {
		assertTrue(String.valueOf(h.app.getAccountStore().getCurrentAccount().getFundAccount()).equals(AppHarness.ACCOUNT));
	}

	@Test
	public void switchSessionActivityListsTheAccountAndItsAddAccountOpensTheLoginScreen() {
		Activity sessions = TradeScreens.open(h, host, "1-21-10");
		assertTrue(String.valueOf(sessions), sessions instanceof SwitchSessionActivity);
		String shown = TradeScreens.waitShown(h, sessions, AppHarness.ACCOUNT);
		assertTrue(shown, shown.contains(AppHarness.ACCOUNT));
		// 添加账号 opens the login screen, whose buttons show what they do
		Button add = (Button) sessions.findViewById(R.id.add_account_btn);
		assertEquals("添加账号", add.getText().toString());
		add.performClick();
		Activity login = h.follow();
		assertTrue(String.valueOf(login), login instanceof LoginActivity);
		assertEquals("登录", ((Button) login.findViewById(R.id.login_btn)).getText().toString());
		// as a phone lays it out, the account and the masked password stand with room above 登录
		AppHarness.layOut(login);
		int[] field = new int[2], button = new int[2];
		login.findViewById(R.id.login_btn).getLocationInWindow(button);
		for (int id : new int[] { R.id.accountedit, R.id.password }) {
			login.findViewById(id).getLocationInWindow(field);
			assertTrue(AppHarness.hasRoom(login.findViewById(id)) && field[1] < button[1]);
		}
		// the captcha whose code the user types, with 换一张 beside it
		TextView reload = (TextView) login.findViewById(R.id.captcha_reload);
		assertTrue(AppHarness.hasRoom(login.findViewById(R.id.captcha_view)) && AppHarness.hasRoom(reload) && reload.getText().length() > 0);
		TextView password = (TextView) login.findViewById(R.id.password);
		password.setText("123456");
		assertEquals("••••••", password.getLayout().getText().toString());
		// its account drop-down offers the account logged in with this trade type (普通交易, picked again after 融资融券)
		Spinner types = (Spinner) login.findViewById(R.id.tradetypespinner);
		types.setSelection(1);
		AppHarness.idle();
		types.setSelection(0);
		AppHarness.idle();
		// 1 typed: the drop-down (opened as the field opens it once filtered; Robolectric's windows
		// report no visibility, so the filter does not) offers the account, which taken fills the field
		AutoCompleteTextView account = (AutoCompleteTextView) login.findViewById(R.id.accountedit);
		account.setText(AppHarness.ACCOUNT.substring(0, 1));
		account.showDropDown();
		AppHarness.idle();
		ListView offered = (ListView) Shadows.shadowOf(h.app).getLatestPopupWindow().getContentView();
		assertEquals(Arrays.asList(AppHarness.ACCOUNT), AppHarness.texts(offered));
		offered.performItemClick(offered.getChildAt(0), 0, 0);
		assertEquals(AppHarness.ACCOUNT, account.getText().toString());
	}

	@Test
	public void loginActivityAsksForTheEmptyPasswordAndLogsInOnceItIsTyped() {
		// another account typed (with the captcha's code), its password left empty
		Activity login = TradeScreens.open(h, host, "1-21-1");
		((TextView) login.findViewById(R.id.accountedit)).setText("100200301");
		((TextView) login.findViewById(R.id.safety_password)).setText(((ImageAffix) login.findViewById(R.id.captcha_view)).getCode());
		int dialogs = ShadowDialog.getShownDialogs().size();
		login.findViewById(R.id.login_btn).performClick();
		// 登录 asks for the login fields; its one dialog is that, no 登录中... that goes with a login request
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		assertEquals("请填写完整的登录信息", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(AppHarness.ACCOUNT, h.app.getAccountStore().getCurrentAccount().getFundAccount());
		// the password typed, 登录 logs that account in
		((TextView) login.findViewById(R.id.password)).setText("222222");
		login.findViewById(R.id.login_btn).performClick();
		h.waitFor(() -> "100200301".equals(h.app.getAccountStore().getCurrentAccount().getFundAccount()), 30);
		assertEquals("100200301", h.app.getAccountStore().getCurrentAccount().getFundAccount());
	}

	@Test
	public void tradeDetailActivityShowsTheRecordHandedOn() {
		// the quoted repurchase's quote query (1-21-11-18) hands the product whose 购买 is tapped on to 新开回购
		Activity quotes = TradeScreens.open(h, host, "1-21-11-18");
		TradeScreens.waitShown(h, quotes, "205001");
		ListView list = list(quotes.getWindow().getDecorView());
		TradeScreens.accept(h, list.getAdapter().getView(0, null, list).findViewById(R.id.trade_option));
		AppHarness.idle();
		Activity buy = h.follow();
		assertTrue(buy + " " + TradeScreens.message(), buy instanceof XinKaiHuiGouActivity);
		// 通用查询 lists the fields of that record under their titles, as the stand-in sent them
		TradeScreens.opens(h, host, "1-21-4-5-2", "产品代码 205001 ", "到期年利率 3.200 ");
	}

	@Test
	public void tradeFuctionGuideActivityOpens() {
		TradeScreens.opens(h, host, "1-21-32");
	}

	@Test
	public void lockActivityShowsTheClient() {
		TradeScreens.opens(h, host, "5-1");
	}

	@Test
	public void hsTradeMainActivitySellTabChosenOnItsTabBarTakesAnOrder() {
		Activity main = TradeScreens.open(h, host, "1-21-4");
		TradeScreens.waitShown(h, main, "买入", "卖出", "撤单");
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_view);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if ("卖出".equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
				tabs.getChildAt(i).performClick();
			}
		}
		AppHarness.idle();
		View page = shown(main.getWindow().getDecorView(), R.id.code_et).getRootView();
		final TradeAutoCompleteTextView code = (TradeAutoCompleteTextView) shown(page, R.id.code_et);
		code.setText("601398");
		// typed in full, the code is taken as the stock the code lookup finds: its name is drawn inside the code field
		h.waitFor(() -> "工商银行".equals(code.getHintText()), 15);
		assertEquals("工商银行", code.getHintText());
		((TextView) shown(page, R.id.price_et)).setText("5.60");
		((TextView) shown(page, R.id.amount_et)).setText("700");
		String told = TradeScreens.confirm(h, shown(page, R.id.trade_ok_btn), "601398", "5.60", "700");
		assertTrue(told, told.contains("委托号"));
		// the stand-in's order stands in today's orders
		TradeScreens.opens(h, host, "1-21-4-9", "601398", "5.60", "700");
	}

	/** the view of an id that is shown (the page of the tab chosen) */
	private static View shown(View view, int id) {
		if (view.getId() == id && view.isShown()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = shown(((ViewGroup) view).getChildAt(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** the list of a screen that shows rows */
	private static ListView list(View view) {
		if (view instanceof ListView && ((ListView) view).getCount() > 0) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
