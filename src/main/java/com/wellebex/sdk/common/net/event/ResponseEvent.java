package com.wellebex.sdk.common.net.event;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 启动与登录流程收到的网络回应，即 {@link ResponseMessage}
 */
public interface ResponseEvent extends ResponseMessage {
}
