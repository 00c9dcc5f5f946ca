/*
 * Hosts the main screen. On creation it exits the process if a crash marker is set; otherwise it
 * seeds the quote price table from runtime config, registers with ActivityStack, and wires
 * ViewNavigator to the title bar and bottom menu. It then shows the view named by the
 * "toActivityId" extra, or "1-4" if there is none. Touch, resume and destroy events drive the
 * shared AutoLockTimer fields activity, handled and locked, which decide when LockActivity is
 * started. Progress and message dialogs are posted through one Handler, are built by id in
 * onCreateDialog, and are refreshed in onPrepareDialog.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.hybrid.BaseActivity;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.menu.bar.BottomMenuBar;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.CpscHomeView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.base.util.AutoLockTimer;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.CrashHandler;

import java.util.Calendar;

public class HsMainActivity extends BaseActivity {
	
	/**
	 * Used as the message text of dialogs 3, 5 and 13. onPrepareDialog re-applies it only for id
	 * 3, so dialogs 5 and 13 keep the text they had when first created.
	 */
	public String warningTitle = "提示";
		
	private LinearLayout upLayout;
	protected EditText dateTimeInput;
	protected MySoftKeyBoard softKeyBoard;
	protected MySoftKeyBoard secondSoftKeyBoard;
	protected GridView moreMenuGrid;
	protected InputMethodManager inputMethodManager;
    
    /**
     * Created during field initialization, so it is bound to the looper of the thread that
     * constructs the activity; all progress and message dialog work is posted here.
     */
    Handler handler = new Handler();
    ProgressDialog progressDialog;
    /**
     * A single shared instance, so dismissProgressDialog can cancel a queued show through
     * removeCallbacks.
     */
    Runnable showProgressRunnable = new ProgressDialogPoster(this);

    public final LinearLayout getUpLayout() {
		return this.upLayout;
	}
    
	public final void showMessage(String message) {
		handler.post(new ShowMessageRunnable(this, message));
	}
	
	public final void showProgressDialog() {
		// Before dialog 0 has ever been created, progressDialog is null and counts as not showing,
		// so the show is posted.
		boolean showing = false;
		if (progressDialog != null) {
			showing = progressDialog.isShowing();
		}
		if (!showing) {
			handler.post(showProgressRunnable);
		}
	}
	
	public final boolean isProgressShowing() {
		if (progressDialog != null) {
			return progressDialog.isShowing();
		}
		return false;
	}
	
	public final void dismissProgressDialog() {		
		// Cancels a showProgressRunnable that has not run yet, so a dismiss that follows a show
		// cancels that queued show.
		handler.removeCallbacks(showProgressRunnable);
		boolean showing = false;
		if (progressDialog != null) {
			showing = progressDialog.isShowing();
		}
		if (showing) {
			handler.post(new DismissProgressRunnable(this));
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only when a trade account exists and is not ready does each touch point the lock timer
		// at this activity, restart it and clear handled.
		if(WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()&&!WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isReady()){
			/**
			 * 重置定时器
			 */
			AutoLockTimer.getInstance().activity = this;
			AutoLockTimer.getInstance().context = this.getApplicationContext();
			AutoLockTimer.getInstance().start();
			AutoLockTimer.getInstance().handled = false;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Hides at most one keyboard: the first keyboard if it is showing, otherwise the second.
	 */
	private void hideSoftKeyBoards() {
		if (this.softKeyBoard != null && this.softKeyBoard.isShowing()) {
			this.softKeyBoard.hide();
		} 
		else if (this.secondSoftKeyBoard != null && this.secondSoftKeyBoard.isShowing()) {
			this.secondSoftKeyBoard.hide();
		}
	}
		
	/**
	 * The keyboard is created lazily in mode 1. An existing hidden keyboard is switched back to
	 * mode 1 before it is shown, and one already showing is left as it is.
	 */
	public final void showSoftKeyBoard() {
		if (this.softKeyBoard == null) {
			this.softKeyBoard = new MySoftKeyBoard(this, 1);
			this.softKeyBoard.showKeyboard();
		} 
		else if (!this.softKeyBoard.isShowing()) {
			this.softKeyBoard.setKeyboardMode(1);
			this.softKeyBoard.showKeyboard();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The default back handling of the superclass is not invoked; the only effect here is
		// removing this activity from ActivityStack.
		ActivityStack.getInstance().remove(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When a crash marker is present, the notification with id R.drawable.app_icon is
		// cancelled and the process is killed. The return skips all further setup.
		if (CrashHandler.hasCrashMarker(getApplicationContext())) {
			((NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE)).cancel(R.drawable.app_icon);
			Process.killProcess(Process.myPid());
			return;
		}
		// Android requires requestFeature to be called before setContentView, otherwise it throws.
		getWindow().requestFeature(Window.FEATURE_CUSTOM_TITLE);		
		setContentView(R.layout.hs_main_activity_layout);
		
		this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The first call makes sure the singleton exists before its context field is set.
		AutoLockTimer.getInstance();
		AutoLockTimer.getInstance().context = this.getApplicationContext();
		PriceTableMessage theQuoteRegInfo = PriceTableMessage
				.getInstance();
		// The price table is built only when no instance exists. The "quote_init_data" string is
		// decoded to bytes and passed to the constructor; the new object is not stored here, and
		// any failure is swallowed, leaving no table.
		if(theQuoteRegInfo==null){
			String stringFromXml = WinnerApplication.getInstance().getRuntimeConfig()
					.get("quote_init_data");
			if(!TextUtils.isEmpty(stringFromXml)){
				try {
					byte[] strbyte = StringUtils.decodeBytes(stringFromXml);
					new PriceTableMessage(strbyte);
				} catch (Exception e) {
				}
			}
		}	
		ActivityStack.getInstance().add(this);
		upLayout = (LinearLayout) findViewById(R.id.main_up_layout);
		// The container, context and observers are set before the first showView call below, so
		// that call runs with the title bar and bottom menu already registered.
		ViewNavigator.getInstance().setContainer(upLayout);
		ViewNavigator.getInstance().setContext(this);
		TitleBarManager.getInstance().bindActivity(this);
		BottomMenuBar.getInstance().attach(this);
		ViewNavigator.getInstance().addObserver(TitleBarManager.getInstance());
		ViewNavigator.getInstance().addObserver(BottomMenuBar.getInstance());
		Logger2.log(HsMainActivity.class, "home has created");
		// Without the extra, the view "1-4" is shown, the same view the back key returns to.
		String toActivityId = getIntent().getStringExtra("toActivityId");
		if(toActivityId==null){
			ViewNavigator.getInstance().showView("1-4", null);
		}else{
			ViewNavigator.getInstance().showView(toActivityId, null);
		}
	}
	
	/**
	 * Ids 0, 1, 3, 4, 5, 8, 10 and 13 build dialogs; ids 9 and 12 and any unknown id return null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder moreMenuDialogBuilder;
		LinearLayout linearLayout;
		Dialog menuDialog;
		WindowManager.LayoutParams layoutParams;
		Window window;
		ProgressDialog progressDialog;
		DatePickerDialog datePickerDialog; 
		TimePickerDialog timePickerDialog;
		switch (id) {
		case 0:
			progressDialog = new ProgressDialog(this);			
			progressDialog.setMessage("加载数据,请稍候……");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setButton("关闭", new CloseProgressListener(this));
			// Storing the dialog here is what lets isProgressShowing and dismissProgressDialog see
			// it; before the first showDialog(0) the field is null.
			this.progressDialog = progressDialog;
			return progressDialog;
		case 1:
			this.moreMenuGrid = (GridView)LayoutInflater.from(this).inflate(R.layout.winner_moremenu, (ViewGroup)null);
			menuDialog = new Dialog(this, R.style.menuDialog);
			window = menuDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			layoutParams = window.getAttributes();
			// With bottom gravity, y is the offset from the bottom edge. For example, a bar height
			// of 96 gives y = 99, which lifts the menu just above the bottom menu bar.
			layoutParams.y = BottomMenuBar.getInstance().getHeight() + 3;
			window.setAttributes(layoutParams);
			menuDialog.setCancelable(true);
			menuDialog.setCanceledOnTouchOutside(true);
			linearLayout = new LinearLayout(this);
			linearLayout.addView(moreMenuGrid);
			// The grid is 20 px narrower than the display; a 720 px display gives 700.
			int width = getWindowManager().getDefaultDisplay().getWidth();			
			LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(width - 20, LinearLayout.LayoutParams.WRAP_CONTENT);
			menuDialog.addContentView(linearLayout, contentParams);
			return menuDialog;
		case 3:
			moreMenuDialogBuilder = new AlertDialog.Builder(this).setIcon(
					android.R.drawable.ic_dialog_alert).setCancelable(true)
					.setTitle(R.string.dialog_title_waring_defalut).setMessage(
							warningTitle);
			// This overrides the earlier setCancelable(true), so the dialog closes only through
			// its OK button.
			moreMenuDialogBuilder.setCancelable(false);
			moreMenuDialogBuilder.setPositiveButton(android.R.string.ok, null);
			dialog = moreMenuDialogBuilder.create();
			return dialog;
		case 13:
			dialog = new AlertDialog.Builder(this).setIcon(
					android.R.drawable.ic_dialog_alert).setCancelable(true)
					.setTitle(R.string.confirm_title).setMessage(warningTitle)
					.create();
			return dialog;
		case 10:
			dialog = new AlertDialog.Builder(this).setCancelable(true).create();
			return dialog;
		case 12:
			return null;
		case 4:
			// The starting date of 2010, month 0, day 1 is replaced in onPrepareDialog before
			// every show.
			datePickerDialog = new DatePickerDialog(this, null, 2010, 0, 1);
			datePickerDialog.setButton("确定", datePickerDialog);
			dialog = datePickerDialog;
			return dialog;
		case 8:
			// A 24-hour picker starting at 9:30; onPrepareDialog overwrites the time before every
			// show.
			timePickerDialog = new TimePickerDialog(this, null, 9, 30, true);
			dialog = timePickerDialog;
			return dialog;
		case 5:
			dialog = new AlertDialog.Builder(this).setIcon(
					android.R.drawable.ic_dialog_alert).setCancelable(true)
					.setTitle(R.string.confirm_title).setMessage(warningTitle)
					.create();
			return dialog;
		case 9:
			return null;
		}
		return dialog;
	}
	
	@Override
	protected void onDestroy() {
		// Setting handled to true survives only when no account exists; with an account, the timer
		// is restarted and handled is cleared again.
		ActivityStack.getInstance().remove(this);		
		AutoLockTimer.getInstance().handled = true;
		if(WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()){
			AutoLockTimer.getInstance().start();
			AutoLockTimer.getInstance().handled = false;
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as true, so a menu key press is consumed whether or not dialog 1 is shown.
		boolean result = true;
		// Only the first press of the menu key, not auto-repeats, opens dialog 1, and only if the
		// layout contains context_menu_ll.
		if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0)) {
			if (findViewById(R.id.context_menu_ll) != null) {
				showDialog(1);
			}
		} 
		else if (keyCode == KeyEvent.KEYCODE_BACK
				&& ((this.softKeyBoard != null && this.softKeyBoard.isShowing()) 
				    || (this.secondSoftKeyBoard != null && this.secondSoftKeyBoard
						.isShowing()))) {
			// Back with a keyboard showing only hides it. The exact class MyStockView (not a
			// subclass) is told the keyboard is gone, and the event is consumed.
			hideSoftKeyBoards();

			if (ViewNavigator.getInstance().getCurrentView().getClass() == MyStockView.class) {
				((MyStockView) ViewNavigator.getInstance().getCurrentView()).onSoftKeyBoardHidden();
			}
			return true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// CpscHomeView gets the first chance to consume back through its onKey.
				if(ViewNavigator.getInstance().getCurrentView().getClass() ==  CpscHomeView.class && true == ViewNavigator.getInstance().getCurrentView().onKey(keyCode)){
					return true;
				}
				// When the title bar reports that it handled back, the "1-4" view offers the exit
				// dialog, and any other view navigates to "1-4" and still passes the key to the
				// superclass.
				if (TitleBarManager.getInstance().handleBack()) {
					if(ViewNavigator.getInstance().getCurrentView().getTitle().equals("1-4")){
						if ((this.softKeyBoard != null && this.softKeyBoard
							.isShowing())
							|| (this.secondSoftKeyBoard != null && this.secondSoftKeyBoard
									.isShowing())) {
							hideSoftKeyBoards();
							return true;
						} else {
							WinnerApplication.getInstance().showExitDialog(this);
							return true;
						}
					}
					ViewNavigator.getInstance().showView("1-4", null);
					result = super.onKeyDown(keyCode, event);
				} else {
					result = super.onKeyDown(keyCode, event);
				}
			} else {
				result = super.onKeyDown(keyCode, event);
			}		
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Both keyboards are hidden, but only softKeyBoard is dropped, so showSoftKeyBoard builds
		// a new one after a pause while secondSoftKeyBoard is reused.
		if ((this.softKeyBoard != null) && (this.softKeyBoard.isShowing())) {
			this.softKeyBoard.hide();
		}
		if (this.secondSoftKeyBoard != null && this.secondSoftKeyBoard.isShowing()) {
			this.secondSoftKeyBoard.hide();
		}
		this.softKeyBoard = null;
		super.onPause();
		if (ViewNavigator.getInstance().getCurrentView() != null)
			ViewNavigator.getInstance().getCurrentView().onPause();
	}
	
	
	/**
	 * 为各种对话框设置默认值
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Zero values mean "not set" and trigger the current-time fallbacks below.
		int minute = 0;
		int hour = 0;
		int day = 0;
		int month = 0;
		int year = 0;
		String tempString = null;
		AlertDialog alertDialog = null;
		switch (id) {
		case 0:
			break;
		case 3:
			alertDialog = (AlertDialog) dialog;
			alertDialog.setTitle(R.string.dialog_title_waring_defalut);
			alertDialog.setMessage(this.warningTitle);
			break;
		case 13:
			break;
		case 10:
			break;
		case 12:
			break;
		case 4:
			if (this.dateTimeInput != null) {
				tempString = this.dateTimeInput.getText().toString();
				if (this.dateTimeInput.getTag() != null) {
					tempString = (String) this.dateTimeInput.getTag();
				}
				// The text is read as yyyyMMdd, with the tag preferred over the visible text. The
				// month is reduced by one for Calendar's zero-based months; if parsing fails
				// partway, year stays 0 and every field falls back to today.
				if (tempString.length() == 8) {
					try {
						int parsedYear = Integer.parseInt(tempString.substring(0, 4));
						month = Integer.parseInt(tempString.substring(4, 6)) - 1;
						day = Integer.parseInt(tempString.substring(6));
						// the year is only taken once the whole date has parsed
						year = parsedYear;
					} catch (Exception e) {

					}
				}
			}
			// A year of 0 means no usable input, so the picker opens on today's date.
			if (year == 0) {
				Calendar calendar = Calendar.getInstance();
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
			}
			((DatePickerDialog) dialog).updateDate(year, month, day);

			break;
		case 8:
			// The text is read as hour:minute. A parsed hour of 0 is treated the same as no input,
			// so an input such as "0:15" shows the current time instead.
			if (this.dateTimeInput != null && this.dateTimeInput.getText().toString().trim().length() != 0) {
					tempString = this.dateTimeInput.getText().toString();
					hour = Integer.parseInt(tempString.split(":")[0].trim());
					minute = Integer.parseInt(tempString.split(":")[1].trim());
			}
			if (hour == 0) {
				Calendar calendar = Calendar.getInstance();
				hour = calendar.get(Calendar.HOUR_OF_DAY);
				minute = calendar.get(Calendar.MINUTE);
			}
			((TimePickerDialog) dialog).updateTime(hour, minute);

			break;
		case 5:
			break;
		case 9:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// The user text-size setting is written into scaledDensity before super.onResume, so views
		// laid out afterwards use it.
		WinnerApplication.currentActivity = this;
		float getDefaultScaleFactor = WinnerApplication.getInstance().getSettings().getTextSize();
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		dm.scaledDensity = getDefaultScaleFactor;
		super.onResume();
		
		// 判断是否在加锁界面或者是否从后台唤醒过（是否解了锁）
		if((AutoLockTimer.getInstance().activity instanceof LockActivity) && AutoLockTimer.getInstance().locked){

		}else{
			// Reached unless LockActivity is the timer's activity and locked is set. With an
			// account, a set handled flag and no lock yet start LockActivity and mark locked;
			// otherwise the timer restarts.
			if(WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()){
				if(AutoLockTimer.getInstance().handled&&!AutoLockTimer.getInstance().locked){
					Intent i = new Intent(this,LockActivity.class);
					this.startActivity(i);
					AutoLockTimer.getInstance().locked = true;
				}else{
					
					AutoLockTimer.getInstance().start();
					AutoLockTimer.getInstance().handled = false;
				}
				AutoLockTimer.getInstance().activity = this;
			}
			
			// The navigator's current view is resumed only on this path, so it is not resumed
			// while the lock screen is up and locked.
			if (ViewNavigator.getInstance().getCurrentView() != null) {
				ViewNavigator.getInstance().getCurrentView().onResume();
			}
		}
	}		

	@Override
	protected void onStop() {
		super.onStop();
	}

}
