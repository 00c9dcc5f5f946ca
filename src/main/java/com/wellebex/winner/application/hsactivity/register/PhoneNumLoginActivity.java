/*
 * Hosts the phone-number login and registration screens as tabs over a ViewAnimator, and picks
 * which register views to build from configuration in onWellebexCreate. Each view reports through
 * a shared LoginProgressCallback. On success that callback calls goToNextPage, which starts push
 * binding with a BindResultHandler and then routes to the page named by the next_activity_id
 * extra. The exitPending flag, shared with ExitDialogListener, decides whether warning dialog 5
 * asks to quit the app and whether its button tears down the trade session.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.message.MessageBindHelper;
import com.wellebex.winner.application.hsactivity.register.views.IfsLoginView;
import com.wellebex.winner.application.hsactivity.register.views.IfsRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.QuickRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;
import com.wellebex.winner.application.hsactivity.register.views.RegisterView;
import com.wellebex.winner.application.hsactivity.register.views.SMSRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.ThirdPartyLoginView;
import com.wellebex.winner.application.hsactivity.register.views.VerifyCodeRegisterView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 登录框架
 */
public class PhoneNumLoginActivity extends AbstractActivity {
    
    /**
     * 接收的参数：下一个activity ID
     */
    private String nextActivityId  = null;

    /**
     * This field is package-visible so PageSwitchListener can switch the displayed child; its
     * child order is the tab order built in onWellebexCreate.
     */
    ViewAnimator   viewAnimator;
    private HsTabView4NinePatch tabView;
    /**
     * True while the warning dialog is confirming an app exit; ExitDialogListener reads it on each
     * click and resets it to false.
     */
    boolean        exitPending     = false;

    /**
     * A single instance serves both buttons; ExitDialogListener tells them apart by its which
     * argument.
     */
    DialogInterface.OnClickListener dialogListener = new ExitDialogListener(this);

    /** 切换界面回调 */
    private RegisterCallback registerCallback = new LoginProgressCallback(this);
    
    /*
     * 登录绑定用户代码如下：
     */
    private ResponseHandler loginHandler = new BindResultHandler(this);

    /*
     * 登录绑定用户代码如上；
     */
    
    public final void goToNextPage() {
        // Binding is started before any navigation, so it is requested even on the paths that
        // finish this activity.
        MessageBindHelper.registerMessagePush(this, loginHandler); // 登录后绑定
        // 跳转页面
        if (!TextUtils.isEmpty(nextActivityId) && !nextActivityId.equals("1-4")) {
            // Targets starting with "1-21" replace this screen: finish() is called first, then
            // "1-21-1" opens home, and any other such id, such as "1-21-3", goes to navigateTo
            // together with this activity's intent.
            if (nextActivityId.startsWith("1-21")) {
            	finish();
            	if (nextActivityId.equals("1-21-1")) {
            		ActivityNavigator.openHome(PhoneNumLoginActivity.this);
            	} else {
            		ActivityNavigator.navigateTo(PhoneNumLoginActivity.this, nextActivityId, getIntent());
            	}
            } else {
            	// Any other target, such as "2-5", is opened without finishing this activity.
            	ActivityNavigator.openPage(PhoneNumLoginActivity.this, nextActivityId);
            }
        } else {
            // This branch runs when next_activity_id is absent or empty, or when it equals "1-4":
            // the screen simply closes.
            finish();
        }
    }
    
