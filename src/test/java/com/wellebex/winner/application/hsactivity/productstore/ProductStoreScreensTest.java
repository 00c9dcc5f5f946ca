package com.wellebex.winner.application.hsactivity.productstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.stub.MarketState;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.CalendarListView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingListView;
import com.wellebex.winner.application.hsactivity.productstore.view.InvestListView;
import com.wellebex.winner.application.hsactivity.productstore.view.MultiFinanListView;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** The product store screens (menu 1-50, 1-50_1, 1-50_2, 1-50_3) opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ProductStoreScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity from;

	@Before
	public void connect() {
		h.behindLicence();
		// a request an earlier test's screen sent late may have made a connector on no servers
		TradeConnection.disconnect();
		assertTrue(h.connect());
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void calendarListsTheProductsOnOfferAndARowOpensItsDetail() {
		final Activity screen = h.open(from, "1-50");
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(Arrays.asList("理财产品", "产品日历")));
		// the stand-in's funds (products.txt), the second a week after the first
		List<String> shown = shownOnce(screen, "蓝筹精选股票");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("稳健成长混合", "161001", "中风险", "认购时期", "519002", "中高风险")));
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 14);
		assertEquals(shown.toString(), String.format("%tY%<tm%<td", day), shown.get(shown.indexOf("519002") + 3));
		// the title bar's tabs (their words were clipped to dots): 理财产品 marked first, and a tab tapped takes the mark
		Button finance = (Button) screen.findViewById(R.id.product_finance_btn);
		Button info = (Button) screen.findViewById(R.id.product_info_btn);
		assertTabs(screen, finance, info);
		try {
			info.performClick();
		} catch (NullPointerException e) {
			// Robolectric starts no page embedded through LocalActivityManager, as 远帆资讯's is
			assertTrue(Arrays.toString(e.getStackTrace()), Arrays.toString(e.getStackTrace()).contains("LocalActivityManager"));
		}
		assertTabs(screen, info, finance);
		finance.performClick();
		assertTabs(screen, finance, info);
		ListView list = find(screen.findViewById(android.R.id.content), ListView.class, CalendarListView.class);
		int row = list.getHeaderViewsCount() + 1;
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		// the fund's detail (720003): its type, risk, net value and company
		List<String> detail = shownOnce(h.follow(), "2.0810");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("蓝筹精选股票", "519002", "股票型", "中高风险", "恒信基金")));
	}

	/**
	 * at 480x800 each tab's word fits its tab's height less its padding and stands out from its ground; the chosen tab's
	 * word red, the other's white, as ProductTabClickListener marks them
	 */
	private static void assertTabs(Activity screen, Button chosen, Button other) {
		AppHarness.layOut(screen);
		for (Button tab : new Button[] { chosen, other }) {
			assertTrue(tab.getText() + " " + tab.getHeight(), AppHarness.hasRoom(tab) && tab.getLineHeight() <= tab.getHeight() - tab.getPaddingTop() - tab.getPaddingBottom());
		}
		StockDetailActivityTest.assertReadable(screen, R.id.title_other_layout);
		assertEquals(chosen.getText().toString(), screen.getResources().getColor(R.color.product_store_text_red), chosen.getCurrentTextColor());
		assertEquals(other.getText().toString(), Color.WHITE, other.getCurrentTextColor());
	}

	/** the first view of the type inside a view of the outer type */
	private static <T> T find(View view, Class<T> type, Class<?> outer) {
		if (outer == null && type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, outer != null && outer.isInstance(view) ? null : outer);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * 产品日历 (its four products on one page) dragged down at its top and up past its end shows no loading
	 * bar and keeps its rows and place (the bar stayed for good, the list pushed down 72 px under it)
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void productListDraggedPastAnEndWithNoPageThereShowsNoLoadingBarAndKeepsItsPlace() {
		Activity screen = h.open(from, "1-50");
		shownOnce(screen, "蓝筹精选股票");
		CalendarListView calendar = find(screen.findViewById(android.R.id.content), CalendarListView.class, null);
		AppHarness.layOut(screen);
		for (int dy : new int[] { 150, -150 }) {
			if (dy < 0) {
				// three rows show: a first drag up scrolls the list to its end, the fourth product
				drag(calendar.list, -300);
				AppHarness.layOut(screen);
				assertTrue(AppHarness.texts(calendar.list).contains("优选成长混合"));
			}
			List<String> rows = AppHarness.texts(calendar.list);
			int top = calendar.list.getTop();
			drag(calendar.list, dy);
			AppHarness.layOut(screen);
			assertTrue(dy + " px", find(calendar, ProgressBar.class, null).getVisibility() != View.VISIBLE);
			assertEquals(dy + " px", rows, AppHarness.texts(calendar.list));
			assertEquals(dy + " px", top, calendar.list.getTop());
		}
	}

	/** a user's drag of dy px on the list's shown part, as MotionEvents dispatched to the screen */
	private static void drag(View list, int dy) {
		Rect shown = new Rect();
		list.getGlobalVisibleRect(shown);
		View screen = list.getRootView();
		long t = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
		for (int moved = 5; moved <= Math.abs(dy); moved += 5) {
			screen.dispatchTouchEvent(MotionEvent.obtain(t, t + moved, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY() + Integer.signum(dy) * moved, 0));
		}
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(dy) + 5, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY() + dy, 0));
		AppHarness.idle();
	}

	/**
	 * 投资 (1-50): its auto-height lists stood one under the other in a page that did not scroll, the 基金 header and
	 * the funds below the screen; a drag up brings them on screen and a fund's row opens its detail
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void investTabDraggedUpShowsTheFundsAndAFundsRowOpensItsDetail() {
		final Activity screen = h.open(from, "1-50");
		shownOnce(screen, "蓝筹精选股票");
		AppHarness.layOut(screen);
		// a tap: a drag of 0 px
		drag(shows(screen.getWindow().getDecorView(), "投资"), 0);
		shownOnce(screen, "现金增利货币");
		AppHarness.layOut(screen);
		InvestListView invest = find(screen.findViewById(android.R.id.content), InvestListView.class, null);
		dragUpTwice(screen, invest, invest.findViewById(R.id.fund_list));
		View fund = shows(invest, "稳健成长混合");
		assertWholeOnScreen(shows(invest, "基金"), fund);
		drag(fund, 0);
		List<String> detail = shownOnce(started(), "1.2350");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("稳健成长混合", "161001", "混合型", "中风险", "远航基金")));
	}

	/** the user drags the page up twice; the screen's frames drawn until the view stands still, before and after */
	private void dragUpTwice(Activity screen, View page, View until) {
		framesUntilStill(screen, page);
		drag(page, -300);
		drag(page, -300);
		framesUntilStill(screen, until);
	}

	/** each view whole on the 480x800 screen */
	private static void assertWholeOnScreen(View... views) {
		for (View view : views) {
			Rect seen = new Rect();
			assertTrue(seen.toString(), view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.bottom <= 800);
		}
	}

	/** draws the screen's frames, as it does while a page turns or scrolls on, until the view has stood still for ten */
	private void framesUntilStill(final Activity screen, final View view) {
		final int[] at = new int[3];
		assertTrue(h.waitFor(() -> {
			screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
			int[] now = new int[2];
			view.getLocationOnScreen(now);
			at[2] = now[0] == at[0] && now[1] == at[1] ? at[2] + 1 : 0;
			at[0] = now[0];
			at[1] = now[1];
			return at[2] == 10;
		}, 10));
	}

	@Test
	public void htProductStoreListsTheFirstProductsOfEachKind() {
		// the screen menu 1-50 opens for the brokers whose app_type picks it
		Activity screen = h.start(new Intent(from, HTProductStoreActivity.class).putExtra("activity_id", "1-50"));
		// the first three finance products and funds of products.txt
		List<String> shown = shownOnce(screen, "现金增利货币");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("投资", "多金融", "稳盈理财1号", "添利增强理财", "稳健成长混合", "蓝筹精选股票"))
				&& !shown.contains("优选成长混合"));
	}

	@Test
	public void financeListOrdersTheProductsByYieldAndARowOpensItsDetail() {
		Activity invest = h.start(new Intent(from, InvestListActivity.class));
		invest.findViewById(R.id.invest_finance_btn).performClick();
		final Activity screen = h.follow();
		assertEquals("2", screen.getIntent().getStringExtra("product_more_list_type"));
		// the finance products of products.txt, the lowest expected yield first
		List<String> shown = shownOnce(screen, "稳盈理财1号");
		assertTrue(shown.toString(), shown.indexOf("季季盈理财") < shown.indexOf("稳盈理财1号") && shown.contains("3.85%"));
		tap(screen, "预期收益");
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> now = AppHarness.texts(screen);
				return now.indexOf("添利增强理财") >= 0 && now.indexOf("添利增强理财") < now.indexOf("稳盈理财1号");
			}
		}, 10);
		shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.indexOf("添利增强理财") < shown.indexOf("稳盈理财1号") && shown.contains("5.10%"));
		AppHarness.tapRow(screen, "季季盈理财");
		List<String> detail = shownOnce(h.follow(), "3.85%");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("季季盈理财", "HX0002", "低风险", "限期180天")));
	}

	@Test
	public void fundListShowsTheFundsOfTheChosenTypeInTheChosenOrderAndARowOpensItsDetail() {
		// as InvestListClickListener opens it from any button but the finance one
		ActivityNavigator.openPageWithIntent(from, "1-50_2", new Intent().putExtra("product_more_list_type", "3"));
		final Activity screen = h.follow();
		// the first type, 股票型: the one equity fund of products.txt
		List<String> shown = shownOnce(screen, "蓝筹精选股票");
		assertTrue(shown.toString(), shown.contains("基金") && !shown.contains("稳健成长混合"));
		tap(screen, "混合型");
		shown = shownOnce(screen, "稳健成长混合");
		assertTrue(shown.toString(), !shown.contains("蓝筹精选股票") && shown.indexOf("稳健成长混合") < shown.indexOf("优选成长混合"));
		// 单位净值 turns the order round: the higher net value first
		tap(screen, "单位净值");
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> now = AppHarness.texts(screen);
				return now.indexOf("优选成长混合") >= 0 && now.indexOf("优选成长混合") < now.indexOf("稳健成长混合");
			}
		}, 10);
		shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.indexOf("优选成长混合") < shown.indexOf("稳健成长混合") && shown.contains("1.5620"));
		AppHarness.tapRow(screen, "优选成长混合");
		List<String> detail = shownOnce(h.follow(), "1.5620");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("优选成长混合", "110011", "混合型", "中风险", "鼎盛基金")));
	}

	/** clicks, as a user taps it, the first view of the screen that shows the text */
	private static void tap(Activity screen, String text) {
		View view = shows(screen.getWindow().getDecorView(), text);
		assertTrue(text, view != null);
		view.performClick();
		AppHarness.idle();
	}

	private static View shows(View view, String text) {
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = shows(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void bankFinanceListOrdersTheProductsByLeastAmountAndARowOpensItsDetail() {
		// as MultiFinanClickListener opens it from the bank finance button
		ActivityNavigator.openPageWithIntent(from, "1-50_3", new Intent().putExtra("product_more_list_type", "4"));
		final Activity screen = h.follow();
		// the bank products of products.txt (729001 of kind 6), the lowest expected yield first
		List<String> shown = shownOnce(screen, "本机银行安心12号");
		assertTrue(shown.toString(), shown.indexOf("本机银行稳利6号") < shown.indexOf("本机银行安心12号")
				&& shown.containsAll(Arrays.asList("3.20%", "1.00万")) && !shown.contains("季季盈理财"));
		// 起购金额: the highest least amount first
		tap(screen, "起购金额");
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> now = AppHarness.texts(screen);
				return now.indexOf("本机银行安心12号") >= 0 && now.indexOf("本机银行安心12号") < now.indexOf("本机银行稳利6号");
			}
		}, 10);
		shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.indexOf("本机银行安心12号") < shown.indexOf("本机银行稳利6号"));
		AppHarness.tapRow(screen, "本机银行稳利6号");
		List<String> detail = shownOnce(h.follow(), "3.200");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("本机银行稳利6号", "YH0006", "低风险", "限期180天", "6个月")));
	}

	@Test
	public void fundDetailBuysTheFundFromItsButton() {
		h.login();
		// as the fund list opens it for a row
		Intent intent = new Intent().putExtra("product_code", "519002").putExtra("product_name", "蓝筹精选股票")
				.putExtra("product_id", "519002").putExtra("product_detail_type", "3");
		ActivityNavigator.openPageWithIntent(from, "1-50_1", intent);
		Activity detail = h.follow();
		assertTrue(shownOnce(detail, "2.0810").contains("申购"));
		detail.findViewById(R.id.submit).performClick();
		FundShengouActivity buy = (FundShengouActivity) h.follow();
		TradeScreens.waitShown(h, buy, "蓝筹精选股票", "200000.00");
		// no amount typed: the screen asks for one and sends nothing
		buy.findViewById(R.id.fund_ok_button).performClick();
		AppHarness.idle();
		assertEquals(buy.getString(R.string.balanceisnull), ShadowToast.getTextOfLatestToast());
		TradeScreens.type(buy, R.id.balance, "2000");
		buy.findViewById(R.id.fund_ok_button).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the toast of the empty amount stands until the answer comes
		h.waitFor(() -> !buy.getString(R.string.balanceisnull).equals(TradeScreens.told()), 10);
		String told = TradeScreens.told();
		assertTrue(told, told.matches("基金申购已提交,合同号:\\S+"));
		// the 2000 taken from the cash the screen asks for again
		assertShown(buy, "198000.00");
	}

	@Test
	public void financeDetailBuysTheProductAsAFundFromItsButton() {
		h.login();
		// as the store's 理财 list opens it for a row (FinanceListView)
		ActivityNavigator.openPageWithIntent(from, "1-50_1", new Intent().putExtra("product_code", "HX0003")
				.putExtra("product_name", "添利增强理财").putExtra("product_detail_type", "2"));
		Activity detail = h.follow();
		assertTrue(shownOnce(detail, "5.10%").contains("申购"));
		detail.findViewById(R.id.submit).performClick();
		// 基金申购 with the product as its fund (7413), at par, and the cash (200000.00)
		FundShengouActivity buy = (FundShengouActivity) h.follow();
		TradeScreens.waitShown(h, buy, "添利增强理财", "200000.00");
		TradeScreens.type(buy, R.id.balance, "120000");
		TradeScreens.accept(h, buy.findViewById(R.id.fund_ok_button), "添利增强理财");
		h.waitFor(() -> String.valueOf(TradeScreens.told()).startsWith("基金申购已提交"), 10);
		assertTrue(TradeScreens.told(), TradeScreens.told().matches("基金申购已提交,合同号:\\S+"));
		// the 120000 taken from the cash the screen asks for again
		assertShown(buy, "80000.00");
	}

	@Test
	public void bankFinanceDetailBuysTheProductFromItsButton() {
		h.login();
		// as the bank finance list opens it for a row (BankFinanListView)
		ActivityNavigator.openPageWithIntent(from, "1-50_1", new Intent().putExtra("product_code", "YH0006")
				.putExtra("product_name", "本机银行稳利6号").putExtra("product_detail_type", "4"));
		Activity detail = h.follow();
		assertTrue(shownOnce(detail, "3.200").contains("申购"));
		detail.findViewById(R.id.submit).performClick();
		// 申购 (1-21-21-3-4) with the code handed in, looked up (10300) as a typed one, and the cash (405)
		Activity buy = h.follow();
		assertShown(buy, "YH0006", "本机银行稳利6号", "3.20%");
		double cash = shownNumber(buy, R.id.trade_available);
		order(buy, "30000");
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-3-4"), String.format("%.2f", cash - 30000));
	}

	@Test
	@Config(qualifiers = "h780dp") // a phone's height: the tab's list below the fund's figures gets rows
	public void fundDetailTabsListTheFundsDividendsAndNoticesAndANoticeOpensItsText() {
		// the fund's detail as its row in the fund list opens it (混合型, 稳健成长混合)
		ActivityNavigator.openPageWithIntent(from, "1-50_2", new Intent().putExtra("product_more_list_type", "3"));
		Activity list = h.follow();
		shownOnce(list, "蓝筹精选股票");
		tap(list, "混合型");
		shownOnce(list, "稳健成长混合");
		AppHarness.tapRow(list, "稳健成长混合");
		Activity detail = h.follow();
		shownOnce(detail, "1.2350");
		// 分红: the fund's dividends (products.txt N lines of 101111), the newer first, dated days before today
		detail.findViewById(R.id.product_fenhong).performClick();
		List<String> shown = shownOnce(detail, "稳健成长混合第1次分红");
		assertTrue(shown.toString(), shown.indexOf("稳健成长混合第2次分红") >= 0
				&& shown.indexOf("稳健成长混合第2次分红") < shown.indexOf("稳健成长混合第1次分红")
				&& shown.contains(daysAgo(10) + "  090000") && !shown.contains("稳健成长混合基金经理变更公告"));
		// 公告: its notices (101110), not another fund's
		detail.findViewById(R.id.product_notice).performClick();
		shown = shownOnce(detail, "稳健成长混合基金经理变更公告");
		assertTrue(shown.toString(), !shown.contains("稳健成长混合第1次分红") && !shown.contains("蓝筹精选股票暂停大额申购公告")
				&& shown.contains(daysAgo(3) + "  083000"));
		// the notice's text (730015 by its index_no)
		AppHarness.tapRow(detail, "稳健成长混合基金经理变更公告");
		assertTrue(shownOnce(started(), "自公告日起新任基金经理管理本基金。").contains("稳健成长混合基金经理变更公告"));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void multiFinanceListsTheServicesAndInsuranceAndTheirRowsOpenTheirDetails() {
		Activity store = h.start(new Intent(from, HTProductStoreActivity.class).putExtra("activity_id", "1-50"));
		AppHarness.layOut(store);
		drag(shows(store.getWindow().getDecorView(), "多金融"), 0);
		// the page's short lists: the services (729001 of prod_kind s) and insurance (4) of products.txt
		List<String> shown = shownOnce(store, "安康终身寿险");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("投顾资讯服务12", "FW0012", "12个月", "360天", "30.00",
				"组合跟投服务3", "99.00", "旅行意外险", "BX0005")));
		// at 480x800 the insurance lay below the screen: the page dragged up brings its header and a row on screen, which opens its detail
		AppHarness.layOut(store);
		View page = find(store.findViewById(android.R.id.content), MultiFinanListView.class, null);
		dragUpTwice(store, page, page.findViewById(R.id.insurance_list));
		View header = shows(page, "保险产品");
		View insured = shows(page, "旅行意外险");
		assertWholeOnScreen(insured, header);
		drag(insured, 0);
		List<String> detail = shownOnce(started(), "2.00%");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("旅行意外险", "BX0005", "限期1825天", "无风险")));
		// 服务产品: a row opens the service's detail (729002): its monthly price, risk, term, months
		store.findViewById(R.id.multifinan_service_btn).performClick();
		Activity services = h.follow();
		shown = shownOnce(services, "组合跟投服务3");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("服务产品", "投顾资讯服务12", "90天")) && !shown.contains("旅行意外险"));
		AppHarness.tapRow(services, "组合跟投服务3");
		detail = shownOnce(h.follow(), "99.00");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("组合跟投服务3", "FW0003", "元/月", "中风险", "限期90天", "3个月", "购买")));
		// 保险产品, its header tapped: 产品价格 orders them, the highest price first; a row opens its detail (721002)
		drag(header, 0);
		final Activity insurance = h.follow();
		shown = shownOnce(insurance, "安康终身寿险");
		assertTrue(shown.toString(), shown.contains("保险产品") && shown.indexOf("旅行意外险") < shown.indexOf("安康终身寿险"));
		tap(insurance, "产品价格");
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> now = AppHarness.texts(insurance);
				return now.indexOf("安康终身寿险") >= 0 && now.indexOf("安康终身寿险") < now.indexOf("旅行意外险");
			}
		}, 10);
		shown = AppHarness.texts(insurance);
		assertTrue(shown.toString(), shown.indexOf("安康终身寿险") < shown.indexOf("旅行意外险"));
		AppHarness.tapRow(insurance, "安康终身寿险");
		detail = shownOnce(h.follow(), "3.50%");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("安康终身寿险", "BX0020", "低风险", "限期7300天")));
	}

	@Test
	public void serviceDetailBuysTheServiceForWholeMonthsAfterSigningItsContract() {
		Activity buy = servicePurchasePage();
		// not whole months of the monthly price: the screen asks again and sends nothing
		TradeScreens.type(buy, R.id.trade_amount, "150");
		buy.findViewById(R.id.trade_submit).performClick();
		h.waitFor(() -> "请输入1或1以上整数倍产品单价的金额".equals(ShadowToast.getTextOfLatestToast()), 10);
		assertEquals("请输入1或1以上整数倍产品单价的金额", ShadowToast.getTextOfLatestToast());
		String no = order(buy, "297");
		// the service among those held (10050) under its number until three months on, and the cash the page shows when opened again
		Calendar end = Calendar.getInstance();
		end.add(Calendar.MONTH, 3);
		ActivityNavigator.navigateTo(serviceDetail, "1-21-21-4-2", new Intent());
		assertShown(h.follow(), "FW0003", no, String.format("%tY%<tm%<td", end));
		serviceDetail.findViewById(R.id.submit).performClick();
		assertShown(h.follow(), String.format("%.2f", serviceCash - 297));
	}

	@Test
	public void otcPurchaseScreenBuysTheProductTypedWithItsSubmitButton() {
		h.login();
		// 申购 (1-21-21-1-4): the product typed is looked up (10400), the cash asked (405); one submit button, with its word
		Activity buy = TradeScreens.open(h, h.host(), "1-21-21-1-4");
		assertEquals(buy.getString(R.string.trade_submit), ((TextView) buy.findViewById(R.id.trade_submit)).getText().toString());
		assertTrue(buy.findViewById(R.id.trade_submit).isShown() && !buy.findViewById(R.id.trade_submit_ex).isShown());
		TradeScreens.type(buy, R.id.trade_code, "HX0002");
		assertShown(buy, "季季盈理财", "3.85%");
		h.waitFor(() -> ((TextView) buy.findViewById(R.id.trade_available)).getText().length() > 0, 10);
		double cash = Double.parseDouble(((TextView) buy.findViewById(R.id.trade_available)).getText().toString());
		order(buy, "10000");
		// the 10000 taken from the cash the screen shows when opened again
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-1-4"), String.format("%.2f", cash - 10000));
	}

	@Test
	public void otcSubscriptionScreenFreezesTheCashOfTheProductTyped() {
		h.login();
		// 认购 (1-21-21-1-3): the product typed is looked up (10400: its yield and least amount), the cash asked (405)
		Activity buy = TradeScreens.open(h, h.host(), "1-21-21-1-3");
		TradeScreens.type(buy, R.id.trade_code, "HX0003");
		assertShown(buy, "添利增强理财", "5.10%", "100000");
		double cash = shownNumber(buy, R.id.trade_available);
		String no = order(buy, "120000");
		// the order among the day's (申赎委托查询 1-21-21-1-7, 10452), its cash frozen: the screen opened again shows the rest
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-1-7"), no).containsAll(Arrays.asList("添利增强理财", "认购", "120000.00")));
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-1-3"), String.format("%.2f", cash - 120000));
	}

	@Test
	public void otcRedeemScreenTakesTheSharesTypedFromThoseHeld() {
		h.login();
		long held = redeem("20000");
		// the shares taken: 资产查询 (1-21-21-1-6, 10451) lists the product with the rest
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-1-6"), "稳盈理财1号").contains(String.valueOf(held - 20000)));
	}

	@Test
	public void otcOrderOfTheDayIsWithdrawnWithItsSharesBack() {
		h.login();
		long held = redeem("15000");
		String no = TradeScreens.told().substring(TradeScreens.told().indexOf('：') + 1);
		// 申赎撤单 (1-21-21-1-8): the day's orders that stand (10452 of query_mode 1); 撤单 on its row withdraws it (10414)
		withdrawn("1-21-21-1-8", no, "稳盈理财1号", "赎回", "15000");
		// the shares back (资产查询 1-21-21-1-6); the order stays in the month's (历史申赎委托查询 1-21-21-1-9, 10940)
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-1-6"), "稳盈理财1号").contains(String.valueOf(held)));
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-1-9"), no).containsAll(Arrays.asList("稳盈理财1号", "赎回", "15000")));
	}

	@Test
	public void otcBookedSubscriptionIsListedForTheDayPicked() {
		h.login();
		// 预约认购 (1-21-21-1-23): the product typed is looked up (10070: the days it may be booked for, to the end of its term)
		Activity book = TradeScreens.open(h, h.host(), "1-21-21-1-23");
		TradeScreens.type(book, R.id.trade_code, "HX0003");
		assertShown(book, "添利增强理财", "5.10%", daysAgo(0) + "--" + daysAgo(-365) + "之间");
		TradeScreens.type(book, R.id.trade_amount, "100000");
		// the day hoped for, picked on the date picker: tomorrow
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 1);
		book.findViewById(R.id.trade_hope_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		book.findViewById(R.id.trade_submit).performClick();
		String no = confirm("认购金额:100000");
		// 预约撤单 (1-21-21-1-26) lists the booking (10076) for that day
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-1-26"), no).containsAll(Arrays.asList("添利增强理财", "预约认购", "100000.00", daysAgo(-1))));
	}

	@Test
	public void otcBookedPurchaseIsWithdrawnWithItsCashBack() {
		h.login();
		// 预约申购 (1-21-21-1-24): the product typed is looked up (10070), the day booked is its open date (10400), the cash asked (405)
		Activity book = TradeScreens.open(h, h.host(), "1-21-21-1-24");
		TradeScreens.type(book, R.id.trade_code, "HX0002");
		assertShown(book, "季季盈理财", "3.85%", daysAgo(-180));
		// the day booked, once its reply (10400) has filled it in
		TextView day = (TextView) book.findViewById(R.id.trade_hope_date);
		h.waitFor(() -> day.getText().length() > 0 && !"点击选择日期".equals(day.getText().toString()) && !day.getText().toString().contains("--"), 10);
		double cash = shownNumber(book, R.id.trade_available);
		TradeScreens.type(book, R.id.trade_amount, "20000");
		book.findViewById(R.id.trade_submit).performClick();
		String no = confirm("申购金额:20000");
		// its cash frozen (the screen opened again); 预约撤单 (1-21-21-1-26) withdraws it (10075): the cash back
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-1-24"), String.format("%.2f", cash - 20000));
		Activity withdraw = TradeScreens.open(h, h.host(), "1-21-21-1-26");
		assertTrue(row(withdraw, no).containsAll(Arrays.asList("季季盈理财", "预约申购", "20000.00", daysAgo(-180))));
		pressOption(withdraw, no, "确认撤单?");
		toasted("撤单委托成功！");
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-1-24"), String.format("%.2f", cash));
	}

	@Test
	public void otcBookedRedemptionTakesTheSharesTyped() {
		h.login();
		// 预约赎回 (1-21-21-1-25): the product typed is looked up (10070) with the shares held (10451), the day booked is its open date (10400)
		Activity book = TradeScreens.open(h, h.host(), "1-21-21-1-25");
		TradeScreens.type(book, R.id.trade_code, "HX0001");
		assertShown(book, "稳盈理财1号", "4.20%", daysAgo(-90));
		long held = (long) shownNumber(book, R.id.trade_available);
		TradeScreens.type(book, R.id.trade_amount, "30000");
		book.findViewById(R.id.trade_submit).performClick();
		confirm("赎回份额:30000");
		// the shares taken: 资产查询 (1-21-21-1-6) lists the rest
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-1-6"), "稳盈理财1号").contains(String.valueOf(held - 30000)));
	}

	@Test
	public void otcBankAccountIsOpenedOnceAtTheTaOfTheProductPicked() {
		h.login();
		// 银行 产品信息 (1-21-21-3-2, 10300): the bank products with the end of their term and their least amount
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-3-2"), "本机银行安心12号").containsAll(Arrays.asList("YH0012", daysAgo(-365), "50000")));
		// 开户 (1-21-21-3-1): the products offered by name (10300), 开户 opens an account at the TA of the one picked (10320), once
		Activity open = TradeScreens.open(h, h.host(), "1-21-21-3-1");
		assertTrue(openAccount(open, "本机银行安心12号", "产品代码:95").matches("\\d+"));
		assertTrue(openAccount(open, "本机银行安心12号", "产品代码:95").contains("已在该TA开户"));
	}

	@Test
	public void otcSecuritiesAccountIsOpenedOnceAtTheTaPicked() {
		h.login();
		// 开户 (1-21-21-1-1): the TAs of the finance products (10601) less those opened (10450), by company; 开户 opens an account
		// at the one picked (415, then 10420), and the list asked again offers it no more
		Activity open = TradeScreens.open(h, h.host(), "1-21-21-1-1");
		assertEquals("开户成功!", openAccount(open, "远航基金", "产品TA编号：80"));
		List<String> rest = Arrays.asList("恒信基金", "鼎盛基金");
		h.waitFor(() -> offered(open).equals(rest), 10);
		assertEquals(rest, offered(open));
	}

	@Test
	public void otcTrustAccountIsOpenedOnceAtTheTaOfTheProductPicked() {
		h.login();
		// 信托 产品信息 (1-21-21-2-2, 8100): the trust products with the end of their term
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-2-2"), "本机信托稳健1号").containsAll(Arrays.asList("XT0001", daysAgo(-730))));
		// 开户 (1-21-21-2-1): the trust products offered (8100), 开户 opens an account at the TA of the one picked (8120), once
		Activity open = TradeScreens.open(h, h.host(), "1-21-21-2-1");
		assertTrue(openAccount(open, "本机信托稳健1号", "产品代码:97").matches("\\d+"));
		assertTrue(openAccount(open, "本机信托稳健1号", "产品代码:97").contains("已在该TA开户"));
	}

	@Test
	public void otcBankSubscriptionFreezesTheCashOfTheProductTyped() {
		h.login();
		// 银行 认购 (1-21-21-3-3): the product typed is looked up (10300: its least amount), the cash asked (405)
		Activity buy = TradeScreens.open(h, h.host(), "1-21-21-3-3");
		TradeScreens.type(buy, R.id.trade_code, "YH0006");
		assertShown(buy, "本机银行稳利6号", "3.20%");
		assertEquals("10000", ((TextView) buy.findViewById(R.id.trade_purchase_amount)).getText().toString());
		double cash = shownNumber(buy, R.id.trade_available);
		String no = order(buy, "20000");
		// the order among the day's (申赎委托查询 1-21-21-3-8, 10352) and all (交易委托查询 1-21-21-3-11, 10930); its cash frozen
		// (份额查询 1-21-21-3-7, 10353), the rest shown when the screen is opened again
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-3-8"), no).containsAll(Arrays.asList("本机银行稳利6号", "认购", "20000.00")));
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-3-11"), no).contains("20000.00"));
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-3-7"), "冻结金额", "20000.00");
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-3-3"), String.format("%.2f", cash - 20000));
	}

	@Test
	public void otcBankPurchaseTakesTheCashOfTheProductTyped() {
		h.login();
		// 银行 申购 (1-21-21-3-4): the product typed is looked up (10300), the cash asked (405)
		Activity buy = TradeScreens.open(h, h.host(), "1-21-21-3-4");
		TradeScreens.type(buy, R.id.trade_code, "YH0012");
		assertShown(buy, "本机银行安心12号", "50000");
		double cash = shownNumber(buy, R.id.trade_available);
		String no = order(buy, "60000");
		// the month's orders (历史申赎委托查询 1-21-21-3-10, 10930; 历史交易委托查询 1-21-21-3-12, 10933) list it
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-3-10"), no).containsAll(Arrays.asList("本机银行安心12号", "申购", "60000.00")));
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-3-12"), no).contains("60000.00"));
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-3-4"), String.format("%.2f", cash - 60000));
	}

	@Test
	public void otcBankRedeemTakesTheSharesTypedFromThoseHeld() {
		h.login();
		long held = bankRedeem("30000");
		String no = TradeScreens.told().substring(TradeScreens.told().indexOf('：') + 1);
		// the shares left (份额查询 1-21-21-3-7, 10353); the redemption among the deals (历史交易成交查询 1-21-21-3-13, 10932)
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-3-7"), "持有份额", String.valueOf(held - 30000));
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-3-13"), no).containsAll(Arrays.asList("本机银行安心12号", "赎回", "30000")));
	}

	@Test
	public void otcBankOrderOfTheDayIsWithdrawnWithItsSharesBack() {
		h.login();
		long held = bankRedeem("10000");
		String no = TradeScreens.told().substring(TradeScreens.told().indexOf('：') + 1);
		// 申赎撤单 (1-21-21-3-9): the day's orders (10352); 撤单 on its row withdraws it (10012)
		withdrawn("1-21-21-3-9", no, "本机银行安心12号", "赎回", "10000");
		// the shares back (份额查询 1-21-21-3-7)
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-3-7"), "持有份额", String.valueOf(held));
	}

	@Test
	public void otcBankEarmarkedRedemptionTakesAllTheSharesOfTheRow() {
		h.login();
		// 指定赎回 (1-21-21-3-6): the bank products held (10351); 赎回 on a row redeems all its shares (10313)
		Activity redeem = TradeScreens.open(h, h.host(), "1-21-21-3-6");
		String shares = row(redeem, "本机银行安心12号").stream().filter(t -> t.matches("\\d+")).findFirst().get();
		pressOption(redeem, "本机银行安心12号", "确认撤单?");
		toasted("赎回委托成功！");
		// the list asked again has no shares of it left; the redemption among the day's orders (申赎委托查询 1-21-21-3-8)
		h.waitFor(() -> !listed(redeem, "本机银行安心12号"), 10);
		assertTrue(TradeScreens.shown(redeem), !listed(redeem, "本机银行安心12号"));
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-3-8"), "赎回").containsAll(Arrays.asList("本机银行安心12号", shares)));
	}

	@Test
	public void otcTrustSubscriptionFreezesTheCashOfTheProductTyped() {
		h.login();
		// the confirmation shows the order's fields, the product's as looked up (8100)
		double cash = trustSubscription("150000", "产品代码:XT0001\r\n产品名称:本机信托稳健1号\r\n到期日期:" + daysAgo(-730) + "\r\n预计年化收益率:6.20%\r\n认购金额:150000");
		String no = TradeScreens.told().substring(TradeScreens.told().indexOf('：') + 1);
		// the order among the day's (委托查询 1-21-21-2-5, 8152) and the deals (交割流水查询 1-21-21-2-8, 8901); its cash frozen
		// (份额查询 1-21-21-2-4, 8151) beside the trust shares held, the rest shown when the screen is opened again
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-2-5"), no).containsAll(Arrays.asList("本机信托稳健1号", "认购", "150000.00")));
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-2-8"), no).contains("150000.00"));
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-2-4"), "冻结金额", "150000.00");
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-2-3"), String.format("%.2f", cash - 150000));
	}

	@Test
	public void otcTrustOrderIsWithdrawnWithItsCashBack() {
		h.login();
		double cash = trustSubscription("100000", "认购金额:100000");
		String no = TradeScreens.told().substring(TradeScreens.told().indexOf('：') + 1);
		// 撤单 (1-21-21-2-6): the day's orders (8152); 撤单 on its row withdraws it (8112): the cash back
		withdrawn("1-21-21-2-6", no, "本机信托稳健1号", "100000.00");
		// the cash back
		assertShown(TradeScreens.open(h, h.host(), "1-21-21-2-3"), String.format("%.2f", cash));
		// the order stays in the month's (历史委托查询 1-21-21-2-7, 8900)
		assertTrue(row(TradeScreens.open(h, h.host(), "1-21-21-2-7"), no).contains("本机信托稳健1号"));
	}

	/** the withdrawal list (menu id) lists the order with the given texts; 撤单 on its row withdraws it, and the list asked again lists it no more */
	private void withdrawn(String menuId, String no, String... listedAs) {
		Activity withdraw = TradeScreens.open(h, h.host(), menuId);
		assertTrue(row(withdraw, no).containsAll(Arrays.asList(listedAs)));
		pressOption(withdraw, no, "确认撤单?");
		toasted("撤单委托成功！");
		h.waitFor(() -> !listed(withdraw, no), 10);
		assertTrue(TradeScreens.shown(withdraw), !listed(withdraw, no));
	}

	@Test
	public void financingTabListsTheFinancingProductsAndARowOpensItsDetail() {
		Activity screen = h.open(from, "1-50");
		tap(screen, "融资");
		// the financing products of products.txt (F lines, 720016): their names and descriptions
		List<String> shown = shownOnce(screen, "约定购回融资");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("股票质押融资", "以所持股票质押融入资金，年利率6.50%，期限最长365天",
				"卖出股票并约定购回融入资金，年利率7.20%，期限最长180天")));
		ListView list = find(screen.findViewById(android.R.id.content), ListView.class, FinancingListView.class);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (AppHarness.texts(list.getAdapter().getView(i, null, list)).contains("约定购回融资")) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
		// its detail (720017): the description and the use of the money
		List<String> detail = shownOnce(h.follow(), "个人消费及临时资金周转");
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("约定购回融资", "卖出股票并约定购回融入资金，年利率7.20%，期限最长180天")));
	}

	/**
	 * 1-50's 投资 tab: its 理财 list shows three products a page and the stand-in sells three (products.txt); a drag up
	 * past the list's end, where no page lies, leaves the three listed with no loading bar (the list asked for an empty
	 * second page, whose reply FinanceListView could not read, and the app stopped). On a screen tall enough that the tab's
	 * page does not scroll, so that the drag is the list's.
	 */
	@Test
	@Config(qualifiers = "w320dp-h2000dp-hdpi")
	public void investTabFinanceListDraggedUpPastItsEndKeepsItsThreeProducts() {
		Activity screen = h.open(from, "1-50");
		tap(screen, "投资");
		FinanceListView finance = find(screen.findViewById(android.R.id.content), FinanceListView.class, null);
		h.waitFor(() -> finance.getListAdapter() != null && finance.getListAdapter().getCount() == 3, 10);
		// the tab's pager scrolls to its page as the screen is drawn
		View root = screen.getWindow().getDecorView();
		Runnable layOut = () -> {
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 3000);
		};
		Bitmap frame = Bitmap.createBitmap(480, 3000, Bitmap.Config.ARGB_8888);
		int[] at = new int[2];
		h.waitFor(() -> {
			layOut.run();
			root.draw(new Canvas(frame));
			finance.getLocationOnScreen(at);
			return at[0] == 0;
		}, 10);
		Rect shown = new Rect();
		assertTrue(finance.list.getGlobalVisibleRect(shown) && shown.left == 0);
		drag(finance.list, -150);
		ProgressBar loading = find(finance, ProgressBar.class, null);
		assertTrue(h.waitFor(() -> loading.getVisibility() != View.VISIBLE, 10));
		layOut.run();
		assertEquals(0, finance.list.getTop());
		List<String> listed = AppHarness.texts(finance);
		assertTrue(listed.toString(), listed.containsAll(Arrays.asList("稳盈理财1号", "季季盈理财", "添利增强理财")));
	}

	@Test
	public void financingDetailShowsTheWordOfItsSubmitButton() {
		// a row of the store's 融资 tab opens its product's detail as type 1 (FinancingListView): the stand-in's 股票质押融资
		ActivityNavigator.openPageWithIntent(from, "1-50_1", new Intent().putExtra("product_code", "RZ0001").putExtra("product_detail_type", "1"));
		Activity detail = h.follow();
		assertEquals(detail.getString(R.string.submit_apply), ((TextView) detail.findViewById(R.id.submit)).getText().toString());
		assertTrue(AppHarness.texts(detail).contains(detail.getString(R.string.submit_apply)));
	}

	@Test
	public void serviceBoughtTodayIsWithdrawnWithItsCashBack() {
		String no = order(servicePurchasePage(), "297");
		// 撤单 (1-21-21-4-3): the services bought today (10051); 撤销 on its row withdraws it (10012)
		ActivityNavigator.navigateTo(serviceDetail, "1-21-21-4-3", new Intent());
		Activity withdraw = h.follow();
		assertShown(withdraw, "FW0003", no, "297.00");
		pressOption(withdraw, no, "确认撤销?");
		h.waitFor(() -> "撤销成功！".equals(TradeScreens.told()), 10);
		assertEquals("撤销成功！", TradeScreens.told());
		// the list asked again has no row left, the purchase page shows the cash back
		h.waitFor(() -> !AppHarness.texts(withdraw).contains(no), 10);
		assertTrue(AppHarness.texts(withdraw).toString(), !AppHarness.texts(withdraw).contains(no));
		serviceDetail.findViewById(R.id.submit).performClick();
		assertShown(h.follow(), String.format("%.2f", serviceCash));
	}

	@Test
	public void heldServiceIsUnsubscribed() {
		String held = order(servicePurchasePage(), "297");
		// 退订 (1-21-21-4-2): 退订 on its row ends the held service (10011), which leaves the list of those held (10050)
		ActivityNavigator.navigateTo(serviceDetail, "1-21-21-4-2", new Intent());
		Activity unsubscribe = h.follow();
		assertShown(unsubscribe, "FW0003", held);
		pressOption(unsubscribe, held, "确认退订?");
		h.waitFor(() -> "退订成功！".equals(TradeScreens.told()), 10);
		h.waitFor(() -> !AppHarness.texts(unsubscribe).contains(held), 10);
		assertTrue(AppHarness.texts(unsubscribe).toString(), !AppHarness.texts(unsubscribe).contains(held));
	}

	/** the service detail page (组合跟投服务3 from the store's 多金融 list) and the cash its purchase page showed */
	private Activity serviceDetail;
	private double serviceCash;

	/** logs in, opens 组合跟投服务3 from the store and presses its purchase button: the purchase page once it shows the service and the cash */
	private Activity servicePurchasePage() {
		h.login();
		Activity store = h.start(new Intent(from, HTProductStoreActivity.class).putExtra("activity_id", "1-50"));
		tap(store, "多金融");
		shownOnce(store, "组合跟投服务3");
		store.findViewById(R.id.multifinan_service_btn).performClick();
		Activity services = h.follow();
		shownOnce(services, "组合跟投服务3");
		AppHarness.tapRow(services, "组合跟投服务3");
		serviceDetail = h.follow();
		shownOnce(serviceDetail, "99.00");
		serviceDetail.findViewById(R.id.submit).performClick();
		Activity buy = h.follow();
		// the service (10000) and the cash (405)
		TradeScreens.waitShown(h, buy, "FW0003", "组合跟投服务3", "99.00");
		h.waitFor(() -> ((TextView) buy.findViewById(R.id.trade_available)).getText().length() > 0, 10);
		serviceCash = Double.parseDouble(((TextView) buy.findViewById(R.id.trade_available)).getText().toString());
		return buy;
	}

	/** orders the amount on the purchase page with its submit button, signing the agreement and contract if asked; returns the order number */
	private String order(Activity buy, String amount) {
		TradeScreens.type(buy, R.id.trade_amount, amount);
		buy.findViewById(R.id.trade_submit).performClick();
		// no contract signed yet (28385): the e-signature agreement first (207), then the contract (28384)
		h.waitFor(() -> String.valueOf(TradeScreens.told()).startsWith("委托成功") || ShadowDialog.getLatestDialog() instanceof CustomDialog
				&& ShadowDialog.getLatestDialog().isShowing(), 10);
		if (!String.valueOf(TradeScreens.told()).startsWith("委托成功")) {
			CustomDialog agreement = shownDialog("电子签名约定书");
			((CheckBox) agreement.findViewById(R.id.agreement_check)).setChecked(true);
			agreement.getPositiveButton().performClick();
			h.waitFor(() -> "协议签署成功".equals(TradeScreens.told()), 10);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			CustomDialog contract = shownDialog("电子合同相关介绍");
			((CheckBox) contract.findViewById(R.id.tract_agree)).setChecked(true);
			contract.getPositiveButton().performClick();
		}
		// signed, the purchase goes (a service's 10010, a finance product's 10412)
		h.waitFor(() -> String.valueOf(TradeScreens.told()).startsWith("委托成功"), 10);
		String told = TradeScreens.told();
		assertTrue(told, told.matches("委托成功，委托号：\\d+"));
		if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		return told.substring(told.indexOf('：') + 1);
	}

	/** the number the view of the screen shows, once it shows one */
	private double shownNumber(Activity screen, int id) {
		h.waitFor(() -> ((TextView) screen.findViewById(id)).getText().length() > 0, 10);
		return Double.parseDouble(((TextView) screen.findViewById(id)).getText().toString());
	}

	/** presses OK on the confirmation that shows the text; returns the order's number once told */
	private String confirm(String text) {
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains(text), 10);
		assertTrue(TradeScreens.message(), String.valueOf(TradeScreens.told()).contains(text));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).startsWith("委托成功"), 10);
		String told = TradeScreens.told();
		assertTrue(TradeScreens.message(), told.matches("委托成功，委托号：\\d+"));
		return told.substring(told.indexOf('：') + 1);
	}

	/** on the 赎回 screen (1-21-21-1-5), the product HX0001 typed, looked up (10400) with the shares of it held (10451), redeemed by the amount; returns the shares it showed */
	private long redeem(String amount) {
		Activity redeem = TradeScreens.open(h, h.host(), "1-21-21-1-5");
		TradeScreens.type(redeem, R.id.trade_code, "HX0001");
		assertShown(redeem, "稳盈理财1号", "4.20%");
		long held = (long) shownNumber(redeem, R.id.trade_available);
		TradeScreens.type(redeem, R.id.trade_amount, amount);
		redeem.findViewById(R.id.trade_submit).performClick();
		confirm("赎回份额:" + amount);
		return held;
	}

	/** on the 银行 赎回 screen (1-21-21-3-5), YH0012 typed, looked up (10300) with the shares held (10351), redeemed by the amount; returns the shares it showed */
	private long bankRedeem(String amount) {
		Activity redeem = TradeScreens.open(h, h.host(), "1-21-21-3-5");
		TradeScreens.type(redeem, R.id.trade_code, "YH0012");
		assertShown(redeem, "本机银行安心12号");
		long held = (long) shownNumber(redeem, R.id.trade_available);
		TradeScreens.type(redeem, R.id.trade_amount, amount);
		redeem.findViewById(R.id.trade_submit).performClick();
		confirm("赎回份额:" + amount);
		return held;
	}

	/** on the 信托 预约认购 screen (1-21-21-2-3), XT0001 typed, looked up (8100), subscribed by the amount with its submit, once confirmed on the dialog that shows the text (8111); returns the cash it showed */
	private double trustSubscription(String amount, String confirmation) {
		Activity buy = TradeScreens.open(h, h.host(), "1-21-21-2-3");
		TradeScreens.type(buy, R.id.trade_code, "XT0001");
		h.waitFor(() -> "本机信托稳健1号".equals(((TextView) buy.findViewById(R.id.trade_name)).getText().toString()), 10);
		double cash = shownNumber(buy, R.id.trade_available);
		TradeScreens.type(buy, R.id.trade_amount, amount);
		buy.findViewById(R.id.trade_submit).performClick();
		confirm(confirmation);
		return cash;
	}

	/** presses 开户 on the account opening screen once it offers the product, confirms the TA; returns the number told, else what the screen tells */
	private String openAccount(Activity open, String product, String confirm) {
		android.widget.Spinner codes = (android.widget.Spinner) open.findViewById(R.id.trade_otc_codes);
		h.waitFor(() -> codes.getCount() > 0 && String.valueOf(codes.getSelectedItem()).contains(product), 10);
		String before = TradeScreens.told();
		open.findViewById(R.id.trade_submit).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains(confirm), 10);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.told() != null && !TradeScreens.told().contains(confirm) && !TradeScreens.told().equals(before), 10);
		String told = TradeScreens.told();
		if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		return told.startsWith("委托成功，委托号：") ? told.substring(told.indexOf('：') + 1) : told;
	}

	/** asserts that the app toasts the text (once in the test), the list it asks again may toast over it at once */
	private void toasted(String text) {
		h.waitFor(() -> ShadowToast.showedToast(text), 10);
		assertTrue(TradeScreens.message(), ShadowToast.showedToast(text));
	}

	/** the texts of the items the account opening screen offers */
	private static List<String> offered(Activity open) {
		android.widget.Spinner codes = (android.widget.Spinner) open.findViewById(R.id.trade_otc_codes);
		List<String> texts = new java.util.ArrayList<String>();
		for (int i = 0; i < codes.getCount(); i++) {
			texts.addAll(AppHarness.texts(codes.getAdapter().getView(i, null, codes)));
		}
		return texts;
	}

	/** the texts of the screen's list row that shows the text, once one does */
	private List<String> row(Activity screen, String text) {
		h.waitFor(() -> listed(screen, text), 10);
		return AppHarness.rowTexts(screen, text);
	}

	/** whether a row of the screen's list shows the text */
	private static boolean listed(Activity screen, String text) {
		try {
			return AppHarness.rowTexts(screen, text) != null;
		} catch (AssertionError | RuntimeException e) {
			return false;
		}
	}

	/** asserts that the screen comes to show all the texts */
	private void assertShown(Activity screen, String... texts) {
		String shown = TradeScreens.waitShown(h, screen, texts);
		for (String text : texts) {
			assertTrue(shown, shown.contains(text));
		}
	}

	/** presses the option button of the list row that shows the text, then OK on the confirmation with the message */
	private void pressOption(Activity screen, String text, String confirm) {
		ListView list = find(screen.getWindow().getDecorView(), ListView.class, null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (AppHarness.texts(row).contains(text)) {
				row.findViewById(R.id.trade_option).performClick();
			}
		}
		h.waitFor(() -> AppHarness.dialogTexts().contains(confirm), 10);
		assertTrue(AppHarness.dialogTexts().toString(), AppHarness.dialogTexts().contains(confirm));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** the custom dialog with the title, once shown */
	private CustomDialog shownDialog(final String title) {
		h.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing()
				&& AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title), 10);
		return (CustomDialog) ShadowDialog.getLatestDialog();
	}

	/** the day so many days before today, as the lists show it */
	private static String daysAgo(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -days);
		return String.format("%tY%<tm%<td", day);
	}

	/** the screen the app starts once a reply comes, started */
	private Activity started() {
		h.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
		return h.follow();
	}

	static String price(int level) {
		return String.format("%.2f", level / (double) MarketState.LEVEL);
	}

	/** the texts of the screen once one of them is the given text (the stand-in answers on its own threads) */
	private List<String> shownOnce(final Activity screen, final String text) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppHarness.texts(screen).contains(text);
			}
		}, 10);
		return AppHarness.texts(screen);
	}
}
