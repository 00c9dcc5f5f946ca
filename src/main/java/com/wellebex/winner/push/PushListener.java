/*
 * Push subscriber contract: getKeys gives the security keys to subscribe to, and onPush receives
 * each parsed push message.
 */
package com.wellebex.winner.push;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.SecurityKey;

import java.util.List;

public interface PushListener {
	public void onPush(PushDataMessage pdm);

	public List<SecurityKey> getKeys();
}
