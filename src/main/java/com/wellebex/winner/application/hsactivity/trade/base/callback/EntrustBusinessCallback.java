package com.wellebex.winner.application.hsactivity.trade.base.callback;

import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * 委托页面的业务插件
 */
public interface EntrustBusinessCallback {

	/**
	 * 是否需要签署电子合同
	 */
	boolean checkEtcContract();

	/**
	 * 委托确认信息，为空时直接提交
	 */
	String getEntrustConfirmMsg();

	/**
	 * 列表查询的键
	 */
	String getListParam();

	/**
	 * 处理返回的报文
	 */
	void handleEvent(ResponseMessage message);

	/**
	 * 委托主界面，null时使用默认界面
	 */
	TradeEntrustMainView onCreateEntrustMain();

	/**
	 * 附加在委托主界面下方的视图
	 */
	View onCreateEntrustViews();

	/**
	 * 委托界面上的动作，见EntrustAction
	 */
	void onEntrustViewAction(int action);

	/**
	 * 委托界面下方列表的查询请求，null时不显示列表
	 */
	RecordPacket onListQuery();

	/**
	 * 提交委托
	 */
	void onSubmit();
}
