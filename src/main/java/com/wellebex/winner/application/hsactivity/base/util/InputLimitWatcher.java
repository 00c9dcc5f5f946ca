/*
 * TextWatcher that enforces a maximum length and a character class on an Editable.
 * beforeTextChanged saves the old text, and onTextChanged records where a pure insertion happened.
 * afterTextChanged trims any overflow, checks the whole text against inputType, restores the saved
 * text if the check fails, and then reports to the listeners.
 */
package com.wellebex.winner.application.hsactivity.base.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

public class InputLimitWatcher implements TextWatcher {
	/**
	 * 输入文本时判断是否输入的文本是否合法
	 * beforeTextChanged将原来的文本内容备份至lastText实现
	 */
	private boolean selfChanging;
	private CharSequence lastText;
	private View nextView;
	/**
	 * -1表示没有改变
	 */
	private int changeStart = -1;
	private int inputType;
	private ValidationListener callback;
	private ValidationListener textListener;
	private int maxLength;

	public final void setCallback(ValidationListener callback) {
		this.callback = callback;
	}
	
	public final void setValidationListener(ValidationListener listener) {
		textListener = listener;
	}

	/**
	 * @param inputType 输入类型
	 * 
	 */
	public InputLimitWatcher(int inputType, int maxLength) {
		// 构造函数
		this.maxLength = maxLength;
		this.inputType = inputType;
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean change = false;
		if (!selfChanging) {
			CharSequence overflow = null;
			// maxLength -1 turns the limit off. Example: with maxLength 6, text "1234567" keeps
			// "123456" and reports "7" as the overflow.
			if (maxLength != -1 && s.length() > maxLength) {
				// 如果超过最大长度，自动去掉
				CharSequence kept, firstCut;
				kept = s.subSequence(0, maxLength);
				firstCut = s.subSequence(maxLength, maxLength + 1);
				selfChanging = true;
				s.clear();
				s.append(kept);
				selfChanging = false;
				overflow = firstCut;
			}
			if (callback != null && overflow != null) {
				callback.onOverflow(overflow);
			}
			// The checks run only after an insertion recorded by onTextChanged; deletions and
			// replacements skip them.
			if (changeStart != -1) {
				switch (inputType) {
				case 1:
					// 只能输入数字
					for (int i = 0; i < s.length(); ++i) {
						char tmpchar = s.charAt(i);
						if (tmpchar < '0' || tmpchar > '9') {
							change = true;
							break;
						}
					}
					break;

				case 2:
					// 只能输入字母
					for (int i = 0; i < s.length(); ++i) {
						char tmpchar = s.charAt(i);
						// Flags any character outside A-Z and a-z.
						if ((tmpchar >= '{' || tmpchar <= '`') && (tmpchar <= '@' || tmpchar >= '[')) {
							change = true;
							break;
						}
					}
					break;
				case 3:
					// 字母数字
					for (int i = 0; i < s.length(); ++i) {
						char tmpchar = s.charAt(i);
						// Flags any character that is neither a digit nor an ASCII letter.
						if (((tmpchar <= '/' || tmpchar >= ':') && (tmpchar >= '{' || tmpchar <= '`')) && (tmpchar <= '@' || tmpchar >= '[')) {
							change = true;
							break;
						}
					}
					break;
				case 4:
					// 带小数点数字
					if (s.length() > 0 && s.charAt(s.length() - 1) == 'd' || s.charAt(s.length() - 1) == 'f') {
						change = true;
						break;
					}
					try {
						Double.parseDouble(s.toString());
					} catch (NumberFormatException numberException) {
						change = true;
					}
				}
				if (change) {
					// lastText is copied first because the clear below fires beforeTextChanged
					// again and overwrites it.
					CharSequence tmp = lastText;
					s.clear();
					s.append(tmp);
				}
				changeStart = -1;
			}
			if (textListener != null) {
				textListener.onTextChanged(s.toString());
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// 输入前需要备份原内容，以便可以随时改变成原内容
		lastText = s.subSequence(0, s.length());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 记录本次插入的位置，换行时切换焦点
		if (before == 0) {// 0表示没有替换原有字符
			if (s.length() != 0) {
				changeStart = start;
				// A line feed (byte 10) at the insertion point moves focus to nextView when that
				// is non-null.
				if (s.subSequence(start, start + 1).toString().getBytes()[0] == 10) {
					if (this.nextView != null) {
						nextView.requestFocus();
					}
				}
			}
		} else {
			changeStart = -1;
		}

	}
}
