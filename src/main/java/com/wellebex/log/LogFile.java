package com.wellebex.log;

import android.content.Context;
import android.os.Environment;

import com.wellebex.net.connection.ConnectionManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日志文件管理类。
 */
public final class LogFile {

	/**
	 * Log file name.
	 */
	private static String logFileName = null;

	/**
	 * Log file directory.
	 */
	private static String logDir = null;

	/**
	 * Application package name.
	 */
	private static String packageName = null;

	/**
	 * Application context.
	 */
	private static Context context = null;

	/**
	 * Log file instance.
	 */
	private static LogFile instance = null;

	/**
	 * Return log file instance.
	 * 
	 * @return Log file instance
	 */
	public static LogFile getInstance() {
		if (instance == null) {
			instance = new LogFile();
		}

		return instance;
	}

	/**
	 * Without a context nothing is initialised and every path field stays null. The context is
	 * kept static, so only the first successful lookup is used.
	 */
	private LogFile() {
		if (context == null) {
			context = ConnectionManager.getInstance().getContext();
		}

		if (context != null) {
			// Initialize log file path.
			packageName = context.getPackageName();
			// The directory is external storage plus the package name; mkdirs failure is ignored.
			logDir = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + packageName;

			File file = new File(logDir);

			if (!file.exists()) {
				file.mkdirs();
			}

			// One file per day, for example "log-2024-01-31.txt", using the date when the instance
			// is first created. It is not rolled over afterwards.
			String datePattern = "yyyy-MM-dd";

			// Get log file date.
			SimpleDateFormat sdf = new SimpleDateFormat(datePattern,
					Locale.getDefault());
			Calendar cal = Calendar.getInstance();
			String date = sdf.format(cal.getTime());

			// Initialize log file name.
			logFileName = "log" + "-" + date + ".txt";

			File logFile = new File(logDir + File.separator + logFileName);

			// A failure to create the file is printed and swallowed, so the instance is still
			// returned.
			try {
				// Create log file.
				if (!logFile.exists()) {
					logFile.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
