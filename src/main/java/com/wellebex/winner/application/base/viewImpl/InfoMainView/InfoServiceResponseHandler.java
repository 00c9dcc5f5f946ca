/*
 * Routes network replies and internal messages for the info view. Finished and successful requests
 * both dismiss the host activity's progress dialog. A successful reply is also passed to the
 * view's handleResponse. Replies with either of two function ids empty the list on the UI thread
 * before normal dispatch, and a message with what 99999 loads the sub-items of an entry.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;
import com.wellebex.winner.crash.ResponseHandler;

final class InfoServiceResponseHandler extends ResponseHandler
{
    final InfoServiceMainView outer;

    InfoServiceResponseHandler(InfoServiceMainView view)
    {
        outer = view;
    }

    @Override
    public final void onFinished()
    {
        ((HsMainActivity) outer.context).dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message message)
    {
        ((HsMainActivity) outer.context).dismissProgressDialog();
        outer.handleResponse((ResponseMessage) message.obj);
    }

    @Override
    public final void dispatchResponse(ResponseMessage response)
    {
        // The clear is queued on the UI thread, and the superclass still dispatches the response
        // afterward.
        if (response.getFunctionId() == 20526 || response.getFunctionId() == 20527)
        {
            ((HsMainActivity)outer.context).runOnUiThread(new ClearAdapterRunnable(this));
        }
        super.dispatchResponse(response);
    }

    @Override
    public final void handleMessage(Message message)
    {
    	// Every other message goes to the default handling; a 99999 message whose obj is not an
    	// InfoServiceEntry is dropped.
    	if(message != null && message.what == 99999){
    		if (message.obj != null && (message.obj instanceof InfoServiceEntry)) {
				InfoServiceEntry entry  = (InfoServiceEntry) message.obj;
				// Loads only when the entry differs by equals from the current one, so sending the
				// same entry again does nothing; currentItem is updated after the load.
				if(outer.currentItem==null||(!outer.currentItem.equals(entry))){
					outer.loadSubItems(entry);
					outer.currentItem = entry;
				}
			}
    	}else{
    		 super.handleMessage(message);
    	}
    }
}
