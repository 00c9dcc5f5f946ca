/*
 * Builds each screen as an inflated mainLayout whose upLayout slot receives the subclass's
 * content. onCreate requests window features first, then calls onWellebexCreate, which sets the
 * content, and only then wires the custom title bar. The two setContentView overloads route
 * layouts either straight into upLayout or into a ListLayoutProvider container headed by a
 * FunctionBar. Managed dialogs are built once per id in onCreateDialog and refreshed in
 * onPrepareDialog from overridable hooks. The AutoLockTimer singleton's activity, handled and
 * locked fields are shared state, read and written by dispatchTouchEvent and onResume.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.hybrid.BaseActivity;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;
import com.wellebex.winner.application.hsactivity.base.interfaces.ListLayoutProvider;
import com.wellebex.winner.application.hsactivity.base.util.AutoLockTimer;
import com.wellebex.winner.application.hsactivity.home.ZhiGuActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.application.hsactivity.info.activity.FZInfo;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.ActivityStructProvider;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.application.widget.FunctionBar;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.CrashHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Base activity that builds a window from mainLayout, with the page content inside upLayout and an
 * optional custom title bar. It also drives the auto-lock timer and tracks itself in
 * ActivityStack. Subclasses supply their content through onWellebexCreate.
 */
public abstract class AbstractActivity extends BaseActivity implements ActivityStructProvider {


	/**
	 * These ids and the ones below are passed to showDialog. This class builds dialogs only for 0,
	 * 3, 4, 5, 8, 10 and 13; any other id returns null from onCreateDialog unless a subclass
	 * overrides it.
	 */
	public final static int DIALOG_SELL_OR_BUY = 6;
	public final static int DIALOG_ZIXUANPAIXU = 7;
	public final static int DIALOG_TIME = 8;
	public final static int DIALOG_DIEJIA = 9;
	public final static int DIALOG_SELF_DEFINE = 10;
	public final static int DIALOG_BANKUAI = 11;
	public final static int DIALOG_DELETE_STOCK = 12;
	public final static int DIALOG_SINGLE_DEFINE = 13;

	public final static int DIALOG_RECEIVE_DATA = 0;
	public final static int DIALOG_MORE_MENU = 1;
	public final static int DIALOG_SEARCHs_STOCK = 2;
	public final static int DIALOG_WARNING = 3;
	public final static int DIALOG_DATE = 4;
	public final static int DIALOG_CONFIRM = 5;

	public TextView titleText;
	public TextView childTitleText;

	protected ImageButton messageButton;
	protected ImageButton searchButton;
	protected ImageButton leftBackButton;
    protected ImageButton setButton;
	protected TextView editMyStockText;

	public EditText dateTimeEdit;

	/**
	 * Second custom keyboard. The back key and onPause hide it just like softKeyBoard.
	 */
	protected MySoftKeyBoard auxSoftKeyBoard;
	protected InputMethodManager inputMethodManager;
	/**
	 * Created lazily by handleRightHomeButton and set to null in onPause, so a keyboard is never
	 * carried across a pause.
	 */
	public MySoftKeyBoard softKeyBoard;

	/**
	 * 功能条
	 */
	protected FunctionBar functionBar;

	/**
	 * Message text for the confirm, warning and single-button dialogs, read through
	 * getWaringDialogMessage. Set it before showDialog; onPrepareDialog re-applies it for
	 * DIALOG_WARNING only.
	 */
	public String WaringDialogMessage = "提示";
	/**
	 * One listener is shared by the back, search and set buttons wired in initTitleBar.
	 */
	protected View.OnClickListener clickListener = new HeaderButtonListener(this);

	// 功能条的显示风格
	protected int titleStyle = 0;

	/**
	 * Read from the "activity_id" intent extra in onCreate. It is the key for MenuRegistry lookups
	 * and for the title configuration.
	 */
	private String activityId;

	/**
	 * 主视图（窗口）
	 */
	public LinearLayout mainLayout;

	/**
	 * 标题视图
	 */
	public RelativeLayout titleWidget;

