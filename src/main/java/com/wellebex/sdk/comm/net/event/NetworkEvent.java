package com.wellebex.sdk.comm.net.event;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 交易界面收到的网络回应，即 {@link ResponseMessage}
 */
public interface NetworkEvent extends ResponseMessage {
}
