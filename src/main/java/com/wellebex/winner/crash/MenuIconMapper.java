/*
 * Builds the icon grid of trade functions for a module. The singleton's constructor fills the
 * static code-to-drawable map, choosing one of two icon sets by MenuConfig.menuMode.
 * getFunctionsForModule then reads the module's child items from the quote manager and turns each
 * into a MenuNode with its mapped icon. It then removes the codes that the data store marks as
 * hidden. The map is filled only by that constructor, so getInstance must run before
 * getFunctionsForModule, or every listed item becomes the securities node.
 */
package com.wellebex.winner.crash;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuConfig;
import com.wellebex.winner.application.menu.MenuItems;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class MenuIconMapper {
    /**
     * Creates the one instance lazily on the first call; creating it is what fills iconMap.
     */
    public static MenuIconMapper getInstance() {
        if (instance == null)
            instance = new MenuIconMapper();
        return instance;
    }

    /**
     * Returns a new list in the quote manager's order, using each item's caption as the node label
     * and its name as the node code.
     */
    public static ArrayList<MenuNode> getFunctionsForModule(String moduleId) {
        ArrayList<TradeFunctionItem> menus = WinnerApplication.getInstance().getQuoteManager().getChildItems(moduleId, "main_function");
        ArrayList<MenuNode> functionMenus = new ArrayList<MenuNode>();
        for (int i = 0; i < menus.size(); i++) {
            // 遮盖注销按钮
            if (menus.get(i).getName().equals("1-21-3")) {
                continue;
            }
            String code = menus.get(i).getName();
            String name = menus.get(i).getCaption();
            // An item whose code has no icon is replaced by the shared MenuItems.securities node,
            // so its own caption and code are not carried into the list.
            if (iconMap.get(code) == null) {
                functionMenus.add(MenuItems.securities);
            } else {
                functionMenus.add(new MenuNode(name, iconMap.get(code), code));
            }
        }
        // Hidden filtering works on the built nodes, so it matches their routes rather than the
        // raw item names.
        removeHiddenFunctions(functionMenus);
        return functionMenus;
    }

    /**
     * Removes in place each node whose route is non-empty, is listed in the data store's hidden
     * codes and is absent as a key from its hidden map; a code present in both collections stays
     * visible.
     */
    private static void removeHiddenFunctions(List<MenuNode> functionMenuNodeList) {
        // 获取隐藏按钮列表
        Set<String> hideFunctionCodeSet = WinnerApplication.getInstance().getDataStore().getHiddenCodes();

        HashMap<String, String> hiddenFunCodeMap = WinnerApplication.getInstance().getDataStore().getHiddenMap();
        int menuNum = functionMenuNodeList.size();
        for (int index = 0; index < menuNum; ++index) {
            String query = functionMenuNodeList.get(index).getRoute();
            if (query != null && !"".equals(query) && hideFunctionCodeSet.contains(query) && !hiddenFunCodeMap.containsKey(query)) {
                // After a removal the index steps back and the bound shrinks, so the element that
                // shifts into the freed slot is still checked: for [A, B, C] with B hidden, index
                // 1 drops B, goes back to 0, then advances to 1 and tests C.
                functionMenuNodeList.remove(index);
                index--;
                menuNum--;
            }
        }
        return;
    }

    /**
     * Fixed order of twelve quote-side menu nodes, independent of iconMap.
     */
    public static final MenuNode functions[] = {
            MenuItems.watchlist, MenuItems.ranking, MenuItems.sectorBlock, MenuItems.marketIndex, MenuItems.ddeList, MenuItems.futures, MenuItems.fundQuote, MenuItems.hkStock, MenuItems.foreignQuote,
            MenuItems.forex, MenuItems.news, MenuItems.home};
    private static MenuIconMapper instance;
    /**
     * Keyed by function code; static, so it is shared by every call, and filled only by the
     * constructor.
     */
    private static HashMap<String, Integer> iconMap = new HashMap<String, Integer>();

    private MenuIconMapper() {
        // Mode 2 takes the mi_btn_* drawables and every other mode the menu_selector_* ones; a
        // code added to one branch needs its own entry in the other, or in that mode it falls back
        // to the securities node.
        if (MenuConfig.menuMode == 2) {
            // 证券
            iconMap.put("1-21-4", R.drawable.mi_btn_zhengquan);
            // Lookups are exact string matches, so a sub-code like this needs its own key even
            // when it shows the same drawable.
            iconMap.put("1-21-4-27", R.drawable.mi_btn_zhengquan);
            // 基金
            iconMap.put("1-21-5", R.drawable.mi_btn_jijin);
            // 三板
            iconMap.put("1-21-8", R.drawable.mi_btn_sanban);
            iconMap.put("1-21-30", R.drawable.mi_btn_sanban);
            // 报价回购
            iconMap.put("1-21-11", R.drawable.mi_btn_baojiahuigou);
            // 多银行
            iconMap.put("1-21-7", R.drawable.mi_btn_duoyinhang);
            // 银证转账
            iconMap.put("1-21-6", R.drawable.mi_btn_yinzhengzhuanzhang);
            // 融资融券
            iconMap.put("1-21-9", R.drawable.mi_btn_rzrq);
            // 现金宝
            iconMap.put("1-21-17", R.drawable.mi_btn_xianjinbao);
            // 新股申购
            iconMap.put("1-21-52", R.drawable.ipo_xgsg);
            // moneyaryFund
            iconMap.put("1-21-13", R.drawable.mi_btn_moneyary_fund);

            // 安全认证
            iconMap.put("1-21-20", R.drawable.mi_btn_anquan);
            // 注销
            iconMap.put("1-21-3", R.drawable.mi_btn_zhuxiao);
            // 修改密码
            iconMap.put("1-21-2", R.drawable.mi_btn_mimaxiugai);
            // 多金融交易
            iconMap.put("1-21-21", R.drawable.mi_btn_duojinrongchanping);

            // 转融通融资
            iconMap.put("1-21-22-2", R.drawable.mi_zhuanrongtongyueding);
            // 转融通融劵
            iconMap.put("1-21-22-1", R.drawable.mi_zhuanrongtongchujie);
            // 专项融资融券
            iconMap.put("1-21-22-3", R.drawable.mi_zhuanxiangrongzirongquan);


            // Both codes reuse the drawable mapped to 1-21-17.
            iconMap.put("1-21-23", R.drawable.mi_btn_xianjinbao);
            iconMap.put("1-21-24", R.drawable.mi_btn_xianjinbao);
            // Only this branch maps 1-21-10, so in the other mode that code gets the securities
            // node.
            iconMap.put("1-21-10", R.drawable.mi_btn_zhanghaoqiehuan);
            // 股票质押
            iconMap.put("1-51", R.drawable.menu_gupiaozhiya);

            // The other branch maps this code to a different drawable.
            iconMap.put("1-21-39", R.drawable.mi_hugangtong);
            // 新易融快易融
            iconMap.put("1-21-33", R.drawable.mi_xinyirong);
            iconMap.put("1-21-34", R.drawable.mi_kuaiyirong);

        } else {
            // 证券
            iconMap.put("1-21-4", R.drawable.menu_selector_zhengquan);
            iconMap.put("1-21-4-27", R.drawable.menu_selector_zhengquan);
            // 基金
            iconMap.put("1-21-5", R.drawable.menu_selector_jijin);
            // 三板
            iconMap.put("1-21-8", R.drawable.menu_selector_sanban);
            iconMap.put("1-21-30", R.drawable.menu_selector_sanban);
            // 报价回购
            iconMap.put("1-21-11", R.drawable.menu_selector_baojiahuigou);
            // 多银行
            iconMap.put("1-21-7", R.drawable.menu_selector_duoyinhang);
            // 银证转账
            iconMap.put("1-21-6", R.drawable.menu_selector_yinzhengzhuanzhang);
            // 融资融券
            iconMap.put("1-21-9", R.drawable.menu_selector_rzrq);
            // 现金宝
            iconMap.put("1-21-17", R.drawable.menu_selector_xinjinbao);
            // 新股申购
            iconMap.put("1-21-52", R.drawable.ipo_xgsg);
            // ETF申赎
            iconMap.put("1-21-13", R.drawable.menu_selector_etf);

            // 通用认证
            iconMap.put("1-21-20", R.drawable.menu_selector_tongyirenzheng);
            // 注销
            iconMap.put("1-21-3", R.drawable.menu_selector_zhuxiao);
            // 修改密码
            iconMap.put("1-21-2", R.drawable.menu_selector_mimaxiugai);
            // 多金融交易
            iconMap.put("1-21-21", R.drawable.menu_selector_jiaoyi);

            // 转融通融资
            iconMap.put("1-21-22-2", R.drawable.menu_selector_convention);
            // 转融通融劵
            iconMap.put("1-21-22-1", R.drawable.menu_selector_loan);
            // 专项融资融券
            iconMap.put("1-21-22-3", R.drawable.menu_selector_zxrzrq);


            iconMap.put("1-21-23", R.drawable.menu_selector_xinjinbao);
            iconMap.put("1-21-24", R.drawable.menu_selector_xinjinbao);
            // 股票质押
            iconMap.put("1-51", R.drawable.menu_gupiaozhiya);

            // Here 1-21-39 reuses the drawable that mode 2 gives to 1-21-20.
            iconMap.put("1-21-39", R.drawable.mi_btn_anquan);
            // 新易融快易融
            iconMap.put("1-21-33", R.drawable.mi_xinyirong);
            iconMap.put("1-21-34", R.drawable.mi_kuaiyirong);
        }
    }

}
