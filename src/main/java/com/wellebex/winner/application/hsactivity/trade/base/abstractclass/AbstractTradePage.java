package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Base for trade pages whose behaviour comes from a plugin class named by the page's menu entry:
 * the plugin is loaded before the page is built, and the page's replies arrive at onPacketResult.
 */
public abstract class AbstractTradePage extends TradeAbstractActivity {

	/**
	 * 交易报文的返回处理器
	 */
	protected ResponseHandler packetHandler = new PageHandlerCallback(this);

	/**
	 * 处理服务器返回的报文
	 */
	protected abstract void onPacketResult(ResponseMessage packet);

	/**
	 * 加载对应模块的业务实现类，子类覆盖
	 */
	protected void loadTablePlugin() {
	}

	/**
	 * 服务器返回错误时调用，返回true表示已经处理
	 */
	protected boolean handleErrorEvent(ResponseMessage packet) {
		return false;
	}

	public Handler getTradeHandler() {
		return packetHandler;
	}

	public Handler getHandler() {
		return packetHandler;
	}

	/**
	 * The menu entry is read from the intent, so the plugin can be found before onCreate has
	 * stored the activity id.
	 */
	@Override
	public ActivityStruct getActivityStruct() {
		return MenuRegistry.getInstance().findItem(getIntent().getStringExtra("activity_id"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The plugin must exist before onWellebexCreate, which builds the page from it.
		loadTablePlugin();
		super.onCreate(savedInstanceState);
	}
}
