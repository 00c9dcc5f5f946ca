/*
 * Handles a file response message on the handler's thread. It looks up the local name registered
 * in AgencyProtocolManager.urlMap for the returned file name and writes the returned content to
 * that file in the app's private file area. It then clears the config value stored under that name
 * and records the file in the account database. Nothing happens if urlMap is null or the content
 * is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.fund.request.FileContent;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.AccountDbHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

final class FileWriteHandler extends Handler {
	@Override
	public final void handleMessage(Message message) {
		if (AgencyProtocolManager.urlMap == null) {
			return;
		}
		ResponseMessage msg = (ResponseMessage) message.obj;
		FileContent fc = new FileContent(msg.getData());
		String filename = AgencyProtocolManager.urlMap.get(fc.getFileName());// 根据协议返回的文件名获得对应的本地地址
		String contents = fc.getFileContent();// 获得文件内容
		if (!TextUtils.isEmpty(contents)) {
			File file = WinnerApplication.getInstance().getFileStreamPath(
					filename);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					file = null;
				}
			}
			if (file != null) {
				try {
					FileWriter writer = new FileWriter(file);
					writer.write(contents);
					writer.flush();
					writer.close();
				} catch (Exception e) {
					// A write failure returns before the config value is cleared and the file is
					// recorded.
					return;
				}
				WinnerApplication.getInstance().getConfigStore().setValue(filename, null);
				AccountDbHelper.getInstance(WinnerApplication.getInstance()).recordFile(filename);
			}
		}
	}
}