	/**
	 * 子视图（内嵌在主视图窗口内）
	 */
	public LinearLayout upLayout;

	/**
	 * Returns a cancelable dialog anchored at the bottom of the screen, holding the grid in a
	 * plain LinearLayout. The width is the display width minus 20 px, for example 1080 gives 1060,
	 * and the height wraps the content.
	 */
	protected final Dialog createMenuDialog(GridView menuGrid) {
		Dialog dialog = new Dialog(this, R.style.menuDialog);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(window.getAttributes());
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		LinearLayout mylayout = new LinearLayout(AbstractActivity.this);
		mylayout.addView(menuGrid);
		dialog.addContentView(mylayout, new LinearLayout.LayoutParams(getWindowManager()
				.getDefaultDisplay().getWidth() - 20,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return dialog;
	}

	/**
	 * Returns true only for the mt_ZuiJin item, which opens the node's route with the extra
	 * type=history. Every other item returns false so the caller or an override can handle it.
	 */
	protected boolean handleMenuItemClick(View view, MenuNode menuNode) {
		boolean ret = true;
		switch (menuNode.titleRes) {
		case R.string.mt_ZuiJin:
			Intent intent = new Intent();
			intent.putExtra("type", "history");
			ActivityNavigator.openPageWithIntent(this, menuNode.getRoute(), intent);
			break;
		default:
			ret = false;
		}

		return ret;
	}

	/**
	 * 获取标题栏视图的布局文件id，子类可以覆盖此方法来自定义标题栏风格
	 */
	protected int getTitleLayoutId() {
		return R.layout.winner_title;
	}

	/**
	 * Must run after content is set, because the custom title feature is applied here. Each title
	 * view is looked up by id and may be null if the layout lacks it, so every use is
	 * null-checked.
	 */
	protected void initTitleBar() {
		if (isTitleBarDisabled()) {
			return;
		}

		int layoutId = getTitleLayoutId();

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, layoutId);

		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		if ("gszq".equals(WinnerApplication.getInstance().getAppConfig().getValue("app_type"))) {
			if (titleWidget != null)
				titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
		}

		titleText = (TextView) findViewById(R.id.title_text);
		childTitleText = (TextView) findViewById(R.id.title_child);
		messageButton = (ImageButton) findViewById(R.id.message_button);

		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		editMyStockText = (TextView) findViewById(R.id.edit_my_stock);
		if (leftBackButton != null) {
			leftBackButton.setOnClickListener(clickListener);
		}

		searchButton = (ImageButton) findViewById(R.id.search_button);
		if (searchButton != null) {
			searchButton.setOnClickListener(clickListener);
		}

        setButton = (ImageButton) findViewById(R.id.set_button);
        if (setButton != null) {
            setButton.setOnClickListener(clickListener);
        }

		// Title priority: a "title" intent extra wins; otherwise getCustomeTitle supplies it,
		// trimmed.
		if (titleText != null) {
			String title = getIntent().getStringExtra("title");
			if (title != null) {
				titleText.setText(title);
			} else {
				titleText.setText(getCustomeTitle().toString().trim());
			}
		}
	}

	/**
	 * 判断是否禁用标题栏，默认不禁用，子类可以重写此方法禁用标题栏
	 */
	protected boolean isTitleBarDisabled() {
		return false;
	}

	/**
	 * The timeout task is removed first, so it cannot fire after an explicit dismissal.
	 * dismissDialog is called only while the dialog is actually showing.
	 */
	public void dismissProgressDialog() {
		handler.removeCallbacks(progressTimeoutTask);

		if (progressDialog != null && progressDialog.isShowing()) {
			dismissDialog(DIALOG_RECEIVE_DATA);
		}
	}

	/**
	 * Whenever a current trade account exists but is not ready, each touch restarts the auto-lock
	 * timer, points it at this activity and clears handled. The touch is then dispatched normally.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (WinnerApplication.getInstance().getTradeSessionManager().hasCurrentAccount()) {
			if (!WinnerApplication.getInstance().getTradeSessionManager().getCurrentAccount().isReady()) {
				AutoLockTimer.getInstance().activity = this;
				AutoLockTimer.getInstance().context = this
						.getApplicationContext();
				AutoLockTimer.getInstance().start();
				AutoLockTimer.getInstance().handled = false;
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	public void disposeKeyBoard() {
		hideSoftKeyBoards();
	}

	protected final View.OnClickListener getClickListener() {
		return clickListener;
	}

	/**
	 * 子类可通过此方法覆盖确认对话框的标题
	 */
	public int getConfirmDialogTitle() {
		return R.string.confirm_title;
	}

	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return null;
	}

