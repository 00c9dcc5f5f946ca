/*
 * Builds a floating soft keyboard: an EditText stacked above a KeyboardView is added to the
 * activity's window at the bottom, and key events edit the text and push it to a web view through
 * SoftKeyBoardPlugin. The constructor assembles the views, and show() attaches them.
 * KeyActionListener then handles the keys, calling sendInput after each text change and on close.
 * toggleShift rewrites the letter keys of the shared Keyboard in place. Closing removes the window
 * and clears SoftKeyBoardPlugin.keyBoardShown.
 */
package com.jalvirex.mobile.account.tools;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvirex.mobile.account.phonegap.plugins.SoftKeyBoardPlugin;

import java.util.List;

/**
 * 键盘工具类
 *
 * @ClassName: KeyboardUtil
 */
public class KeyboardUtil {

    EditText inputField;
    View containerView;
    KeyboardView keyboardView;
    Keyboard keyboard;
    /**
     * True while letter keys show upper case; toggleShift flips it and uses it to choose the
     * direction of the label and code change.
     */
    public boolean shifted;
    WindowManager windowManager;

    /**
     * 软键盘: 输入框和键盘视图作为窗口浮层显示在activity底部, 每次输入都回传给网页.
     *
     * @param value 输入框的初始内容
     */
    public KeyboardUtil(Activity activity, String value) {
        inputField = new EditText(activity);
        // A null value becomes empty text, and the selection is then put at the end so typing
        // continues after the initial content.
        inputField.setText(value == null ? "" : value);
        inputField.setSelection(inputField.getText().length());
        // The layout is found at run time by the resource name soft_keyboard of type xml; this one
        // Keyboard object stays attached to keyboardView and is changed in place by toggleShift.
        keyboard = new Keyboard(activity, activity.getResources().getIdentifier("soft_keyboard", "xml", activity.getPackageName()));
        keyboardView = new KeyboardView(activity, null);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new KeyActionListener(this));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(inputField);
        layout.addView(keyboardView);
        containerView = layout;
        windowManager = activity.getWindowManager();
    }

    /**
     * 显示键盘
     */
    public void show() {
        // Full width, content height, an application-type window with no flags and a translucent
        // pixel format; gravity BOTTOM pins it to the bottom of the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        windowManager.addView(containerView, params);
    }

    /**
     * True when the lower-cased string occurs inside the alphabet string, e.g. "Q" becomes "q" and
     * is found; toggleShift uses it to decide which key labels to change.
     */
    static boolean isLetter(String s) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz";
        return alphabet.indexOf(s.toLowerCase()) >= 0;
    }

    /**
     * 将输入框内容回传给网页
     */
    static void sendInput(KeyboardUtil util) {
        if (SoftKeyBoardPlugin.webView != null) {
            // The text is trimmed first, so leading and trailing spaces never reach the page.
            String input = util.inputField.getText().toString().trim();
            // 转义后再拼入脚本，避免引号等字符截断字符串
            input = input.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
            SoftKeyBoardPlugin.webView.sendJavascript("getInput('" + input + "','" + SoftKeyBoardPlugin.elementName + "')");
        }
    }

    /**
     * 切换字母键大小写
     */
    static void toggleShift(KeyboardUtil util) {
        // Letter keys shift by the ASCII offset 32: shifting turns label a with code 97 into A
        // with code 65, and unshifting adds 32 back. Keys with no label or a non-letter label keep
        // their codes.
        List<Keyboard.Key> keys = util.keyboard.getKeys();
        if (util.shifted) {
            util.shifted = false;
            for (Keyboard.Key key : keys) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
            // The early return keeps the upper-casing loop below from undoing the change just
            // made.
            return;
        }
        util.shifted = true;
        for (Keyboard.Key key : keys) {
            if (key.label != null && isLetter(key.label.toString())) {
                key.label = key.label.toString().toUpperCase();
                key.codes[0] = key.codes[0] - 32;
            }
        }
    }

    /**
     * Routes KeyboardView events for one KeyboardUtil; only onKey does work, and the press,
     * release, text and swipe callbacks are empty.
     */
    static class KeyActionListener
      implements KeyboardView.OnKeyboardActionListener
    {
      KeyboardUtil keyboardUtil;

      KeyActionListener(KeyboardUtil keyboardUtil)
      {
        this.keyboardUtil = keyboardUtil;
      }

      public void onKey(int primaryCode, int[] keyCodes)
      {
        Editable text = this.keyboardUtil.inputField.getText();
        // The cursor position is taken once, so every edit and cursor move below acts at the
        // selection.
        int cursor = this.keyboardUtil.inputField.getSelectionStart();
        // 关闭键盘
        if (primaryCode == Keyboard.KEYCODE_CANCEL){
          KeyboardUtil.sendInput(this.keyboardUtil);
          // Input is sent before the window is removed, so the page gets the final text when the
          // keyboard closes.
          this.keyboardUtil.windowManager.removeView(this.keyboardUtil.containerView);
          SoftKeyBoardPlugin.keyBoardShown = false;
      }
        // 删除
        else if (primaryCode == Keyboard.KEYCODE_DELETE){
        // With non-empty text the character left of the cursor is removed, and at position 0
        // nothing changes; with empty text the field is reset to empty. The page is updated in
        // both cases.
        if ((text != null) && (text.length() > 0)){
          if (cursor > 0)
            text.delete(cursor - 1, cursor);
        }
        else{
          this.keyboardUtil.inputField.setText("");
        }
        KeyboardUtil.sendInput(this.keyboardUtil);
      }
        // 大小写切换
        else if (primaryCode == Keyboard.KEYCODE_SHIFT){
        KeyboardUtil.toggleShift(this.keyboardUtil);
        // The same keyboard is set on the view again after its keys were changed, so the view
        // shows the new labels.
        this.keyboardUtil.keyboardView.setKeyboard(this.keyboardUtil.keyboard);
      }
        else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE){
      }
        // 光标左移
        else if (primaryCode == 57419){
        // Cursor moves only reposition the selection and do not call sendInput, since the text is
        // unchanged.
        if (cursor > 0)
          this.keyboardUtil.inputField.setSelection(cursor - 1);
      }
        // 光标右移
        else if (primaryCode == 57421){
        // The cursor moves right only while it is before the end of the text.
        if (cursor < this.keyboardUtil.inputField.length())
          this.keyboardUtil.inputField.setSelection(cursor + 1);
      }
        else{
        // Any other code is taken as a character and inserted at the cursor.
        text.insert(cursor, Character.toString((char)primaryCode));
        // Each inserted character is pushed at once, so the page tracks every keystroke.
        KeyboardUtil.sendInput(this.keyboardUtil);
      }
      }

      public void onPress(int primaryCode)
      {
      }

      public void onRelease(int primaryCode)
      {
      }

      public void onText(CharSequence text)
      {
      }

      public void swipeDown()
      {
      }

      public void swipeLeft()
      {
      }

      public void swipeRight()
      {
      }

      public void swipeUp()
      {
      }
    }
}
