/*
 * Handles the reply to BjhgUtil's account session request: it wraps the message body in a new
 * AccountSession, stores it both as BjhgUtil's cache and on the current trade account, and then
 * marks the cache as loaded.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.session.AccountSession;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ResponseHandler;

final class CacheUpdateCallback extends ResponseHandler
{

    CacheUpdateCallback()
    {
    }

    @Override
    public final void onFinished()
    {
    }

    @Override
    public final void onSuccess(Message message)
    {
        ResponseMessage response = (ResponseMessage)message.obj;
        BjhgUtil.cachedInfo = new AccountSession(response.getMessageBody());
        WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setExtInfo(BjhgUtil.cachedInfo);
        // loaded is set last, so isLoaded turns true only after cachedInfo has been assigned and
        // attached to the account.
        BjhgUtil.loaded = true;
    }
}
