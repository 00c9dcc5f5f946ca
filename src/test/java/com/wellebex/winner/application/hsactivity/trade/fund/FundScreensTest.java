package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.CreditScreens;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The fund menu (1-21-5), its e-contract items (1-21-15-*) and the after-hours withdrawal (1-21-4-41).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class FundScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void rengouSubscribesAndTheApplicationIsListedToday() {
		FundRengouActivity a = (FundRengouActivity) item(h, home, "1-21-5", "1-21-5-1");
		shows(h, a, "200000.00");
		TradeScreens.assertFilledInOrder(a, R.id.fund_code, R.id.fund_name, R.id.fund_nav, R.id.keyongzijin, R.id.fund_price_label, R.id.balance, R.id.fund_ok_button);
		a.fundCodeEdit.setText("161001");
		shows(h, a, "稳健成长混合");
		// no amount typed: the screen asks for one and sends nothing
		a.findViewById(R.id.fund_ok_button).performClick();
		AppHarness.idle();
		assertEquals(a.getString(R.string.balanceisnull), ShadowToast.getTextOfLatestToast());
		TradeScreens.type(a, R.id.balance, "5000");
		String no = apply(a, "基金认购已提交!,合同号:");
		// the 5000 frozen for the subscription: the cash the screen asks for again
		shows(h, a, "195000.00");
		shows(h, item(h, home, "1-21-5", "1-21-5-7"), no, "稳健成长混合", "认购", "5000.00", "已报");
		// withdrawn after hours: the 5000 back in the cash
		FundPanHouWithdrawActivity w = (FundPanHouWithdrawActivity) h.open(home, "1-21-4-41");
		shows(h, w, no, "认购", "5000.00");
		View button = new View(w);
		button.setTag(0);
		w.getPopupClickListener().onClick(button);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("委托号：" + no));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("基金撤单成功！", TradeScreens.answer(h, () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "200000.00");
	}

	@Test
	public void shengouPurchasesAndTheApplicationIsWithdrawn() {
		FundShengouActivity a = (FundShengouActivity) item(h, home, "1-21-5", "1-21-5-2");
		a.fundCodeEdit.setText("519002");
		shows(h, a, "蓝筹精选股票");
		TradeScreens.type(a, R.id.balance, "2000");
		String no = apply(a, "基金申购已提交,合同号:");
		shows(h, a, "198000.00");
		FundWithdrawActivity w = (FundWithdrawActivity) item(h, home, "1-21-5", "1-21-5-5");
		shows(h, w, no, "申购", "2000.00");
		// the row's withdraw button (its tag is the row), then the confirm dialog
		View button = new View(w);
		button.setTag(0);
		w.getPopupClickListener().onClick(button);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("委托号：" + no));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("基金撤单成功！", TradeScreens.answer(h, () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
		// the 2000 back in the cash, the application withdrawn
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "200000.00");
		shows(h, item(h, home, "1-21-5", "1-21-5-7"), no, "申购", "已撤");
	}

	/** a money fund (type m) is bought by the money fund order (7475): the order is taken and listed with today's applications */
	@Test
	public void shengouBuysAMoneyFund() {
		FundShengouActivity a = (FundShengouActivity) item(h, home, "1-21-5", "1-21-5-2");
		a.fundCodeEdit.setText("000901");
		shows(h, a, "现金增利货币");
		TradeScreens.type(a, R.id.balance, "3000");
		String no = apply(a, "委托成功,流水序号:");
		shows(h, item(h, home, "1-21-5", "1-21-5-7"), no, "现金增利货币", "申购", "3000.00", "已报");
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "197000.00");
	}

	/** presses the order button and confirms; returns the application number of the stand-in's answer, which begins with the prefix */
	private String apply(Activity a, String prefix) {
		a.findViewById(R.id.fund_ok_button).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		h.waitFor(() -> String.valueOf(reply(h)).startsWith(prefix), 10);
		String told = reply(h);
		assertTrue(told, told.startsWith(prefix) && told.length() > prefix.length());
		return told.substring(prefix.length());
	}

	@Test
	public void shuhuiShowsTheFundOfTheCodeTyped() {
		FundShuhuiActivity a = (FundShuhuiActivity) item(h, home, "1-21-5", "1-21-5-3");
		a.fundCodeEdit.setText("161001");
		shows(h, a, "稳健成长混合", "1.2350");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void shuhuiRedeemsSharesIntoTheCash() {
		FundShuhuiActivity a = (FundShuhuiActivity) item(h, home, "1-21-5", "1-21-5-3");
		TradeScreens.assertFilledInOrder(a, R.id.fund_code, R.id.fund_name, R.id.fund_nav, R.id.fundtotalshare, R.id.fund_price_label, R.id.balance, R.id.fund_ok_button);
		a.fundCodeEdit.setText("161001");
		shows(h, a, "稳健成长混合");
		((TextView) a.findViewById(R.id.balance)).setText("1000");
		a.findViewById(R.id.fund_ok_button).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		assertTrue(reply(h), reply(h).startsWith("基金赎回已提交"));
		h.waitFor(() -> reply(h).length() > "基金赎回已提交".length(), 10);
		String no = reply(h).replaceAll("\\D", "");
		shows(h, item(h, home, "1-21-5", "1-21-5-7"), no, "稳健成长混合", "赎回", "1000", "已报");
		// and among the applications of the range (today by default)
		Activity his = item(h, home, "1-21-5", "1-21-5-8");
		TradeScreens.search(his);
		shows(h, his, no, "赎回", "1000");
		// 4000 of the 5000 shares left, worth 4940.00; 1000 x 1.2350 paid into the cash
		shows(h, item(h, home, "1-21-5", "1-21-5-6"), "4000", "4940.00");
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "201235.00");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void fenhongSetsTheDividendMethodThroughTheFundAccount() {
		FundFenhongActivity a = (FundFenhongActivity) item(h, home, "1-21-5", "1-21-5-4");
		TradeScreens.assertFilledInOrder(a, R.id.fund_code, R.id.fund_name, R.id.fund_nav, R.id.fenhong_xianjin_rb, R.id.fenhong_touzi_rb, R.id.fund_ok_button);
		a.fundCodeEdit.setText("161001");
		shows(h, a, "稳健成长混合");
		// the user picks 再投资, then 现金 instead: one method stays picked, and 现金 is asked
		a.findViewById(R.id.fenhong_touzi_rb).performClick();
		a.findViewById(R.id.fenhong_xianjin_rb).performClick();
		a.findViewById(R.id.fund_ok_button).performClick();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("分红方式：现金"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		// the stand-in takes it only with the fund account at the fund's company (7414)
		assertEquals("基金分红设置成功！", reply(h));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void panHouZhuanHuanShowsTheSharesOfTheFundTyped() {
		FundPanHouZhuanHuanActivity a = (FundPanHouZhuanHuanActivity) item(h, home, "1-21-5", "1-21-5-12");
		TradeScreens.assertFilledInOrder(a, R.id.outcode_et, R.id.incode_et, R.id.availableamount_et, R.id.amount_et, R.id.submit_button);
		a.outCodeEt.setText("161001");
		h.waitFor(() -> "5000".equals(a.availableAmountTv.getText().toString()), 10);
		assertEquals("5000", a.availableAmountTv.getText().toString());
	}

	@Test
	public void lotListsTheSharesHeldAtTheirValue() {
		FundLotActivity a = (FundLotActivity) item(h, home, "1-21-5", "1-21-5-6");
		// 5000 shares at 1.2350 and 1200 at 2.0810 (products.txt)
		shows(h, a, "稳健成长混合", "5000", "6175.00", "蓝筹精选股票", "1200", "2497.20");
	}

	@Test
	public void hisDealListsThePurchaseOfTheRange() {
		FundShengouActivity a = (FundShengouActivity) item(h, home, "1-21-5", "1-21-5-2");
		a.fundCodeEdit.setText("519002");
		shows(h, a, "蓝筹精选股票");
		TradeScreens.type(a, R.id.balance, "2000");
		String no = apply(a, "基金申购已提交,合同号:");
		// the deals of the range (today by default) list the purchase
		FundHisDealActivity d = (FundHisDealActivity) item(h, home, "1-21-5", "1-21-5-9");
		TradeScreens.search(d);
		shows(h, d, no, "蓝筹精选股票", "申购", "2000.00");
	}

	@Test
	public void usersListsTheFundAccountsAtTheCompaniesOfTheFundsHeld() {
		FundUsersActivity a = (FundUsersActivity) item(h, home, "1-21-5", "1-21-5-10");
		shows(h, a, "远航基金", "80100200300", "恒信基金", "47100200300");
	}

	@Test
	public void infoListsTheFundsOnSale() {
		FundInfoActivity a = (FundInfoActivity) item(h, home, "1-21-5", "1-21-5-11");
		shows(h, a, "稳健成长混合", "远航基金", "1.24", "蓝筹精选股票", "2.08");
	}

	@Test
	public void moreAccountOpensAFundAccountAtACompany() {
		FundMoreAccountActivity a = (FundMoreAccountActivity) item(h, home, "1-21-5", "1-21-5-15");
		// the companies of the funds on sale (7417) less those with an account (7414): only 鼎盛基金
		assertFalse(shows(h, a, "鼎盛基金").contains("恒信基金"));
		View button = new View(a);
		button.setTag(0);
		a.getPopupClickListener().onClick(button);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("确认开户?"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> "开户申请已提交！".equals(ShadowToast.getTextOfLatestToast()), 10);
		assertEquals("开户申请已提交！", ShadowToast.getTextOfLatestToast());
		// the fund account at the company, among the accounts (rows beyond the screen's height included)
		String shown = TradeScreens.waitShown(h, item(h, home, "1-21-5", "1-21-5-10"), "鼎盛基金", "12100200300");
		assertTrue(shown, shown.contains("鼎盛基金") && shown.contains("12100200300"));
	}

	@Test
	public void riskQuestionSetsTheLevelThatThePurchaseShows() {
		// the fund menu opens the native questionnaire when fund_riskevaluation_type is "1"
		h.app.getConfigStore().setValue("fund_riskevaluation_type", "1");
		FundRiskQuestionActivity a = (FundRiskQuestionActivity) item(h, home, "1-21-5", "1-21-5-16");
		h.waitFor(() -> a.radioGroups.size() == 2, 10);
		LinearLayout questions = (LinearLayout) a.findViewById(R.id.fund_risk_question_linear);
		View ok = questions.getChildAt(questions.getChildCount() - 1);
		// nothing chosen: the screen asks for the first answer and sends nothing
		ok.performClick();
		AppHarness.idle();
		assertEquals("第1题未选择!", ShadowToast.getTextOfLatestToast());
		// 1至5年 (3) and 30%以上 (5): 8, the least score of 积极型
		a.radioGroups.get(0).getChildAt(1).performClick();
		a.radioGroups.get(1).getChildAt(2).performClick();
		ok.performClick();
		h.waitFor(() -> "风险测评提交成功".equals(ShadowToast.getTextOfLatestToast()), 10);
		assertTrue(a.isFinishing());
		// with the risk match on (1-21-5-13) a purchase asks for the client's level (7424) and shows it
		h.app.getDataStore().getItems().put("1-21-5-13", new ConfigItem("1-21-5-13", "", "", "", "1"));
		FundShengouActivity p = (FundShengouActivity) item(h, home, "1-21-5", "1-21-5-2");
		p.fundCodeEdit.setText("519002");
		shows(h, p, "蓝筹精选股票");
		TradeScreens.type(p, R.id.balance, "2000");
		p.findViewById(R.id.fund_ok_button).performClick();
		AppHarness.idle();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("客户风险等级：积极型"));
	}

	/** a client with no level takes the default level (2) that the risk match dialog offers: the purchase shows its name */
	@Test
	public void theDefaultLevelTakenIsTheOneThePurchaseShows() {
		h.app.getDataStore().getItems().put("1-21-5-13", new ConfigItem("1-21-5-13", "", "", "", "1"));
		FundShengouActivity p = (FundShengouActivity) item(h, home, "1-21-5", "1-21-5-2");
		h.waitFor(() -> String.valueOf(TradeScreens.message()).equals(p.getString(R.string.fund_risk_level_error_never)), 10);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		p.fundCodeEdit.setText("519002");
		shows(h, p, "蓝筹精选股票");
		TradeScreens.type(p, R.id.balance, "2000");
		p.findViewById(R.id.fund_ok_button).performClick();
		AppHarness.idle();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("客户风险等级：中低"));
	}

	@Test
	public void etcContractSignSignsTheCashProductsContract() {
		FundEtcContractSignActivity a = (FundEtcContractSignActivity) item(h, home, "1-21-5", "1-21-15-1");
		// the cash products on sale (7413, ofund_type m) less those signed (7439: none yet)
		assertFalse(shows(h, a, "000901", "现金增利货币").contains("稳健成长混合"));
		assertEquals(1, a.getListView().getAdapter().getCount());
		CreditScreens.rowButton(a, "000901").performClick();
		AppHarness.idle();
		// the contract of the fund ticked, agreed, and the signing confirmed (7437)
		assertFalse(a.dialog.getConfirmButton().isEnabled());
		a.agreeBoxes.get(0).performClick();
		TradeScreens.accept(h, a.dialog.getConfirmButton());
		h.waitFor(() -> "签署成功！".equals(ShadowToast.getTextOfLatestToast()), 10);
		assertEquals(0, a.getListView().getAdapter().getCount());
		// listed among those signed (7439) on the unsign screen
		shows(h, item(h, home, "1-21-5", "1-21-15-6"), "000901", "现金增利货币");
	}

	@Test
	public void etcContractUnSignFindsNoneSigned() {
		FundEtcContractUnSignActivity a = (FundEtcContractUnSignActivity) item(h, home, "1-21-5", "1-21-15-6");
		h.waitFor(() -> a.getListView().getAdapter() != null, 10);
		assertEquals(0, a.getListView().getAdapter().getCount());
	}

	@Test
	public void etcContractTodayFindsNoneSigned() {
		FundEtcContractTodayActivity a = (FundEtcContractTodayActivity) item(h, home, "1-21-5", "1-21-15-3");
		assertFalse(a.isFinishing());
		assertEquals("没有记录!", reply(h));
	}

	@Test
	public void etcContractHistroyFindsNoSignsInTheRange() {
		FundEtcContractHistroyActivity a = (FundEtcContractHistroyActivity) item(h, home, "1-21-5", "1-21-15-4");
		assertFalse(a.isFinishing());
		assertEquals("没有记录!", TradeScreens.answer(h, () -> TradeScreens.search(a)));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void etcContractReserveCashKeepsCashBack() {
		FundEtcContractReserveCashActivity a = (FundEtcContractReserveCashActivity) item(h, home, "1-21-5", "1-21-15-5");
		TradeScreens.assertFilledInOrder(a, R.id.money_type_spinner, R.id.current_money_edit, R.id.time_edit, R.id.modify_edit, R.id.ok_btn);
		h.waitFor(() -> a.timeEdit.getText().toString().contains("0.00"), 10);
		assertEquals("长期    0.00", a.timeEdit.getText().toString());
		// nothing typed: the screen asks for an amount
		a.findViewById(R.id.ok_btn).performClick();
		AppHarness.idle();
		assertEquals("请输入预留资金", ShadowToast.getTextOfLatestToast());
		a.modifyEdit.setText("6000");
		a.findViewById(R.id.ok_btn).performClick();
		h.waitFor(() -> a.timeEdit.getText().toString().contains("6000.00"), 10);
		assertEquals("预留资金设置成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("长期    6000.00", a.timeEdit.getText().toString());
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void etcContractAccountOpenOpensTheShanghaiTaAccount() {
		FundEtcContractAccountOpenActivity a = (FundEtcContractAccountOpenActivity) item(h, home, "1-21-5", "1-21-15-7");
		TradeScreens.assertFilledInOrder(a, R.id.account_open_company, R.id.account_open_stockaccount, R.id.account_open_type, R.id.account_open_card_type, R.id.account_open_card_no, R.id.account_open_mobile, R.id.ok_btn);
		// the holder account of the login, the id and the mobile of the client's information (415)
		h.waitFor(() -> a.cardNoEdit.getText().length() > 0, 10);
		assertEquals("A100200300", a.stockAccountSpinner.getSelectedItem().toString());
		assertEquals("110101198001011234", a.cardNoEdit.getText().toString());
		assertEquals("13800138000", a.mobileEdit.getText().toString());
		TradeScreens.accept(h, a.okButton);
		h.waitFor(() -> TradeScreens.message().contains("开户请求发送成功"), 10);
		// asked again (7414), the account stands: the screen says so and its button is off
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("沪市TA账号已开"), 10);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		assertFalse(a.okButton.isEnabled());
	}

	@Test
	public void etcContractAgreementSignShowsItIsUnsigned() {
		FundEtcContractAgreementSignActivity a = (FundEtcContractAgreementSignActivity) item(h, home, "1-21-5", "1-21-15-8");
		assertTrue(AppHarness.texts(a).contains("未签署"));
	}

	@Test
	public void itemShowsTheRowItWasGiven() {
		// no menu id leads here: the detail of a list row, handed over as ActivityNavigator's callback packet
		TableRow2 row = new TableRow2(103, 403);
		ActivityNavigator.startWithCallback(home, row, new Intent(), "1-21-5-6");
		h.follow();
		FundItemActivity a = (FundItemActivity) h.start(new Intent(home, FundItemActivity.class).putExtra("activity_id", "1-21-5-6"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void searchOpens() {
		FundSearchActivity a = (FundSearchActivity) TradeScreens.start(h, home, FundSearchActivity.class, "1-21-5");
		assertFalse(a.isFinishing());
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void openAccountOpensAFundAccountWithTheClientsDetails() {
		FundOpenAccountActivity a = (FundOpenAccountActivity) TradeScreens.start(h, home, FundOpenAccountActivity.class, "1-21-5");
		TradeScreens.assertFilledInOrder(a, R.id.register_department_spinner, R.id.client_number_et, R.id.id_type_spinner, R.id.id_number_et,
				R.id.post_code_et, R.id.fax_number_et, R.id.cell_number_et, R.id.tel_number_et, R.id.client_occupation_spinner, R.id.client_sex_spinner,
				R.id.client_earning_spinner, R.id.client_education_spinner, R.id.client_statement1_spinner, R.id.client_statement2_spinner, R.id.fund_ok_button);
		// the client's information (415) of the account logged in, and the companies (7417) to choose from
		h.waitFor(() -> a.idNumberEt.getText().length() > 0 && a.departmentSpinner.getCount() > 0, 10);
		assertEquals("张三", a.clientNumberEt.getText().toString());
		assertEquals("110101198001011234", a.idNumberEt.getText().toString());
		assertEquals("100033", a.postCodeEt.getText().toString());
		assertEquals("010-66668888", a.telNumberEt.getText().toString());
		// no post code: the screen asks for one and sends nothing
		a.postCodeEt.setText("");
		a.findViewById(R.id.fund_ok_button).performClick();
		AppHarness.idle();
		assertEquals("邮政编码不能为空！", TradeScreens.message().trim());
		a.postCodeEt.setText("100033");
		// 鼎盛基金 (12), the company without an account
		int company = 0;
		while (!"12".equals(String.valueOf(a.departmentSpinner.getItemAtPosition(company)))) {
			company++;
		}
		a.departmentSpinner.setSelection(company);
		a.findViewById(R.id.fund_ok_button).performClick();
		h.waitFor(() -> TradeScreens.message().contains("基金开户成功"), 10);
		String shown = TradeScreens.waitShown(h, item(h, home, "1-21-5", "1-21-5-10"), "鼎盛基金", "12100200300");
		assertTrue(shown, shown.contains("鼎盛基金") && shown.contains("12100200300"));
	}
}
