package com.wellebex.winner.trade.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.wellebex.winner.crash.StringUtils;

/**
 * Auto-complete field that also draws a text, such as the stock name, inside its right edge.
 */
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

    /**
     * Redraws at once so the new text appears without other changes.
     */
    public final void setHintText(String paramString) {
        this.hintText = paramString;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        if (TextUtils.isEmpty(this.hintText)) {
            return;
        }
        // draws the hint text right-aligned and vertically centred inside the field
        Paint localPaint = getPaint();
        Rect localRect = new Rect();
        getDrawingRect(localRect);
        Paint.FontMetrics localFontMetrics = localPaint.getFontMetrics();
        float f1 = localPaint.measureText(this.hintText);
        float f2 = (float) Math.ceil(localFontMetrics.descent - localFontMetrics.ascent);
        // x puts the text's right end at the right padding; y is the field's bottom plus text
        // height, halved, then raised 3dp.
        float f3 = localRect.right - f1 - getPaddingRight();
        float f4 = (localRect.bottom + f2) / 2.0F - StringUtils.dipToPx(3.0F);
        paramCanvas.drawText(this.hintText, f3, f4, localPaint);
    }
}
