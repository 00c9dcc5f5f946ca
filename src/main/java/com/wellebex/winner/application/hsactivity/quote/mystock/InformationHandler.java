/*
 * Handles replies to the information-list request. It hides the progress dialog, reads the content
 * rows and trims them to one page. It then copies each row's title, code, group, file path and
 * send date into the view's parallel arrays. Finally it shows the list or a no-data message. State
 * passes to the view through its fields firstIndex, lastIndex, hasMore and the arrays, which
 * InfoItemClickListener reads later.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Message;

import com.wellebex.info.request.ContentFileRequest;
import com.wellebex.sdk.common.net.event.ResponseEvent;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.crash.ResponseHandler;

final class InformationHandler extends ResponseHandler
{
  final MyStockInformationView view;

  InformationHandler(MyStockInformationView view)
  {
    this.view = view;
  }

  @Override
  public final void onFinished()
  {
    // The host context must be the main activity or another AbstractActivity. Any other context
    // fails the cast with a ClassCastException.
    if ((this.view.getContext() instanceof HsMainActivity))
      ((HsMainActivity)this.view.getContext()).dismissProgressDialog();
    else
      ((AbstractActivity)this.view.getContext()).dismissProgressDialog();
  }

  @Override
  public final void onSuccess(Message msg)
  {
    if ((this.view.getContext() instanceof HsMainActivity))
      ((HsMainActivity)this.view.getContext()).dismissProgressDialog();
    else
      ((AbstractActivity)this.view.getContext()).dismissProgressDialog();
    ResponseEvent event = (ResponseEvent)msg.obj;
    // Only function 50891 is handled. Any other reply just closes the progress dialog.
    if (event.getFunctionId() == 50891)
    {
      ContentFileRequest request = new ContentFileRequest(event.getMessageBody());
      request.reset();
      // Here firstIndex holds the row count, not a starting index.
      this.view.firstIndex = request.getRowCount();
      // one row beyond the page size means more pages are available
      if (this.view.firstIndex >= this.view.pageSize + 1)
      {
        // For example, with pageSize 20, a reply of 21 rows sets hasMore and drops the row at
        // index 20, while a reply of 20 rows leaves hasMore false.
        this.view.hasMore = true;
        // Deletes the row at index pageSize, the extra row beyond the page.
        request.removeRow(this.view.pageSize);
      }
      else
      {
        this.view.hasMore = false;
      }
      this.view.lastIndex = 0;
      // The arrays are rebuilt only when records exist. Otherwise they keep their earlier
      // contents.
      if (request.hasRecords())
      {
        this.view.titles = new String[this.view.firstIndex];
        this.view.codes = new String[this.view.firstIndex];
        this.view.names = new String[this.view.firstIndex];
        this.view.times = new String[this.view.firstIndex];
        this.view.dates = new String[this.view.firstIndex];
        for (int i = 0; i < this.view.firstIndex; i++)
        {
          request.setIndex(i);
          this.view.titles[i] = String.valueOf(request.getTitle());
          this.view.codes[i] = request.getIndexNo();
          this.view.names[i] = String.valueOf(request.getGroup());
          this.view.times[i] = request.getFilePath();
          this.view.dates[i] = request.getSendDate();
        }
      }
      // The count is read again after trimming, so a page cut down to pageSize is still shown.
      if (request.getRowCount() > 0)
        MyStockInformationView.showInfo(this.view, request);
      else
        MyStockInformationView.notifyMessage(this.view, "无数据");
    }
  }
}
