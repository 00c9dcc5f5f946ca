/*
 * Builds the settings screen from the set_main preference layout and attaches a handler to each
 * preference, some in separate listener classes and the rest in this activity's onPreferenceClick.
 * onCreate removes preferences whose feature flag in the data store or config store is off.
 * onCreateDialog builds dialogs by id: resetDialogId gives the reset confirmation and id 3 the
 * system text-size slider. The text scale read in onCreate is written back to the display metrics
 * in onDestroy. onResume refreshes the site, update and registration labels.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;
import com.wellebex.winner.application.hsactivity.message.MessageBindHelper;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.ActivityStructProvider;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.LocalStore;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.SiteSelector;
import com.wellebex.winner.crash.StringUtils;

/**
 * 用户设置
 */
public class UserSetActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, ActivityStructProvider {

	/** 重置数据 */
	private Preference reset = null;
	/** 版本更新 */
	private DoubleTextViewPreference updateVer = null;
	/** 重置流量 */
	private Preference resetFlux = null;
	/** 查询流量 */
	private Preference queryFlux = null;

	/** 对话框ID */
	int resetDialogId = 2;
	/**
	 * Last colon-separated piece of the first comma-separated piece of the session id; set in
	 * onCreate only when a session exists.
	 */
	private String siteName;

