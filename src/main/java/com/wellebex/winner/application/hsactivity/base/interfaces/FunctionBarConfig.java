package com.wellebex.winner.application.hsactivity.base.interfaces;

import android.view.View;

/**
 * Handles a click on an item of a function bar; true lets the item become the selected one. Its
 * users name the method onFunctionClick, onTabClick or onButtonClick.
 */
public interface FunctionBarConfig {

	default boolean onTabClick(View view) {
		return onButtonClick(view);
	}

	default boolean onButtonClick(View view) {
		return true;
	}
}
