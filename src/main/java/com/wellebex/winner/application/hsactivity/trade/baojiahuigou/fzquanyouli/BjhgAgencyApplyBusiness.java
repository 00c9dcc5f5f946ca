/*
 * Runs an application page on top of EntrustBusiness. Building the entrust view first raises a
 * risk dialog and then returns a protocol view filled with the protocol file text. Submitting
 * sends a function 225 request through the page's handler, and the matching 225 response in
 * handleEvent shows a message when it succeeds. List query, the confirmation message and the
 * contract check are switched off by returning null or false.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class BjhgAgencyApplyBusiness extends EntrustBusiness
    implements EntrustBusinessCallback
{

    public BjhgAgencyApplyBusiness(WinnerTradeEntrustPage page)
    {
        super(page);
    }

    /**
     * Shows the risk text read by AgencyProtocolManager in a dialog the user cannot cancel; the
     * positive button only closes it, and the negative button goes to RiskRejectListener with this
     * business.
     */
    private void showRisk()
    {
        (new AlertDialog.Builder(getContext())).setTitle("\u98CE\u9669\u63ED\u793A\u4E66").setCancelable(false).setMessage(AgencyProtocolManager.readFileText("url_agency_risk")).setPositiveButton("\u540C\u610F", null).setNegativeButton("\u62D2\u7EDD", new RiskRejectListener(this)).show();
    }

    @Override
    public boolean checkEtcContract()
    {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg()
    {
        return null;
    }

    @Override
    public String getListParam()
    {
        return null;
    }

    @Override
    public void handleEvent(ResponseMessage response)
    {
        // Only responses to function 225, the request that onSubmit sends, are handled; every
        // other function id is ignored.
        if (response.getFunctionId() == 225)
        {
            BizPacket result = new BizPacket(response.getMessageBody());
            // A missing or "0" error number counts as success, and ApplyFinishListener runs once
            // the message is closed; any other error number gets no reaction here.
            if (TextUtils.isEmpty(result.getErrorNo()) || result.getErrorNo().equals("0"))
                StringUtils.showMessage(getContext(), "\u5F00\u901A\u6210\u529F", new ApplyFinishListener(this));
        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain()
    {
        // The risk dialog is raised before the protocol view is returned, so it opens as soon as
        // the page builds its entrust view.
        showRisk();
        TradeProtocolView protocolView = new TradeProtocolView(getContext());
        protocolView.setTextValue(FieldName.protocol_content, AgencyProtocolManager.readFileText("url_agency_protocol"));
        return protocolView;
    }

    @Override
    public void onEntrustViewAction(int i)
    {
    }

    @Override
    public RecordPacket onListQuery()
    {
        return null;
    }

    @Override
    public void onSubmit()
    {
        // Sends function 225 with account_data_char set to "O"; the reply comes back to
        // handleEvent through getHandler().
        BizPacket request = new BizPacket(225);
        request.setField("account_data_char", "O");
        TradeRequests.sendTradeRequest(request, getHandler());
    }
}
