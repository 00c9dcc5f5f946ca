/*
 * A numeric keypad that types into a page's EditText fields, which are registered in order with
 * addEditText. Key clicks go to a KeyClickListener that holds this view, and the static helpers
 * take the board as an argument. insertText and deleteText edit the focused field at its
 * selection, and onEditTextFocused records which field has focus. onNextClicked either moves focus
 * to the next field or, on the last one, calls the submit listener once every field has text. Only
 * the private constructor sets activity, which is used to find the focused field, so views built
 * from a layout need setActivity.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.tools.ViewUtils;

import java.util.ArrayList;

/**
 * 数字键盘
 * 页面调用时要用addEditText来设置输入框
 */
public class HsNumSoftKeyBoard extends FrameLayout
{
	private Button[] numberButtons;
	private Button deleteButton;
	private Button cancelButton;
	private Button submitButton;
	/**
	 * Package-private so that listener classes can reach it; its label 登录 marks the last field and
	 * drives the submit and enable logic.
	 */
	Button nextButton;

	private View.OnFocusChangeListener focusChangeListener = new FocusChangeListener(this);

	private View.OnClickListener keyClickListener = new KeyClickListener(this);

	Activity activity;

	/**
	 * Fields are kept in the order they were added, and that order defines next-field navigation.
	 */
	ArrayList<EditText> editTexts;

	/**
	 * This is an index into editTexts. After resetFocusIndex sets it to -2, the next press of next
	 * only brings it to -1 and moves no focus.
	 */
	int focusIndex;

	/**
	 * onNextClicked calls this with the next button as the view, and only when every field is
	 * filled.
	 */
	View.OnClickListener submitListener;

	private void init()
	{
		editTexts = new ArrayList<EditText>();
		buildKeyboard();
	}

	private HsNumSoftKeyBoard(Activity activity)
	{
		super(activity);
		this.activity = activity;
		init();
	}

	public HsNumSoftKeyBoard(Context context)
	{
		super(context);
		init();
	}

