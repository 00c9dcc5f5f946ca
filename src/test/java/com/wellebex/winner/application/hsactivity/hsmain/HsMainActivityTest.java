package com.wellebex.winner.application.hsactivity.hsmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.stub.MarketState.Security;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainViewScreensTest;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.menu.bar.ViewNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The main screen (menu "1-4") and the pages it shows with no arguments, their lists computed by the quote stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HsMainActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** the home page again on a second main screen (after the ranking screen), with the user's stock quoted */
    @Test
    public void homeShowsMyStockWithItsQuoteAgainAfterTheRanking() {
        h.behindLicence();
        assertTrue(h.connect());
        h.app.getCacheStore().setValue("my_stocks", "4353-600036");
        final String last = String.format("%.2f", h.standIns.market.find(0x1101, "600036").last / 1000f);
        final HsMainActivity main = (HsMainActivity) h.open("1-4");
        assertTrue(h.waitFor(() -> AppHarness.texts(main).contains(last), 10));
        assertTrue(h.waitForText(h.open(main, "1-9"), topRiser(0x1101), 10));
        final Activity again = h.open(main, "1-4");
        assertTrue(h.waitFor(() -> AppHarness.texts(again).contains(last), 10));
        List<String> shown = AppHarness.texts(again);
        assertTrue(shown.toString(), shown.contains("我的自选") && shown.contains("600036"));
        // at a phone's 480x800 px the home page shows with room below the title bar, and the title bar its settings button
        AppHarness.layOut(again);
        View page = ((ViewGroup) again.findViewById(R.id.main_up_layout)).getChildAt(0);
        assertTrue(AppHarness.hasRoom(page) && AppHarness.hasRoom(again.findViewById(R.id.set_button)));
    }

    /** 自选 of the bottom menu after the start: before any stock is added the page lists none and the saved list stays empty; then it lists just the stocks the user added, with the stand-in's last price and percent after the market moved */
    @Test
    public void bottomMenuMyStocksListsTheAddedStocksAsTheMarketMoves() {
        h.behindLicence();
        assertTrue(h.config());
        final HsMainActivity main = (HsMainActivity) h.open("1-4");
        press(main, "自选");
        final ListView list = (ListView) main.findViewById(R.id.mystock_listView);
        assertEquals(new ArrayList<String>(), rows(list));
        assertEquals("", h.app.getCacheStore().getValue("my_stocks"));
        h.app.getCacheStore().addMyStock(new SecurityKey("600036", 0x1101));
        h.app.getCacheStore().addMyStock(new SecurityKey("000858", 0x1201));
        press(main, "首页");
        press(main, "自选");
        final Security[] mine = { h.standIns.market.find(0x1101, "600036"), h.standIns.market.find(0x1201, "000858") };
        assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(mine[0]) && h.standIns.quote.subscribed(mine[1]), 10));
        h.waitFor(() -> myStocks(mine).equals(rows(list)), 10);
        // steps until the stand-in has moved the stocks: the list follows their pushes
        List<String> before = myStocks(mine);
        for (int i = 0; i < 200 && before.equals(myStocks(mine)); i++) {
            h.standIns.market.step();
        }
        h.waitFor(() -> myStocks(mine).equals(rows(list)), 10);
        assertEquals(myStocks(mine), rows(list));
    }

    /** presses the button of the main screen's bottom menu that carries the label */
    public static void press(HsMainActivity main, String label) {
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.main_down_layout);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (label.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        AppHarness.idle();
    }

    /** the name, code, price and change of each row of the list (not its swipe menu's buttons) */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[] { R.id.stock_name, R.id.stock_code, R.id.stock_new_price, R.id.stock_change }) {
                rows.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return rows;
    }

    /** per stock its row as the my-stocks list shows it: name, code, the stand-in's last price and its percent against the previous close */
    private static List<String> myStocks(Security... stocks) {
        List<String> rows = new ArrayList<String>();
        for (Security s : stocks) {
            rows.addAll(Arrays.asList(s.name, s.code, String.format("%.2f", s.last / (double) MarketState.LEVEL),
                    String.format("%.2f%%", s.change() * 100.0 / s.prevClose)));
        }
        return rows;
    }

    /** the title bar's two product tabs: with their words on the product store (1-50) and the club (1-52), not shown on the home page or the info page (1-18) */
    @Test
    public void titleBarShowsTheProductTabsOnlyOnTheProductPages() {
        h.behindLicence();
        assertTrue(h.connect());
        HsMainActivity main = (HsMainActivity) h.open("1-4");
        View finance = main.findViewById(R.id.product_finance_btn);
        View info = main.findViewById(R.id.product_info_btn);
        View bar = (View) main.findViewById(R.id.screen).getParent();
        assertFalse(finance.isShown() || info.isShown());
        String[][] pages = { { "1-50", "理财产品", "青禾资讯" }, { "1-52", "乐投社理财", "乐投社资讯" }, { "1-18", "综合资讯" } };
        for (String[] page : pages) {
            ViewNavigator.getInstance().showView(page[0], null);
            AppHarness.idle();
            assertEquals(page[0], page.length == 3, finance.isShown());
            assertEquals(page[0], page.length == 3, info.isShown());
            assertEquals(Arrays.asList(page).subList(1, page.length), AppHarness.texts(bar));
        }
        ViewNavigator.getInstance().showView("1-4", null);
        AppHarness.idle();
        assertFalse(finance.isShown() || info.isShown());
    }

    /** the ranking (1-9), boards (1-10), futures (1-13), share transfer (1-48), Hong Kong (1-14) and fund (1-17) pages shown with a null Bundle */
    @Test
    public void pagesShownWithNoArgumentsOpenOnTheirDefaults() {
        h.behindLicence();
        assertTrue(h.connect());
        assertTrue(h.priceTable());
        Activity ranking = h.open("1-9");
        // 上证A股 (0x1101) sorted by rise, highest first
        assertTrue(h.waitForText(ranking, "上证A股", 10) && h.waitForText(ranking, topRiser(0x1101), 10));
        ViewNavigator.getInstance().showView("1-10", null);
        assertTrue(h.waitForText(ranking, "板块名称", 10));
        // 期货行情 (1-13): the market menu's first entry, the lowest futures market of the price table
        // (the stand-in's 0x4000); the market moves: each row follows its contract
        ViewNavigator.getInstance().showView("1-13", null);
        final List<Security> contracts = new ArrayList<Security>();
        for (Security s : h.standIns.market.all()) {
            if (s.market == 0x4000) {
                contracts.add(s);
            }
        }
        assertTrue(h.waitFor(() -> listed(ranking, contracts) != null, 10));
        h.standIns.market.step();
        h.waitFor(() -> standIn(contracts).equals(listed(ranking, contracts)), 10);
        assertEquals(standIn(contracts), listed(ranking, contracts));
        Activity shareTransfer = h.open(ranking, "1-48");
        assertTrue(h.waitForText(shareTransfer, "协议转让", 10));
        // a missing market reads as the Hong Kong market: its stocks
        Activity hk = h.open(ranking, "1-14");
        assertTrue(h.waitForText(hk, "港股", 10) && h.waitForText(hk, topRiser(0x2601), 10));
        // the fund companies (650) that the quote stand-in lists from its funds (name, code, how many funds)
        Activity fund = h.open(ranking, "1-17");
        String shown = TradeScreens.waitShown(h, fund, "远航基金 80 1", "恒信基金 47 1", "远航基金 49 1");
        assertTrue(shown, shown.contains("远航基金 80 1  | 恒信基金 47 1  | 远航基金 49 1"));
    }

    /** the title's search: ETF typed with the keys of the keyboard's letter board; the securities the lookup (218) offers show in the list within the window */
    @Test
    public void homeSearchOffersWhatLettersTypedOnTheKeysFind() {
        h.behindLicence();
        assertTrue(h.connect());
        HsMainActivity main = (HsMainActivity) h.open("1-4");
        main.findViewById(R.id.search_button).performClick();
        AppHarness.idle();
        PopupWindow window = Shadows.shadowOf(h.app).getLatestPopupWindow();
        View keyboard = window.getContentView();
        keyboard.findViewById(R.id.num_abc).performClick();
        for (int key : new int[] { R.id.eng_e, R.id.eng_t, R.id.eng_f }) {
            keyboard.findViewById(key).performClick();
        }
        assertEquals("ETF", ((TextView) keyboard.findViewById(R.id.code_edit)).getText().toString());
        // the stand-in's Shanghai and Shenzhen securities whose name holds ETF, as rows of the list
        final List<String> found = new ArrayList<String>();
        for (Security s : h.standIns.market.all()) {
            if ((s.market & 0xF000) == 0x1000 && s.name.contains("ETF")) {
                found.add(s.name);
            }
        }
        final ListView list = (ListView) keyboard.findViewById(R.id.stock_list);
        assertTrue(found.toString(), h.waitFor(() -> AppHarness.texts(list).containsAll(found), 10));
        // the last of them above the keys, the keys within the window
        View row = list.getChildAt(found.size() - 1);
        View key = keyboard.findViewById(R.id.eng_e);
        int[] at = new int[2];
        int[] keyAt = new int[2];
        row.getLocationInWindow(at);
        key.getLocationInWindow(keyAt);
        assertTrue(at[1] >= 0 && at[1] + row.getHeight() <= keyAt[1] && keyAt[1] + key.getHeight() <= window.getHeight());
    }

    /** the figures of each contract under the futures list's titles */
    private static List<Map<String, String>> standIn(List<Security> contracts) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Security s : contracts) {
            rows.add(MainViewScreensTest.futuresColumns(s, 2));
        }
        return rows;
    }

    /** the rows of the contracts under the futures list's titles; null while the list lacks one */
    private static List<Map<String, String>> listed(Activity screen, List<Security> contracts) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Security s : contracts) {
            rows.add(MainViewScreensTest.shownColumns(screen, s.name, MainViewScreensTest.futuresColumns(s, 2).keySet()));
        }
        return rows.contains(null) ? null : rows;
    }

    /** the name of the stock of the market (0: every A share) that rose most, as the stand-in ranks it */
    private String topRiser(int market) {
        Security top = null;
        for (Security s : h.standIns.market.all()) {
            boolean in = market == 0 ? !s.isIndex() && (s.market & 0xF000) == 0x1000 : s.market == market;
            if (in && (top == null || (double) s.change() / s.prevClose > (double) top.change() / top.prevClose)) {
                top = s;
            }
        }
        return top.name;
    }
}