	/**
	 * Only an exact MyStockView is told its host is finishing; the class comparison does not match
	 * subclasses. The activity leaves ActivityStack before the platform finish runs. onBackPressed
	 * also ends here.
	 */
	@Override
	public void finish() {

		if (ViewNavigator.getInstance().getCurrentView() != null
				&& ViewNavigator.getInstance().getCurrentView().getClass() == MyStockView.class) {
			MyStockView myStockView = (MyStockView) ViewNavigator.getInstance()
					.getCurrentView();
			myStockView.onHostFinish();
		}

		ActivityStack.getInstance().remove(this);
		super.finish();
	}

	public String getActivityId() {
		return activityId;
	}

	@Override
	public ActivityStruct getActivityStruct() {
		return MenuRegistry.getInstance().findItem(activityId);
	}

	/**
	 * 子类可返回自定义标题（如果有的话），不提供则使用默认标题
	 */
	public CharSequence getCustomeTitle() {
		// Resolution order: with no title config, app_name is used; otherwise the configured title
		// for activityId, then the MenuRegistry item's name, then app_name. Without a title config
		// the registry is not consulted.
		String title;
		if (WinnerApplication.getInstance().getTitleConfig() == null) {
			title = getResources().getString(R.string.app_name);
		} else {
			title = WinnerApplication.getInstance().getTitleConfig().getTitle(getActivityId());
			if (title == null) {
				ActivityStruct activityStruct = MenuRegistry.getInstance()
						.findItem(getActivityId());
				if (activityStruct != null) {
					title = activityStruct.getName();
					if (title != null) {
						return title;
					}
				}

				title = getResources().getString(R.string.app_name);
			}
		}
		return title;
	}

	/**
	 * 子类可覆盖此方法来自定义取消按钮
	 */
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

