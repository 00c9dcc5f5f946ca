/*
 * Display data for one cell of a quote list row: text, text color, text size, gravity and optional
 * child cells for a stacked column. StockQuoteAdapter reads these fields directly when it builds
 * and fills row views. A cell with children becomes a vertical group holding one label per child.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

/**
 * 行情列表中一个单元格的显示数据
 */
public final class QuoteCell {
    final StockQuoteAdapter owner;
    String text;
    int color;
    float textSize;
    int gravity;
    QuoteCell[] children;

    public QuoteCell(StockQuoteAdapter owner) {
        this.owner = owner;
        // Defaults: text "--", color -1 (opaque white as an ARGB int), size 15 and gravity 17
        // (Gravity.CENTER).
        this.text = "--";
        this.color = -1;
        this.textSize = 15.0f;
        this.gravity = 17;
        this.children = null;
    }

    public QuoteCell(StockQuoteAdapter owner, String str) {
        this.owner = owner;
        this.text = "--";
        this.color = -1;
        this.textSize = 15.0f;
        this.gravity = 17;
        this.children = null;
        this.text = str;
    }

    public QuoteCell(StockQuoteAdapter owner, String str, float textSize) {
        this(owner, str);
        this.textSize = textSize;
    }

    public QuoteCell(StockQuoteAdapter owner, String str, float textSize, int color) {
        // Chains through the (owner, str, color) constructor first, so the color is set before the
        // size is applied.
        this(owner, str, color);
        this.textSize = textSize;
    }

    public QuoteCell(StockQuoteAdapter owner, String str, int color) {
        this(owner, str);
        this.color = color;
    }

    public final String getText() {
        return this.text;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final void setChildren(QuoteCell[] children) {
        this.children = children;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final QuoteCell[] getChildren() {
        return this.children;
    }

    public final int getColor() {
        return this.color;
    }
}