	public HsNumSoftKeyBoard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public HsNumSoftKeyBoard(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * 输入框获得焦点时记录其顺序，并设置下一项/登录按钮的文字
	 */
	static void onEditTextFocused(HsNumSoftKeyBoard board, View view)
	{
		int size = board.editTexts.size();
		for (int i = 0; i < size; ++i)
		{
			// There is no break, so a view that was added twice ends on its last index; a view not
			// in the list leaves focusIndex unchanged.
			if (view.equals(board.editTexts.get(i)))
			{
				board.focusIndex = i;
			}
		}
		// With three fields, focusing index 2 labels the button 登录, while focusing index 0 or 1
		// labels it 下一项.
		if (board.focusIndex >= 0 && board.focusIndex == board.editTexts.size() - 1)
		{
			board.nextButton.setText("登录");
		}
		else
		{
			board.nextButton.setText("下一项");
		}
		board.setSubmitEnabled(true);
	}

	/**
	 * 在当前输入框的选中区域插入文字
	 */
	static void insertText(HsNumSoftKeyBoard board, String text)
	{
		View currentFocus = board.activity.getCurrentFocus();
		if (currentFocus != null && currentFocus instanceof EditText)
		{
			try
			{
				EditText editText = (EditText) currentFocus;
				int selectionStart = editText.getSelectionStart();
				int selectionEnd = editText.getSelectionEnd();
				// 交换后 selectionEnd 为较小的位置
				if (selectionStart <= selectionEnd)
				{
					int temp = selectionEnd;
					selectionEnd = selectionStart;
					selectionStart = temp;
				}
				String content = editText.getText().toString();
				// With content 1234 and the cursor at 2, inserting 5 gives 12534 and moves the
				// cursor to 3.
				editText.setText(content.substring(0, selectionEnd) + text + content.substring(selectionStart));
				editText.setSelection(text.length() + selectionEnd);
				// Submit is enabled only once every registered field has text.
				board.setSubmitEnabled(board.allFieldsFilled());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	static int resetFocusIndex(HsNumSoftKeyBoard board)
	{
		board.focusIndex = -2;
		return -2;
	}

	/**
	 * 删除光标前的一个字符或选中的文字
	 */
	static void deleteText(HsNumSoftKeyBoard board)
	{
		View currentFocus = board.activity.getCurrentFocus();
		if (currentFocus != null && currentFocus instanceof EditText)
		{
			EditText editText = (EditText) currentFocus;
			String content = editText.getText().toString();
			int selectionStart = editText.getSelectionStart();
			int selectionEnd = editText.getSelectionEnd();
			// With no selection, one character is deleted: 1234 with the cursor at 2 becomes 134
			// with the cursor at 1. A cursor at 0 falls through to the selection branch, which
			// rewrites the same text.
			if (selectionStart == selectionEnd && selectionStart != 0)
			{
				editText.setText(content.substring(0, selectionStart - 1) + content.substring(selectionEnd));
				selectionStart--;
				editText.setSelection(selectionStart);
			}
			else
			{
				// 交换后 selectionEnd 为较小的位置
				if (selectionStart <= selectionEnd)
				{
					int temp = selectionEnd;
					selectionEnd = selectionStart;
					selectionStart = temp;
				}
				// A selection from 1 to 3 in 1234 leaves 14 with the cursor at 1.
				editText.setText(content.substring(0, selectionEnd) + content.substring(selectionStart));
				editText.setSelection(selectionEnd);
				board.setSubmitEnabled(board.allFieldsFilled());
			}
		}
	}

	private void buildKeyboard()
	{
		// The keypad layout is inflated with the application context and no parent, and is then
		// added as a child of this frame.
		final View num = View.inflate(WinnerApplication.getInstance()
				.getApplicationContext(), R.layout.hs_num_softkeyboard_layout,
				null);
		// Index i holds the button for digit i, and all ten share keyClickListener.
		numberButtons = new Button[10];
		numberButtons[0] = (Button) num.findViewById(R.id.num_0);
		numberButtons[1] = (Button) num.findViewById(R.id.num_1);
		numberButtons[2] = (Button) num.findViewById(R.id.num_2);
		numberButtons[3] = (Button) num.findViewById(R.id.num_3);
		numberButtons[4] = (Button) num.findViewById(R.id.num_4);
		numberButtons[5] = (Button) num.findViewById(R.id.num_5);
		numberButtons[6] = (Button) num.findViewById(R.id.num_6);
		numberButtons[7] = (Button) num.findViewById(R.id.num_7);
		numberButtons[8] = (Button) num.findViewById(R.id.num_8);
		numberButtons[9] = (Button) num.findViewById(R.id.num_9);

		for (Button button : numberButtons)
		{
			button.setOnClickListener(keyClickListener);
		}

		deleteButton = (Button) num.findViewById(R.id.delete_btn);
		deleteButton.setOnClickListener(keyClickListener);
		deleteButton.setLongClickable(true);
		// Long presses on delete go to a DeleteLongClickListener that holds this board.
		deleteButton.setOnLongClickListener(new DeleteLongClickListener(this));
		cancelButton = (Button) num.findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(keyClickListener);
		nextButton = (Button) num.findViewById(R.id.next_btn);
		nextButton.setOnClickListener(keyClickListener);

		addView(num);
	}

	/**
	 * 点击下一项/登录按钮：最后一项时提交，否则跳到下一个输入框
	 */
	static void onNextClicked(HsNumSoftKeyBoard board)
	{
		if ("登录".equals(board.nextButton.getText()))
		{
			if (board.allFieldsFilled())
			{
				ViewUtils.updateButton(board.nextButton, 2, false);
				board.submitListener.onClick(board.nextButton);
			}
			else
			{
				StringUtils.showToast("请输入完整信息");
				board.nextButton.setEnabled(board.allFieldsFilled());
			}
		}
		else if (board.focusIndex >= 0 && board.editTexts.get(board.focusIndex).getText().toString().length() <= 0)
		{
			StringUtils.showToast("请输入完整信息");
			board.editTexts.get(board.focusIndex).requestFocus();
		}
		else
		{
			board.focusIndex++;
			if (board.focusIndex >= 0)
			{
				board.editTexts.get(board.focusIndex).requestFocus();
			}
		}
	}

	public final void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * 设置提交按钮的监听
	 */
	public final void setSubmitListener(OnClickListener submitListener)
	{
		this.submitListener = submitListener;
	}

	public final void addEditText(EditText editText)
	{
		// Each field gets its own touch listener, but all fields share one focus listener.
		editText.setOnTouchListener(new EditTextTouchListener(this));
		this.editTexts.add(editText);
		editText.setOnFocusChangeListener(focusChangeListener);
	}

	public final void setSubmitEnabled(boolean enable)
	{
		if (submitButton != null)
		{
			submitButton.setEnabled(enable);
		}
		// Away from the last field the next button stays enabled whatever enable is, so moving
		// between fields is never blocked.
		if ("登录".equals(String.valueOf(nextButton.getText())))
		{
			nextButton.setEnabled(enable);
		}
		else
		{
			nextButton.setEnabled(true);
		}
	}

	public final boolean canSubmit()
	{
		// This is true only while the button reads 登录 and is enabled, that is, while focus is on
		// the last field and submit was last enabled.
		return "登录".equals(String.valueOf(nextButton.getText()))
				&& nextButton.isEnabled();
	}

	/**
	 * 指定顺序的EditText是不是都有输入
	 */
	public final boolean allFieldsFilled()
	{
		int size = editTexts.size();

		for (int i = 0; i < size; ++i)
		{
			// A single empty field fails the check, and an empty list passes.
			if (StringUtils.isEmpty(editTexts.get(i).getText()))
			{
				return false;
			}
		}
		return true;

	}
}
