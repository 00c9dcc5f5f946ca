/*
 * Draws a four-digit random code in coloured digits on a light random background and returns that
 * code from getCode. Every invalidate or postInvalidate call picks a new code and clears drawn, so
 * the next onDraw renders a fresh bitmap; otherwise onDraw reuses the cached one.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;

import java.util.Random;

public class ImageAffix extends View {
	private int backgroundColor;
	private String code = null;
	private Random random = new Random();
	private boolean drawn = false;
	private Paint paint = new Paint();
	private Bitmap bitmap;
	private Canvas canvas;
	private char[] codeChars;
	private Rect clipBounds;

	public ImageAffix(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		canvas = new Canvas();
		generateCode();
	}

	private void generateCode() {
		clipBounds = new Rect();
		code = "";
		codeChars = new char[4];
		Random random1 = new Random();
		// Each channel is 200 plus 0..49, so the background stays in the 200–249 band, lighter
		// than the 20–129 digit colours.
		backgroundColor = Color.argb(255, 200 + random1.nextInt(50),
				200 + random1.nextInt(50), 200 + random1.nextInt(50));
		for (int i = 0; i < 4; i++) {
			// 48 plus 0..9 yields the characters '0' to '9'; the same four digits fill both
			// codeChars and code.
			char cha = (char) (48 + random.nextInt(10));
			codeChars[i] = cha;
			code += cha;
		}
	}

	public final String getCode() {
		return code;
	}

	@Override
	public void invalidate() {
		drawn = false;
		generateCode();
		super.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (drawn) {
			canvas.drawBitmap(bitmap, 0, 0, paint);
		} else {
			// The bitmap is sized from the clip bounds of the first draw after a new code and is
			// reused until the next invalidate.
			canvas.getClipBounds(clipBounds);
			int width = clipBounds.width();
			int height = clipBounds.height();
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			this.canvas.setBitmap(bitmap);
			this.canvas.drawColor(backgroundColor);
			paint.setTextSize(getResources()
					.getDimension(R.dimen.affix_textSize));
			paint.setAntiAlias(true);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(Typeface.create("Times New Roman", Typeface.BOLD));
			Paint.FontMetrics metrics = paint.getFontMetrics();
			float textHeight = metrics.bottom - metrics.top;
			// Centres the text box vertically: with height 60, text height 20 and a bottom of 4,
			// the baseline is 60 - 20 - 4 = 36.
			float baseline = height - (height - textHeight) / 2
					- metrics.bottom;
			for (int i = 0; i < codeChars.length; i++) {
				paint.setColor(Color.argb(255, 20 + random.nextInt(110), 20 + random.nextInt(110), 20 + random.nextInt(110)));
				// Each digit is centred in its quarter of the width, so for width 200 the x
				// positions are 25, 75, 125 and 175.
				this.canvas.drawText(String.valueOf(codeChars[i]), i * width / 4 + width / 8, baseline, paint);
			}

			drawn = true;
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
	}

	@Override
	public void postInvalidate() {
		drawn = false;
		generateCode();
		super.postInvalidate();
	}
}
