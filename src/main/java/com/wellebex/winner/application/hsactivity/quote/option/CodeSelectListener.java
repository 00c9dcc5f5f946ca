/*
 * When the detail view reports a newly chosen code, this builds an extended quote query for the
 * underlying and that code and sends it to the activity's optionQuoteHandler, whose 5016 branch
 * fills the T-quote list. It reads marketType, requestFields and optionObject from the activity,
 * so it relies on onWellebexCreate having set them.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.text.TextUtils;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.DdxQueryExtended;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.GroupCallback;
import com.wellebex.winner.connection.TradeConnection;

import java.util.ArrayList;
import java.util.List;

final class CodeSelectListener implements GroupCallback
{
    
    /**
     * 所属界面的引用.
     */
    private final StockOptionDetailListActivity activity;
    
    /**
     * 构造函数.
     * @param activity StockOptionDetailListActivity
     */
    CodeSelectListener(final StockOptionDetailListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onGroupChanged(final String code, final List<OptionContract> items)
    {
        // An empty or null code sends nothing, but the title below is still reset in every case.
        if (!TextUtils.isEmpty(code))
        {
            DdxQueryExtended expand = new DdxQueryExtended();
            expand.setMarketType(activity.marketType);
            // Code, offset, page size and field are fixed values here; only the payload comes from
            // the activity.
            expand.setCode((short) 0);
            expand.setOffset((short) 999);
            expand.setPageSize(-1);
            expand.setField((byte) 1);
            expand.setPayload(activity.requestFields);
            List<SecurityKey> keys = new ArrayList<SecurityKey>();
            // 将自身位置的合约代码设置在第一个
            keys.add(new SecurityKey(activity.optionObject.getProductName(), activity.marketType));
            // The selected code goes second, after the underlying, so the key list holds exactly
            // two entries.
            keys.add(new SecurityKey(code, activity.marketType));
            expand.setKeys(keys);
            ResponseMessage packet = new Packet();
            packet.setPeer(expand);
            TradeConnection.send(packet, activity.optionQuoteHandler);
        }
        activity.setCustomeTitle("期权T型报价行情");
    }
    
}
