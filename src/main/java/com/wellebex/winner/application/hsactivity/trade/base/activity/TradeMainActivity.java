/*
 * Trade main screen: a tab list whose tabs and items come from the quote manager, chosen by the
 * current account's menu type and this activity's id. Each tab's item list is fetched once and
 * cached by tab name. Create finishes immediately when there is no current account; otherwise it
 * sets the adapter, adds the tabs and clicks the first one. With lock enabled, the left home
 * button and the back key close the soft keyboards or show the exit dialog. In menu mode 2, touch
 * events also feed a gesture detector built on TradeMainSwipeGestureListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeDialogProvider;
import com.wellebex.winner.application.hsactivity.trade.base.items.MenuAdapter;
import com.wellebex.winner.application.menu.MenuConfig;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.MenuIconMapper;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交易主界面
 */
public class TradeMainActivity extends AbstractTradeTabListActivity implements TradeDialogProvider {

    /**
     * Created with the field, so it exists before onWellebexCreate registers it on the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new TradeMainItemClickListener(this);

    private GestureDetector gestureDetector;
    GestureDetector.OnGestureListener gestureListener = new TradeMainSwipeGestureListener(this);
    protected boolean gestureConsumed = false;
    /**
     * Item lists keyed by tab id string and created lazily in loadTabData; nothing here removes
     * entries, so each tab's items are fetched only once per activity.
     */
    private HashMap<String, ArrayList<TradeFunctionItem>> listCache;
    private MenuAdapter listAdapter;

    /**
     * Menu mode 2 takes priority over any business type; after that, business types 1, 3 and 2 are
     * checked in that order. No session, or a session of none of those types, falls back to
     * "1-21-1".
     */
    static void openTradeHomePage(TradeMainActivity activity) {
        ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
        if (session != null) {
            if (MenuConfig.menuMode == 2) {
                ActivityNavigator.openPage(activity, "1-21-32");
            } else if (session.isBusinessType1()) {
                ActivityNavigator.openPage(activity, "1-21-4");
            } else if (session.isBusinessType3()) {
                ActivityNavigator.openPage(activity, "1-21-9");
            } else if (session.isBusinessType2()) {
                ActivityNavigator.openPage(activity, "2-6");
            } else {
                ActivityNavigator.openPage(activity, "1-21-1");
            }
        } else {
            ActivityNavigator.openPage(activity, "1-21-1");
        }
    }

    private void refreshList(ArrayList<TradeFunctionItem> items) {
        // onListLoaded runs before the adapter receives the items, so a subclass sees each list
        // before it is displayed.
        onListLoaded(items);
        listAdapter.setItems(items);
        listAdapter.notifyDataSetChanged();
    }

    // 打开菜单中当前页面的下一页，没有下一页时回到首页
    static boolean openNextPage(TradeMainActivity activity) {
        MenuIconMapper.getInstance();
        ArrayList<MenuNode> list = MenuIconMapper.getFunctionsForModule(activity.getAccountType());
        // Searches from the end, so if the current route appears twice, the last occurrence
        // decides. With routes A, B, C and current B, the search stops at 1 and C opens; with
        // current C, next is 3, past the end, so "1-21-32" opens.
        int i = list.size() - 1;
        int next;
        while (true) {
            if (i < 0) {
                next = -1;
                break;
            }
            if (list.get(i).getRoute().equals(activity.getActivityId())) {
                next = i + 1;
                break;
            }
            i--;
        }
        if (next < 0 || next >= list.size()) {
            ActivityNavigator.openPage(activity, "1-21-32");
        } else {
            ActivityNavigator.openPage(activity, list.get(next).getRoute());
        }
        // Returns true whether a neighbouring page or the fallback page was opened.
        return true;
    }

    // 打开菜单中当前页面的上一页，没有上一页时回到首页
    static boolean openPreviousPage(TradeMainActivity activity) {
        MenuIconMapper.getInstance();
        ArrayList<MenuNode> list = MenuIconMapper.getFunctionsForModule(activity.getAccountType());
        // Searches from the start, so the first occurrence decides. With routes A, B, C and
        // current A, previous is -1 and "1-21-32" opens; a route that is not found also gives -1.
        int i = 0;
        int previous;
        while (true) {
            if (i >= list.size()) {
                previous = -1;
                break;
            }
            if (list.get(i).getRoute().equals(activity.getActivityId())) {
                previous = i - 1;
                break;
            }
            i++;
        }
        if (previous < 0) {
            ActivityNavigator.openPage(activity, "1-21-32");
        } else {
            ActivityNavigator.openPage(activity, list.get(previous).getRoute());
        }
        return true;
    }

    /**
     * The session must be non-null, which onWellebexCreate checks before the activity is built.
     */
    final String getAccountType() {
        return getMenuType();
    }

