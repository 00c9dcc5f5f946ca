/*
 * Table page whose rows offer a withdraw option. A WithdrawCallback plug-in, built by reflection
 * from the activity struct's class, supplies the request packet, confirmation text, option adapter
 * and withdraw submission. Responses that do not match the table request go to the plug-in. A
 * response carrying the plug-in's withdraw function id also makes requestData reload the table.
 * With no plug-in, no packet is built, the fixed confirm text and CancelOptionAdapter are used,
 * and withdraw taps do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.CancelOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.TradeActivityStruct;

import java.lang.reflect.Constructor;

/**
 * 可以撤单的表格页面
 * 
 * 默认点击后，弹出一个菜单，点击菜单后，可以发起撤单请求
 */
public class WinnerTradeWithdrawPage extends AbstractTradeOptionActivity {

	private WithdrawCallback withdrawPlugin;

	/**
	 * Built only if the named class implements WithdrawCallback and has a public constructor
	 * taking an AbstractTradePage; any reflection failure is printed and leaves withdrawPlugin
	 * unchanged.
	 */
	@Override
	protected final void loadTablePlugin() {
		ActivityStruct activityStruct = getActivityStruct();

		if (activityStruct instanceof TradeActivityStruct) {
			Class<WithdrawCallback> provider = WithdrawCallback.class;
			Class<?> cls = ((TradeActivityStruct) activityStruct)
					.getTradeActivity();

			if (provider.isAssignableFrom(cls)) {
				try {
					Constructor<?> constructor = cls.getConstructor(
							AbstractTradePage.class); // 获得构造函数
					withdrawPlugin = (WithdrawCallback) constructor
							.newInstance(this); // 创建插件的实例
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	@Override
	protected final String getWithdrawConfirmText(int option) {
		String text = null;
		
		if (withdrawPlugin != null) {
			text = withdrawPlugin.getWithdrawConfirmMsg();
		}
		
		// A null message from the plug-in, or a missing plug-in, falls back to the fixed confirm
		// text.
		return text == null ? "确认撤单?" : text;
	}

	@Override
	protected final void submitWithdraw(int option) {
		if (withdrawPlugin != null) {
			withdrawPlugin.onSubmit(option);
		}
	}

	@Override
	protected final void dispatchOtherEvent(ResponseMessage responseMessage) {
		if (withdrawPlugin != null) {
			withdrawPlugin.handleOtherEvent(responseMessage);
		}
		// The plug-in sees the response first; then a match with its withdraw function id reloads
		// the table so the withdrawn row's new state is fetched.
		if (responseMessage.getFunctionId() == (withdrawPlugin != null ? withdrawPlugin
				.getWithdrawFunctionId() : -1)) {
			// 包的function_id为撤单返回的function_id
			requestData();
		}
	}

	@Override
	protected final RecordPacket createRequestPacket() {
		return withdrawPlugin != null ? withdrawPlugin.onCreatePacket() : null;
	}

	@Override
	protected final TradeOptionAdapter createOptionAdapter() {
		// onCreateOptionAdapter is called twice when it returns non-null, and the adapter used is
		// the one from the second call.
		return (withdrawPlugin != null && withdrawPlugin.onCreateOptionAdapter() != null) ? withdrawPlugin
				.onCreateOptionAdapter() : new CancelOptionAdapter(this);
	}
}
