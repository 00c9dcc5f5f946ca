package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button whose placeholder art carries a word: its contentDescription (set in the
 * layout), drawn white on a small dark plate over the centre of the image, readable on any
 * placeholder colour. The button is made at least wide and tall enough for the word, and the word
 * is hidden and shown with the button. Layouts use it where the code looks up an ImageButton or a
 * clickable ImageView with no text of its own.
 */
public class WordImageButton extends ImageButton {

	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint plate = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WordImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float size = 12 * getResources().getDisplayMetrics().scaledDensity;
		fill.setTextSize(size);
		fill.setTextAlign(Paint.Align.CENTER);
		fill.setColor(Color.WHITE);
		plate.setColor(Color.argb(0xd0, 0x30, 0x30, 0x30));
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
		float half = fill.measureText(word.toString()) / 2 + fill.getTextSize() / 4, corner = fill.getTextSize() / 4;
		canvas.drawRoundRect(x - half, y + metrics.ascent, x + half, y + metrics.descent, corner, corner, plate);
		canvas.drawText(word.toString(), x, y, fill);
	}
}
