/*
 * Scrolls the enclosing ScrollView just far enough to reveal the part of a newly shown grid that
 * lies outside the visible area.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.widget.ScrollView;

final class ScrollToViewRunnable implements Runnable {
    final NineCaseCheckListener parent;
    final NineCaseGridView gridView;

    ScrollToViewRunnable(NineCaseCheckListener parent, NineCaseGridView gridView) {
        this.parent = parent;
        this.gridView = gridView;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void run() {
        // Expects the row's grandparent to be a ScrollView; any other hierarchy fails at this
        // cast.
        ScrollView scrollView = (ScrollView) this.parent.view.getParent().getParent();
        parent.view.getParent();
        gridView.getHeight();
        Rect r = new Rect();
        gridView.getLocalVisibleRect(r);
        // Hidden height is the full height minus the visible rectangle; e.g. a 300px grid with
        // 120px visible gives a scroll of 180px.
        int heightVisible = gridView.getHeight() - r.height();
        // A fully visible grid gives 0, so no scroll happens.
        if (heightVisible > 0) {
            scrollView.smoothScrollBy(0, heightVisible);
        }
    }
}