    @Override
    protected final void loadTabData(Object tabId) {

        // A null tab id leaves the list as it is.
        if (tabId != null) {
            String currentTabId = tabId.toString();
            if (listCache == null) {
                listCache = new HashMap<String, ArrayList<TradeFunctionItem>>(2);
            }
            ArrayList<TradeFunctionItem> items;
            // The check uses containsKey, so a null list returned by getItems is cached as well
            // and then passed to refreshList.
            if (listCache.containsKey(currentTabId)) {
                items = listCache.get(currentTabId);
            } else {
                items = getWinnerApplication().getQuoteManager().getItems(getAccountType(), getActivityId(),
                        currentTabId);
                listCache.put(currentTabId, items);
            }
            refreshList(items);
        }
    }

    protected void openActivityWithTitle(String actionId, String title) {
        // A new Intent carries only the "title" extra; ActivityNavigator resolves the page from
        // actionId.
        Intent intent = new Intent();
        intent.putExtra("title", title);
        ActivityNavigator.openPageWithIntent(this, actionId, intent);
    }

    /**
     * Hook with an empty body, called by refreshList before each list reaches the adapter;
     * subclasses can override it.
     */
    protected void onListLoaded(ArrayList<TradeFunctionItem> items) {

    }

    @Override
    protected final boolean handleMenuItemClick(View view, MenuNode node) {
        String action = node.getRoute();
        // Only route "1-21-3" is intercepted: it asks for logout confirmation through
        // TradeMainLogoutListener and returns true to consume the click. Any other route returns
        // false, which leaves the click to the caller.
        if (action != null && action.equals("1-21-3")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TradeMainActivity.this)
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle("温馨提示")
                    .setMessage("是否注销当前账号");
            // This overrides the earlier setCancelable(true), so back or an outside tap cannot
            // dismiss the dialog; only its buttons close it.
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, new TradeMainLogoutListener(this));
            builder.setNegativeButton(android.R.string.cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only observes events: its result is ignored, and every event still goes to
        // super.dispatchTouchEvent.
        if (AccountConstants.gestureEnabled && gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return WinnerApplication.getInstance().getQuoteManager().getFunctionCaption(getActivityId());
    }

    @Override
    public void handleLeftHomeButton() {
        // With lock enabled, any showing keyboard is hidden and the exit dialog is shown in the
        // same step, instead of the default home behaviour.
        if (WinnerApplication.getInstance().getDataStore().isLockEnabled()) {
            if ((softKeyBoard != null && softKeyBoard.isKeyboardShowing())
                    || (auxSoftKeyBoard != null && auxSoftKeyBoard.isKeyboardShowing())) {
                hideSoftKeyBoards();
            }
            WinnerApplication.getInstance().showExitDialog(TradeMainActivity.this);
        } else {
            super.handleLeftHomeButton();
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Without a current account the activity finishes before super.onWellebexCreate, so no
        // adapter or tabs are set up and getAccountType is never reached.
        if (getWinnerApplication().getAccountStore().getCurrentAccount() == null) {
            finish();
        } else {
            super.onWellebexCreate(savedInstanceState);
            listAdapter = new MenuAdapter(this);
            setListAdapter(listAdapter);
            setItemClickListener(itemClickListener);
            ArrayList<TradeFunctionItem> tradeFuncs = getWinnerApplication().getQuoteManager().getTabs(
                    getAccountType(), getActivityId());
            if (tradeFuncs != null && tradeFuncs.size() != 0) {
                for (int i = 0; i < tradeFuncs.size(); i++) {
                    TradeFunctionItem menu = tradeFuncs.get(i);
                    // Each tab's id is the item's name, which loadTabData uses as the cache key;
                    // the caption is only the visible label.
                    View view = addTab(menu.getCaption(), (Object) menu.getName());
                    // Only the first tab receives a click during creation.
                    if (i == 0) {
                        view.performClick();
                    }
                }
            } else {
                // With no tabs, the full item list is loaded with a null tab id and does not go
                // through the per-tab cache.
                resetTabs();
                ArrayList<TradeFunctionItem> items = getWinnerApplication().getQuoteManager().getItems(
                        getAccountType(), getActivityId(), null);
                refreshList(items);
            }
            // The detector is created only in menu mode 2, which is why dispatchTouchEvent checks
            // it for null.
            if (MenuConfig.menuMode == 2) {
                gestureDetector = new GestureDetector(this, gestureListener);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With lock enabled, back first hides a showing soft keyboard, and only when none is
        // showing does it open the exit dialog. Both branches return true, so back never reaches
        // the default handling here.
        if (WinnerApplication.getInstance().getDataStore().isLockEnabled() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if ((softKeyBoard != null && softKeyBoard.isKeyboardShowing())
                    || (auxSoftKeyBoard != null && auxSoftKeyBoard.isKeyboardShowing())) {
                hideSoftKeyBoards();
            } else {
                WinnerApplication.getInstance().showExitDialog(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Ignores the requested layout id and always inflates winner_trade_main_activity, so
        // subclasses get this layout whatever id they pass.
        super.setContentView(R.layout.winner_trade_main_activity);
    }

    static long lastUpdateTime = 0;
}
