/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface HomeStateListener {
	
}