    /**
     * Returns a listener only during an exit confirmation.
     */
    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return exitPending ? dialogListener : null;
    }

    /**
     * Always non-null, so onCreateDialog always adds the OK button; a click while no exit is
     * pending skips the teardown in ExitDialogListener.
     */
    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return dialogListener;
    }

    /**
     * During an exit confirmation the text is 确定退出 followed by the app name and a question mark;
     * otherwise the inherited WaringDialogMessage is returned unchanged.
     */
    @Override
    public String getWaringDialogMessage() {
         return exitPending ? "确定退出" +
        getResources().getString(R.string.app_name)+"?" :
             WaringDialogMessage;
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        case 5:
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(
                            getWarningDialogTitle()).setMessage(getWaringDialogMessage());
            // This overrides the setCancelable(true) above, so neither back nor an outside tap can
            // dismiss the dialog.
            builder.setCancelable(false);
            // Only a positive button is attached. Android keeps a dialog made by onCreateDialog
            // until removeDialog, so the message reflects exitPending as it was when the dialog
            // was first built.
            DialogInterface.OnClickListener listener = getPositiveButtonOnClickListener();
            if (listener != null) {
                builder.setPositiveButton(android.R.string.ok, listener);
            }
            dialog = builder.create();
            break;
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    /**
     * Builds one tab and one register view per recognised config entry, in the same order, so tab
     * index n and animator child n always match.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.register_activity);
        tabView = (HsTabView4NinePatch) findViewById(R.id.tabview);
        viewAnimator = (ViewAnimator) findViewById(R.id.register_viewpage);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The auxiliary keyboard is created before the views so that each view can bind its fields
        // to it.
        auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
        auxSoftKeyBoard.setScrollView(sv);

        // Entries are kind numbers separated by ':'; this value is used only when
        // reg_support_with_title is blank.
        String[] values = getWinnerApplication().getConfigStore()
                .getString("reg_support").split(":");
        
        // 判断是否使用了用户自定义的标题
        String setValue = getWinnerApplication().getConfigStore().getString("reg_support_with_title");
        // The setting holds "kind,title" pairs separated by ':', such as "1,:7,Open"; a blank
        // title falls back to the kind's default string.
        if (!StringUtils.isBlank(setValue)) {
            String[] spValue = setValue.split(":");
            for (String splStr : spValue) {
                // The limit -1 keeps a trailing empty title, so "1," gives ["1", ""]. An entry
                // with no comma, such as "1", has no index 1, and the read below throws
                // ArrayIndexOutOfBoundsException.
                String[] valueStr = splStr.split(",", -1);
                String kindNum = valueStr[0];
                String menuTitle = valueStr[1];
                RegisterView registerView = null;
                // Kinds 1, 2, 4, 5, 6 and 7 are recognised; kinds 1 and 5 both build an
                // SMSRegisterView with different default titles, and any other kind adds no tab.
                if (kindNum.equals("1")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle = getResources().getString(R.string.reg_sms);
                    }
                    registerView = new SMSRegisterView(this);
                } else if (kindNum.equals("2")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle = getResources().getString(R.string.reg_verify);
                    }
                    registerView = new VerifyCodeRegisterView(this);
                } else if (kindNum.equals("4")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle = getResources().getString(R.string.reg_quick);
                    }
                    registerView = new QuickRegisterView(this);
                } else if (kindNum.equals("5")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle = getResources().getString(R.string.reg_tel);
                    }
                    registerView = new SMSRegisterView(this);
                } else if (kindNum.equals("6")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle = getResources().getString(R.string.reg_third_party);
                    }
                    registerView = new ThirdPartyLoginView(this);
                } else if (kindNum.equals("7")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle = getResources().getString(R.string.reg_tel);
                    }
                    registerView = new IfsRegisterView(this);
                }
                if (registerView != null) {
                    tabView.addTab(menuTitle, 14, Color.WHITE);
                    registerView.setCallback(registerCallback);
                    registerView.bindKeyBoard(auxSoftKeyBoard);
                    viewAnimator.addView(registerView);
                }
                // Kind 7 also adds an IfsLoginView tab right after its IfsRegisterView tab,
                // reusing the entry's title with a reg_third_party default. For example, "7,"
                // yields a reg_tel tab followed by a reg_third_party tab.
                if (kindNum.equals("7")) {
                    menuTitle = valueStr[1];
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle =  getResources().getString(R.string.reg_third_party);
                    }
                    registerView = new IfsLoginView(this);
                    tabView.addTab(menuTitle, 14, Color.WHITE);
                    registerView.setCallback(registerCallback);
                    registerView.bindKeyBoard(auxSoftKeyBoard);
                    viewAnimator.addView(registerView);
                }
            }
        } else {
            // This is the fallback path; for example, "1:4" gives SMS and quick tabs, always
            // titled from the string resources.
            for (String value : values) {
                RegisterView registerView = null;
                String menuTitle = "";
                if (value.equals("1")) {
                    menuTitle = getResources().getString(R.string.reg_sms);
                    registerView = new SMSRegisterView(this);
                } else if (value.equals("2")) {
                    menuTitle = getResources().getString(R.string.reg_verify);
                    registerView = new VerifyCodeRegisterView(this);
                } else if (value.equals("4")) {
                    menuTitle = getResources().getString(R.string.reg_quick);
                    registerView = new QuickRegisterView(this);
                } else if (value.equals("5")) {
                    menuTitle = getResources().getString(R.string.reg_tel);
                    registerView = new SMSRegisterView(this);
                } else if (value.equals("6")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle =  getResources().getString(R.string.reg_third_party);
                    }
                    registerView = new ThirdPartyLoginView(this);
                } else if (value.equals("7")) {
                    if (StringUtils.isBlank(menuTitle)) {
                        menuTitle =  getResources().getString(R.string.reg_tel);
                    }
                    registerView = new IfsRegisterView(this);
                }
                if (registerView != null) {
                    tabView.addTab(menuTitle, 14, Color.WHITE);
                    registerView.setCallback(registerCallback);
                    registerView.bindKeyBoard(auxSoftKeyBoard);
                    viewAnimator.addView(registerView);
                }
                // As above, kind 7 adds a second IfsLoginView tab, titled reg_third_party.
                if (value.equals("7")) {
                    menuTitle =  getResources().getString(R.string.reg_third_party);
                    registerView = new IfsLoginView(this);
                    tabView.addTab(menuTitle, 14, Color.WHITE);
                    registerView.setCallback(registerCallback);
                    registerView.bindKeyBoard(auxSoftKeyBoard);
                    viewAnimator.addView(registerView);
                }
            }
        }
        
        // With zero or one tab there is nothing to switch between, so the bar is hidden; a config
        // of "4" alone shows just the quick-register view.
        if (tabView.getTabCount() <= 1) {
            tabView.setVisibility(View.GONE);
        }
        tabView.setNormalBackground(R.drawable.noselect_tab, R.drawable.noselect_tab, R.drawable.noselect_tab);
        tabView.setSelectedBackground(R.drawable.s_select_tab, R.drawable.s_select_tab, R.drawable.s_select_tab);
        tabView.setTabTextColor(getResources().getColor(R.color.home_text_color));
        tabView.setTabSwitchListener(new PageSwitchListener(this));
        tabView.build();
        // This is read after the views exist; goToNextPage reads it when LoginProgressCallback
        // reports success.
        nextActivityId = getIntent().getStringExtra("next_activity_id"); // 登录后的跳转目标
    }
    
    /**
     * Back first hides whichever soft keyboard, main or auxiliary, is showing, and only when both
     * are hidden does it call handleLeftHomeButton. Back always counts as handled, while every
     * other key returns false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((softKeyBoard != null && softKeyBoard.isKeyboardShowing()) || 
                (auxSoftKeyBoard != null && auxSoftKeyBoard.isKeyboardShowing())) {
                hideSoftKeyBoards();
            } else {
                handleLeftHomeButton();
            }
        } else {
            handled = false;
        }
        return handled;
    }
    
    // 隐藏登录注册都不需要的按钮
    @Override
    protected void onStart() {
        super.onStart();
        // Hidden after super.onStart(), so it is applied again every time the activity starts.
        searchButton.setVisibility(View.GONE);
    }
}
