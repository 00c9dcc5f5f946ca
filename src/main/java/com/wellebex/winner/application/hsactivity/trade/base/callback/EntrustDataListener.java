package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 委托页面插件可选实现：自行处理错误返回
 */
public interface EntrustDataListener {

	/**
	 * 返回true表示错误已经处理
	 */
	boolean handleErrorEvent(ResponseMessage message);
}
