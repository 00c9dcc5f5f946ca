package com.wellebex.winner.config;

import android.os.Handler;
import android.os.Message;

import com.wellebex.fund.request.FileContent;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Receives the config files the config reply names: the trade menu file is kept as
 * trade_config_str and the quote "more" file as quote_config_str, and the menus that use them
 * are loaded again.
 */
final class ConfigHandler extends Handler {

	final ConfigManager manager;

	ConfigHandler(ConfigManager manager) {
		this.manager = manager;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!(msg.obj instanceof ResponseMessage) || ((ResponseMessage) msg.obj).getFunctionId() != 303) {
			return;
		}
		FileContent file = new FileContent(((ResponseMessage) msg.obj).getBody());
		String name = file.getFileName();
		WinnerApplication app = WinnerApplication.getInstance();
		if (name != null && name.equals(manager.getValue("url_trade_function_config"))) {
			manager.setValue("trade_config_str", file.getFileContent());
			app.quoteManager = null;
			app.initQuoteManager();
		} else if (name != null && name.equals(manager.getValue("url_quote_moreitem_config"))) {
			manager.setValue("quote_config_str", file.getFileContent());
			app.refreshQuoteItems();
		}
	}
}
