/*
 * A tab page that lists withdrawable orders in a titled list and reports the server's results.
 * initPage inflates the layout, attaches the item listener and gets a provider from initService.
 * loadData sends the provider's request and installs a fresh adapter. Replies come back through
 * ResultHandler into handleResult, which fills the rows and column titles and then shows the
 * parsed message. Each step checks service first, so without a provider the page stays empty.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.model.KeyValue;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.MenuItem2;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListItem;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

public class TradeWithdrawPage extends TabPage {

	public TradeWithdrawPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeWithdrawPage(Context context, TabContext parent) {
		super(context, parent);
	}

	protected TitleListAdapter adapter;
	protected TitleListView titleListView;
	protected ResponseHandler resultHandler = new ResultHandler(this);
	protected ItemActionListener itemListener = new WithdrawItemListener(this);
	protected WithdrawProvider service;
	protected List<MenuItem2> rows;

	protected void initService() {
		// Subclasses can override initService to supply another provider; the string is passed to
		// the factory as it stands.
		service = TradeFactory.createWithdrawHandler("1-21-4-5");
	}

	protected final void query(int action) {
		if (service != null) {
			getContext();
			service.requestData(action, resultHandler);
		}
	}

	protected final void handleResult(ResponseMessage result) {
		if (service != null) {
			final int functionNo = result.getFunctionId();

			// these function numbers carry no list rows, only a result message
			if (functionNo != 304 && functionNo != 7765) {
				List<TitleListItem> items = service.getRowsFromPacket(result);
				if (items != null) {
					for (TitleListItem item : items) {
						// Every row shares the same rows list as its menu entries.
						item.setMenuItems(rows);
					}
					adapter.setItems(items);
					adapter.notifyDataSetChanged();
				}

				// Titles are refreshed even when the packet yields no items, so the header always
				// matches the provider's current columns.
				adapter.setColumns(service.getColumnTitles());
				titleListView.updateTitles(adapter);
			}

			KeyValue info = service.parseResult(result);
			if (info != null) {
				// Key "0" opens a message dialog whose button reloads through RetryClickListener;
				// any other key only shows a toast.
				if (info.getKey().equals("0")) {
					StringUtils.showMessage(getContext(), info.getValue(),
							new RetryClickListener(this));
				} else {
					StringUtils.showToast(info.getValue());
				}
			}
		}
	}

	@Override
	public final void initPage() {
		// initPage must run before loadData, because loadData uses titleListView and the service
		// that is set up here.
		inflate(getContext(), R.layout.trade_title_listview, this);
		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
		titleListView.setCallback(itemListener);
		initService();
	}

	@Override
	protected final void loadData() {
		if (service != null) {
			RecordPacket request = service.buildRequest();
			if (request != null) {
				TradeRequests.sendRequest(request, resultHandler, true);
			}

			// handleResult writes into this adapter, so loadData must have run before the first
			// reply arrives; each load starts from an empty adapter.
			adapter = new TitleListAdapter(getContext());
			titleListView.setAdapter(adapter);
		}
	}
}
