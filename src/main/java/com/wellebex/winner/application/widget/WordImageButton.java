package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button whose placeholder art carries a word: its contentDescription (set in the
 * layout), drawn white with a dark edge over the centre of the image, which is readable on any
 * placeholder colour. The button is made at least wide and tall enough for the word, and the word
 * is hidden and shown with the button. Layouts use it where the code looks up an ImageButton or a
 * clickable ImageView with no text of its own.
 */
public class WordImageButton extends ImageButton {

	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WordImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float size = 12 * getResources().getDisplayMetrics().scaledDensity;
		for (Paint paint : new Paint[] { fill, edge }) {
			paint.setTextSize(size);
			paint.setTextAlign(Paint.Align.CENTER);
		}
		fill.setColor(Color.WHITE);
		edge.setColor(Color.rgb(0x20, 0x20, 0x20));
		edge.setStyle(Paint.Style.STROKE);
		edge.setStrokeWidth(size / 6);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		CharSequence word = getContentDescription();
		if (word == null) {
			return;
		}
		int width = (int) Math.ceil(fill.measureText(word.toString()) + fill.getTextSize() / 2);
		int height = (int) Math.ceil(fill.getFontSpacing());
		setMeasuredDimension(resolveSize(Math.max(width, getMeasuredWidth()), widthMeasureSpec),
				resolveSize(Math.max(height, getMeasuredHeight()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		CharSequence word = getContentDescription();
		if (word == null) {
			return;
		}
		Paint.FontMetrics metrics = fill.getFontMetrics();
		float x = getWidth() / 2f, y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
		canvas.drawText(word.toString(), x, y, edge);
		canvas.drawText(word.toString(), x, y, fill);
	}
}
