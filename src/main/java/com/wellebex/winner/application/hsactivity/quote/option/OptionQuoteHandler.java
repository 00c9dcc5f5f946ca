/*
 * This handler parses quote replies and writes the results into the activity's shared state: the
 * QuoteOptionDataStore items, the static priceUnit, and records, which the activity hands out as
 * its push keys. List and expiry-date redraws are passed to runnables posted to the UI thread and
 * do not touch views here. Function ids other than 5016 and 5017 are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.os.Message;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.winner.application.hsactivity.quote.option.view.OptionDateItem;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles both replies sent over optionQuoteHandler: 5016 fills the T-quote list and 5017 fills the expiry
 * dates.
 */
final class OptionQuoteHandler extends ResponseHandler
{
    
    /**
     * 所属界面的引用.
     */
    final StockOptionDetailListActivity activity;
    
    /**
     * 构造函数.
     * @param activity StockOptionDetailListActivity
     */
    OptionQuoteHandler(final StockOptionDetailListActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(final Message msg)
    {
        // Expects msg.obj to be a ResponseMessage; the cast has no check.
        ResponseMessage response = (ResponseMessage) msg.obj;
        if (response.getFunctionId() == 5016)
        {
            DdxQuery ddx = new DdxQuery(response.getData());
            DecimalFormat df;

            // Clearing first means each reply replaces the whole list instead of appending to it.
            activity.dataAdapter.getItems().clear();

            for (int i = 0; i < ddx.getCount(); i++)
            {
                ddx.setIndex(i);

                // The number format is picked per record, so rows can use different decimal
                // patterns.
                df = PriceTableMessage.getFormat(ddx.getCurrentRecord());
                StockInfo stockInfo = (StockInfo) ddx.getValue((byte) 117);
                // 不同代码不同的每手数量
                SecurityKey secKey2 = ddx.getCurrentRecord();
                PriceTableMessage.getInstance();
                // priceUnit becomes the divisor for the volume and price columns below: the market
                // entry's level when PriceTableMessage has one, else the lot size from field 117.
                // Because it is static, the last record processed leaves its value for all
                // instances. With priceUnit 1000, a raw 12500 in field 52 becomes 12.5 before df
                // formats it.
                FieldInfo entry = PriceTableMessage.findEntry(secKey2.getMarket());
                if (entry != null)
                {
                    StockOptionDetailListActivity.priceUnit = entry.level;
                }
                else
                {
                    StockOptionDetailListActivity.priceUnit = stockInfo.getLotSize();
                }

                // Arguments follow updateItem's positional order: total volume and fields 52, 62,
                // 2 and 77 are divided by priceUnit, while fields 53, 63 and 1 pass through as raw
                // text. Field text that is not numeric makes Float.valueOf throw
                // NumberFormatException.
                activity.dataAdapter.updateItem(
                        df.format(Float.valueOf(stockInfo.getTotalVolume()).floatValue() / StockOptionDetailListActivity.priceUnit),
                        stockInfo.getTradeFlag() + "",
                        df.format(Float.valueOf(ddx.getText((byte) 52)).floatValue()/ StockOptionDetailListActivity.priceUnit), ddx.getText((byte) 53),
                        df.format(Float.valueOf(ddx.getText((byte) 62)).floatValue()/ StockOptionDetailListActivity.priceUnit), ddx.getText((byte) 63),
                        ddx.getCurrentRecord(), ddx.getText((byte) 1), df.format(Float.valueOf(ddx.getText((byte) 2))
                                .floatValue()/ StockOptionDetailListActivity.priceUnit),
                        df.format(Float.valueOf(ddx.getText((byte) 77)).floatValue()/ StockOptionDetailListActivity.priceUnit));
            }

            //按照行权价由低到高重新排列
            for (int j = activity.dataAdapter.getItems().size(); j > 0; j--)
            {
                // Bubble sort on the parsed strike price, swapping adjacent items in place. Only
                // strictly greater values swap, so equal strikes keep their order. Strikes 3.0,
                // 2.5, 2.8 end up as 2.5, 2.8, 3.0.
                for (int i = 0; i < j - 1; i++)
                {
                    OptionContract left = activity.dataAdapter.getItems().get(i);
                    OptionContract right = activity.dataAdapter.getItems().get(i + 1);
                    // 如果前一项大于后一项
                    if (StringUtils.parseNumber(left.getStrikePrice()) > StringUtils.parseNumber(right
                            .getStrikePrice()))
                    {
                        Collections.swap(activity.dataAdapter.getItems(), i, i + 1);
                    }
                }

            }

            activity.runOnUiThread(new QuoteListUpdateRunnable(this));

            // records is replaced with the keys from this reply and PushManager is told to update,
            // so later pushes follow the contracts just loaded.
            activity.records = StringUtils.getSecurityKeys(ddx);
            PushManager.updateListener(activity);
        }
        else if (response.getFunctionId() == 5017)
        {
            // Each record becomes one OptionDateItem holding its exe_date, exp_date and num_date
            // fields; the list goes to the UI thread and is not stored here.
            RecordPacket p = new RecordPacket(response.getData());
            ArrayList<OptionDateItem> dates = new ArrayList<OptionDateItem>();
            for (int i = 0; i < p.getRecordCount(); i++)
            {
                p.setPosition(i);
                OptionDateItem dateItem = new OptionDateItem();
                dateItem.exeDate = p.getField("exe_date");
                dateItem.expDate = p.getField("exp_date");
                dateItem.numDate = p.getField("num_date");
                dates.add(dateItem);
                p.getField("exe_date");
                p.getField("exp_date");
                p.getField("num_date");
            }
            activity.runOnUiThread(new ExpireDateUpdateRunnable(this, dates));

        }
    }
    
    @Override
    public final void onFinished()
    {
       
    }
    
}
