package com.jalvirex.mobile.account.tools;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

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
    public boolean shifted;
    WindowManager windowManager;

    /**
     * Returns true for any substring of the lowercase alphabet, so a single letter matches but so
     * does an empty label or a run like "ab"; the label must be non-null.
     */
    static boolean isLetter(String s) {
        String abcd = "abcdefghijklmnopqrstuvwxyz";
        return abcd.indexOf(s.toLowerCase()) >= 0;
    }

    /**
     * 将输入框内容回传给网页
     */
    static void sendInput(KeyboardUtil util) {
        // Does nothing until the plugin has a web view; the field text is trimmed before it is
        // sent.
        if (SoftKeyBoardPlugin.webView != null) {
            String s = util.inputField.getText().toString().trim();
            // 转义后再拼入脚本，避免引号等字符截断字符串
            s = s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
            // Escaping backslash first keeps the later escapes from being doubled; the element
            // name is inserted without escaping.
            SoftKeyBoardPlugin.webView.sendJavascript("getInput('" + s + "','" + SoftKeyBoardPlugin.elementName + "')");
        }
    }

    /**
     * 切换字母键大小写
     */
    static void toggleShift(KeyboardUtil util) {
        // Flips the shifted flag and changes letter keys in place; the caller must reset the
        // keyboard on the view to redraw.
        List<Keyboard.Key> keys = util.keyboard.getKeys();
        if (util.shifted) {
            util.shifted = false;
            for (Keyboard.Key key : keys) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    // ASCII lower and upper case letters differ by 32, for example 'A' 65 becomes
                    // 'a' 97.
                    key.codes[0] = key.codes[0] + 32;
                }
            }
            return;
        }
        util.shifted = true;
        for (Keyboard.Key key : keys) {
            if (key.label != null && isLetter(key.label.toString())) {
                key.label = key.label.toString().toUpperCase();
                // Assumes codes[0] currently holds the lowercase code, matching the shifted flag;
                // the two must stay in step.
                key.codes[0] = key.codes[0] - 32;
            }
        }
    }
}
