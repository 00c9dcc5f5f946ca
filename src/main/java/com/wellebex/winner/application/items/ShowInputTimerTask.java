/*
 * A timer task that asks the input method to show the soft keyboard for the keyboard's inputEdit
 * field, scheduled 300 ms after a layout switch.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 延时弹出系统软键盘
 */
final class ShowInputTimerTask extends TimerTask {
    final KeyboardModeClickListener outer;
    ShowInputTimerTask(KeyboardModeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) outer.keyBoard.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(outer.keyBoard.inputEdit, 0);
    }
}
