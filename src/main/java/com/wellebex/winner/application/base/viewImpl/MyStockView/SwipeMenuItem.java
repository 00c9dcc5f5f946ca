/*
 * A plain mutable holder with a getter and setter per field and no checks on the values set. Unset
 * fields keep the Java defaults: 0 for width, title size and title color, and null for the icon,
 * background and title.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: width in px, background, optional icon and title.
 */
public class SwipeMenuItem {
    private int width;
    /**
     * The icon and the title may each stay null, since nothing here requires either of them.
     */
    private Drawable icon;
    private Drawable background;
    private String title;
    private int titleSize;
    private int titleColor;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final Drawable getBackground() {
        return background;
    }

    public final void setBackground(Drawable background) {
        this.background = background;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getTitleSize() {
        return titleSize;
    }

    public final void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
