/*
 * Shows a password-change form whose type spinner lists only the password kinds the current
 * account type allows, and binds the old, new and confirmation fields to a custom soft keyboard.
 * onWellebexCreate builds everything. Submission goes through the listener on the submit button,
 * and the dialog buttons come from the positive and negative listener factories. In menu mode 2 a
 * gesture detector is created, and dispatchTouchEvent feeds it every touch while gestures are
 * globally enabled. openNextFunction and openPreviousFunction step to the neighbouring entry of
 * this screen's menu module, falling back to function "1-21-32".
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.MenuConfig;
import com.wellebex.winner.crash.MenuIconMapper;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;

/**
 * 密码修改
 */
public class PasswordActivity extends TradeAbstractActivity {

    protected boolean enabled = false;
    static long lastScrollTime;

    CharSequence[] titles = null;
    /**
     * Account type read in onWellebexCreate; it stays 1 when no account is logged in. Types 3 and
     * 4 select their own password lists, and every other value selects the default list.
     */
    int accountType = 1;
    CharSequence selectedTitle = null;

    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText checkPasswordEdit;
    /**
     * Captions shown in the spinner, in the order they were added; a spinner position is an index
     * into this list.
     */
    private ArrayList<String> passwordTypes;

    private Button submitButton;
    Spinner passwordTypeSpinner;
    Handler handler = new PasswordMessageHandler(this);

    private GestureDetector gestureDetector;
    /**
     * Built eagerly, but only used once onWellebexCreate creates gestureDetector in menu mode 2.
     */
    GestureDetector.OnGestureListener gestureListener = new PasswordGestureListener(this);

    /**
     * 打开菜单中当前功能的下一项，已是最后一项时打开默认功能
     */
    static boolean openNextFunction(PasswordActivity activity) {
        // Search runs from the end, so with a repeated function id the last match is used. If the
        // id is not found, nextIndex stays -1, and the default function opens.
        MenuIconMapper.getInstance();
        ArrayList<MenuNode> items = MenuIconMapper.getFunctionsForModule(activity.getMenuType());
        int nextIndex = -1;
        for (int index = items.size() - 1; index >= 0; index--) {
            if (items.get(index).getRoute().equals(activity.getActivityId())) {
                nextIndex = index + 1;
                break;
            }
        }
        // nextIndex equals items.size() when the match is the last entry: with three entries and a
        // match at index 2, nextIndex is 3 and the default function opens.
        if (nextIndex < 0 || nextIndex >= items.size()) {
            ActivityNavigator.openPage(activity, "1-21-32");
        } else {
            ActivityNavigator.openPage(activity, items.get(nextIndex).getRoute());
        }
        return true;
    }

    /**
     * 打开菜单中当前功能的上一项，没有上一项时打开默认功能
     */
    static boolean openPreviousFunction(PasswordActivity activity) {
        // Unlike openNextFunction, the search runs from the start, so with a repeated id the first
        // match is used.
        MenuIconMapper.getInstance();
        ArrayList<MenuNode> items = MenuIconMapper.getFunctionsForModule(activity.getMenuType());
        int previousIndex = -1;
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).getRoute().equals(activity.getActivityId())) {
                previousIndex = index - 1;
                break;
            }
        }
        // previousIndex is -1 both when the id is missing and when it matches index 0, since 0 - 1
        // = -1; the default then opens instead of wrapping to the last item.
        if (previousIndex < 0) {
            ActivityNavigator.openPage(activity, "1-21-32");
        } else {
            ActivityNavigator.openPage(activity, items.get(previousIndex).getRoute());
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Both the global flag and a non-null detector are needed. The detector only observes, and
        // the event always reaches super whatever it returns.
        if (AccountConstants.gestureEnabled) {
            if (gestureDetector != null)
                gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.menu_mima);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new PasswordNegativeClickListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new PasswordPositiveClickListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The configuration is altered before the superclass sees it, so every change is handled
        // as if a QWERTY keyboard were attached.
        newConfig.keyboard = Configuration.KEYBOARD_QWERTY;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_password_activity);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);

        // Reset to 1 first so that a missing current account falls back to the default password
        // list.
        accountType = 1;
        if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null)
            accountType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();


        passwordTypes = new ArrayList<String>();

        // Each branch checks a different set of menu ids. Type 3 uses the 1-21-9-6 items, type 4
        // takes captions from the option items under 1-21-2, and others use 1-21-2, 1-21-12 and
        // 1-21-16. If nothing is enabled, the list and the spinner stay empty.
        if (accountType == 3) {
            if (WinnerApplication.getInstance().getQuoteManager().isItemEnabled("1-21-9-6-1")) {
                passwordTypes.add("交易密码");
            }
            if (WinnerApplication.getInstance().getQuoteManager().isItemEnabled("1-21-9-6-2")) {
                passwordTypes.add("资金密码");
            }
            if (WinnerApplication.getInstance().getQuoteManager().isItemEnabled("1-21-9-6-3")) {
                passwordTypes.add("通讯密码");
            }
        } else if (accountType == 4) {
            for (TradeFunctionItem item : WinnerApplication.getInstance().getQuoteManager().getItems("option", "1-21-2", null))
                passwordTypes.add(item.getCaption());
        } else {
            if (WinnerApplication.getInstance().getQuoteManager().isItemEnabled("1-21-2")) {
                passwordTypes.add("交易密码");
            }
            if (WinnerApplication.getInstance().getQuoteManager().isItemEnabled("1-21-12")) {
                passwordTypes.add("资金密码");
            }
            if (WinnerApplication.getInstance().getQuoteManager().isItemEnabled("1-21-16")) {
                passwordTypes.add("通讯密码");
            }
        }

        oldPasswordEdit = (EditText) findViewById(R.id.oldpwd);
        newPasswordEdit = (EditText) findViewById(R.id.newpwd);
        checkPasswordEdit = (EditText) findViewById(R.id.checkpwd);
        passwordTypeSpinner = (Spinner) findViewById(R.id.pwdTypeSpinner);
        // The adapter receives an array copied from passwordTypes, so later changes to the list do
        // not reach the spinner.
        ArrayAdapter<String> accountTypeAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, passwordTypes
                .toArray(new String[passwordTypes.size()]));
        accountTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        passwordTypeSpinner.setAdapter(accountTypeAdapter);
        submitButton = (Button) this.findViewById(R.id.submit_ok_button);
        submitButton.setOnClickListener(new PasswordChangeClickListener(this));

        // All three password fields share one keyboard instance, which also gets the form's scroll
        // view.
        auxSoftKeyBoard = new MySoftKeyBoard(PasswordActivity.this, 0);
        auxSoftKeyBoard.setScrollView(sv);
        auxSoftKeyBoard.bindEditText(oldPasswordEdit);
        auxSoftKeyBoard.bindEditText(newPasswordEdit);
        auxSoftKeyBoard.bindEditText(checkPasswordEdit);
        if (MenuConfig.menuMode == 2)
            gestureDetector = new GestureDetector(this, gestureListener);
    }
}
