/*
 * Describes one menu node. Its title is either a literal label or a string resource id, and it
 * also has an icon resource, a route, optional children and a url, a free tag and a visibility
 * flag. Each constructor fills a different subset, and the other fields keep Java defaults.
 */
package com.wellebex.winner.client;

import android.content.Context;

import com.wellebex.stockwinner.hazq.R;

public final class MenuNode {

	public String label;
	public int titleRes;
	public Object tag = null;
	public int iconRes;
	/**
	 * Only the (titleRes, iconRes, route) and (titleRes, label, category) constructors copy
	 * titleRes here; the others leave it 0.
	 */
	public int originalTitleRes;
	private String route;
	private MenuNode[] children;
	private String url;
	private boolean visible = true;

	public MenuNode(String label, int iconRes, String route) {
		this.label = label;
		this.iconRes = iconRes;
		this.route = route;
		children = null;
		url = null;
	}
	
	public MenuNode(int titleRes, int iconRes, String route) {
		this.titleRes = titleRes;
		this.iconRes = iconRes;
		this.originalTitleRes = titleRes;
		this.route = route;
	}

	public MenuNode(int titleRes, String label, int category) {
		this.label = label;
		this.iconRes = 0;
		// The category int is autoboxed into an Integer and stored in tag.
		this.tag = category;
		this.titleRes = titleRes;
		this.originalTitleRes = titleRes;
	}

	public MenuNode() {
	}

	public MenuNode(int titleRes, int iconRes, String route,
			MenuNode[] children, String url) {
		this.titleRes = titleRes;
		this.iconRes = iconRes;
		this.route = route;
		this.children = children;
		this.url = url;
	}

	public MenuNode(MenuNode[] children) {
		this.titleRes = R.string.mt_MaiMai;
		this.iconRes = R.drawable.mi_btn_jiaoyi;
		this.children = children;
	}

	public CharSequence resolveLabel(Context ctx) {
		// A non-null label always wins. When label is null, titleRes must be a real resource id,
		// or getString throws.
		return label != null ? label : ctx.getResources().getString(titleRes);
	}

	public void hide(){
		this.visible = false;
	}
	
	public boolean isVisible(){
		return this.visible;
	}
	
	
	public String getRoute(){
		return this.route;
	}
	
	@Override
	public String toString() {
		return this.titleRes + " menu";
	}
}
