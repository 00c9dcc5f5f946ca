package com.jalvirex.mobile.account.tools;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.jalvirex.mobile.account.phonegap.plugins.SoftKeyBoardPlugin;

/**
 * Key listener that edits the field directly and mirrors every edit to the web page.
 */
class KeyboardUtil$1
  implements KeyboardView.OnKeyboardActionListener
{
  KeyboardUtil keyboardUtil;

  public void onKey(int primaryCode, int[] keyCodes)
  {
    Editable text = this.keyboardUtil.inputField.getText();
    // Length is taken once, so every edit and cursor move below acts at the end of the text, not
    // at the selection.
    int length = text.length();
    // 关闭键盘
    if (primaryCode == -3){
      KeyboardUtil.sendInput(this.keyboardUtil);
      // The keyboard is shown as a window overlay; the flag lets the plugin show it again.
      this.keyboardUtil.windowManager.removeView(this.keyboardUtil.containerView);
      SoftKeyBoardPlugin.keyBoardShown = false;
  }
    // 删除
    else if (primaryCode == -5){
    if ((text != null) && (text.length() > 0)){
      if (length > 0)
        text.delete(length - 1, length);
    }
    else{
      // Reached only on empty text, so the field stays empty.
      this.keyboardUtil.inputField.setText("");
    }
    KeyboardUtil.sendInput(this.keyboardUtil);
  }
    // 大小写切换
    else if (primaryCode == -1){
    KeyboardUtil.toggleShift(this.keyboardUtil);
    // Setting the keyboard again makes the view redraw the changed labels.
    this.keyboardUtil.keyboardView.setKeyboard(this.keyboardUtil.keyboard);
  }
    else if (primaryCode == -2){
  }
    // 光标左移
    else if (primaryCode == 57419){
    if (length > 0)
      this.keyboardUtil.inputField.setSelection(length - 1);
  }
    // 光标右移
    else if (primaryCode == 57421){
    // The length is read from the same field, so this test never holds and the cursor does not
    // move right.
    if (length < this.keyboardUtil.inputField.length())
      this.keyboardUtil.inputField.setSelection(length + 1);
  }
    else{
    // Any other code is taken as a character and appended at the end.
    text.insert(length, Character.toString((char)primaryCode));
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
