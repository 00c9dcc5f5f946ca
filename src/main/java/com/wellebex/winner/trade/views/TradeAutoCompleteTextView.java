/*
 * An auto-complete field that can also paint an extra string, the hint text, right-aligned over
 * its normal content. setHintText stores the string and invalidates the view so onDraw repaints.
 * onDraw adds nothing when the string is null or empty.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.wellebex.winner.crash.StringUtils;

public class TradeAutoCompleteTextView extends AutoCompleteTextView {
    private String hintText;

    public TradeAutoCompleteTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    public TradeAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeAutoCompleteTextView(Context context) {
        super(context);
    }

    public final String getHintText() {
        return this.hintText;
    }

    public final void setHintText(String hintText) {
        this.hintText = hintText;
        // Without invalidate, a new string would only appear on the next unrelated redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(this.hintText)) {
            return;
        }
        // draws the hint text right-aligned and vertically centred inside the field
        Paint paint = getPaint();
        Rect bounds = new Rect();
        getDrawingRect(bounds);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textWidth = paint.measureText(this.hintText);
        float textHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        float x = bounds.right - textWidth - getPaddingRight();
        // The baseline sits halfway between the bottom and the rounded text height, raised by 3
        // dp. For example, a bottom of 100 and a height of 30 give 65 minus 3 dp.
        float y = (bounds.bottom + textHeight) / 2.0F - StringUtils.dipToPx(3.0F);
        canvas.drawText(this.hintText, x, y, paint);
    }
}
