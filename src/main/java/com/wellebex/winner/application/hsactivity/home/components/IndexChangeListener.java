/*
 * Callback that receives an integer index. The rolling banner calls it with the current page when
 * that page is tapped.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface IndexChangeListener
{
	void onIndexChanged(int i);
}
