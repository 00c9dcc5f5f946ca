/*
 * Singleton title bar controller driven by page ids. bindActivity must run first: it installs the
 * custom title layout, looks up the widgets and attaches click listeners. After that, each update
 * call receives a menu id, the same kind of value ViewNavigator.showView broadcasts with its
 * page's getTitle(). update hides every optional control and then re-enables only those the page
 * needs, taking the title text from the page's MenuRegistry2 entry. For ids in ViewNavigator's
 * push or tab sets, update also records the id on the matching back stack, which
 * ViewNavigator.goBack later pops.
 */
package com.wellebex.winner.application.menu.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.HTProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.ProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QuanYouHuiView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.application.menu.MenuEntry;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.crash.StringUtils;

import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.Stack;

/**
 * 
 * TitleBar标题栏;作为观察者根据页面id更新标题栏控件。
 */
public final class TitleBarManager implements Observer {
	/**
	 * Created eagerly. Its field initialisers call ViewNavigator.getInstance(), so that singleton
	 * is built while this class initialises.
	 */
	private static TitleBarManager instance = new TitleBarManager();

	private TitleBarManager() {
	}

	public static TitleBarManager getInstance() {
		return instance;

	}

    /** title button */
    protected ImageButton leftBackButton;
    protected ImageButton searchButton;	//搜索按钮
    public RelativeLayout screenLayout;

    protected ImageButton setButton;
    ;
    protected ImageButton messageButton;    //消息按钮
    protected Button accountButton;    //账户按钮
    protected TextView titleText;
    protected TextView titleChild;
    private RelativeLayout titleLayout;
    private View lineView;
    protected LinearLayout titleOtherLayout;


    protected TextView editMyStock;
    private RadioGroup stockTabGroup;
    private RadioButton myStockRadio;
    private RadioButton stockNewsRadio;
    /**
     * Holds the activity passed to bindActivity. openSearch and openSettings cast it to
     * HsMainActivity, and the listeners read it at click time.
     */
    Context context;
    /**
     * ProductTabClickListener swaps the drawables and colours of these buttons, while update sets
     * their labels.
     */
    Button productFinanceBtn, productInfoBtn;

    /**
     * 适用于只有历史记录作为进入页面标记的view
     */
    Set<String> historyPageIds = ViewNavigator.getInstance().getPushPageIds();

    /**
     * 适用于只有Tab记录作为进入页面标记的view
     */
    Set<String> tabPageIds = ViewNavigator.getInstance().getTabPageIds();

    /**
     * Records id on a back stack. An empty stack is first seeded with def, so a previous entry
     * remains to peek after goBack pops id. id is pushed only when it differs from the top, so
     * repeated updates leave one entry. Example: on an empty stack, id "1-27" with default D gives
     * [D, "1-27"], and a second call with "1-27" changes nothing.
     */
    private static void pushPage(Stack<String> stack, String id, String def) {
        if (stack.isEmpty()) {
            stack.push(def);
        }
        if (!stack.peek().equals(id)) {
            stack.push(id);
        }
    }

    /**
     * A single TitleClickListener is shared by the back, search and settings buttons and tells
     * them apart by view id.
     */
    protected View.OnClickListener clickListener = new TitleClickListener(this);

