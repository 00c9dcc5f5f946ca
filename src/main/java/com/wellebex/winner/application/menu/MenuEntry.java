/*
 * Pairs a display title with the BasePage subclass to open. Both are fixed at construction and
 * exposed only through getters.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.winner.application.base.BasePage;

public final class MenuEntry {
    private String title;
    private Class<? extends BasePage> targetClass;

    public MenuEntry(String title, Class<? extends BasePage> cls) {
        this.title = title;
        this.targetClass = cls;
    }
	public final String getTitle() {
		return title;
	}

    public final Class<? extends BasePage> getTargetClass() {
        return targetClass;
    }

}
