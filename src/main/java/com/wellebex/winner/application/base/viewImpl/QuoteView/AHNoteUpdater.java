/*
 * Runnable that AHActivityHandler posts to the UI thread; it writes the exchange rate into the AH
 * page's note text, reaching the view through the handler's activityView field.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.fund.request.MoneyTypeInfo;

/**
 * 
 * 类名称：AHNoteUpdater
 * 类描述：更新AH行情的标注
 *
 */
final class AHNoteUpdater implements Runnable {
	/** AH行情界面消息处理器 */
	final AHActivityHandler handler;
	/** 汇率信息 */
	final MoneyTypeInfo quote;

	/**
	 * 关联AH行情界面消息处理器和汇率信息
	 * @param activityHandler AH行情界面消息处理器
	 * @param moneyTypeInfo 汇率信息
	 */
	AHNoteUpdater(AHActivityHandler activityHandler, MoneyTypeInfo moneyTypeInfo) {
		this.handler = activityHandler;
		this.quote = moneyTypeInfo;
	}

	/**
	 * 更新标注文字
	 */
	@Override
	public final void run() {
		// The rate string is inserted as received, so the note shows the server's text rather than
		// the parsed double.
		this.handler.activityView.noticeView
				.setText("*注：比价=H股价*" + quote.getExchange() + "/A股价15分钟延迟行情");
	}
}
