/*
 * Records uncaught exceptions to a report file and leaves a marker that a later launch can check.
 * install stores the context and package name, deletes the marker and registers a new instance as
 * the default handler, keeping the previous handler only once. On a crash, uncaughtException
 * writes a Build header plus the stack trace to a timestamped file under external storage, then
 * creates the marker in private app storage. hasCrashMarker then tells a later launch whether a
 * crash happened since the last install. All state lives in static fields, so install must run
 * before any crash.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Name of the private marker file; it exists only between a crash and the next install.
	 */
	private static String lockFileName = "lock";
	/**
	 * Stays empty unless external storage was mounted at install, in which case reports go
	 * straight into the external storage root.
	 */
	private static String packageName = "";
	private static String crashDirectory = null;
	private static Context appContext;

	/** 处理模式: 1:交给系统处理，0:直接退出, */
	private static int handlingMode;
	/**
	 * Handler that was in place before the first install; it is called on a crash when
	 * handlingMode is 1.
	 */
	private static Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Each new instance resets the shared mode to 1, so install always leaves crashes passed on to
	 * the previous handler.
	 */
	public CrashHandler() {
		handlingMode = 1;
	}

	/**
	 * 安装为默认的未捕获异常处理器
	 */
	public static void install(Context ctx) {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED))
			packageName = ctx.getPackageName();
		appContext = ctx;
		// 必须立刻删除标识文件
		ctx.getFileStreamPath(lockFileName).delete();
		// Captured only once, so a second install does not store this class's own handler as the
		// one to chain to, which would make the crash path call itself.
		if (defaultHandler == null)
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	/**
	 * True after a crash until install runs again, since install deletes the file that
	 * uncaughtException creates.
	 */
	public static boolean hasCrashMarker(Context ctx) {
		return ctx.getFileStreamPath(lockFileName).exists();
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();

		crashDirectory = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator + packageName;
		File directory = new File(crashDirectory);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		if (crashDirectory != null) {
			String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
					Locale.getDefault()).format(Calendar.getInstance()
					.getTime());

			String fileName = "crash-" + "-" + time + ".txt";
			// The trace is first printed to this temp file so it can be read back line by line
			// with CRLF endings.
			File temp = new File(crashDirectory + File.separator + "temp");
			if (temp.exists()) {
				temp.delete();
			}
			try {
				File crashFile = new File(crashDirectory + File.separator
						+ fileName);
				FileOutputStream tempFos = new FileOutputStream(temp);
				PrintWriter pw = new PrintWriter(tempFos);
				ex.printStackTrace(pw);
				pw.close();
				try {
					tempFos.flush();
					tempFos.close();
				} catch (IOException ee) {
					ee.printStackTrace();
				}

				FileInputStream fis = new FileInputStream(temp);
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(fis));

				FileOutputStream fos = new FileOutputStream(crashFile);
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(fos));

				// Device and build details head the report, one per line.
				String info = "Product: " + android.os.Build.PRODUCT;
				info += "\r\n" + ", CPU_ABI: " + android.os.Build.CPU_ABI;
				info += "\r\n" + ", TAGS: " + android.os.Build.TAGS;
				info += "\r\n" + ", VERSION_CODES.BASE: "
						+ android.os.Build.VERSION_CODES.BASE;
				info += "\r\n" + ", MODEL: " + android.os.Build.MODEL;
				info += "\r\n" + ", SDK: " + android.os.Build.VERSION.SDK;
				info += "\r\n" + ", VERSION.RELEASE: "
						+ android.os.Build.VERSION.RELEASE;
				info += "\r\n" + ", DEVICE: " + android.os.Build.DEVICE;
				info += "\r\n" + ", DISPLAY: " + android.os.Build.DISPLAY;
				info += "\r\n" + ", BRAND: " + android.os.Build.BRAND;
				info += "\r\n" + ", BOARD: " + android.os.Build.BOARD;
				info += "\r\n" + ", FINGERPRINT: " + android.os.Build.FINGERPRINT;
				info += "\r\n" + ", ID: " + android.os.Build.ID;
				info += "\r\n" + ", MANUFACTURER: "	+ android.os.Build.MANUFACTURER;
				info += "\r\n" + ", USER: " + android.os.Build.USER + "\r\n";

				StringBuffer sb = new StringBuffer(info);
				String line = "";
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\r\n");
				}

				// The whole text, header plus trace, goes through ResourceUtils.encode before it
				// is written.
				writer.write(ResourceUtils.encode(sb.toString()));
				writer.close();
				reader.close();
				fis.close();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The temp file is removed whether or not the report was written.
				try {
					temp.delete();
				} catch (Exception e) {
				}
			}
		}

		// The marker is created even if writing the report failed, so hasCrashMarker still reports
		// the crash.
		try {
			// 生成标识文件，用来判断在程序启动后，系统是否发生过崩溃
			FileOutputStream trace = appContext.openFileOutput(lockFileName,
					Context.MODE_PRIVATE);
			trace.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Mode 0 kills the process only when the crash happens on the main thread; otherwise the
		// method just returns.
		if (handlingMode == 0) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
		if (handlingMode == 1) {
			if (defaultHandler != null)
				defaultHandler.uncaughtException(thread, ex);
		}
	}

}
