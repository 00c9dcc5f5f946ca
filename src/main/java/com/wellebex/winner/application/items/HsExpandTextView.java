/*
 * Shows text that a button switches between a collapsed height and a full height.
 * setExpandableText sets the text and posts a HeightMeasureTask to the text view. measureHeights
 * records both heights and resets the flag, and toggleExpanded then switches between the two
 * heights and relabels the button.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

public class HsExpandTextView extends LinearLayout
{
	TextView textView;
	Button toggleButton;
	/**
	 * measureHeights sets this to false, so after a new measurement the next toggle always
	 * expands.
	 */
	boolean expanded;

	int collapsedHeight;
	int expandedHeight;

	public HsExpandTextView(Context context)
	{
		super(context);
		initViews();
	}

	public HsExpandTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	private void initViews()
	{
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.hs_expandable_textview, this);

		textView = (TextView) findViewById(R.id.expandable_text);
		toggleButton = (Button) findViewById(R.id.expandable_button);
		toggleButton.setOnClickListener(new ExpandClickListener(this));
	}

	/**
	 * 在展开和收起之间切换
	 */
	static void toggleExpanded(HsExpandTextView view)
	{
		if (!view.expanded)
		{
			view.textView.setHeight(view.expandedHeight);
			view.expanded = view.expanded ? false : true;
			view.toggleButton.setText("收起");
		}
		else
		{
			view.textView.setHeight(view.collapsedHeight);
			view.expanded = view.expanded ? false : true;
			view.toggleButton.setText("全文");
		}
	}

	/**
	 * 记录收起时和完全展开时的高度
	 */
	static void measureHeights(HsExpandTextView view)
	{
		view.expanded = false;
		view.collapsedHeight = view.textView.getMeasuredHeight();
		// The full height is the line count times the line height, so 5 lines of 40 px give 200
		// px.
		view.expandedHeight = view.textView.getLineCount() * view.textView.getLineHeight();
	}

	public final void setExpandableText(CharSequence text)
	{
		textView.setText(text);
		// The task is queued on the view rather than run inline, so it runs after the current UI
		// work.
		textView.post(new HeightMeasureTask(this));
	}
}