	/**
	 * 重置系统数据
	 */
	protected final void resetSystemData() {

		//反注册消息推送
		MessageBindHelper.unregisterMessagePush(UserSetActivity.this, messageHandler);

		// The steps clear the local store, the cache store's history stocks and values and the
		// config store's caches, then persist the config store and reset the news text size.
		SiteSelector.getInstance().lock();

		LocalStore.getInstance().clear();
		final WinnerApplication app = (WinnerApplication) getApplication();

		// 清空缓存
		app.getCacheStore().clearHistoryStocks();
		app.getCacheStore().clearAllValues();

		app.getConfigStore().clearCaches();
		app.getConfigStore().persistAll();

		// 恢复资讯字体大小
		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = pref.edit();
		// "16" is also the default onCreate uses when this key has no stored value.
		editor.putString("pref_content_text_size_key", "16");

		// commit writes synchronously, so the value is on disk before the process is exited below.
		editor.commit();

		AccountDbHelper dbHelper = AccountDbHelper
				.getInstance(getApplicationContext());

		// Each call writes a version record for show mode 3 or 4 with empty title and content and
		// isArrow "0", inserting or updating as needed.
		UserSetActivity.saveVersionConfig(dbHelper, "version", "", 3,
				"", "", "0");
		UserSetActivity.saveVersionConfig(dbHelper, "version", "", 4,
				"", "", "0");

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
				R.string.confirm_title).setMessage("重置成功，需要重启系统！");
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 退出
						System.exit(0);
						System.gc();
					}
				});
		// The dialog can only be closed with OK, and OK ends the process through System.exit(0).
		builder.setCancelable(false);
		builder.create().show();
	}

	@Override
	public ActivityStruct getActivityStruct() {
		// Looks up the menu entry with the activity_id extra read in onCreate.
		return MenuRegistry.getInstance().findItem(activityId);
	}
	private String activityId;	

	protected MySoftKeyBoard softKeyBoard;// 第一个软键盘
	protected MySoftKeyBoard secondSoftKeyBoard;// 第二个软键盘
	public RelativeLayout rootLayout;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// On a configuration change, any keyboard that is showing is hidden; only the first
		// keyboard's reference is also dropped.
		if(softKeyBoard!=null)
		{
			softKeyBoard.hideKeyboard();
			softKeyBoard = null;
		}
		if(secondSoftKeyBoard!=null)
		{
			secondSoftKeyBoard.hideKeyboard();
		}
		super.onConfigurationChanged(newConfig);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature must run before super.onCreate, which sets the content view, or
		// Android throws; the custom title layout is applied later with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		
		activityId = this.getIntent().getStringExtra(
		"activity_id");	
		

 		// The cached text size, rounded to one decimal, is kept in originalDensity, so onDestroy
 		// can restore it and the text-size dialog can place its slider.
 		final WinnerApplication app = (WinnerApplication) getApplication();
		//保留系统默认字体大小
		originalDensity = roundToOneDecimal(WinnerApplication.getInstance().getCacheStore().getTextSize());		
		
		// Example: session id "a:b:site1,x" splits at the comma into "a:b:site1", then at the
		// colons, and "site1" becomes siteName.
		String sessionInfo = TradeConnection.getSessionId();
		if (sessionInfo != null) {

			String[] sessionItems = sessionInfo.split(",");
			sessionItems = sessionItems[0].split(":");
			siteName = sessionItems[sessionItems.length - 1];
		}

		// 自定义标题
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.winner_title);
		// Preferences must be loaded here, before any findPreference call below, or those lookups
		// find nothing.
		addPreferencesFromResource(R.layout.set_main);
		rootLayout = (RelativeLayout) this.findViewById(R.id.screen);	
		// The root background changes only when app_type is gszq and the layout has the screen
		// view.
		if("gszq".equals(WinnerApplication.getInstance().getConfigStore().getString("app_type")) && rootLayout!=null)
			rootLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
		String about = app.getConfigStore().getString("about");
		if (about == null)
			about = "请退出程序，重新进入！";

		about = about.replace("#developversion;", "1.0.1.1");
		about = about.replaceAll("<br/>", "\n");

		// 交易锁定时间
		EditTextPreference tradeLockTimePreference = (EditTextPreference) findPreference("pref_trade_lock_time_key");
		// The stored interval is divided by 60 for display, so "300" shows as 5; a non-numeric
		// value makes parseInt throw NumberFormatException.
		String logouttime = WinnerApplication.getInstance().getCacheStore().getValue("trade_timeinterval");
		tradeLockTimePreference.setDefaultValue(logouttime);
		tradeLockTimePreference.setText(""+(Integer.parseInt(logouttime)/60));
		tradeLockTimePreference.setOnPreferenceChangeListener(new TradeIntervalChangeListener(this));

		// 资讯字体大小
		EditTextPreference editTextPref = (EditTextPreference) findPreference("pref_content_text_size_key");
		// If source_of_information is false, the news text-size item is removed. Otherwise
		// InfoPageSettings.textSize is taken from preferences only while it is negative, so a
		// value already set in this process wins.
		if (!WinnerApplication.getInstance().getConfigStore().getBoolean("source_of_information")) {			
			final PreferenceGroup group = (PreferenceGroup) this
					.findPreference("category_system_setting");
			group.removePreference(editTextPref);			
			
		} else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);    	
			String sIsReceiveMsg = pref.getString("pref_content_text_size_key", "16");
			if (InfoPageSettings.textSize<0)
				InfoPageSettings.textSize = Integer.parseInt(sIsReceiveMsg);
			editTextPref.setText("" + InfoPageSettings.textSize);
			editTextPref.setOnPreferenceChangeListener(new MessageCountPreferenceListener(this));
		}
		
		systemTextSizePref= findPreference("pref_system_text_size_key");
		systemTextSizePref.setOnPreferenceClickListener(new ShowDialogPreferenceClickListener(this));
		
		// This and the following optional items are null-checked, so a layout without the key just
		// gets no listener.
		reset = findPreference("pref_reset_data_key");
		if (reset != null) {
			reset.setOnPreferenceClickListener(new ShowDialogTrueClickListener(this));
		}

		Preference sitePreference = findPreference("pref_site_select");
		if (sitePreference != null) {
			sitePreference.setOnPreferenceClickListener(new OpenPageClickListener(this));

		}

		resetFlux = findPreference("pref_reset_flux_key");
		if (resetFlux != null) 
			resetFlux.setOnPreferenceClickListener(new ResetTrafficClickListener(this));
		
		queryFlux = findPreference("pref_query_flux_key");
		if (queryFlux != null) 
			queryFlux.setOnPreferenceClickListener(new FlowQueryClickListener(this));
		

		updateVer = (DoubleTextViewPreference) findPreference("pref_update_key");
		if (updateVer != null) 
			updateVer.setOnPreferenceClickListener(new VersionUpdateClickListener(this));
		

		Preference evaluation = findPreference("pref_evaluation_key");
		final String nologinWeb = WinnerApplication.getInstance()
				.getConfigStore().getString("web_evaluation_url");
		// The evaluation item stays only for a non-blank web_evaluation_url; a URL of only spaces
		// removes it.
		if (nologinWeb == null || nologinWeb.trim().length() <= 0) {
			final PreferenceGroup group = (PreferenceGroup) this
					.findPreference("pref_other_key");
			group.removePreference(evaluation);
		} else			
			evaluation.setOnPreferenceClickListener(new EvaluationClickListener(this));

		
		// preference对象初始化设置帮助点击监听
		Preference appHelp = findPreference(getResources().getString(
				R.string.pref_help_key));
		// Help, about, recommend, notice, login-security and message-push clicks all go to this
		// activity's onPreferenceClick.
		if (appHelp != null)
			appHelp.setOnPreferenceClickListener(this);

		// preference对象初始化设置关于点击监听
		Preference appAbout = findPreference("about");
		if (appAbout != null)
			appAbout.setOnPreferenceClickListener(this);

		// preference对象初始化设置推荐好友点击监听
		Preference friendRecommend = findPreference("pref_recommend_key");
		if (friendRecommend != null) {
			// Recommend-friend stays only when function 1-28 is enabled; 1-28 is also the page it
			// opens.
			if (WinnerApplication.getInstance().getDataStore()
					.isFunctionEnabled("1-28"))
				friendRecommend.setOnPreferenceClickListener(this);
			else {

				final PreferenceGroup group = (PreferenceGroup) this
						.findPreference("pref_other_key");
				group.removePreference(friendRecommend);
			}
		}

		// preference对象初始化设置公告点击监听
		CheckBoxPreference commonNoticePreference = (CheckBoxPreference) findPreference("pref_common_notice_key");
		commonNoticePreference.setOnPreferenceClickListener(this);
		// The notice checkbox starts from the cache-store flag that onPreferenceClick writes.
		UserSetActivity.setCheckedFromConfig("is_common_notice_switch_open", commonNoticePreference);

		// 是否显示信宝提示
		CheckBoxPreference gesturePasswordPreference = (CheckBoxPreference) findPreference("pref_login_security_key");
		if (!WinnerApplication.getInstance().getDataStore().isFunctionEnabled("1-21-20")) {
			final PreferenceGroup group = (PreferenceGroup) this
					.findPreference("category_system_setting");
			group.removePreference(gesturePasswordPreference);
		} else {
			gesturePasswordPreference.setOnPreferenceClickListener(this);
			boolean value = WinnerApplication.getInstance().getConfigStore()
					.getBoolean("trade_login_show_security_info");
			// The checkbox shows the opposite of trade_login_show_security_info, so it is checked
			// when that value is false.
			gesturePasswordPreference.setChecked(!value);
		}
		
		CheckBoxPreference messagePushPreference = (CheckBoxPreference) findPreference("disable_message_service");
		// The message-push item stays only when function 1-22 is enabled, and its checked state
		// comes from the cached disable_message_service flag.
		if (WinnerApplication.getInstance().getDataStore()
				.isFunctionEnabled("1-22")) {
			messagePushPreference.setOnPreferenceClickListener(this);
			UserSetActivity.setCheckedFromConfig("disable_message_service", messagePushPreference);
		} else {
			final PreferenceGroup group = (PreferenceGroup) this
					.findPreference("category_system_setting");
			group.removePreference(messagePushPreference);
		}

		leftBackButton = ((ImageButton) this.findViewById(R.id.left_back_button));
		leftBackButton.setOnClickListener(buttonClickListener);
		leftBackButton.setImageResource(R.drawable.home_title_btn_back);
		searchButton = ((ImageButton) this.findViewById(R.id.search_button));
		searchButton.setOnClickListener(buttonClickListener);
		searchButton.setImageResource(R.drawable.home_title_search);
		titleText = ((TextView) this.findViewById(R.id.title_text));
		// The title defaults to 系统设置. For stock products it takes the name of config item 1-20,
		// and for futures that of item 2-3, when the item exists.
		String productType = WinnerApplication.getInstance().getDataStore().getProductType();
		String sRequirementTitle = "系统设置";
		if(productType.equals("stock")){	//股票
			if(WinnerApplication.getInstance().getDataStore().getConfigItems().get("1-20")!=null){
				sRequirementTitle = (((ConfigItem)WinnerApplication.getInstance().getDataStore().getConfigItems().get("1-20")).getName());
			}
		}else if(productType.equals("future")){	//期货
			if(WinnerApplication.getInstance().getDataStore().getConfigItems().get("2-3")!=null){
				sRequirementTitle = (((ConfigItem)WinnerApplication.getInstance().getDataStore().getConfigItems().get("2-3")).getName());
			}
		} 
		
		titleText.setText(sRequirementTitle.toString().trim());
	}

	private static void saveVersionConfig(AccountDbHelper dbHelper, String funcNo,
			String title, int showMode, String content, String children, String isArrow) {
		// Upsert keyed by funcNo, showMode and content: if findRecord returns null a record is
		// inserted, otherwise the matching record is updated with the same values.
		if (dbHelper.findRecord(funcNo, showMode, content) == null) {
			dbHelper.insert(funcNo, showMode, title, content, children, isArrow);
		} else {
			dbHelper.update(funcNo, showMode, title, content, children, isArrow);
		}
	}

 
	/** 返回按钮 */
	protected ImageButton leftBackButton;
	/** 搜索按钮 */
	protected ImageButton searchButton;
	/** 标题 */
	protected TextView titleText;

	/** 按钮监听 */
	private View.OnClickListener buttonClickListener = new SoftKeyboardClickListener(this);
	private Preference systemTextSizePref;

	/**
	 * 将浮点数四舍五入到一位小数
	 * 
	 * @param d
	 * @return 浮点数
	 */
	public static float roundToOneDecimal(float d) {
		// Example: 1.36 becomes Math.round(13.6) = 14, then 14 / 10 = 1.4.
		return (Math.round(10.0f * d)) / 10.0f;
	}

	/** 默认全局字体 **/
	float originalDensity = 0;

	private static void setCheckedFromConfig(String key,
			CheckBoxPreference preference) {
		// The value is read from the cache store under the given key and copied to the checkbox.
		final boolean checked = WinnerApplication.getInstance()
				.getCacheStore().getBoolean(key);
		if (checked) {
			preference.setChecked(true);
		} else {
			preference.setChecked(false);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		 // When a dialog is shown through showDialog, Android builds it here once per id and
		 // reuses it. The starting slider position below therefore reflects the moment the dialog
		 // is first shown.
		 if(id == resetDialogId){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(
					true).setTitle(R.string.confirm_title).setMessage(
					"重置系统数据会清除已经保存的数据(如自选股等用户数据),确定执行?");
			DialogButtonListener dialogButtonListener = new DialogButtonListener(this);
			builder.setPositiveButton(android.R.string.ok, dialogButtonListener);
			builder.setNegativeButton(android.R.string.cancel,
					dialogButtonListener);

			return builder.create();
		}else { 
			if (id == 3) {				
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View systemTextView = inflater.inflate(
						R.layout.system_text_settting, null);
				final SeekBar mSeekBar = (SeekBar) systemTextView
						.findViewById(R.id.seekBar1);
				mSeekBar.setMax(10);
				TextView systemMinTextSize = (TextView) systemTextView
						.findViewById(R.id.min);
				TextView systemNormalTextSize = (TextView) systemTextView
						.findViewById(R.id.mid);
				TextView systemBigTextSize = (TextView) systemTextView
						.findViewById(R.id.max);
				
				
				// rightTextSize, the rounded system scale minus 0.5, is the scale at slider 0; ten
				// steps of 0.1 cover the range up to the scale plus 0.5.
				float fontScale = roundToOneDecimal(Resources.getSystem().getDisplayMetrics().scaledDensity);	
				float leftTextSize = roundToOneDecimal((float) (fontScale + 0.5)); 
				float rightTextSize = roundToOneDecimal((float) (fontScale - 0.5));
				systemMinTextSize.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						textSizeLevel = 0;
						mSeekBar.setProgress(textSizeLevel);
					}
				});
				systemNormalTextSize.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						textSizeLevel = 5;
						mSeekBar.setProgress(textSizeLevel);
					}
				});
				systemBigTextSize.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						textSizeLevel = 10;
						mSeekBar.setProgress(textSizeLevel);
					}
				});
				//开始加载的时候按照预设文字大小和默认大小的差值计算,
				int sysTextSize = (int) (10 * originalDensity - 10 * rightTextSize);
				// Example: originalDensity 2.0 and a system scale of 2.0 give rightTextSize 1.5,
				// so the progress is (int)(20 - 15) = 5, the middle mark.
				mSeekBar.setProgress(sysTextSize);
				systemMinTextSize.setTextColor(getResources().getColor(R.color.white));
				systemNormalTextSize.setTextColor(getResources().getColor(R.color.white));
				systemBigTextSize.setTextColor(getResources().getColor(R.color.white));
				// A label turns red only at levels 0, 5 or 10; any other level leaves all three
				// labels white.
				if(sysTextSize==0) 
					systemMinTextSize.setTextColor(getResources().getColor(R.color.red));
				else if(sysTextSize==5) 
					systemNormalTextSize.setTextColor(getResources().getColor(R.color.red));
				else if(sysTextSize==10) 
					systemBigTextSize.setTextColor(getResources().getColor(R.color.red));				
				// textSizeLevel follows the slider; the three labels set it to 0, 5 or 10
				// directly.
				textSizeLevel = sysTextSize;
				mSeekBar.setOnSeekBarChangeListener(new SeekBarColorListener(this, systemMinTextSize, systemNormalTextSize, systemBigTextSize));
				AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setCancelable(true).setTitle(R.string.confirm_title)
				.setView(systemTextView);
				// OK and cancel share one listener, which gets the base scale rightTextSize and
				// the slider.
				TextScaleDialogListener textScaleDialogListener = new TextScaleDialogListener(this, rightTextSize, mSeekBar);
				builder.setPositiveButton(R.string.button_confirm, textScaleDialogListener);
				builder.setNegativeButton(R.string.cancel_btn_text, textScaleDialogListener);
				dialog = builder.create();				
			} else {
				// Any other id falls back to the framework's own handling.
				dialog = super.onCreateDialog(id);
			}
		}		

		return dialog;
	}

	protected int textSizeLevel;

	// 按键监听流程
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// A first Back press while a soft keyboard is showing only hides that keyboard, checking
		// the first keyboard before the second, and consumes the key so the activity stays open.
		if(keyCode == KeyEvent.KEYCODE_BACK 
				&&event.getRepeatCount()==0
				&&((softKeyBoard != null && softKeyBoard.isKeyboardShowing())
				|| (secondSoftKeyBoard != null && secondSoftKeyBoard
				.isKeyboardShowing())))
		{
			if(softKeyBoard!=null&&softKeyBoard.isKeyboardShowing())
			{
				softKeyBoard.hideKeyboard();
			}else if(secondSoftKeyBoard!=null&&secondSoftKeyBoard.isKeyboardShowing())
			{
				secondSoftKeyBoard.hideKeyboard();
			}			
			handled = true;
		}else{
			handled = super.onKeyDown(keyCode, event);
		}
		
		return handled;
	}

	@Override
	protected void onDestroy() {
		// Skipped while originalDensity is still 0. Otherwise the stored scale is written back to
		// the display metrics' scaledDensity before the activity is destroyed.
		if (originalDensity != 0) {
			//返回之前还原系统字体大小
			final DisplayMetrics metrics = getResources().getDisplayMetrics();
			metrics.scaledDensity = originalDensity;
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		boolean resetBox = false;
		// Only the help branch returns true. For every other key, false lets the preference
		// framework go on to start any intent attached to the item.
		if (key.equals(getResources().getString(R.string.pref_help_key))) {

			ActivityNavigator.openPage(this, "1-19");
			resetBox = true;

		} else if (key.equals("about")) {		
			ActivityNavigator.openPage(this, "1-91");

		} else if (key.equals("pref_common_notice_key")) {
			// Stores the state the checkbox has after the toggle; the checkbox state itself lives
			// in the preference framework.
			if (((CheckBoxPreference) preference).isChecked()) {
				WinnerApplication.getInstance().getCacheStore().setValue(
						"is_common_notice_switch_open", "true");
			} else {
				WinnerApplication.getInstance().getCacheStore().setValue(
						"is_common_notice_switch_open", "false");
			}
			
			StringUtils.showMessage("修改成功，请退出程序，重新进入！");

		} else if (key.equals("pref_login_security_key")) {
			// Flips trade_login_show_security_info, which keeps the inverted checkbox set in
			// onCreate correct.
			if (WinnerApplication.getInstance().getConfigStore().getBoolean(
					"trade_login_show_security_info")) {
				WinnerApplication.getInstance().getConfigStore().setValue(
						"trade_login_show_security_info", "false");

			} else {
				WinnerApplication.getInstance().getConfigStore().setValue(
						"trade_login_show_security_info", "true");
			}
		} else if (key.equals("disable_message_service")) {			
			// The checkbox has already toggled, and checked means push is disabled. The new state
			// is cached under disable_message_service, which onCreate reads back.
			final boolean isChecked = ((CheckBoxPreference) preference).isChecked();
			WinnerApplication.putCache(preference.getKey(), String.valueOf(isChecked));
			
			// 关闭时停止运行中的推送服务，开启时启动未运行的推送服务
			if (isChecked && StringUtils.isServiceRunning(
					StringUtils.getMessageServiceName(), this)) {
				StringUtils.stopPushService(this);
			} else if(!isChecked && !StringUtils.isServiceRunning(
					StringUtils.getMessageServiceName(), this)){
				StringUtils.startPushService(this);
			}
						
			if (isChecked) {
				MessageBindHelper.unregisterMessagePush(this,
						messageHandler);
			} else {
				MessageBindHelper.registerMessagePush(this, messageHandler);
			}

			//关闭动作带5s消息
			if (isChecked) {
				// While push is being disabled, the item is greyed out with a closing summary, and
				// closeRunnable runs on messageHandler after 5000 ms.
				preference.setEnabled(false);
				preference.setSummary("正在关闭中.");
				
				messageHandler.postDelayed(closeRunnable, 
						5000L);

			}
		} else if (key.equals("pref_recommend_key")) {
			 
			// When user info is required, page 1-3 opens first with 1-28 as next_activity_id;
			// otherwise 1-28 opens directly.
			if (RuntimeConfig.needsUserInfo()) {
				final Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-28");
				ActivityNavigator.openPageWithIntent(this, "1-3", intent);
			} else
				ActivityNavigator.openPage(this, "1-28");
			 
		}
		return resetBox;
	}

	
	private Runnable closeRunnable = new BackgroundServiceStatusChecker(this);
	
	
	
	/**
	 * The same handler receives push register and unregister results and runs the delayed
	 * closeRunnable; resetSystemData also passes it when unregistering.
	 */
	ResponseHandler messageHandler = new MessageServiceCallback(this);
	
	@Override
	protected void onResume() {
		super.onResume();
		DoubleTextViewPreference preference = (DoubleTextViewPreference) findPreference("pref_site_select");
		// siteName is set only in onCreate, so this label shows the site of the session that
		// existed when the screen was created.
		preference.setText("<" + siteName + ">");
		final WinnerApplication app = (WinnerApplication) getApplication();		
		final String curProtocol = "5.6.1.2";
		String suggestedVersion = app.getConfigStore().getString(
				"c_update_sug_ver");
		if (StringUtils.compareVersion(curProtocol, suggestedVersion) < 0) { //比较版本升级
			updateVer.setText("<有版本升级>");
		}
		
		DoubleTextViewPreference preferenceUserHasReg = (DoubleTextViewPreference) findPreference("pref_is_reg");
		if(preferenceUserHasReg!=null){
			// The label reads 已注册 or 未注册 depending on the cache store's isUserBound.
			preferenceUserHasReg.setText("<"+(app.getCacheStore().isUserBound()?"已":"未")+"注册>");
		}

	}

}