    /**
     * Shared by both stock tab radio buttons.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new StockTabCheckedListener(this);

    /**
     * Shows the screen layout plus the back and search buttons, the set used by pages tracked on
     * the push and tab stacks.
     */
    private void showBaseViews() {

        screenLayout.setVisibility(View.VISIBLE);
        leftBackButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);

    }

    /**
     * 将TitleBar绑定到Activity
     *
     * @param activity Activity
     */
    public final void bindActivity(Activity activity) {
        // Stored first, so the listeners and openSearch/openSettings can use it later.
        context = activity;
        // Installs winner_title as the window's custom title layout, which the findViewById
        // lookups below search for the title widgets.
        activity.getWindow().setFeatureInt(
                Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
        screenLayout = (RelativeLayout) activity.findViewById(R.id.screen);
        // Only the "gszq" app_type config value gives the screen layout a different background.
        if ("gszq".equals(WinnerApplication.getInstance().getConfig().getValue("app_type"))) {
            if (screenLayout != null) {
                screenLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
            }
        }

        titleLayout = (RelativeLayout) activity.findViewById(R.id.title_layout);
        lineView = activity.findViewById(R.id.line_view);
        titleText = (TextView) activity.findViewById(R.id.title_text);
        titleChild = (TextView) activity.findViewById(R.id.title_child);
        messageButton = (ImageButton) activity.findViewById(R.id.message_button);

        leftBackButton = (ImageButton) activity.findViewById(R.id.left_back_button);
        searchButton = (ImageButton) activity.findViewById(R.id.search_button);
        accountButton = (Button) activity.findViewById(R.id.account_button);
        
        setButton = (ImageButton) activity.findViewById(R.id.set_button);

        editMyStock = (TextView) activity.findViewById(R.id.edit_my_stock);

        stockTabGroup = (RadioGroup) activity.findViewById(R.id.mystock_layout);
        myStockRadio = (RadioButton) activity.findViewById(R.id.my_stock);
        stockNewsRadio = (RadioButton) activity.findViewById(R.id.stock_news);

        titleOtherLayout = (LinearLayout) activity.findViewById(R.id.title_other_layout);
        productFinanceBtn = (Button) activity.findViewById(R.id.product_finance_btn);
        productInfoBtn = (Button) activity.findViewById(R.id.product_info_btn);

        // These null checks allow layouts that lack a control. The two stock radio buttons below
        // are used unchecked, so the layout must contain both.
        if (leftBackButton != null) {
            leftBackButton.setImageResource(R.drawable.home_title_btn_back);
            leftBackButton.setOnClickListener(clickListener);
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(clickListener);
            searchButton.setImageResource(R.drawable.home_title_search);
        }
        if (setButton != null) {
            setButton.setOnClickListener(clickListener);
        }
        if (editMyStock != null) {
            editMyStock.setOnClickListener(new EditStockClickListener(this));
        }
        myStockRadio.setOnCheckedChangeListener(checkedListener);
        stockNewsRadio.setOnCheckedChangeListener(checkedListener);

        if (accountButton != null) {
            accountButton.setOnClickListener(new AccountClickListener(this));
        }


    }


    /**
     * Sets the text directly; the next update call overwrites it with the registry title.
     */
    public final void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Returns the checked radio button's id, or -1 when none is checked, following RadioGroup's
     * convention.
     */
    public final int getCheckedTabId() {
        return stockTabGroup.getCheckedRadioButtonId();
    }

    /**
     * Returns true without navigating when the back button is hidden. Otherwise it returns
     * goBack's result, which is false after a back navigation.
     */
    public final boolean handleBack() {
        if (leftBackButton.getVisibility() != View.VISIBLE)
            return true;
        return ViewNavigator.getInstance().goBack();
    }

    public final void openSearch() {
        ((HsMainActivity)context).showSoftKeyBoard();
    }

    /**
     * Starts UserSetActivity with an explicit intent from the bound activity, which must be an
     * HsMainActivity.
     */
    public final void openSettings() {
        HsMainActivity activity = (HsMainActivity) context;
        Intent intent  = new Intent();
        intent.setClass(activity, UserSetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void update(Observable observable, Object id) {
        // A null or empty id leaves the title bar untouched.
        if (id == null) {
            return;
        }
        if (id.equals("")) {
            return;
        }
        // Every optional control is hidden first, so each page branch below only turns on what it
        // uses. titleText, stockTabGroup and lineView are handled separately.
        screenLayout.setVisibility(View.GONE);
        titleChild.setVisibility(View.GONE);
        messageButton.setVisibility(View.GONE);
        leftBackButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        setButton.setVisibility(View.GONE);
        editMyStock.setVisibility(View.GONE);
        titleOtherLayout.setVisibility(View.GONE);
        accountButton.setVisibility(View.GONE);



        // The id must be a key in MenuRegistry2's menu map, because getTitle is called on the
        // lookup result without a check.
        String currentPageTitle = MenuRegistry2.getInstance().getMenuMap().get(id).getTitle();

        /*消息按钮控制*/
        if (id.equals("1-4")) {
            // On "1-4", the message button appears only when function "1-22" is enabled, and each
            // such update attaches a new MessageClickListener.
            if (WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-22")) {
                messageButton.setImageResource(R.drawable.top_icon_message);
                messageButton.setVisibility(View.VISIBLE);
                messageButton.setOnClickListener(new MessageClickListener(this));

            } else {
                messageButton.setVisibility(View.GONE);
            }
        }

        /*自选股需要在标题标签栏*/
        if (!id.equals("1-7") && !id.equals("1-7-1")) {
            // Outside "1-7" and "1-7-1", the plain title is restored and the stock tab group
            // hidden, undoing what an update for those pages may have switched.
            if (titleText.getVisibility() == View.GONE) {
                titleText.setVisibility(View.VISIBLE);
            }
            if (stockTabGroup.getVisibility() == View.VISIBLE) {
                stockTabGroup.setVisibility(View.GONE);
            }
        }

        /*设置标题*/
        titleText.setText(currentPageTitle);
        // The divider line is visible by default; only the "1-4" branch below hides it.
        lineView.setVisibility(View.VISIBLE);
        /*控制界面表现*/
        if (id.equals("1-4")) {
            // Page "1-4" shows the screen layout, settings and search buttons, but no divider.
            screenLayout.setVisibility(View.VISIBLE);
            setButton.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);

        } else if (id.equals("1-52") || id.equals("1-50")) {
            // Pages "1-52" and "1-50" show the product tab pair, labelled according to the class
            // the menu entry targets. For any other target class, the labels keep whatever text
            // they had before.
            titleOtherLayout.setVisibility(View.VISIBLE);
            MenuEntry menuEntry = MenuRegistry2.getInstance().getMenuMap().get(id);
            if (menuEntry.getTargetClass() == QuanYouHuiView.class) {
                productFinanceBtn.setText("乐投社理财");
                productInfoBtn.setText("乐投社资讯");
            } else if (menuEntry.getTargetClass() == ProductStoreView.class) {
                productFinanceBtn.setText("理财产品");
                productInfoBtn.setText("青禾资讯");
            } else if (menuEntry.getTargetClass() == HTProductStoreView.class) {
                productFinanceBtn.setText("理财产品");
                productInfoBtn.setText("远帆资讯");
            }

            // One listener handles both buttons, telling them apart by id; each such update
            // replaces the listeners.
            View.OnClickListener productBtnListener = new ProductTabClickListener(this);
            productFinanceBtn.setOnClickListener(productBtnListener);
            productInfoBtn.setOnClickListener(productBtnListener);

        } else if (id.equals("1-7") || id
                .equals("1-7-1")) {
            // page holds the id as a String for the "1-7-1" check below.
            String page = String.valueOf(id);

            String tab = StringUtils.getSetting(context, ConfigKeys.MY_STOCK_TAB, (StockPosition) null);
            // The tab group is shown only when the stored setting is neither absent, empty nor
            // equal to the key name itself.
            if (tab != null && !tab.equals("") && !tab.equals(ConfigKeys.MY_STOCK_TAB)) {
                // Once shown this way, the tab group replaces the title until an update for
                // another page restores titleText.
                titleText.setVisibility(View.GONE);
                stockTabGroup.setVisibility(View.VISIBLE);
            }
            // "1-7-1" hides the edit and search controls, while "1-7" shows both.
            if (page.equals("1-7-1")) {
                editMyStock.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);
            } else {
                editMyStock.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.VISIBLE);
            }
            screenLayout.setVisibility(View.VISIBLE);
        } else if (id.equals("trade")) {
            // "trade" shows the account button alongside the screen layout.
            screenLayout.setVisibility(View.VISIBLE);
            accountButton.setVisibility(View.VISIBLE);
        } else if (historyPageIds.contains(id)) {
            // Push pages record themselves on ViewNavigator's page stack, seeded with
            // MenuRegistry2.quoteMenuId when empty, so goBack can return to the previous entry.
            Stack<String> historyStack = ViewNavigator.getInstance().getPageStack();
            pushPage(historyStack, (String) id, MenuRegistry2.quoteMenuId);
            showBaseViews();
        } else if (tabPageIds.contains(id)) {
            // Tab pages use the separate tab stack, which is seeded with "trade" when empty.
            Stack<String> historyStack = ViewNavigator.getInstance().getTabStack();
            pushPage(historyStack, (String) id, "trade");
            showBaseViews();
        } else if (id.equals("1-21-11")) {
            searchButton.setVisibility(View.GONE);
        } else {
            // Any other page shows the screen layout and the search button.
            screenLayout.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
        }
    }
}
