/*
 * Builds and drives a custom on-screen keyboard shown in a PopupWindow over the current Activity,
 * in one of four modes: code entry (0), quote search (1), futures search (2) and futures code
 * entry (3). showKeyboard inflates the layout for the mode on first use, fills keyButtons through
 * initButtons and wires the shared listeners through bindButtonListeners. It also shrinks the host
 * page's main layout or scroll view so the page stays visible above the popup, and hideKeyboard
 * dismisses the windows and restores that layout. inputText inserts key text into either the
 * keyboard's own codeEdit or the focused EditText, search text is debounced onto queryHandler by
 * postSearchDelayed, and history subscriptions reply to searchHandler. handleStockCode turns a
 * code into either a numeric shortcut page jump or an opened stock detail screen, and
 * setKeyboardMode discards the popup and key array so the next showKeyboard rebuilds them for the
 * new mode.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalAddActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 键盘类 <br>
 * <p/>
 * 根据键盘类型显示以下布局
 * <ul>
 * <li><b>0 常规键盘</b>：用来输入交易证券代码</li>
 * <li><b>1 行情搜索键盘</b>：用来搜索</li>
 * <li><b>2 期货搜索键盘</b></li>
 * <li><b>3 期货常规键盘</b></li>
 * </ul>
 */
public class MySoftKeyBoard {
    // 股票代码的分隔符
    public static String separator = ",";
    /**
     * Each entry is a short code and a display name joined by separator. filterMarketCodes
     * compares a filter against the start of the whole joined string, so in practice it matches on
     * the code part.
     */
    public static final String[] marketCodeNames = {
            "0" + MySoftKeyBoard.separator + "首页", "00" + MySoftKeyBoard.separator + "使用帮助",
            "03" + MySoftKeyBoard.separator + "上证指数", "04" + MySoftKeyBoard.separator + "深证成指",
            "31" + MySoftKeyBoard.separator + "创业板涨跌幅",
            "60" + MySoftKeyBoard.separator + "沪深A股",
            "61" + MySoftKeyBoard.separator + "上A涨幅",
            "62" + MySoftKeyBoard.separator + "上B涨幅",
            "63" + MySoftKeyBoard.separator + "深A涨幅",
            "64" + MySoftKeyBoard.separator + "深B涨幅",
            "65" + MySoftKeyBoard.separator + "上债涨幅",
            "66" + MySoftKeyBoard.separator + "深债涨幅",
            "999" + MySoftKeyBoard.separator + "上证指数",
            "666" + MySoftKeyBoard.separator + "中证指数"
    };

    /**
     * 屏幕宽度
     */
    int screenWidth = 0;
    /**
     * 屏幕高度
     */
    private int screenHeight = 0;

    /**
     * Top of the window's visible frame, read once in initLayoutMetrics. It sizes full-height
     * search popups and the one-time low-resolution height cut in showKeyboard.
     */
    private int statusBarTop = 0;
    /**
     * Page height left above a bottom keyboard: screen height minus popupHeight minus 70 dp. It is
     * applied to the main layout or the scroll view while the keyboard shows.
     */
    private int mainLayoutHeight = 0;

    /**
     * Same text that handleSiteCommand compares against as literals.
     */
    private final String tradeSiteCommand = ".help.site.trade";
    private final String quoteSiteCommand = ".help.site.quote";

    /**
     * 是否快速启动
     */
    boolean quickEntryEnabled = false;
    /**
     * 是否已经请求数据
     */
    volatile boolean queryPending = false;

    /**
     * 股票信息列表
     */
    StockEntry[] stockEntries;
    /**
     * Rebuilt by refreshSearchHistory with one StockEntry per parsable history key, newest first.
     */
    List<StockEntry> stockEntryList = new ArrayList<StockEntry>();
    /**
     * 配置的键盘类型顺序
     */
    ArrayList<String> keyboardTypes = new ArrayList<String>();
    /**
     * 键盘类型与布局的映射
     */
    LinkedHashMap<String, View> typeViews = new LinkedHashMap<String, View>();
    /**
     * PopupWindow对象
     */
    PopupWindow popupWindow;
    /**
     * Activity对象
     */
    Activity activity;
    /**
     * 键盘的类型
     */
    public int keyboardMode = 0;
    int currentIndex;
    /**
     * 代码编辑框
     */
    EditText codeEdit;
    /**
     * 清除输入
     */
    ImageView clearInputView;
    /**
     * 左上角退出按钮
     */
    ImageButton leftBackButton;
    /**
     * 取消按钮
     */
    private Button cancelButton;
    /**
     * 股票列表
     */
    ListView stockList;
    /**
     * 数据输入控件
     */
    EditText inputEdit;
    /***
     * 清除搜索历史按钮
     */
    TextView clearHistoryView;
    /**
     * 设置是否可输入
     */
    boolean inputEnabled = false;
    /***
     * 没有数据时的提示项
     */
    private View noDataView;
    /***
     * 没有数据时的提示布局
     */
    LinearLayout noDataLayout;

    /**
     * Release strings starting with "1." get the dialog animation; every later release uses the
     * input-method animation.
     */
    private int animationStyle = Build.VERSION.RELEASE.startsWith("1.") ? android.R.style.Animation_Dialog : android.R.style.Animation_InputMethod;
    /**
     * 键盘最外层的View对象
     */
    ViewGroup keyboardView;
    /**
     * 键盘上所有键的Button对象
     */
    Button[] keyButtons;
    /***
     * stock_screen 布局
     */
    LinearLayout stockScreenLayout;

    /**
     * Popup size passed to every update() call. Width is always the screen width; height depends
     * on the mode (see initLayoutMetrics) and can be cut once in showKeyboard.
     */
    private int popupWidth = 0;
    private int popupHeight = 0;

    /**
     * 发送搜索消息时的同步锁
     */
    SparseArray<String> cacheLock = new SparseArray<String>();

    /**
     * When non-null, refreshSearchHistory only posts a delayed refresh message instead of
     * resubscribing to the history keys.
     */
    StockListAdapter quoteRequest;
    /**
     * Last stock opened by handleStockCode, which also adds it to the history list.
     */
    StockPosition stockRequest;

    /**
     * 触屏监听事件
     */
    View.OnTouchListener touchListener = new ConsumeTouchListener(this);

    /**
     * bindButtonListeners attaches this to every non-null key button and to the futures delete and
     * OK buttons.
     */
    private View.OnTouchListener pressTouchListener = new KeyboardTouchListener(this);
    /**
     * 按键预览popup
     */
    PopupWindow pressPopup = null;
    /**
     * 按键提示信息控件
     */
    View pressPreviewView;
    /**
     * 键盘布局的高度
     */
    int keyHeight = 0;
    /**
     * 低分辨率下是否还需调整键盘高度
     */
    private boolean heightAdjusted = true;
    /**
     * 控制键盘显示高度的ScrollView对象
     */
    private ScrollView scrollView = null;
    /**
     * 主布局原来的布局参数
     */
    FrameLayout.LayoutParams mainLayoutParams;
    /**
     * Original scroll view params captured by setScrollView. showKeyboard and hideKeyboard only
     * build copies from them and never modify them, so the original size can be restored.
     */
    LinearLayout.LayoutParams scrollLayoutParams;

    /**
     * Delete and OK on the futures layouts are ImageButtons, so they are held apart from
     * keyButtons and wired separately.
     */
    ImageButton futuresDeleteButton;
    ImageButton futuresOkButton;

    /**
     * Receives replies to the history subscribe request and the delayed refresh message whose what
     * is 1.
     */
    Handler searchHandler = new StockListHandler(this);

    // 点击查询延时
    Handler queryHandler = new ShowResultRunnable(this);

    NamedSecurityKey[] quotes;

