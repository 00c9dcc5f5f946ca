/*
 * Builds a plain-text dump of a RecordPacket's dataset, writes it to the Android debug log and
 * returns it. Requests get a header with annotation, system and function ids and the current time;
 * replies get the record count and a closing rule. Each row lists every column as name = value.
 */
package com.wellebex.log;

import android.util.Log;

import com.wellebex.sdk.data.api.dataset.model.Dataset;
import com.wellebex.trade.packet.RecordPacket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class DatasetFormatter {

	public static String format(String annotation, RecordPacket packet,
			boolean isRequest) {

		if (packet == null || packet.getRecords() == null) {
			return "";
		}

		Dataset dataset = packet.getRecords();
		StringBuffer logInfoSb = new StringBuffer();// 日志信息

		if (isRequest) {
			logInfoSb.append(annotation + ":  *******" + packet.getSystemId()
					+ "-" + packet.getFunctionId() + "******\r\n");

			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Calendar cal = Calendar.getInstance();
			logInfoSb.append(formatter.format(cal.getTime()) + "\r\n");

			logInfoSb.append("------------------------\r\n");
		}

		if (!isRequest) {
			logInfoSb.append("数据条数:" + packet.getRecordCount() + "\r\n");
		}

		// 数据集各行
		ArrayList<String> titles = new ArrayList<String>();// 保存各列名称
		for (int i = 1; i < dataset.getColumnCount() + 1; i++) {
			titles.add(dataset.getColumnName(i));
		}

		// Rewinding before the loop starts from the first row whatever the caller left, and
		// rewinding after it resets the shared cursor the dump has moved.
		dataset.rewind();
		while (dataset.hasNext()) {
			dataset.next();
			ArrayList<String> values = new ArrayList<String>();

			// 将各行数据包含的各数据 保存到values中
			for (int j = 1; j < dataset.getColumnCount() + 1; j++) {
				values.add(dataset.getString(j));
			}

			logInfoSb.append("*****第" + (dataset.getRowIndex() + 1) + "行******\r\n");

			if (titles.size() > 0 && values.size() > 0) {
				for (int j = 0; j < dataset.getColumnCount(); j++) {
					logInfoSb.append(titles.get(j) + " = " + values.get(j)
							+ "\r\n");
				}
			}
		}

		dataset.rewind();

		// 结尾
		if (!isRequest) {
			logInfoSb.append("------------------------\r\n");
		}

		String logInfo = logInfoSb.toString();

		// The text goes only to Log.d and the return value; LogFile.getInstance just ensures the
		// dated log file exists.
		Log.d("", logInfo);

		// 初始化日志文件
		LogFile.getInstance();

		return logInfo;
	}
}
