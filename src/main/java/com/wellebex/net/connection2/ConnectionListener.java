/*
 * Observer interface with one callback for connecting and one for disconnecting.
 */
package com.wellebex.net.connection2;

public interface ConnectionListener {

	public void onConnect();
	
	public void onDisconnect();
}
