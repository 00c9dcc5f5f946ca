/*
 * Handler that processes responses to the contract activity's requests. It ignores any message
 * that is not a ResponseMessage. A non-zero status dismisses the progress dialog and shows the
 * error text. On success it dispatches on the function id: one id updates stock2's cost price from
 * a quote, and another builds the contract list from table rows.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.adapter.RowAdapter;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class ContractHandler extends Handler
{
  final ContractActivity activity;

  ContractHandler(ContractActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if ((message.obj != null) && (message.obj instanceof ResponseMessage))
    {
      ResponseMessage response = (ResponseMessage)message.obj;
      // Any non-zero status is treated as failure, and no body is parsed.
      if (response.getStatus() != 0)
      {
        this.activity.dismissProgressDialog();
        StringUtils.showMessage(response.getErrorInfo());
      }
      else
      {
        // The dialog is dismissed before dispatching, so unknown function ids also clear it.
        this.activity.dismissProgressDialog();
        switch (response.getFunctionId())
        {
        case 1039:
        {
          QuoteView quote = new QuoteView(response.getBody());
          // The cost price is replaced only when the quote has data and contains stock2's product;
          // otherwise it stays unchanged.
          if ((quote.getData() != null) && (quote.selectKey(this.activity.stock2.getProduct())))
            this.activity.stock2.setCostPrice(quote.getLastPrice());
          break;
        }
        case 1510:
        {
          TableRow2 table = new TableRow2(response.getBody());
          if (table.getRawRecords() != null)
          {
            // The table is moved to record 0 before any field is read, so every row below comes
            // from the first record.
            table.setIndex(0);
            Context context = this.activity.getApplicationContext();
            List<ViewGroup> rows = new ArrayList<>();
            RowAdapter adapter = new RowAdapter(context, rows);
            // One list row is built for each index from getNonEmptyIndexes1, taking its name from
            // getFieldOne and its value from getFieldByIndex.
            int[] indices = table.getNonEmptyIndexes1();
            for (int i = 0; i < indices.length; i++)
            {
              String rowName = table.getFieldOne(indices[i]);
              String rowValue = table.getFieldByIndex(indices[i]);
              // The item layout is inflated into a new LinearLayout with attach set to true, so
              // the findViewById calls search inside this row only.
              LinearLayout layout = new LinearLayout(context);
              ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.winner_quote_detail_list_item, layout, true);
              ((TextView)layout.findViewById(R.id.rowname)).setText(rowName);
              ((TextView)layout.findViewById(R.id.rowvalue)).setText(rowValue);
              rows.add(layout);
            }
            // The adapter is set after the loop, once every row has been added to the list it was
            // built with.
            this.activity.contractList.setAdapter(adapter);
            break;
          }
          // This point is reached only when the table has no raw records, because the success path
          // breaks earlier.
          this.activity.showToast("查询合约信息失败");
          break;
        }
        // Other function ids are ignored after the dialog has been dismissed.
        default:
          break;
        }
      }
    }
  }
}
