package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;

/**
 * 撤单页面的业务插件
 */
public interface WithdrawCallback extends EntrustPacketProvider {

	/**
	 * 撤单确认的提示信息，null时使用默认提示
	 */
	String getWithdrawConfirmMsg();

	/**
	 * 撤单请求的功能号，收到它的返回后重新查询
	 */
	int getWithdrawFunctionId();

	/**
	 * 带撤单按钮的表格适配器，null时使用默认适配器
	 */
	TradeOptionAdapter onCreateOptionAdapter();

	/**
	 * 对第position行发起撤单
	 */
	void onSubmit(int position);
}
