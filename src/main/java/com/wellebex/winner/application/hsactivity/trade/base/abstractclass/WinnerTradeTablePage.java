/*
 * Trade page showing a paged table of up to six fields per row under three title cells, with a
 * detail popup for a tapped row. On each resume, requestData builds the request packet through a
 * reflection-created plug-in or a subclass override, then resets and reloads the TablePageCallback
 * pager. Each page load sends requestPacket. A response whose function id matches the request is
 * parsed into responsePacket, given to the pager and drawn by fillTable; any other response goes
 * to dispatchOtherEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.base.support.PagedLoader;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.TradeActivityStruct;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 标准表格页面，点击后将显示详情页面
 */
public class WinnerTradeTablePage extends AbstractTradePage {

	/**
	 * Three title cells, each showing one field name or two joined by a slash.
	 */
	protected TextView[] titleViews;

	protected PullToRefreshListView listView;

	protected SixInfoBaseAdapter adapter;

	private TradeDetailWindow detailPopup;

	/**
	 * Field ids shown in the table, in response order, at most six; fillTable rebuilds the list
	 * and hands it to the adapter with the data.
	 */
	protected List<Integer> itemIds;

	/**
	 * Created lazily by getDataRequester, so onWellebexCreate and requestData share one pager.
	 */
	private PagedLoader dataRequester;

	/**
	 * Created by loadTablePlugin; it stays null unless the activity struct's class implements
	 * EntrustPacketProvider and is built without error.
	 */
	private EntrustPacketProvider tablePlugin;

	/**
	 * Last packet from createRequestPacket; TablePageCallback rewrites its paging fields before
	 * each send, and onPacketResult matches responses against its function id.
	 */
	RecordPacket requestPacket;

	public TablePacket responsePacket;

	private PagedLoader getDataRequester() {
		if (dataRequester == null) {
			dataRequester = new TablePageCallback(this);
		}
		return dataRequester;
	}

	protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			showDetail(position);
		}
	};

	protected int getLayoutId() {
		return R.layout.winner_trade_list_activity;
	}

	@Override
	protected void onPacketResult(ResponseMessage hsPacket) {
		// A response with any other function id, or any response before a request exists, is not
		// treated as table data.
		if (requestPacket == null
				|| hsPacket.getFunctionId() != requestPacket.getFunctionId()) {
			dispatchOtherEvent(hsPacket);
			return;
		}
		responsePacket = new TablePacket(hsPacket.getData());

		dataRequester.onResponse(responsePacket);

		fillTable(responsePacket);

		listView.onRefreshComplete();
		listView.onRefreshComplete();
	}

	protected void dispatchOtherEvent(ResponseMessage responseMessage) {
		if (tablePlugin != null) {
			tablePlugin.handleOtherEvent(responseMessage);
		}
	}

	protected final void showDetail(int position) {
		TablePacket response = responsePacket;

		// Nothing is shown until both an adapter and a response exist.
		if (adapter == null || response == null) {
			return;
		}

		// The popup is built once and reused for later taps.
		if (detailPopup == null) {
			detailPopup = new TradeDetailWindow(this);
			detailPopup.setFocusable(true);
			detailPopup.setOutsideTouchable(false);
		}

		// The tapped list position is mapped to a row index through the adapter; a negative index
		// shows nothing.
		int pos = adapter.getPosition(position);
		if (pos >= 0) {
			// A non-empty custom title is shown with a fixed suffix appended; otherwise the
			// popup's default title is used.
			if (!TextUtils.isEmpty(getCustomeTitle())) {
				detailPopup.setTitle(getCustomeTitle() + "详情");
			} else {
				detailPopup.showDefaultTitle();
			}
			detailPopup.showDetail(response, pos);
			// Only for activity id "1-21-24-2-3", setPingCangVisible is turned on when the config
			// value option_hold_detail_pingcang equals "1", and off otherwise.
			if (this.getActivityId() != null
					&& this.getActivityId().equals("1-21-24-2-3")) {
				String open = WinnerApplication.getInstance().getConfigStore()
						.getConfig("option_hold_detail_pingcang");
				if (open.equals("1")) {
					detailPopup.setPingCangVisible(true);
				} else {
					detailPopup.setPingCangVisible(false);
				}
			}
			detailPopup.showAtLocation(
					WinnerTradeTablePage.this.getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Returns the adapter's item cast to TablePacket, or null before any adapter exists.
	 */
	public final TablePacket getResponseItem(int position) {
		if (adapter == null) {
			return null;
		}

		return (TablePacket) adapter.getItem(position);
	}

	/**
	 * A null response only clears itemIds, leaving the titles and adapter as they were.
	 */
	protected void fillTable(TablePacket response) {
		if (itemIds == null) {
			itemIds = new ArrayList<Integer>(6);
		} else {
			itemIds.clear();
		}

		if (response != null) {
			// A negative row count shows a toast and returns before the titles or the adapter are
			// touched.
			if (response.getRowCount() < 0) {
				showToast("无标题");
				return;
			}

			int rows = response.getRowCount();

			int[] list = response.getFieldIds();
			if (list != null) {
				List<String> titles = new ArrayList<String>(6);
				{
					{
						// Field ids with no name are skipped, and collection stops at six named
						// fields; for example, ids named A, B, none, C give the titles A, B, C.
						for (int i = 0; i < list.length; i++) {
							String fieldName = response.getFieldName(list[i]);
							if (fieldName != null) {
								titles.add(fieldName.trim());
								itemIds.add(list[i]);
							} else {
								continue;
							}
							if (titles.size() >= 6) {
								break;
							}
						}

						int size = titles.size();
						// Titles are paired two to a cell, so five titles give "t0/t1", "t2/t3"
						// and "t4".
						for (int i = 0; i < size; i += 2) {

							String text = titles.get(i);
							if (i + 1 < size) {
								text = text + "/" + titles.get(i + 1);
							}
							titleViews[i / 2].setVisibility(View.VISIBLE);
							titleViews[i / 2].setText(text);
						}

						// Cells past the last used one are hidden; with 3 titles, (3+1)/2 = 2
						// cells are used, so cell 2 is hidden.
						for (int i = (titles.size() + 1) / 2; i < titleViews.length; i++) {
							titleViews[i].setVisibility(View.GONE);
						}
					}
				}
			} else {
				showToast("标题信息返回异常");
			}
			// The adapter comes from createAdapter on the first data that arrives and is attached
			// to the list once.
			if (adapter == null) {
				adapter = createAdapter();
				listView.setListAdapter(adapter);
			}
			// An empty result drops the adapter and detaches it from the list, so the next
			// non-empty response builds a new adapter.
			if (rows == 0) {
				showToast("无记录");
				adapter = null;
				listView.setListAdapter((ListAdapter) null);
			} else {
				adapter.setData(response, itemIds);
				adapter.notifyDataSetChanged();
			}

		}
	}

	protected SixInfoBaseAdapter createAdapter() {
		return new SixInfoBaseAdapter(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(getLayoutId());

		// Three cells holding two names each match the six-field limit in fillTable: indexes 0 to
		// 5 map to cells 0 to 2.
		titleViews = new TextView[3];
		titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
		titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
		titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);

		listView = (PullToRefreshListView) findViewById(R.id.trade_list);
		listView.setListItemClickListener(itemClickListener);
		// The list starts at page 1 and pages through the same TablePageCallback that requestData
		// resets.
		listView.setPageInfo(1, true, true);
		listView.setPageListener(getDataRequester());
	}

	/**
	 * Returns the plug-in's packet, or null when no plug-in was loaded, in which case requestData
	 * sends nothing.
	 */
	protected RecordPacket createRequestPacket() {
		return tablePlugin != null ? tablePlugin.onCreatePacket() : null;
	}

	protected void requestData() {
		// 如果设置了插件，将需要请求的包交给插件去处理
		// 如果要处理自己的组包方式，需要重载此类，重载组包以及事件处理方法
		RecordPacket packet = createRequestPacket();

		if (packet != null) {
			requestPacket = packet;

			PagedLoader loader = getDataRequester();
			if (loader != null) {
				// The pager is reset before reloading, and its loadPage writes the paging fields
				// into requestPacket and sends it.
				loader.reset();
				loader.reload();
			} else {
				TradeRequests.sendRequest(packet, packetHandler, true);
			}
		}
	}

	@Override
	protected void loadTablePlugin() {
		ActivityStruct activityStruct = getActivityStruct();

		if (activityStruct instanceof TradeActivityStruct) {
			Class<EntrustPacketProvider> provider = EntrustPacketProvider.class;
			Class<?> cls = ((TradeActivityStruct) activityStruct)
					.getTradeActivity();

			if (provider.isAssignableFrom(cls)) {
				try {
					Constructor<?> constructor = cls.getConstructor(
							AbstractTradePage.class); // 获得构造函数
					tablePlugin = (EntrustPacketProvider) constructor
							.newInstance(this); // 创建插件的实例
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Data is requested on every resume, not only on first creation.
		requestData();
	}

	public final SixInfoBaseAdapter getAdapter() {
		return adapter;
	}
}