    /**
     * 是否使用代码编辑框
     */
    boolean useCodeEdit = true;

    /**
     * Each listener object is shared by every key of the same role; bindButtonListeners decides
     * which key gets which listener.
     */
    private View.OnClickListener digitClickListener = new DigitClickListener(this);

    private View.OnClickListener spaceClickListener = new SpaceClickListener(this);

    private View.OnClickListener futuresKeyClickListener = new FuturesKeyClickListener(this);

    private View.OnClickListener exitClickListener = new ExitClickListener(this);

    private View.OnClickListener enterClickListener = new EnterClickListener(this);

    /**
     * Set on every delete key, in both the futures and the normal layouts.
     */
    View.OnLongClickListener deleteLongClickListener = new DeleteLongClickListener(this);

    /**
     * 期货小数点点击事件监听
     */
    View.OnClickListener futuresPointClickListener = new FuturesPointClickListener(this);

    View.OnClickListener emptyClickListener = new EmptyClickListener(this);

    /**
     * 大小写切换监听
     */
    View.OnClickListener changeCaseClickListener = new ChangeCaseClickListener(this);

    View.OnClickListener switchLayoutClickListener = new KeyboardModeClickListener(this);

    /**
     * Set on the four futures exchange tabs.
     */
    View.OnClickListener futuresNameClickListener = new FuturesTabClickListener(this);

    View.OnClickListener clearInputClickListener = new ClearInputClickListener(this);

    View.OnClickListener deleteClickListener = new DeleteCharClickListener(this);

    /**
     * 期货合约按键数量(至少40)
     */
    private int futuresKeyCount;
    /**
     * 键盘布局上期货键盘各按键对应合约映射
     */
    HashMap<String, List<String>> futuresGroups;

    /**
     * ListView单击事件
     */
    private AdapterView.OnItemClickListener stockItemClickListener = new SuggestionItemClickListener(this);
    /**
     * Bitmap copy of the last pressed key. It is replaced by each createViewDrawable call and used
     * as the preview popup's background.
     */
    Bitmap viewSnapshot;

    /**
     * Only stores the activity; the public constructor chains through it.
     */
    private MySoftKeyBoard(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the history footer and no-data views, then reads the keyboard config and screen
     * metrics. The popup itself is not created until showKeyboard.
     */
    public MySoftKeyBoard(Activity activity, int keyboardMode) {
        this(activity);
        // Must be set before initLayoutMetrics below, which picks the popup height from
        // keyboardMode.
        this.keyboardMode = keyboardMode;

        clearHistoryView = new TextView(activity);
        clearHistoryView.setText("清除搜索历史");
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clearHistoryView.setTextColor(activity.getResources().getColor(R.color.stock_up_color));
        clearHistoryView.setMinHeight((int) activity.getResources().getDimension(R.dimen.fenshidata_numwidth));
        clearHistoryView.setBackgroundColor(activity.getResources().getColor(R.color.white_list_bg));
        clearHistoryView.setPadding(0, 0, 0, 12);
        clearHistoryView.setGravity(Gravity.RIGHT | Gravity.CENTER);
        clearHistoryView.setLayoutParams(layoutParams);
        clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_small));
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, so it has no container layout params until it is added
        // somewhere.
        noDataView = (LinearLayout) inflater.inflate(R.layout.search_no_data, null);

