/*
 * Subclasses supply the HTTP request object that RequestManager enqueues and numbers.
 */
package com.wellebex.winner.net.request.api;

import com.wellebex.winner.connection.http.Request;

/**
 * 封装一个API请求。对应一个服务端API。
 * 
 *
 */
public abstract class ApiRequest {

	public abstract Request getRequest();
}
