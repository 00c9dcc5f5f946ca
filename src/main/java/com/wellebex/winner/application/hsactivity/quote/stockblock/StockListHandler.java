/*
 * Receives list replies for a BaseHList and turns them into rows. A reply is accepted when its
 * request id or sequence matches the list's latest ones. Function ids 5009 and 5012 are then
 * parsed, pageOffset takes startPos and a page toast is shown. The rows are copied into the stock
 * list and the adapter, and a redraw is posted. With notify on, the row keys also become the
 * list's push subscription.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryWithSort;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushManager;

final class StockListHandler extends ResponseHandler {
   final BaseHList list;


   StockListHandler(BaseHList list) {
      this.list = list;
   }

   @Override
   public final void onFinished() {}

   @Override
   public final void onSuccess(Message msg) {
      if(msg.obj != null && msg.obj instanceof ResponseMessage) {
         ResponseMessage response = (ResponseMessage)msg.obj;
         // Matching by id covers the direct request; matching by sequence covers replies carrying
         // the number given to the list's SortHelper. Any other reply is dropped.
         if(response.getRequestId() == this.list.requestId || response.getRequestSeq() == this.list.requestSeq) {
            byte[] payload;
            int rowCount;
            switch(response.getFunctionId()) {
            case 5009:
               payload = response.getPayload();
               DdxQuery query = new DdxQuery(payload);
               // pageOffset follows startPos only now, so the page counters reflect data actually
               // received.
               this.list.pageOffset = this.list.startPos;
               // The toast appears only for a reply to the direct request, not for one matched by
               // sequence alone.
               if(response.getRequestId() == this.list.requestId) {
                  // Example: pageOffset 40 with pageSize 20 shows page 3.
                  String pageText = "第" + (this.list.pageOffset / this.list.pageSize + 1) + "页";
                  if(this.list.totalPages > 0) {
                     pageText = pageText + ",总共" + this.list.totalPages + "页";
                  }

                  StringUtils.showToast(pageText);
               }

               // Example: with pageSize 20, 21 rows were requested; 21 back sets hasNextPage and
               // shows 20, while 13 back shows all 13 and ends paging.
               short pageSize = (short)this.list.pageSize;
               // one extra row is requested to detect a further page
               if(query.getCount() == pageSize + 1) {
                  this.list.hasNextPage = true;
                  rowCount = this.list.pageSize;
               } else {
                  this.list.hasNextPage = false;
                  rowCount = query.getCount();
               }

               // The same row count goes to the stock list used by openDetail and to the adapter,
               // so the extra row is dropped from both.
               this.list.fillStocks(query, rowCount);
               this.list.adapter.setTableSource(query, rowCount);
               int requestId = response.getRequestId();
               // The redraw is posted to this handler with the reply's id, so NotifyDataRunnable
               // resets the selection only for the latest direct request.
               this.post(new NotifyDataRunnable(this, requestId));
               if(this.list.notifyEnabled) {
                  this.list.stockItems = StringUtils.getSecurityKeys(query);
                  PushManager.updateListener(this.list);
               }
               break;
            // Same steps as 5009, but the payload is parsed as DdxQueryWithSort.
            case 5012:
               payload = response.getPayload();
               DdxQueryWithSort sortedQuery = new DdxQueryWithSort(payload);
               this.list.pageOffset = this.list.startPos;
               if(response.getRequestId() == this.list.requestId) {
                  String pageText = "第" + (this.list.pageOffset / this.list.pageSize + 1) + "页";
                  if(this.list.totalPages > 0) {
                     pageText = pageText + ",总共" + this.list.totalPages + "页";
                  }

                  StringUtils.showToast(pageText);
               }

               if(sortedQuery.getCount() == this.list.pageSize + 1) {
                  this.list.hasNextPage = true;
                  rowCount = this.list.pageSize;
               } else {
                  this.list.hasNextPage = false;
                  rowCount = sortedQuery.getCount();
               }

               this.list.fillStocks(sortedQuery, rowCount);
               this.list.adapter.setTableSource(sortedQuery, rowCount);
               int sortedRequestId = response.getRequestId();
               this.post(new NotifyDataRunnable(this, sortedRequestId));
               if(this.list.notifyEnabled) {
                  this.list.stockItems = StringUtils.getSecurityKeys(sortedQuery);
                  PushManager.updateListener(this.list);
               }
               break;
            default:
            }
         }
      }

   }
}
