/*
 * Supplies what a list layout needs: its container view, column indexes, column titles and
 * function-bar settings.
 */
package com.wellebex.winner.application.hsactivity.base.interfaces;

import android.view.ViewGroup;

import java.util.ArrayList;

public interface ListLayoutProvider {
	ViewGroup getContainer();

	ArrayList<Integer> getIndexes();

	String[] getTitles();
	
	FunctionBarConfig getSettings();
}
