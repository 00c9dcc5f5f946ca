/*
 * Forwards responses with function id 36862 to the index view's onPacket and ignores a null obj or
 * any other id. dispatchResponse only shows the response's error text and leaves the view
 * untouched.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class ZhiShuQuoteHandler extends ResponseHandler
{

    final ZhiShuQutoView view;

    ZhiShuQuoteHandler(ZhiShuQutoView quoteView)
    {
        this.view = quoteView;
    }

    public final void onFinished()
    {
    }

    public final void onSuccess(Message message)
    {
        if(message.obj != null)
        {
            ResponseMessage responseMessage = (ResponseMessage)message.obj;
            if(responseMessage.getFunctionId() == 36862)
                this.view.onPacket(responseMessage);
        }
    }

    public final void dispatchResponse(ResponseMessage responseMessage)
    {
        StringUtils.showError(responseMessage.getErrorInfo());
    }
}
