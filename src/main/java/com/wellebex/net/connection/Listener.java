/*
 * Method-less callback type; ConnectionManager holds one and can clear it.
 */
package com.wellebex.net.connection;

public interface Listener
{
}
