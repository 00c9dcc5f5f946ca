/*
 * Runnable that applies the stored drawable to the icon view at index in HsTabView4NinePatch's
 * iconViews. The view is hidden (GONE) when the drawable is null and shown (VISIBLE) otherwise.
 */
package com.wellebex.winner.application.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class SetDrawableRunnable implements Runnable {
	final HsTabView4NinePatch patch;
	final int index;
	final Drawable drawable;

	SetDrawableRunnable(HsTabView4NinePatch hsTabView4NinePatch, int index) {
		this.patch = hsTabView4NinePatch;
		this.index = index;
		this.drawable = null;
	}

	public final void run() {
		// 设置选项的drawable
		ImageView btnImage = patch.iconViews.get(this.index);
		btnImage.setVisibility(this.drawable == null ? 8 : 0);
		btnImage.setImageDrawable(this.drawable);
	}
}
