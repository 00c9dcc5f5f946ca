/*
 * Declares one accessor that returns an ActivityStruct from an implementing type.
 */
package com.wellebex.winner.application.menu;

public interface ActivityStructProvider {
	public ActivityStruct getActivityStruct();
}
