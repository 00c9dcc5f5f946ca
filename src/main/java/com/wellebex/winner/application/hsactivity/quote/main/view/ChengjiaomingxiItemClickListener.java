/*
 * Forwards any row click in the adapter view to the owning layout's handler as a message with what
 * code 798, whichever row was clicked. Nothing is sent while the layout's handler is null.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class ChengjiaomingxiItemClickListener implements AdapterView.OnItemClickListener {
    final ChengjiaomingxiLayout layout;

    ChengjiaomingxiItemClickListener(ChengjiaomingxiLayout layout) {
        this.layout=layout;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(layout.handler!=null){
            Message msg=new Message();
            msg.what= 798;
            layout.handler.sendMessage(msg);
        }
    }
}
