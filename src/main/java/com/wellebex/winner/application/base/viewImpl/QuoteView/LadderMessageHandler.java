package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.os.Message;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockInfo;
import com.wellebex.winner.application.hsactivity.quote.option.view.OptionDateItem;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles quote responses for the option ladder: function 5016 rebuilds the contract rows and 5017
 * delivers expiry dates.
 */
final class LadderMessageHandler extends ResponseHandler
{
  final StockOptionLadderView ladderView;

  LadderMessageHandler(StockOptionLadderView paramStockOptionLadderView)
  {
    this.ladderView = paramStockOptionLadderView;
  }

  @Override
  public final void onFinished()
  {
  }

  @Override
  public final void onSuccess(Message paramMessage)
  {
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    if (localResponseMessage.getFunctionId() == 5016)
    {
      DdxQuery localDdxQuery = new DdxQuery(localResponseMessage.getBody());
      // The list is cleared before refilling, so each 5016 response replaces the ladder rather
      // than appending to it.
      this.ladderView.ladderData.getItems().clear();
      for (int i = 0; i < localDdxQuery.getCount(); ++i)
      {
        localDdxQuery.setIndex(i);
        DecimalFormat localDecimalFormat = PriceTableMessage.getFormat(localDdxQuery.getCurrentRecord());
        StockInfo localStockInfo = (StockInfo)localDdxQuery.getValue((byte) 117);
        SecurityKey localSecurityKey = localDdxQuery.getCurrentRecord();
        PriceTableMessage.getInstance();
        FieldInfo localFieldInfo = PriceTableMessage.findEntry(localSecurityKey.getMarket());
        // Volumes are shown in lots of the market's unit, falling back to the stock's own lot size
        if (localFieldInfo != null)
          StockOptionLadderView.defaultLimit = localFieldInfo.level;
        else
          StockOptionLadderView.defaultLimit = localStockInfo.getLotSize();
        // Each volume field is divided by defaultLimit, so a defaultLimit of 0 yields Infinity or
        // NaN; a total volume of 5000 with a limit of 100 shows as 50.
        this.ladderView.ladderData.updateItem(localDecimalFormat.format(Float.valueOf(localStockInfo.getTotalVolume()).floatValue() / StockOptionLadderView.defaultLimit), "" + localStockInfo.getTradeFlag(), localDecimalFormat.format(Float.valueOf(localDdxQuery.getText((byte) 52)).floatValue() / StockOptionLadderView.defaultLimit), localDdxQuery.getText((byte) 53), localDecimalFormat.format(Float.valueOf(localDdxQuery.getText((byte) 62)).floatValue() / StockOptionLadderView.defaultLimit), localDdxQuery.getText((byte) 63), localDdxQuery.getCurrentRecord(), localDdxQuery.getText((byte) 1), localDecimalFormat.format(Float.valueOf(localDdxQuery.getText((byte) 2)).floatValue() / StockOptionLadderView.defaultLimit), localDecimalFormat.format(Float.valueOf(localDdxQuery.getText((byte) 77)).floatValue() / StockOptionLadderView.defaultLimit));
      }
      // Bubble sort the contracts by strike price, ascending
      for (int j = this.ladderView.ladderData.getItems().size(); j > 0; --j)
      {
        for (int k = 0; k < j - 1; ++k)
        {
          OptionContract localOptionContract1 = (OptionContract)this.ladderView.ladderData.getItems().get(k);
          OptionContract localOptionContract2 = (OptionContract)this.ladderView.ladderData.getItems().get(k + 1);
          if (StringUtils.parseNumber(localOptionContract1.getStrikePrice()) > StringUtils.parseNumber(localOptionContract2.getStrikePrice()))
            Collections.swap(this.ladderView.ladderData.getItems(), k, k + 1);
        }
      }
      ((Activity)this.ladderView.context).runOnUiThread(new LadderUpdateTask(this));
      // The code list is taken from the same query after the sorted rows have been queued for
      // display.
      this.ladderView.quoteList = StringUtils.getSecurityKeys(localDdxQuery);
      StockOptionLadderView.updatePush(this.ladderView);
    }
    else if (localResponseMessage.getFunctionId() == 5017)
    {
      RecordPacket localRecordPacket = new RecordPacket(localResponseMessage.getBody());
      // One OptionDateItem per record, in the order the packet returns them; an empty packet hands
      // an empty list to the panel.
      ArrayList localArrayList = new ArrayList();
      for (int l = 0; l < localRecordPacket.getRecordCount(); ++l)
      {
        localRecordPacket.setPosition(l);
        OptionDateItem localOptionDateInfo = new OptionDateItem();
        localOptionDateInfo.exeDate = localRecordPacket.getField("exe_date");
        localOptionDateInfo.expDate = localRecordPacket.getField("exp_date");
        localOptionDateInfo.numDate = localRecordPacket.getField("num_date");
        localArrayList.add(localOptionDateInfo);
        localRecordPacket.getField("exe_date");
        localRecordPacket.getField("exp_date");
        localRecordPacket.getField("num_date");
      }
      ((Activity)this.ladderView.context).runOnUiThread(new ExpireDateUpdateTask(this, localArrayList));
    }
  }
}
