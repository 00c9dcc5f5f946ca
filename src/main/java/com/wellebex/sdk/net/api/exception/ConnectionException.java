/*
 * Checked exception that carries only a message, with no cause.
 */
package com.wellebex.sdk.net.api.exception;

/**
 * 连接参数不合法或连接无法建立
 */
public class ConnectionException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConnectionException(String message) {
		super(message);
	}
}
