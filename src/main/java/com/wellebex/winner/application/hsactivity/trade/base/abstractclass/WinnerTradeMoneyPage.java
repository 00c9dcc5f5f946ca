/*
 * Shows available funds, with one tab per currency. onWellebexCreate asks a MoneyDelegate plugin
 * (created by reflection) for the query, stores its function id and sends it. The matching reply
 * is kept in data, adds one tab per money_type and selects tab "0". loadTabData later shows the
 * rows whose money_type equals the tab's tag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyDelegate;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.TradeActivityStruct;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

import java.lang.reflect.Constructor;

/**
 * 可用资金基类
 *
 */
public class WinnerTradeMoneyPage extends AbstractTradeTabListActivity {
	
	/**
	 * 资金查询业务实现类
	 */
	private MoneyDelegate moneyDelegate;
	
	/**
	 * 业务处理完的数据
	 */
	private TableRow2 data;
	
	/**
	 * 查询的功能号
	 */
	private int functionId = -1;
	
	@Override
	protected final void loadTabData(Object tag) {
		
		if (tag != null) {
			// Tabs are only added after the reply has set data, so data is non-null whenever a tab
			// is loaded.
			data.beforeFirst();
			while (data.next()) {
				String moneyType = data.getString("money_type");
				// An empty money_type is treated as "0" only when the reply has exactly one row.
				// onPacketResult applies the same rule, so tags and rows always match.
				if ("".equals(moneyType)) {
					if (data.getRowCount() == 1) {
						moneyType = "0";
					}
				}
				// Every matching row replaces the list adapter, so the last matching row is the
				// one shown.
				if (tag.equals(moneyType)) {
			        setListAdapter(ViewFactory.buildInfoList(getApplicationContext(), data));
				}
			}
		}
	}
    
	/**
	 * 接收到服务器的返回，判断是否是资金查询返回。
	 * 如果是，则根据返回的币种生成新的选项卡
	 */
	@Override
	protected final void onPacketResult(ResponseMessage packet) {
		// Only the reply to the request sent in onWellebexCreate is handled; functionId stays -1
		// until then.
		if (packet.getFunctionId() == functionId) {
			data = new TableRow2(packet.getData());
			data.beforeFirst();
			while (data.next()) {
				String moneyType = data.getString("money_type");
				if ("".equals(moneyType)) {
					if (data.getRowCount() == 1) {
						moneyType = "0";
					}
				}
				// One tab is added per row, using the currency code as both its tag and its title.
				addTab(moneyType, moneyType);
				// The "0" currency tab is the one selected by default.
				if ("0".equals(moneyType)) {
					selectTab(moneyType);
				}
			}
			buildTabs();
		}
	}

	/**
	 * 加载对应业务的资金查询接口实现类
	 */
	@Override
	protected final void loadTablePlugin() {
		ActivityStruct struct = getActivityStruct();
		if (struct instanceof TradeActivityStruct) {
			Class<MoneyDelegate> interfaceClass = MoneyDelegate.class;
			Class<?> implClass = ((TradeActivityStruct)struct).getTradeActivity();
			if (interfaceClass.isAssignableFrom(implClass)) {
				try {
					// The plugin class must implement MoneyDelegate and have a public constructor
					// that takes an AbstractTradePage. If creation fails, no query is sent.
					Constructor<?> constructor = implClass.getConstructor(AbstractTradePage.class);
					moneyDelegate = (MoneyDelegate) constructor.newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		RecordPacket packet = null;
		if (this.moneyDelegate != null) {
			packet = this.moneyDelegate.onCreatePacket();
		}
		// With no plugin or no packet, nothing is sent, functionId stays -1 and no tabs appear.
		if (packet != null) {
			this.functionId = packet.getFunctionId();
			TradeRequests.sendRequest(packet, packetHandler, true);
		}
	}
}
