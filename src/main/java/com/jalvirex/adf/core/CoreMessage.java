/*
 * Fixed message codes 0 to 3. The private constructor prevents instances.
 */
package com.jalvirex.adf.core;

/**
 * 框架主线程消息类型
 */
public final class CoreMessage {

	public static final int EXCEPTION = 0;

	public static final int CALLBACK = 1;

	public static final int CALLBACK_FAILED = 2;

	public static final int RUNNING = 3;

	private CoreMessage() {
	}
}
