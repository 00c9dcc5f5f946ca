/*
 * Builds its whole layout in code: a centred title, a weighted scroll area holding a single
 * content frame, and a row of two equal-width buttons that start hidden. setTitle and
 * setContentView are overridden to write into these views instead of the dialog's own title and
 * content. setButton labels and shows one button and wires its click to report to the listener and
 * then dismiss. getPositiveButton and getConfirmButton return the same button.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A dialog with a title, a scrolling content view and a positive and a negative button that exist
 * from the start (so they can be disabled before the dialog shows); a button shows once it is set.
 */
public class CustomDialog extends Dialog {

	private final TextView titleView;

	private final FrameLayout content;

	private final Button positiveButton;

	private final Button negativeButton;

	public CustomDialog(Context context) {
		super(context);
		// This has to come before any content is set; the title is drawn by titleView instead.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(16, 16, 16, 16);
		titleView.setTextSize(18);
		root.addView(titleView);
		ScrollView scroll = new ScrollView(context);
		content = new FrameLayout(context);
		scroll.addView(content);
		// Height 0 with weight 1 gives the scroll area what is left after the title and buttons,
		// so long content scrolls inside it.
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		positiveButton = new Button(context);
		negativeButton = new Button(context);
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(buttons);
		// super is needed here because the override below would put root inside its own content
		// frame.
		super.setContentView(root);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	@Override
	public void setContentView(View view) {
		// Only one content view is kept; a second call replaces the first.
		content.removeAllViews();
		content.addView(view);
	}

	/**
	 * which is DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2); a click calls the
	 * listener, if any, and closes the dialog.
	 */
	public final void setButton(final int which, CharSequence text, final DialogInterface.OnClickListener listener) {
		// Any value other than BUTTON_POSITIVE, BUTTON_NEUTRAL (-3) included, selects the negative
		// button.
		Button button = which == DialogInterface.BUTTON_POSITIVE ? positiveButton : negativeButton;
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(CustomDialog.this, which);
				}
				// The dialog closes after the listener runs, and also when there is no listener,
				// so a listener cannot keep it open.
				dismiss();
			}
		});
	}

	public final void addDialogButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
		setButton(which, text, listener);
	}

	public final Button getPositiveButton() {
		return positiveButton;
	}

	public final Button getConfirmButton() {
		return positiveButton;
	}
}
