/*
 * Parses quote responses for the option ladder and passes the results to StockOptionLadderView. A
 * function 5016 response rebuilds the ladder's contract list in place and sorts it by strike. It
 * then posts LadderUpdateTask to show the list, rebuilds the push key list and calls updatePush. A
 * function 5017 response becomes a list of date items, which ExpireDateUpdateTask gives to the
 * detail list view. Parsing runs on whatever thread calls onSuccess, and the detail list view is
 * only reached through runOnUiThread, which needs the view's context to be an Activity.
 */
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

final class LadderMessageHandler extends ResponseHandler
{
  final StockOptionLadderView ladderView;

  LadderMessageHandler(StockOptionLadderView ladderView)
  {
    this.ladderView = ladderView;
  }

  @Override
  public final void onFinished()
  {
  }

  @Override
  public final void onSuccess(Message msg)
  {
    // msg.obj must hold a ResponseMessage; responses with any other function id are ignored.
    ResponseMessage response = (ResponseMessage)msg.obj;
    if (response.getFunctionId() == 5016)
    {
      DdxQuery query = new DdxQuery(response.getBody());
      // The list is cleared and refilled in place, and LadderUpdateTask later hands this same list
      // to the detail list view, so each 5016 response replaces the previous ladder instead of
      // adding to it.
      this.ladderView.ladderData.getItems().clear();
      for (int i = 0; i < query.getCount(); ++i)
      {
        query.setIndex(i);
        // Each record is formatted with the DecimalFormat that PriceTableMessage returns for that
        // record's own security key.
        DecimalFormat format = PriceTableMessage.getFormat(query.getCurrentRecord());
        StockInfo stockInfo = (StockInfo)query.getValue((byte) 117);
        SecurityKey key = query.getCurrentRecord();
        PriceTableMessage.getInstance();
        FieldInfo fieldInfo = PriceTableMessage.findEntry(key.getMarket());
        // Volumes are shown in lots of the market's unit, falling back to the stock's own lot size
        if (fieldInfo != null)
          StockOptionLadderView.defaultLimit = fieldInfo.level;
        else
          StockOptionLadderView.defaultLimit = stockInfo.getLotSize();
        // Five of the values are divided by defaultLimit before formatting; for example, a total
        // volume of 12000 with a lot size of 100 is formatted from 120.0. Texts read by field id
        // go through Float.valueOf, so a text that is not a number throws NumberFormatException
        // and the rest of the response is not processed.
        this.ladderView.ladderData.updateItem(format.format(Float.valueOf(stockInfo.getTotalVolume()).floatValue() / StockOptionLadderView.defaultLimit), "" + stockInfo.getTradeFlag(), format.format(Float.valueOf(query.getText((byte) 52)).floatValue() / StockOptionLadderView.defaultLimit), query.getText((byte) 53), format.format(Float.valueOf(query.getText((byte) 62)).floatValue() / StockOptionLadderView.defaultLimit), query.getText((byte) 63), query.getCurrentRecord(), query.getText((byte) 1), format.format(Float.valueOf(query.getText((byte) 2)).floatValue() / StockOptionLadderView.defaultLimit), format.format(Float.valueOf(query.getText((byte) 77)).floatValue() / StockOptionLadderView.defaultLimit));
      }
      // Bubble sort the contracts by strike price, ascending
      for (int j = this.ladderView.ladderData.getItems().size(); j > 0; --j)
      {
        // Each pass with bound j moves the largest strike among the first j items to position j -
        // 1; strikes 3.0, 2.5, 2.8 become 2.5, 2.8, 3.0 after the first pass.
        for (int k = 0; k < j - 1; ++k)
        {
          OptionContract contract = this.ladderView.ladderData.getItems().get(k);
          OptionContract nextContract = this.ladderView.ladderData.getItems().get(k + 1);
          // Strikes are compared as numbers through StringUtils.parseNumber, so 10 sorts after
          // 9.5; the strict comparison leaves equal strikes in their original order.
          if (StringUtils.parseNumber(contract.getStrikePrice()) > StringUtils.parseNumber(nextContract.getStrikePrice()))
            Collections.swap(this.ladderView.ladderData.getItems(), k, k + 1);
        }
      }
      ((Activity)this.ladderView.context).runOnUiThread(new LadderUpdateTask(this));
      // quoteList is rebuilt from the same query before updatePush is called, so updatePush
      // receives a view holding the keys of the contracts just loaded.
      this.ladderView.quoteList = StringUtils.getSecurityKeys(query);
      StockOptionLadderView.updatePush(this.ladderView);
    }
    else if (response.getFunctionId() == 5017)
    {
      RecordPacket packet = new RecordPacket(response.getBody());
      // One OptionDateItem per record, in the order the packet returns them; an empty packet hands
      // an empty list to the panel.
      ArrayList dates = new ArrayList();
      for (int l = 0; l < packet.getRecordCount(); ++l)
      {
        packet.setPosition(l);
        OptionDateItem dateItem = new OptionDateItem();
        dateItem.exeDate = packet.getField("exe_date");
        dateItem.expDate = packet.getField("exp_date");
        dateItem.numDate = packet.getField("num_date");
        dates.add(dateItem);
        packet.getField("exe_date");
        packet.getField("exp_date");
        packet.getField("num_date");
      }
      ((Activity)this.ladderView.context).runOnUiThread(new ExpireDateUpdateTask(this, dates));
    }
  }
}