        initLayoutMetrics();
    }

    /**
     * Snapshots a view as a Drawable, or returns null when the snapshot cannot be taken.
     */
    private Drawable createViewDrawable(View anchor) {
        try {
            // Turning the cache off and on again discards any stale bitmap, so buildDrawingCache
            // renders the key as it looks now, pressed state included.
            anchor.setDrawingCacheEnabled(false);
            anchor.setDrawingCacheEnabled(true);
            anchor.buildDrawingCache();
            // Copies the cache bitmap so the snapshot stays valid after the view frees or rebuilds
            // its own cache.
            viewSnapshot = Bitmap.createBitmap(anchor.getDrawingCache());
            Drawable drawable = null;
            if (!viewSnapshot.isRecycled()) {
                drawable = new BitmapDrawable(activity.getResources(), viewSnapshot);
            }
            return drawable;
        } catch (Exception ignored) {
        }
        // Reached when any step throws, for example when getDrawingCache yields no bitmap. The
        // caller then keeps the preview's previous background.
        return null;
    }

    /**
     * 生成股票列表的数据项
     */
    static ArrayList buildStockItems(MySoftKeyBoard board, StockEntry[] entries) {
        // Each item is a map with the keys "exist" and "codeAndName", one per entry, in the same
        // order as entries.
        ArrayList items = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            Map item = new HashMap<>();
            // split treats separator as a regular expression. With "," a label like "03,上证指数"
            // gives ["03","上证指数"], and a label without a comma gives the whole label as parts[0].
            String[] parts = entries[i].label.split(separator);
            if (parts != null && parts.length > 0) {
                // Codes of three characters or fewer are shortcuts while quickEntryEnabled and get
                // the literal "kuaijie". For example, "60,沪深A股" is marked that way, while
                // "600000,…" goes to the my-stock lookup.
                if (parts[0].length() <= 3 && board.quickEntryEnabled) {
                    item.put("exist", "kuaijie");
                } else {
                    WinnerApplication app = (WinnerApplication) board.activity.getApplication();
                    // Stored as the string "true" or "false", from the my-stock lookup on the
                    // entry's key.
                    item.put("exist", "" + app.getMyStockManager().containsMyStock(entries[i].key));
                }
            }
            item.put("codeAndName", entries[i].label);
            items.add(item);
        }
        return items;
    }

    /**
     * 按前缀匹配市场代码
     */
    public static List<String> filterMarketCodes(String filter) {
        List<String> filteredNames = new ArrayList<String>();
        for (int i = 0; i < marketCodeNames.length; i++) {
            String name = marketCodeNames[i];
            // trim affects only the surrounding whitespace of each fixed entry. Filter "6" matches
            // 60 through 66 plus 666 (8 entries), "0" matches 0, 00, 03 and 04, and "" matches all
            // 14. A null filter throws NullPointerException.
            if (name.trim().startsWith(filter)) {
                filteredNames.add(marketCodeNames[i]);
            }
        }
        return filteredNames;
    }

    /**
     * 改变键盘布局的大小
     *
     * @param layoutParams 要设置的布局的宽, 高对象
     */
    private void setScrollLayoutParams(LinearLayout.LayoutParams layoutParams) {
        // Null params leave the scroll view as it is. This is how showKeyboard and hideKeyboard
        // skip resizing when setScrollView was never called.
        if (scrollView != null && layoutParams != null)
            scrollView.setLayoutParams(layoutParams);
    }

    /**
     * 显示按键预览窗口
     */
    static void showPressPreview(MySoftKeyBoard board, View key) {
        // Closes any earlier preview before a new one is positioned.
        board.dismissPressPreview();
        key.getLeft();
        // Measured on the first press and cached, because a view's height is still 0 before
        // layout. Which container is measured depends on keyboardMode.
        if (board.keyHeight == 0) {
            if (board.keyboardMode == 2) {
                board.keyHeight = board.popupWindow.getContentView().findViewById(R.id.keyboard_futures).getHeight();
            } else if (board.keyboardMode == 3) {
                board.keyHeight = board.popupWindow.getContentView().findViewById(R.id.keyborad_futures_id).getHeight();
            } else {
                board.keyHeight = board.popupWindow.getContentView().findViewById(R.id.keyborad_id).getHeight();
            }
        }
        View parent = (View) key.getParent();
        int parentId = parent.getId();
        if (parentId == R.id.a_line_layout) {
            parent.getParent();
        } else if (parentId == R.id.z_line_layout) {
            parent.getParent();
        } else if (parentId == R.id.linearLayout_futures_dl_first
                || parentId == R.id.linearLayout_futures_dl_second
                || parentId == R.id.linearLayout_futures_zz_first
                || parentId == R.id.linearLayout_futures_zz_second
                || parentId == R.id.linearLayout_futures_sh_first
                || parentId == R.id.linearLayout_futures_sh_second) {
            if (parentId == R.id.linearLayout_futures_zz_first
                    || parentId == R.id.linearLayout_futures_dl_second
                    || parentId == R.id.linearLayout_futures_zz_second
                    || parentId == R.id.linearLayout_futures_sh_second) {
                DisplayMetrics metrics = new DisplayMetrics();
                board.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float density = metrics.density;
            }
            parent.getParent();
        }
        // The preview is 6/5 of the key width and 4/3 of its height, so a 100×90 px key gives a
        // 120×120 px preview.
        int previewWidth = key.getWidth() * 6 / 5;
        int previewHeight = key.getHeight() * 4 / 3;
        // The preview view and its popup are created together on first use, so a non-null
        // pressPreviewView implies a non-null pressPopup; dismissPopups relies on this.
        if (board.pressPreviewView == null) {
            View previewLayout = board.activity.getLayoutInflater().inflate(R.layout.keyboard_presspriview_item, null);
            board.pressPreviewView = previewLayout.findViewById(R.id.title_text);
            board.pressPopup = new PopupWindow(previewLayout);
        }
        int[] location = new int[2];
        key.getLocationOnScreen(location);
        int keyWidth = key.getWidth();
        // A failed snapshot leaves the preview's previous background in place.
        Drawable drawable = board.createViewDrawable(key);
        if (drawable != null) {
            board.pressPreviewView.setBackgroundDrawable(drawable);
        }
        try {
            // Shown first at the raw key position, then moved and resized by update below. A
            // RuntimeException while showing is only logged.
            board.pressPopup.showAtLocation(board.activity.getWindow().getDecorView(), Gravity.LEFT | Gravity.BOTTOM, location[0], location[1]);
            // Capped so the preview never exceeds the screen width.
            if (previewWidth > board.screenWidth) {
                previewWidth = board.screenWidth;
            }
            // Centres the preview over the key. A 100 px key with a 120 px preview shifts left by
            // 10 px.
            location[0] -= (previewWidth - keyWidth) / 2;
            DisplayMetrics metrics = new DisplayMetrics();
            board.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // With bottom gravity, y is the distance from the screen bottom. For heightPixels 1920
            // and a key top at 1500 this gives 423, so the preview's bottom sits 3 px above the
            // key's top edge.
            location[1] = metrics.heightPixels - location[1] + 3;
            board.pressPopup.update(location[0], location[1], previewWidth, previewHeight);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理输入的代码: 快捷代码跳转页面, 否则请求该股票
     */
    static void handleStockCode(MySoftKeyBoard board, String code, NamedSecurityKey quote) {
        // A null code does nothing. An empty code with quick entry on fails to parse below and is
        // only logged; with quick entry off it does nothing.
        if (code != null) {
            if (code.length() <= 3 && board.quickEntryEnabled) {
                // Two- or three-character codes starting with 0 get "10" prefixed: "03" becomes
                // 1003 and "00" becomes 1000, while "0" stays 0 and "60" stays 60.
                String shortcut = code.length() > 1 && code.startsWith("0") ? "10" + code : code;
                try {
                    // Non-numeric input such as "ab" throws NumberFormatException, which is
                    // logged, and the keyboard stays open.
                    int shortcutCode = Integer.valueOf(shortcut);
                    ActivityNavigator.navigateByCode(board.activity, shortcutCode);
                    board.dismissPopups();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code.length() != 0) {
                // Longer codes need a resolved quote. Without one, a toast reports the code as
                // missing and the keyboard stays open.
                if (quote == null) {
                    Toast.makeText(board.activity, "代码" + code + "不存在!", Toast.LENGTH_LONG).show();
                } else {
                    board.stockRequest = new StockPosition(quote.getSecurityKey());
                    board.stockRequest.setName(quote.getName());
                    // Recorded in history before the detail screen opens, so the next
                    // refreshSearchHistory lists this stock first.
                    WinnerApplication.getInstance().getMyStockManager().addHistoryStock(board.stockRequest);
                    ActivityNavigator.openStockDetail(board.activity, board.stockRequest);
                    board.dismissPopups();
                }
            }
        }
    }

    // 代码类型的 0xf000 位是否为 0x2000
    static boolean matchesTypeMask(long codeType) {
        // The cast keeps the low 32 bits, and the mask keeps bits 12–15. For example, 0x2101 gives
        // 0x2000 (8192) and matches, while 0x1101 gives 0x1000 and does not.
        return ((int) codeType & 0xf000) == 8192;
    }

    /**
     * 处理查看站点的指令
     *
     * @return 是否为站点指令
     */
    static boolean handleSiteCommand(MySoftKeyBoard board, String command) {
        // Commands must match exactly. Any other text returns false without showing a dialog.
        boolean handled = true;
        if (command.equals(".help.site.trade")) {
            board.showSiteInfoDialog("trade_site: " + WinnerApplication.tradeSite);
        } else if (command.equals(".help.site.quote")) {
            board.showSiteInfoDialog("quote_site: " + WinnerApplication.quoteSite);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * 切换期货交易所标签
     */
    static void selectFuturesTab(MySoftKeyBoard board, int tab) {
        // Every tab is first reset to the plain button background with white text; then only the
        // chosen tab is highlighted.
        View content = board.popupWindow.getContentView();
        Drawable drawable = WinnerApplication.getInstance().getResources().getDrawable(R.drawable.s_keyboard_btn_b1);
        content.findViewById(R.id.futures_name_dl).setBackgroundDrawable(drawable);
        content.findViewById(R.id.futures_name_zz).setBackgroundDrawable(drawable);
        content.findViewById(R.id.futures_name_sh).setBackgroundDrawable(drawable);
        content.findViewById(R.id.futures_name_zj).setBackgroundDrawable(drawable);
        ((Button) content.findViewById(R.id.futures_name_dl)).setTextColor(Color.WHITE);
        ((Button) content.findViewById(R.id.futures_name_zz)).setTextColor(Color.WHITE);
        ((Button) content.findViewById(R.id.futures_name_sh)).setTextColor(Color.WHITE);
        ((Button) content.findViewById(R.id.futures_name_zj)).setTextColor(Color.WHITE);
        // tab must be 0 to 3. Any other value leaves this at 0, and loading resource 0 at the end
        // throws.
        int inputBackground = 0;
        switch (tab) {
            case 0:
                content.findViewById(R.id.futures_name_dl).setBackgroundDrawable(null);
                ((Button) content.findViewById(R.id.futures_name_dl)).setTextColor(Color.BLACK);
                inputBackground = R.drawable.keyboard_dalian;
                break;
            case 1:
                content.findViewById(R.id.futures_name_zz).setBackgroundDrawable(null);
                ((Button) content.findViewById(R.id.futures_name_zz)).setTextColor(Color.BLACK);
                inputBackground = R.drawable.keyboard_zhengzhuo;
                break;
            case 2:
                content.findViewById(R.id.futures_name_sh).setBackgroundDrawable(null);
                ((Button) content.findViewById(R.id.futures_name_sh)).setTextColor(Color.BLACK);
                inputBackground = R.drawable.keyboard_shanghai;
                break;
            case 3:
                content.findViewById(R.id.futures_name_zj).setBackgroundDrawable(null);
                ((Button) content.findViewById(R.id.futures_name_zj)).setTextColor(Color.BLACK);
                inputBackground = R.drawable.keyboard_zjsuo;
                break;
            default:
                break;
        }
        // The input area's background changes with the selected exchange tab.
        content.findViewById(R.id.futures_keyboard_input)
                .setBackgroundDrawable(WinnerApplication.getInstance().getResources().getDrawable(inputBackground));
    }

    /**
     * 延时发送搜索消息
     */
    static void postSearchDelayed(MySoftKeyBoard board, String text) {
        // Any pending message with what -2 is removed before posting, so only the last text within
        // 300 ms is delivered. Typing "6" then "60" 100 ms apart delivers only "60", 300 ms after
        // the second key.
        synchronized (board.cacheLock) {
            board.queryHandler.removeMessages(-2);
            Message msg = Message.obtain();
            msg.what = -2;
            msg.obj = text;
            board.queryHandler.sendMessageDelayed(msg, 300);
        }
    }

    /**
     * 点击查看站点信息
     *
     * @param infoStr
     */
    final void showSiteInfoDialog(String infoStr) {
        // Built on the activity's context; the OK button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("站点信息");
        builder.setMessage(infoStr);
        builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
        builder.show();
    }

    /**
     * Clears the pending flag and always returns false, so a caller can return its result
     * directly.
     */
    static boolean resetQueryPending(MySoftKeyBoard board) {
        board.queryPending = false;
        return false;
    }

    /**
     * 向当前输入框插入按键文本
     */
    static void inputText(MySoftKeyBoard board, String text) {
        Logger2.log("input......");
        View focusView = board.activity.getCurrentFocus();
        // While codeEdit is in use, key text goes there regardless of focus. After bindEditText,
        // it goes to whichever view holds focus.
        if (board.useCodeEdit) {
            focusView = board.codeEdit;
        }
        if (focusView != null) {
            boolean isEditText = focusView instanceof EditText;
            try {
                if (isEditText) {
                    EditText editText = (EditText) focusView;
                    // Reads both selection ends. The exchange below puts the smaller offset in
                    // selectionStart and the larger in selectionEnd, whichever way the selection
                    // runs.
                    int selectionEnd = editText.getSelectionStart();
                    int selectionStart = editText.getSelectionEnd();
                    if (selectionEnd <= selectionStart) {
                        int temp = selectionStart;
                        selectionStart = selectionEnd;
                        selectionEnd = temp;
                    }
                    // 输入类型 18/2 只允许数字, 8194 允许数字和一个小数点
                    if (editText.getInputType() != 18 && editText.getInputType() != 2) {
                        // For the decimal input type, a second "." is rejected, and so is any
                        // other non-digit; input types outside these checks accept any key text.
                        if (editText.getInputType() == 8194) {
                            // An empty key text throws here; the catch below swallows it, so
                            // nothing is inserted.
                            char first = text.charAt(0);
                            if (first == '.' ? editText.getText().toString().contains(".") : first < '0' || first > '9') {
                                return;
                            }
                        }
                    } else {
                        char first = text.charAt(0);
                        if (first < '0' || first > '9') {
                            return;
                        }
                    }
                    String current = editText.getText().toString();
                    // Replaces the selected range with the key text. "6000" with the cursor at 4
                    // and text "1" gives "60001".
                    String newText = current.substring(0, selectionStart) + text + current.substring(selectionEnd);
                    String oldText = editText.getText().toString();
                    editText.setText(newText);
                    // The cursor moves to the end even after an insertion in the middle.
                    editText.setSelection(editText.getText().toString().length());
                    if (board.useCodeEdit && oldText.length() != 0 && board.stockList.getAdapter() == null) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 只显示当前类型的键盘
     */
    private void updateKeyboardVisibility() {
        // The current type is always the first key in typeViews, so this shows that board and
        // hides every other one.
        String typeName = getCurrentKeyboardType();

        for (Object key : typeViews.keySet()) {
            View view = typeViews.get(key);
            if (String.valueOf(typeName).equals(key))
                view.setVisibility(View.VISIBLE);
            else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化键盘的类型
     */
    private void initTypeViews() {
        // Cleared first so a rebuild for a new layout keeps no views from the old one.
        typeViews.clear();
        View numberView = keyboardView.findViewById(R.id.number);
        View englishView = keyboardView.findViewById(R.id.english);
        View digitalView = keyboardView.findViewById(R.id.digital);

        // All three boards are hidden here; updateKeyboardVisibility later shows one of them.
        numberView.setVisibility(View.GONE);
        englishView.setVisibility(View.GONE);
        digitalView.setVisibility(View.GONE);

        String values = WinnerApplication.getInstance().getParamConfig().getString("softkeyboard_type");
        if (!TextUtils.isEmpty(values)) {
            // A config such as "1|0|2" keys the views by raw token in that order, so "1" (english)
            // becomes the current board. Tokens other than 0–2 are skipped, and a non-numeric
            // token throws NumberFormatException. A repeated token replaces the view but keeps its
            // first position.
            String[] kbtpes = values.split("\\|");
            for (int i = 0; i < kbtpes.length; i++) {
                int t = Integer.valueOf(kbtpes[i]);
                if (t == 0) {
                    typeViews.put(kbtpes[i], numberView);
                } else if (t == 1) {
                    typeViews.put(kbtpes[i], englishView);
                } else if (t == 2) {
                    typeViews.put(kbtpes[i], digitalView);
                }
            }
        }
    }


    /**
     * 初始化键盘显示的宽高
     */
    private void initLayoutMetrics() {
        // Appends without clearing, so each call, including the one from setKeyboardMode, adds the
        // configured types again. Only element 0 is ever read, and that stays the same.
        String values = WinnerApplication.getInstance().getParamConfig().getString("softkeyboard_type");
        if (!TextUtils.isEmpty(values)) {
            String[] kbtpes = values.split("\\|");
            for (int i = 0; i < kbtpes.length; i++) {
                keyboardTypes.add(kbtpes[i]);
            }
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        Rect rect = new Rect();
        Window window = activity.getWindow();
        // The top of the visible frame is taken as the status bar height.
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarTop = rect.top;// 状态栏高度
        popupWidth = screenWidth;
        // Bottom keyboards (modes 0 and 3) are 215 dp tall; search keyboards fill the screen below
        // the status bar.
        if (keyboardMode == 0 || keyboardMode == 3) {
            popupHeight = StringUtils.dp2px(215.0F);
        } else {
            popupHeight = screenHeight - statusBarTop;
        }
        // Example: on a 1920 px screen, with a 645 px popup and 70 dp equal to 210 px, the page
        // keeps 1065 px.
        mainLayoutHeight = screenHeight - popupHeight - StringUtils.dp2px(70.0F);
        WinnerApplication.getInstance().requestIds();
    }

    /**
     * Reads codeEdit from the current popup content, so the popup must exist; showKeyboard calls
     * this for the search modes.
     */
    final void bindCodeEdit() {
        codeEdit = (EditText) popupWindow.getContentView().findViewById(R.id.code_edit);
        codeEdit.addTextChangedListener(new SearchTextWatcher(this));
        codeEdit.setOnTouchListener(new KeyboardTouchListener2(this));
    }

    /**
     * 获取当前键盘类型
     *
     * @return 键盘类型<br>
     * 0, 数字键盘; 1: 英文键盘;2,数字符号键盘
     */
    private String getCurrentKeyboardType() {
        // With no type views yet (futures modes, or before initButtons), the first configured type
        // is used, and an empty config throws IndexOutOfBoundsException. Otherwise the first key
        // in insertion order is returned.
        String typeName = "";
        if (typeViews.size() <= 0) {
            typeName = keyboardTypes.get(0);
        } else if (typeViews.size() > 0) {
            for (Iterator iter = typeViews.keySet().iterator(); iter.hasNext(); ) {
                typeName = iter.next().toString();
                break;
            }
        }
        return typeName;
    }

    /**
     * 键盘按键的初始化
     */
    private void initButtons() {
        // Built once per popup. setKeyboardMode nulls keyButtons to force a rebuild.
        if (keyButtons == null) {
            if (keyboardMode == 2 || keyboardMode == 3) {
                // The count only grows while futuresGroups is being built. If futuresGroups was
                // already built by an earlier keyboard, count stays 0 and the size from that
                // earlier build is kept.
                int count = 0;
                // The "keyboard_futures" config has the form "group:code-code-…" joined by commas.
                // "0:a-b-c,1:d-e" yields group "0" with three codes and group "1" with two;
                // entries without ':' are skipped.
                if (futuresGroups == null) {
                    String setting = WinnerApplication.getInstance().getParamConfig().getString("keyboard_futures");
                    futuresGroups = new HashMap<String, List<String>>();
                    String[] entries = setting.split(",");
                    for (int i = 0; i < entries.length; i++) {
                        int n = entries[i].indexOf(":");
                        if (n != -1) {
                            String type = entries[i].substring(0, n);
                            List<String> instruments = new ArrayList<String>();
                            String[] instrumentCodes = entries[i].substring(n + 1).split("-");
                            for (String code : instrumentCodes) {
                                instruments.add(code);
                            }
                            count += instruments.size();
                            futuresGroups.put(type, instruments);
                        }
                    }
                }
                // Reserves at least 40 contract slots: 5 codes in total gives 40, and 46 gives 46.
                // Layout: 0–9 are digits, 10 to 10+K−1 are contract keys, then tabs at +0..+3,
                // exit at +4 and point at +8, with +5..+7 left empty.
                futuresKeyCount = count > 40 ? count : Math.max(40, futuresKeyCount);
                keyButtons = new Button[10 + futuresKeyCount + 9];
                keyButtons[0] = (Button) keyboardView.findViewById(R.id.futures_num_0);
                keyButtons[1] = (Button) keyboardView.findViewById(R.id.futures_num_1);
                keyButtons[2] = (Button) keyboardView.findViewById(R.id.futures_num_2);
                keyButtons[3] = (Button) keyboardView.findViewById(R.id.futures_num_3);
                keyButtons[4] = (Button) keyboardView.findViewById(R.id.futures_num_4);
                keyButtons[5] = (Button) keyboardView.findViewById(R.id.futures_num_5);
                keyButtons[6] = (Button) keyboardView.findViewById(R.id.futures_num_6);
                keyButtons[7] = (Button) keyboardView.findViewById(R.id.futures_num_7);
                keyButtons[8] = (Button) keyboardView.findViewById(R.id.futures_num_8);
                keyButtons[9] = (Button) keyboardView.findViewById(R.id.futures_num_9);

                // Contract keys fill from index 10 in group order 0 to 3, and unused slots before
                // 10+K stay null. Groups keyed outside "0".."3" are counted above but get no keys.
                int index = 10;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                layoutParams.setMargins(5, 5, 5, 5);
                for (int t = 0; t < 4; t++) {
                    List<String> strings = futuresGroups.get(String.valueOf(t));
                    if (strings != null) {
                        // Groups of more than 5 codes split across two rows, the first row taking
                        // the larger half: 7 codes give 4 then 3. Groups of 5 or fewer stay on the
                        // first row.
                        int n = strings.size() > 5 ? (strings.size() + 1) / 2 : strings.size();
                        LinearLayout firstLinearLayout = null, secondLinearLayout = null;
                        switch (t) {
                            case 1:
                                firstLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zz_first);
                                secondLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zz_second);
                                break;
                            case 2:
                                firstLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_sh_first);
                                secondLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_sh_second);
                                break;
                            case 3:
                                firstLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zj_first);
                                secondLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_zj_second);
                                break;
                            case 0:
                            default:
                                firstLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_dl_first);
                                secondLinearLayout = (LinearLayout) keyboardView.findViewById(R.id.linearLayout_futures_dl_second);
                                break;
                        }
                        for (int i = 0; i < n; i++) {
                            // Created in code with the shared weight-1 params, so each row divides
                            // its width evenly among its codes.
                            keyButtons[index] = new Button(activity);
                            keyButtons[index].setText(strings.get(i));
                            Drawable d = WinnerApplication.getInstance().getResources().getDrawable(R.drawable.keyboard_but_a);
                            keyButtons[index].setBackgroundDrawable(d);

                            firstLinearLayout.addView(keyButtons[index], layoutParams);
                            index++;
                        }
                        for (int i = n; i < strings.size(); i++) {
                            keyButtons[index] = new Button(activity);
                            keyButtons[index].setText(strings.get(i));
                            Drawable d = WinnerApplication.getInstance().getResources().getDrawable(R.drawable.keyboard_but_a);
                            keyButtons[index].setBackgroundDrawable(d);

                            secondLinearLayout.addView(keyButtons[index], layoutParams);
                            index++;
                        }
                    }
                }

                // Tab and exit slots follow directly after the contract slots.
                keyButtons[10 + futuresKeyCount] = (Button) keyboardView.findViewById(R.id.futures_name_dl);
                keyButtons[10 + futuresKeyCount + 1] = (Button) keyboardView.findViewById(R.id.futures_name_zz);
                keyButtons[10 + futuresKeyCount + 2] = (Button) keyboardView.findViewById(R.id.futures_name_sh);
                keyButtons[10 + futuresKeyCount + 3] = (Button) keyboardView.findViewById(R.id.futures_name_zj);
                keyButtons[10 + futuresKeyCount + 4] = (Button) keyboardView.findViewById(R.id.futures_exit);

                futuresDeleteButton = (ImageButton) keyboardView.findViewById(R.id.futures_delete);
                futuresOkButton = (ImageButton) keyboardView.findViewById(R.id.futures_ok);

                keyButtons[10 + futuresKeyCount + 8] = (Button) keyboardView.findViewById(R.id.futures_point);

            } else {
                // Fixed map for the normal and search layouts: 0–9 digits, 10 point, 11–14 prefix
                // keys, 15–24 letter-board digits, 25–50 A–Z, 51–62 control and extra keys, and
                // 63–78 the digital board.
                keyButtons = new Button[79];
                keyButtons[0] = (Button) keyboardView.findViewById(R.id.num_0);
                keyButtons[1] = (Button) keyboardView.findViewById(R.id.num_1);
                keyButtons[2] = (Button) keyboardView.findViewById(R.id.num_2);
                keyButtons[3] = (Button) keyboardView.findViewById(R.id.num_3);
                keyButtons[4] = (Button) keyboardView.findViewById(R.id.num_4);
                keyButtons[5] = (Button) keyboardView.findViewById(R.id.num_5);
                keyButtons[6] = (Button) keyboardView.findViewById(R.id.num_6);
                keyButtons[7] = (Button) keyboardView.findViewById(R.id.num_7);
                keyButtons[8] = (Button) keyboardView.findViewById(R.id.num_8);
                keyButtons[9] = (Button) keyboardView.findViewById(R.id.num_9);
                keyButtons[10] = (Button) keyboardView.findViewById(R.id.num_point);
                keyButtons[11] = (Button) keyboardView.findViewById(R.id.num_600);
                keyButtons[12] = (Button) keyboardView.findViewById(R.id.num_601);
                keyButtons[13] = (Button) keyboardView.findViewById(R.id.num_002);
                keyButtons[14] = (Button) keyboardView.findViewById(R.id.num_300);
                keyButtons[15] = (Button) keyboardView.findViewById(R.id.eng_0);
                keyButtons[16] = (Button) keyboardView.findViewById(R.id.eng_1);
                keyButtons[17] = (Button) keyboardView.findViewById(R.id.eng_2);
                keyButtons[18] = (Button) keyboardView.findViewById(R.id.eng_3);
                keyButtons[19] = (Button) keyboardView.findViewById(R.id.eng_4);
                keyButtons[20] = (Button) keyboardView.findViewById(R.id.eng_5);
                keyButtons[21] = (Button) keyboardView.findViewById(R.id.eng_6);
                keyButtons[22] = (Button) keyboardView.findViewById(R.id.eng_7);
                keyButtons[23] = (Button) keyboardView.findViewById(R.id.eng_8);
                keyButtons[24] = (Button) keyboardView.findViewById(R.id.eng_9);
                keyButtons[25] = (Button) keyboardView.findViewById(R.id.eng_a);
                keyButtons[26] = (Button) keyboardView.findViewById(R.id.eng_b);
                keyButtons[27] = (Button) keyboardView.findViewById(R.id.eng_c);
                keyButtons[28] = (Button) keyboardView.findViewById(R.id.eng_d);
                keyButtons[29] = (Button) keyboardView.findViewById(R.id.eng_e);
                keyButtons[30] = (Button) keyboardView.findViewById(R.id.eng_f);
                keyButtons[31] = (Button) keyboardView.findViewById(R.id.eng_g);
                keyButtons[32] = (Button) keyboardView.findViewById(R.id.eng_h);
                keyButtons[33] = (Button) keyboardView.findViewById(R.id.eng_i);
                keyButtons[34] = (Button) keyboardView.findViewById(R.id.eng_j);
                keyButtons[35] = (Button) keyboardView.findViewById(R.id.eng_k);
                keyButtons[36] = (Button) keyboardView.findViewById(R.id.eng_l);
                keyButtons[37] = (Button) keyboardView.findViewById(R.id.eng_m);
                keyButtons[38] = (Button) keyboardView.findViewById(R.id.eng_n);
                keyButtons[39] = (Button) keyboardView.findViewById(R.id.eng_o);
                keyButtons[40] = (Button) keyboardView.findViewById(R.id.eng_p);
                keyButtons[41] = (Button) keyboardView.findViewById(R.id.eng_q);
                keyButtons[42] = (Button) keyboardView.findViewById(R.id.eng_r);
                keyButtons[43] = (Button) keyboardView.findViewById(R.id.eng_s);
                keyButtons[44] = (Button) keyboardView.findViewById(R.id.eng_t);
                keyButtons[45] = (Button) keyboardView.findViewById(R.id.eng_u);
                keyButtons[46] = (Button) keyboardView.findViewById(R.id.eng_v);
                keyButtons[47] = (Button) keyboardView.findViewById(R.id.eng_w);
                keyButtons[48] = (Button) keyboardView.findViewById(R.id.eng_x);
                keyButtons[49] = (Button) keyboardView.findViewById(R.id.eng_y);
                keyButtons[50] = (Button) keyboardView.findViewById(R.id.eng_z);

                // 空格键
                keyButtons[51] = (Button) keyboardView.findViewById(R.id.eng_blank_space);
                // 大小写
                keyButtons[52] = (Button) keyboardView.findViewById(R.id.eng_changecase);
                // 切换键盘
                keyButtons[53] = (Button) keyboardView.findViewById(R.id.eng_123);
                keyButtons[54] = (Button) keyboardView.findViewById(R.id.eng_exit);
                keyButtons[55] = (Button) keyboardView.findViewById(R.id.eng_enter);
                keyButtons[56] = (Button) keyboardView.findViewById(R.id.eng_del);
                keyButtons[57] = (Button) keyboardView.findViewById(R.id.num_abc);

                keyButtons[58] = (Button) keyboardView.findViewById(R.id.num_hide);

                keyButtons[59] = (Button) keyboardView.findViewById(R.id.num_enter);
                keyButtons[60] = (Button) keyboardView.findViewById(R.id.num_del);
                keyButtons[61] = (Button) keyboardView.findViewById(R.id.num_if);
                keyButtons[62] = (Button) keyboardView.findViewById(R.id.num_00);

                keyButtons[63] = (Button) keyboardView.findViewById(R.id.digital_num_0);
                keyButtons[64] = (Button) keyboardView.findViewById(R.id.digital_num_1);
                keyButtons[65] = (Button) keyboardView.findViewById(R.id.digital_num_2);
                keyButtons[66] = (Button) keyboardView.findViewById(R.id.digital_num_3);
                keyButtons[67] = (Button) keyboardView.findViewById(R.id.digital_num_4);
                keyButtons[68] = (Button) keyboardView.findViewById(R.id.digital_num_5);
                keyButtons[69] = (Button) keyboardView.findViewById(R.id.digital_num_6);
                keyButtons[70] = (Button) keyboardView.findViewById(R.id.digital_num_7);
                keyButtons[71] = (Button) keyboardView.findViewById(R.id.digital_num_8);
                keyButtons[72] = (Button) keyboardView.findViewById(R.id.digital_num_9);
                keyButtons[73] = (Button) keyboardView.findViewById(R.id.digital_num_00);
                keyButtons[74] = (Button) keyboardView.findViewById(R.id.digital_num_abc);
                keyButtons[75] = (Button) keyboardView.findViewById(R.id.digital_num_hide);
                keyButtons[76] = (Button) keyboardView.findViewById(R.id.digital_num_enter);
                keyButtons[77] = (Button) keyboardView.findViewById(R.id.digital_num_del);
                keyButtons[78] = (Button) keyboardView.findViewById(R.id.digital_num_point);

                // Type views exist only for these layouts. Each visible board view also gets
                // touchListener.
                initTypeViews();
                updateKeyboardVisibility();
                for (Object key : typeViews.keySet()) {
                    View view = typeViews.get(key);
                    view.setOnTouchListener(touchListener);
                }
            }
        }
    }

    /**
     * 按键绑定点击事件
     */
    private void bindButtonListeners() {
        // Futures layouts: digits get the digit listener, contract keys the futures key listener,
        // and the four tabs share the tab listener.
        if (keyboardMode == 2 || keyboardMode == 3) {
            // Stops at 10+K. The null check skips slots left empty when there are fewer than K
            // codes.
            for (int i = 0; i < 10 + futuresKeyCount; i++) {
                if (keyButtons[i] != null)
                    if (i >= 10)
                        keyButtons[i].setOnClickListener(futuresKeyClickListener);
                    else
                        keyButtons[i].setOnClickListener(this.digitClickListener);
            }

            keyButtons[10 + futuresKeyCount].setOnClickListener(futuresNameClickListener);
            keyButtons[10 + futuresKeyCount + 1].setOnClickListener(futuresNameClickListener);
            keyButtons[10 + futuresKeyCount + 2].setOnClickListener(futuresNameClickListener);
            keyButtons[10 + futuresKeyCount + 3].setOnClickListener(futuresNameClickListener);

            keyButtons[10 + futuresKeyCount + 4].setOnClickListener(exitClickListener);
            futuresDeleteButton.setOnClickListener(deleteClickListener);
            futuresDeleteButton.setOnLongClickListener(deleteLongClickListener);
            futuresOkButton.setOnClickListener(this.enterClickListener);
            keyButtons[10 + futuresKeyCount + 8].setOnClickListener(futuresPointClickListener);

            futuresDeleteButton.setOnTouchListener(pressTouchListener);
            futuresOkButton.setOnTouchListener(pressTouchListener);
        } else {
            // 为数字和英文绑定点击事件
            for (int item = 0; item <= 50; item++) {
                keyButtons[item].setOnClickListener(this.digitClickListener);
            }
            for (int item = 63; item <= 72; item++) {
                keyButtons[item].setOnClickListener(this.digitClickListener);
            }
            // 空格键
            keyButtons[51].setOnClickListener(this.spaceClickListener);
            // 大小写
            keyButtons[52].setOnClickListener(this.changeCaseClickListener);

            keyButtons[61].setOnClickListener(this.digitClickListener);

            // 00
            keyButtons[62].setOnClickListener(this.digitClickListener);
            keyButtons[73].setOnClickListener(this.digitClickListener);
            keyButtons[54].setOnClickListener(this.exitClickListener);
            keyButtons[58].setOnClickListener(this.exitClickListener);
            keyButtons[75].setOnClickListener(this.exitClickListener);
            keyButtons[78].setOnClickListener(this.digitClickListener);

            keyButtons[55].setOnClickListener(this.enterClickListener);
            keyButtons[59].setOnClickListener(this.enterClickListener);
            keyButtons[76].setOnClickListener(this.enterClickListener);
            // 删除
            keyButtons[56].setOnLongClickListener(this.deleteLongClickListener);
            keyButtons[60].setOnLongClickListener(this.deleteLongClickListener);

            keyButtons[56].setOnClickListener(this.deleteClickListener);
            keyButtons[60].setOnClickListener(this.deleteClickListener);


            keyButtons[77].setOnClickListener(this.deleteClickListener);
            keyButtons[77].setOnLongClickListener(this.deleteLongClickListener);
            //切换英文或数字
            keyButtons[53].setOnClickListener(switchLayoutClickListener);
            keyButtons[57].setOnClickListener(switchLayoutClickListener);
            keyButtons[74].setOnClickListener(switchLayoutClickListener);
        }

        // After the click wiring, every non-null key also gets the press-preview touch listener.
        for (Button button : keyButtons) {
            if (button != null) {
                button.setOnTouchListener(pressTouchListener);
            }
        }
    }

    /**
     * Requires an earlier showKeyboard, because popupWindow is dismissed without a null check. The
     * next showKeyboard inflates the new mode's layout, while futuresGroups is kept.
     */
    public final void setKeyboardMode(int mode) {
        if (mode != keyboardMode) {
            keyboardMode = mode;
            keyButtons = null;
            popupWindow.dismiss();
            popupWindow = null;
            initLayoutMetrics();
        }
    }

    /**
     * 为输入框绑定键盘
     *
     * @param editText
     */
    public final void bindEditText(EditText editText) {
        // From now on, inputText targets the focused view, and showKeyboard no longer wires item
        // clicks on the result list.
        editText.setOnTouchListener(new EditTextTouchListener(this));
        useCodeEdit = false;
    }

    /**
     * 键盘展示的历史数据
     */
    final void refreshSearchHistory() {
        if (quoteRequest != null) {
            // Repeated refreshes collapse into one message 300 ms after the last call.
            searchHandler.removeMessages(1);
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = 1;
            searchHandler.sendMessageDelayed(msg, 300);
        } else {
            // Marked pending before the request. With an empty history nothing is sent, and the
            // flag stays set.
            queryPending = true;
            stockEntryList.clear();
            WinnerApplication app = (WinnerApplication) activity.getApplication();
            ArrayList<String> list = app.getMyStockManager().getHistoryStocks();
            ArrayList<SecurityKey> keyList = new ArrayList<SecurityKey>();
            if (list != null && list.size() > 0) {
                for (int i = list.size() - 1; i >= 0; i--) { // 倒序加入, 最近的记录排在前面
                    SecurityKey key = StringUtils.toSecurityKey(list.get(i));
                    if (key != null) {
                        keyList.add(key);
                        StockEntry stockEntry = new StockEntry(MySoftKeyBoard.this);
                        stockEntry.key = key;
                        stockEntryList.add(stockEntry);
                    }
                }
                // Keys are sent in the same newest-first order as stockEntryList, and the reply
                // goes to searchHandler.
                TradeRequests.sendSubscribeRequest(keyList, new byte[]{1}, searchHandler, null);
            }
        }
    }

    /**
     * 关闭按键预览窗口
     */
    final void dismissPressPreview() {
        if (pressPopup != null && pressPopup.isShowing()) {
            pressPopup.dismiss();
        }
    }

    /**
     * 隐藏键盘界面
     */
    static void hideKeyboardView(MySoftKeyBoard board) {
        // Requires keyborad_id in the inflated layout. Only the key area is hidden; the popup
        // stays open.
        board.keyboardView.findViewById(R.id.keyborad_id).setVisibility(View.GONE);
    }

    /**
     * 显示键盘界面
     */
    final void showKeyboardView() {
        keyboardView.findViewById(R.id.keyborad_id).setVisibility(
                View.VISIBLE);
    }

    /**
     * 设置外层的ScrollView
     *
     * @param scrollView
     */
    public final void setScrollView(ScrollView scrollView) {
        // The scroll view's params are cast to LinearLayout.LayoutParams, so its parent must be a
        // LinearLayout. Without this call, other pages are not resized.
        this.scrollView = scrollView;
        scrollLayoutParams = (LinearLayout.LayoutParams) scrollView
                .getLayoutParams();
    }

    /**
     * 键盘是否正在显示
     */
    public final boolean isKeyboardShowing() {
        // False before the first show and after setKeyboardMode or releasePopups clears the popup.
        return (popupWindow == null ? false : popupWindow.isShowing());
    }

    // The screens call these under the names below too.

    public final boolean isShowing() {
        return isKeyboardShowing();
    }

    /**
     * A full hide that also restores the page layout, not just dismissPopups.
     */
    public final void hide() {
        hideKeyboard();
    }

    public final void addEditText(EditText editText) {
        bindEditText(editText);
    }

    /**
     * tab must be 0 to 3, as selectFuturesTab requires.
     */
    public final void setFuturesTabSelected(int tab) {
        selectFuturesTab(this, tab);
    }

    /**
     * 显示键盘
     */
    public final void showKeyboard() {
        // Page sizes are computed first and applied only after the popup has been shown.
        LinearLayout.LayoutParams scrollParam = null;
        ViewGroup.LayoutParams mainLayoutParam = null;
        // Login pages save their original params once and get a shrunk copy. If saved params
        // already exist, mainLayoutParam stays null and the page keeps its current size.
        if (activity != null && activity instanceof LoginActivity) {
            if (mainLayoutParams == null) {
                mainLayoutParams = (FrameLayout.LayoutParams) ((AbstractActivity) activity).mainLayout.getLayoutParams();
                mainLayoutParam = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) mainLayoutParams);
                mainLayoutParam.height = mainLayoutHeight;
            }
        } else if (activity instanceof RepurchaseNormalEntrustPage || activity instanceof RepurchaseNormalAddActivity) {
            // Repurchase pages have their live params object edited in place; hideKeyboard later
            // resets its height to match parent.
            mainLayoutParam = (LinearLayout.LayoutParams) ((AbstractActivity) activity).mainLayout.getLayoutParams();
            mainLayoutParam.height = mainLayoutHeight;
        } else {

            if (scrollView != null) {
                // Copies the saved params with the reduced height and leaves scrollLayoutParams
                // unchanged. The MarginLayoutParams copy does not carry the weight.
                scrollParam = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) scrollLayoutParams);
                scrollParam.height = mainLayoutHeight;
            }
        }
        // Read before the popup exists, so the first show falls back to the first configured type.
        // A config entry that is not a number throws here.
        int keyboradType = Integer.valueOf(getCurrentKeyboardType());

        // Popup and keys are built once and reused by later shows until setKeyboardMode clears
        // them.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(activity);
            Drawable bgDrawable = activity.getResources().getDrawable(R.color.popup_bg_color);
            popupWindow.setBackgroundDrawable(bgDrawable);

            // Layout per mode: 0 normal, 1 search, 2 futures search, 3 futures normal.
            int id = R.layout.keyboard_normal_layout;
            if (keyboardMode == 1)
                id = R.layout.keyboard_search_layout;
            else if (keyboardMode == 2)
                id = R.layout.keyboard_futures_search;
            else if (keyboardMode == 3)
                id = R.layout.keyboard_futures_normal;
            keyboardView = (ViewGroup) activity.getLayoutInflater().inflate(
                    id, null);
            popupWindow.setContentView(keyboardView);
            stockScreenLayout = (LinearLayout) popupWindow.getContentView()
                    .findViewById(R.id.stock_screen);
            if ("gszq".equals(WinnerApplication.getInstance().getParamConfig().getString("app_type"))) {
                if (stockScreenLayout != null) {
                    stockScreenLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
                }
            }
            boolean focusable = false;
            // Only the search modes make the popup focusable and get a dismiss listener; bottom
            // keyboards stay unfocusable.
            if (keyboardMode == 1 || keyboardMode == 2) {
                popupWindow.setOnDismissListener(new KeyboardDismissListener(this));
                focusable = true;
            }
            popupWindow.setFocusable(focusable);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(animationStyle);
            // Order matters: bindButtonListeners indexes the array that initButtons fills.
            initButtons();
            bindButtonListeners();
        }
        this.popupWindow = popupWindow;
        // 如果是常规交易键盘
        if (this.keyboardMode == 0 || this.keyboardMode == 3) {
            ((InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);

            // inputEdit must be set for modes 0 and 3, since its window token is used just above
            // to hide the system keyboard. The popup is shown at the bottom of the focused view's
            // window and then sized by update.
            if (popupWindow == null || !popupWindow.isShowing()) {
                if (popupWindow != null && !popupWindow.isShowing()) {

                    popupWindow.showAtLocation(
                            activity.getCurrentFocus(), Gravity.BOTTOM, 0,
                            0);

                    popupWindow.update(0, 0, popupWidth, popupHeight);
                    Drawable bgDrawable = WinnerApplication.getInstance().getResources().getDrawable(R.drawable.bgd);
                    // The background is swapped after showing, replacing the one set at creation.
                    popupWindow.setBackgroundDrawable(bgDrawable);
                }
            }

            // The stock keyboard shows its current board; the futures keyboard (mode 3) has none.
            if (this.keyboardMode == 0)
                typeViews.get(String.valueOf(keyboradType)).setVisibility(View.VISIBLE);
        } else {
            // Runs once per instance. With statusBarTop at 60 px, the height drops by 60 + 40 =
            // 100 px.
            if (StringUtils.isLowResolution() && heightAdjusted) {
                popupHeight -= statusBarTop + (statusBarTop * 2 / 3);
                heightAdjusted = false;
            }
            showKeyboardView();
            if (popupWindow == null || !popupWindow.isShowing()) {
                // The search popup is centred on the activity's search_button. Without that view
                // the popup is not shown, but update and onShowSoftKeyboard still run.
                View parentView = activity.findViewById(R.id.search_button);
                if (popupWindow != null) {
                    if (parentView != null)
                        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                    popupWindow.update(0, 0, popupWidth, popupHeight);
                }
                if (activity instanceof AbstractActivity) {
                    ((AbstractActivity) activity).onShowSoftKeyboard();
                }
            }
            // Looked up on every show. The search layouts must contain stock_list, clear_input,
            // left_back_button, no_data_layout and cancle_btn.
            bindCodeEdit();
            // 指定代码搜索结果listView
            stockList = (ListView) popupWindow.getContentView().findViewById(R.id.stock_list);
            stockList.setSelector(R.drawable.trade_list_button_background);

            clearInputView = (ImageView) popupWindow.getContentView().findViewById(R.id.clear_input);
            leftBackButton = (ImageButton) popupWindow.getContentView().findViewById(R.id.left_back_button);
            noDataLayout = (LinearLayout) popupWindow.getContentView().findViewById(R.id.no_data_layout);
            cancelButton = (Button) popupWindow.getContentView().findViewById(R.id.cancle_btn);

            leftBackButton.setOnClickListener(this.exitClickListener);
            // Both back buttons carry the tag "back" and share exitClickListener.
            cancelButton.setTag("back");
            cancelButton.setOnClickListener(this.exitClickListener);

            leftBackButton.setTag("back");

            clearInputView.setOnClickListener(clearInputClickListener);
            // Result items get a click listener only while codeEdit is in use.
            if (useCodeEdit) {
                stockList.setOnItemClickListener(this.stockItemClickListener);
            }
        }

        // Applies the sizes computed at the start: the main layout for login and repurchase pages,
        // otherwise the scroll view, which a null param leaves alone.
        if (activity != null
                && (activity instanceof LoginActivity
                || activity instanceof RepurchaseNormalEntrustPage || activity instanceof RepurchaseNormalAddActivity)) {
            if (mainLayoutParam != null) {
                ((AbstractActivity) activity).mainLayout.setLayoutParams(mainLayoutParam);
            }
        } else {
            setScrollLayoutParams(scrollParam);
        }

        // Every show refreshes the history, either by resubscribing or by posting a delayed
        // message when quoteRequest exists.
        refreshSearchHistory();

    }

    /**
     * 隐藏键盘
     */
    public final void dismissPopups() {
        try {
            // Checks pressPreviewView because it and pressPopup are created together. Any
            // exception while dismissing is only logged.
            if (pressPreviewView != null && pressPopup.isShowing()) {
                pressPopup.dismiss();
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘并恢复页面布局
     */
    public final void hideKeyboard() {
        dismissPopups();
        if (activity != null && activity instanceof LoginActivity) {
            // Restores the saved login params and clears them, so the next show saves fresh ones.
            if (mainLayoutParams != null) {
                ((AbstractActivity) activity).mainLayout.setLayoutParams(mainLayoutParams);
                mainLayoutParams = null;
            }
        } else if (activity instanceof RepurchaseNormalEntrustPage || activity instanceof RepurchaseNormalAddActivity) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ((AbstractActivity) activity).mainLayout.getLayoutParams();
            // -1 is MATCH_PARENT, which undoes the fixed height set in showKeyboard.
            p.height = -1;
            ((AbstractActivity) activity).mainLayout.setLayoutParams(p);
        } else {
            LinearLayout.LayoutParams param = null;
            if (scrollView != null) {
                param = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) scrollLayoutParams);
                // The MarginLayoutParams copy drops the weight, so it is copied back to restore
                // the original share of the parent.
                param.weight = scrollLayoutParams.weight;
            }
            setScrollLayoutParams(param);

        }

        // Clears the typed code and the results, so the next show starts empty.
        if (codeEdit != null)
            codeEdit.setText("");
        if (stockList != null) {
            stockList.setAdapter(null);
        }
        try {
            // A host that is not an AbstractActivity throws ClassCastException here, and it is
            // ignored.
            if (activity != null) {
                ((AbstractActivity) activity).onExitSoftBoard();
            }
        } catch (ClassCastException ce) {

        }

        // Compares exact classes, so a subclass of MyStockView is not reloaded.
        if (ViewNavigator.getInstance().getCurrentView() != null && ViewNavigator.getInstance().getCurrentView().getClass() == MyStockView.class) {
            ((MyStockView) ViewNavigator.getInstance().getCurrentView()).reloadIfChanged();
        }
        if (activity instanceof StockDetailActivity) {
            ((StockDetailActivity) activity).refreshBottomMenu();
        }
    }

    /**
     * 释放窗口资源
     */
    public final void releasePopups() {
        // Requires both the keyboard popup and a key preview to have been shown, since either one
        // being null throws NullPointerException.
        popupWindow.dismiss();
        pressPopup.dismiss();
        popupWindow = null;
        pressPopup = null;
    }
}