	/**
	 * 子类可覆盖此方法来自定义确定按钮
	 */
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return null;
	}

	protected TimePickerDialog.OnTimeSetListener getTimeSetListener() {
		return null;
	}

	public String getWaringDialogMessage() {
		return WaringDialogMessage;
	}

	public int getWarningDialogTitle() {
		return R.string.dialog_title_waring_defalut;
	}

	public WinnerApplication getWinnerApplication() {
		return (WinnerApplication) getApplication();
	}

	/**
	 * Because of the else-if, at most one keyboard is hidden per call, and softKeyBoard takes
	 * precedence over auxSoftKeyBoard.
	 */
	protected final void hideSoftKeyBoards() {
		if (softKeyBoard != null && softKeyBoard.isKeyboardShowing()) {
			softKeyBoard.hideKeyboard();
		} else if (auxSoftKeyBoard != null && auxSoftKeyBoard.isKeyboardShowing()) {
			auxSoftKeyBoard.hideKeyboard();
		}
	}

	public void handleLeftHomeButton() {
		finish();
	}

	/**
	 * The first call creates a mode-1 keyboard and shows it. Later calls reset mode 1 and show it
	 * only when it is hidden; when it is already showing, nothing happens.
	 */
	public void handleRightHomeButton() {
		if (softKeyBoard == null) {
			softKeyBoard = new MySoftKeyBoard(this, 1);
			softKeyBoard.showKeyboard();
		} else if (!softKeyBoard.isKeyboardShowing()) {
			softKeyBoard.setKeyboardMode(1);
			softKeyBoard.showKeyboard();
		}
	}

	public void handlesetButton() {
		ActivityNavigator.openPage(this, "1-20");
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Also reassigned in onResume, so the shared context follows the most recently created or
		// resumed activity.
		WinnerApplication.context = this;
		// When a crash marker exists, the notification with id app_icon is cancelled and the
		// process is killed. None of the setup below runs, so mainLayout is never inflated.
		if (CrashHandler.hasCrashMarker(getApplicationContext())) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(R.drawable.app_icon);
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			Intent intent = getIntent();
			activityId = intent.getStringExtra("activity_id");
			String isview = intent.getStringExtra("isview");

			// Embedded views (isview "true") and activities without a registry entry are never
			// pushed onto ActivityStack.
			if (!"true".equals(isview) && getActivityStruct() != null) {

				ActivityStack.getInstance().add(this);
			}

			// Inflated before onWellebexCreate, because both setContentView overloads insert into
			// upLayout and set mainLayout as the window content.
			mainLayout = (LinearLayout) getLayoutInflater().inflate(
					R.layout.abstract_activity_main_layout, null);
			upLayout = (LinearLayout) mainLayout.findViewById(R.id.main_up_layout);

			// 如果为内嵌视图，则不设置窗口特性
			if (!"true".equals(isview)) {
				// Window features must be requested before any content is set. That is why this
				// runs before onWellebexCreate, which is expected to call setContentView.
				boolean b = this instanceof HybridBrowserActivity
						|| this instanceof NewF10QuoteActivity
						|| this instanceof StockInformationMoreActivity
						|| this instanceof FZInfo;

				if (b) {
					requestWindowFeature(Window.FEATURE_NO_TITLE);
				} else if (this instanceof ZhiGuActivity) {
					requestWindowFeature(Window.FEATURE_NO_TITLE);
				} else {
					requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
				}
			}

			onWellebexCreate(savedInstanceState);

			if (!"true".equals(isview)) {
				// setFeatureInt for the custom title only works once the content view exists. That
				// is why the title bar is wired up after onWellebexCreate and never for embedded
				// views.
				initTitleBar();
			}

			// The buttons are assigned in initTitleBar. When it was skipped or returned early,
			// they stay null unless onWellebexCreate set them, and both calls then do nothing.
			setLeftHomeButtonText(leftBackButton);
			setRightHomeButtonText(searchButton);

			inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			// 尚无实例时，用保存的初始化数据创建
			if (PriceTableMessage.getInstance() == null) {
				// Runs only while no instance exists and the saved "quote_init_data" string is
				// non-empty. The string goes through StringUtils.decodeBytes into the
				// PriceTableMessage constructor, and any exception is swallowed so creation
				// continues.
				String getStr = getWinnerApplication().getAppConfig().getValue(
						"quote_init_data");
				if (!TextUtils.isEmpty(getStr)) {
					try {
						@SuppressWarnings("unused")
						PriceTableMessage pt = new PriceTableMessage(
								StringUtils.decodeBytes(getStr));
					} catch (Exception e) {
					}
				}
			}
            // The search button is hidden when a subclass returns false from showSearch or when
            // the home config hides search.
            if (!showSearch() || WinnerApplication.getInstance().getHomeConfig().isSearchHidden()) {
				if (searchButton != null) {
					searchButton.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 子类可重载此方法来提供自定义对话框
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Under the platform's managed-dialog scheme this runs once per id. The returned dialog is
		// reused, and onPrepareDialog runs before each showing.
		switch (id) {
		case DIALOG_RECEIVE_DATA: {
			// The only place progressDialog is assigned. showProgressDialog, dismissProgressDialog
			// and isProgressDialogShowing all read this instance.
			progressDialog = new ProgressDialog(this);// 转菊花 对话框
			progressDialog.setMessage("加载数据,请稍候……");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setButton("关闭", new ProgressCancelListener(this));
			return progressDialog;
		}
		case DIALOG_SELF_DEFINE:
			return new android.app.AlertDialog.Builder(this).setCancelable(
					true).create();
		case DIALOG_DATE:
			// The initial date 2010-01-01 (month 0 is January) is replaced in onPrepareDialog
			// before every showing.
			DatePickerDialog dateDialog = new DatePickerDialog(this,
					getDateSetListener(), 2010, 0, 1);
			dateDialog.setButton("确定", dateDialog);
			return dateDialog;
		case DIALOG_TIME:
			// The 9:30 start in 24-hour mode is likewise replaced in onPrepareDialog.
			return new TimePickerDialog(this, getTimeSetListener(), 9, 30, true);
		// A button is added only when its hook returns a listener. With both hooks returning null,
		// the dialog has no buttons but can still be cancelled.
		case DIALOG_CONFIRM: {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(
							true).setTitle(getConfirmDialogTitle()).setMessage(
							getWaringDialogMessage());
			DialogInterface.OnClickListener posListener = getPositiveButtonOnClickListener();
			if (posListener != null) {
				alertBuilder
						.setPositiveButton(android.R.string.ok, posListener);
			}
			DialogInterface.OnClickListener negListener = getNegativeButtonOnClickListener();
			if (negListener != null) {
				alertBuilder.setNegativeButton(android.R.string.cancel,
						negListener);
			}
			return alertBuilder.create();
		}
		case DIALOG_WARNING: {

			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(
							true).setTitle(getWarningDialogTitle()).setMessage(
							getWaringDialogMessage());
			// Overrides the earlier setCancelable(true), so the warning cannot be dismissed with
			// the back key.
			alertBuilder.setCancelable(false);

			DialogInterface.OnClickListener posListener = getPositiveButtonOnClickListener();
			if (posListener != null) {
				alertBuilder
						.setPositiveButton(android.R.string.ok, posListener);
			}
			DialogInterface.OnClickListener negListener = getNegativeButtonOnClickListener();
			if (negListener != null) {
				alertBuilder.setNegativeButton(android.R.string.cancel,
						negListener);
			}
			return alertBuilder.create();
		}
		// Same as the confirm dialog, but only a positive button is ever added.
		case DIALOG_SINGLE_DEFINE: {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(
							true).setTitle(getConfirmDialogTitle()).setMessage(
							getWaringDialogMessage());

			DialogInterface.OnClickListener posListener = getPositiveButtonOnClickListener();
			if (posListener != null) {
				alertBuilder
						.setPositiveButton(android.R.string.ok, posListener);
			}
			return alertBuilder.create();
		}

		}
		return null;
	}

	@Override
	protected void onDestroy() {
		if (softKeyBoard != null) {
			softKeyBoard.releasePopups();
		}
		super.onDestroy();
	}

	public void onExitSoftBoard() {

	}

	public abstract void onWellebexCreate(Bundle savedInstanceState);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& ((softKeyBoard != null && softKeyBoard.isKeyboardShowing()) || (auxSoftKeyBoard != null && auxSoftKeyBoard
						.isKeyboardShowing()))) {
			hideSoftKeyBoards();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// 如果键盘已显示，隐藏键盘
		if (softKeyBoard != null && softKeyBoard.isKeyboardShowing()) {
			softKeyBoard.hideKeyboard();
		}

		if (auxSoftKeyBoard != null && auxSoftKeyBoard.isKeyboardShowing()) {
			auxSoftKeyBoard.hideKeyboard();
		}

		softKeyBoard = null;

		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {

		case DIALOG_WARNING: {

			AlertDialog lertDialog = (AlertDialog) dialog;
			lertDialog.setTitle(getWarningDialogTitle());
			lertDialog.setMessage(getWaringDialogMessage());
			DialogInterface.OnClickListener posListener = getPositiveButtonOnClickListener();
			if (posListener != null) {
				lertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
						getResources().getString(android.R.string.ok),
						posListener);
			}

			DialogInterface.OnClickListener negListener = getNegativeButtonOnClickListener();
			if (negListener != null) {
				lertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
						getResources().getString(android.R.string.cancel),
						negListener);
			}

			break;
		}

		case DIALOG_TIME: {
			int hour = 0;
			int minute = 0;
			// The field is read as "H:M", for example "14:05", giving 14 and 5. An hour of 0, as
			// from "00:45", is treated like an empty field and replaced by the current time.
			if (dateTimeEdit != null
					&& dateTimeEdit.getText().toString().trim().length() != 0) {
				String time = dateTimeEdit.getText().toString();
				hour = Integer.parseInt(time.split(":")[0].trim());
				minute = Integer.parseInt(time.split(":")[1].trim());
			}
			if (hour == 0) {
				Calendar calendar = Calendar.getInstance();
				hour = calendar.get(Calendar.HOUR_OF_DAY);
				minute = calendar.get(Calendar.MINUTE);
			}
			((TimePickerDialog) dialog).updateTime(hour, minute);
			break;
		}
		case DIALOG_DATE: {
			int year = 0;
			int month = 0;
			int day = 0;
			// A non-null tag takes precedence over the visible text. Only an 8-character yyyyMMdd
			// value is parsed: "20000102" gives 2000, month 0 (DatePicker months are 0-based) and
			// day 2.
			if (dateTimeEdit != null) {
				String date = dateTimeEdit.getText().toString();

				if (dateTimeEdit.getTag() != null) {
					date = (String) dateTimeEdit.getTag();
				}

				if (date.length() == 8) {
					try {
						year = Integer.parseInt(date.substring(0, 4));
						month = Integer.parseInt(date.substring(4, 6)) - 1;
						day = Integer.parseInt(date.substring(6));
					} catch (Exception e) {
						year = 0;
					}
				}
			}

			if (year == 0) {
				Calendar calendar = Calendar.getInstance();
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
			}
			((DatePickerDialog) dialog).updateDate(year, month, day);
			break;
		}
		}
	}

	@Override
	protected void onResume() {
		WinnerApplication.context = this;   
        // Applied before super.onResume. Views inflated afterward scale sp text by the configured
        // size; views that already exist keep their size.
        float scale = WinnerApplication.getInstance().getDisplayConfig().getTextSize();    
        this.getResources().getDisplayMetrics().scaledDensity = scale;    
		super.onResume();

		// Skipped only for a LockActivity while the timer reports locked, so the lock screen does
		// not relaunch itself.
		if (!(this instanceof LockActivity)
				|| !AutoLockTimer.getInstance().locked) {
			if (WinnerApplication.getInstance().getTradeSessionManager().hasCurrentAccount()) {
				// handled without locked means the timer has already fired. The lock screen opens
				// and locked is set, so later resumes do not open it again; otherwise the timer
				// restarts.
				if (AutoLockTimer.getInstance().handled
						&& !AutoLockTimer.getInstance().locked) {
					startActivity(new Intent(AbstractActivity.this,
							LockActivity.class));
					AutoLockTimer.getInstance().locked = true;
				} else {
					AutoLockTimer.getInstance().start();
					AutoLockTimer.getInstance().handled = false;
				}

				AutoLockTimer.getInstance().activity = this;
			}
		}

	}

	public void onShowSoftKeyboard() {

	}

	public void refresh() {
	}

	public void setChildTitle(String title) {
		if (childTitleText != null) {
			childTitleText.setText(title);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// Activity是否实现了自动布局接口，是则根据接口定义产生ViewGroup容器
		boolean b = false;

		// Only interfaces declared directly by the runtime class are checked. A ListLayoutProvider
		// implemented by a superclass is not detected.
		Class<?>[] interfaces = this.getClass().getInterfaces();
		for (Class<?> clazz : interfaces) {
			if (ListLayoutProvider.class.isAssignableFrom(clazz)) {
				b = true;
				break;
			}
		}

		if (b) {
			ViewGroup container = ((ListLayoutProvider) this).getContainer();

			// A container from getContainer is reused as is. Otherwise one is built, and it gets a
			// FunctionBar only when there are at least two titles.
			if (container == null) {
				ListLayoutProvider lp = ((ListLayoutProvider) this);
				FunctionBarConfig config = lp.getSettings();
				String[] titles = lp.getTitles();
				ArrayList<Integer> widths = lp.getIndexes();

				container = new LinearLayout(this);
				if (titles.length > 1) {
					android.widget.LinearLayout.LayoutParams linearParams = new android.widget.LinearLayout.LayoutParams(
							-1, -1);
					linearParams.setMargins(0, 0, 0, 0);
					container.setLayoutParams(linearParams);

					((LinearLayout) container)
							.setOrientation(LinearLayout.VERTICAL);

					// 产生功能条容器
					functionBar = new FunctionBar(this);
					functionBar.setTitleStyle(titleStyle);
					functionBar.setItems(titles, config, widths);

					((LinearLayout) container).addView(functionBar);
					// Style 0 adds a 1-pixel divider under the function bar, using the quote title
					// line color.
					if (titleStyle == 0) {
						ImageView iv = new ImageView(this);
						iv.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, 1));
						iv.setBackgroundColor(this.getResources().getColor(
								R.color.quote_title_line_bg_color));
						((LinearLayout) container).addView(iv);

					}
				}
			}

			this.getLayoutInflater().inflate(layoutResID, container);

			// Calls the View overload, which adds the container into upLayout and makes mainLayout
			// the window content.
			setContentView(container);
		} else {
			LayoutInflater inflater = LayoutInflater.from(this);
			// Clearing upLayout makes repeated layout-id calls replace the content. The View
			// overload does not clear, so its calls accumulate.
			upLayout.removeAllViews();
			inflater.inflate(layoutResID, upLayout);
			super.setContentView(mainLayout);
		}
	}

	/**
	 * 设置主窗口中子视图的布局内容
	 */
	@Override
	public void setContentView(View contentView) {
		// 此方法为自定义的方法，并非真正作用于这个窗口
		upLayout.addView(contentView);
		super.setContentView(mainLayout);
	}

	public void setCustomeTitle(final String title) {
		// Can be called from any thread; the title update itself runs on the UI thread through
		// SetTitleRunnable.
		runOnUiThread(new SetTitleRunnable(this, title));
	}

	/**
	 * 子类可重载此方法来自定义按钮的样式
	 * 
	 * @param leftHomeButton
	 */
	public void setLeftHomeButtonText(ImageButton leftHomeButton) {
		if (leftHomeButton != null) {
			leftHomeButton.setImageResource(R.drawable.home_title_btn_back);
		}
	}

	/**
	 * 子类可重载此方法来自定义按钮的样式
	 * 
	 * @param rightHomeButton
	 */
	public void setRightHomeButtonText(ImageButton rightHomeButton) {
		if (rightHomeButton != null) {
			rightHomeButton.setImageResource(R.drawable.home_title_search);
		}
	}

	ProgressDialog progressDialog;
	public static final int DELAY_SHOWPROGRESS = 0;

	public void showProgressDialog() {

		try {
			// Nothing happens while the dialog is already showing, so repeated calls never stack
			// dialogs. Exceptions from showDialog are only printed.
			if (progressDialog != null && progressDialog.isShowing()) {

			} else {
				this.showDialog(AbstractActivity.DIALOG_RECEIVE_DATA);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showProgressDialog(DialogInterface.OnCancelListener Listener) {

		try {
			// The cancel listener is attached only to a dialog built by an earlier show. On the
			// very first call progressDialog is still null when this check runs.
			if (progressDialog != null) {
				progressDialog.setOnCancelListener(Listener);
			}

			if (progressDialog != null && progressDialog.isShowing()) {

			} else {
				this.showDialog(AbstractActivity.DIALOG_RECEIVE_DATA);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isProgressDialogShowing() {
		if (progressDialog != null) {
			return progressDialog.isShowing();
		} else {
			return false;
		}
	}

	public boolean showSearch() {
		return true;
	}

	public void showToast(int resId) {
		StringUtils.showToastRes(resId);
	}

	public void showToast(String str) {
		StringUtils.showToast(str);
	}
	/**
	 * Removed from handler by dismissProgressDialog. The no-argument Handler binds to the looper
	 * of the thread that constructs the activity.
	 */
	Runnable progressTimeoutTask = new ProgressTimeoutTask(this);
	Handler handler = new Handler();
}
