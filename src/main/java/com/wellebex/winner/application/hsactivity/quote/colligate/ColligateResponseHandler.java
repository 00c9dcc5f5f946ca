/*
 * Handles the reply to the paged info query sent by ColligateStockInformationView.loadStockInfo
 * and writes the results into that view's package-level fields. Only replies with function id 207
 * are processed. It drops the extra record that probes for a next page and copies five columns of
 * each record into parallel arrays. It then builds an adapter that matches displayMode and queues
 * its installation on the view's responseHandler. An empty reply shows the view's empty message
 * instead.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.comm.packet.data.info.QueryRecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.crash.ResponseHandler;

final class ColligateResponseHandler extends ResponseHandler
{
	final ColligateStockInformationView stockView;

	ColligateResponseHandler(ColligateStockInformationView stockView)
	{
		this.stockView = stockView;
	}

	@Override
	public final void onSuccess(Message msg)
	{
		ResponseMessage response = (ResponseMessage)msg.obj;
		// Any other function id is ignored and leaves the view unchanged.
		if(response.getFunctionId() == 207)
		{
			QueryRecordPacket packet = new QueryRecordPacket(response.getBody());
			packet.reset();
			this.stockView.itemCount = packet.getRecordCount();
			// The query asks for pageSize + 1 rows. With a page size of 20, for example, 21
			// records set hasNextPage, drop the record at index 20 and leave 20 items, while 20 or
			// fewer mean this is the last page.
			if(this.stockView.itemCount == this.stockView.pageSize + 1)
			{
				this.stockView.hasNextPage = true;
				packet.removeRow(this.stockView.pageSize);
				this.stockView.itemCount = this.stockView.pageSize;
			} else
			{
				this.stockView.hasNextPage = false;
			}

			// Each new page starts with its first record selected.
			this.stockView.selectedIndex = 0;
			// When there is no first row, the arrays from the previous page are kept.
			if(packet.moveNext())
			{
				this.stockView.names = new String[this.stockView.itemCount];
				this.stockView.codes = new String[this.stockView.itemCount];
				this.stockView.values = new String[this.stockView.itemCount];
				this.stockView.extras = new String[this.stockView.itemCount];
				this.stockView.percents = new String[this.stockView.itemCount];

				for(int i = 0; i < this.stockView.itemCount; ++i)
				{
					// The arrays share one index, so entry i of each array comes from record i.
					packet.setPosition(i);
					this.stockView.names[i] = packet.getLSerialNo();
					this.stockView.codes[i] = packet.getVcTitle();
					this.stockView.values[i] = packet.getLSendDate();
					this.stockView.extras[i] = packet.getCGroup();
					this.stockView.percents[i] = packet.getVcFilepath();
				}
			}

			// Read after removeRow, so the probe record no longer counts here.
			if(packet.getRecordCount() > 0)
			{
				// Mode 1 groups rows by send date and mode 0 shows a plain title list; any other
				// mode installs no adapter.
				if(this.stockView.displayMode == 1)
				{
					this.stockView.stockAdapter = new GroupedTableAdapter<MyStockInfoItemView>(this.stockView.getContext(), MyStockInfoItemView.class);
					this.stockView.stockAdapter.setTextColor(this.stockView.getResources().getColor(R.color.colligate_stock_infomation));
					this.stockView.stockAdapter.setBackground();
					this.stockView.stockAdapter.setDataSetWithKeys(packet, new SendDateKeyProvider(this.stockView));
					// The adapter is installed through a task queued on responseHandler, not here,
					// and that task also refits the list height.
					this.stockView.responseHandler.post(new StockAdapterRefresher(this.stockView));
				} else if(this.stockView.displayMode == 0)
				{
					final ColligateInfoTitleBinder titleAdapter = new ColligateInfoTitleBinder(
							this.stockView.getContext(), ColligateInfoTitleView.class);
					titleAdapter.setRecords(packet);
					this.stockView.responseHandler.post(new TitleAdapterRefresher(this.stockView, titleAdapter));
				}
			} else if(this.stockView.emptyMessage != null && this.stockView.emptyMessage.trim().length() > 0)
			{
				(new NoDataToastThread(this)).start();
			}
		}

	}

	@Override
	public final void onFinished()
	{
	}
}
