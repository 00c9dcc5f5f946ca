/*
 * Keeps a process-wide string map that is loaded on first access from an encoded file on external
 * storage and written back, encoded, by save(). The file holds one key=value pair per line. put
 * changes only the map until save is called, while clear deletes both the file and the map
 * contents. writeLog is separate: it appends timestamped messages to a file named by the caller.
 */
package com.wellebex.winner.crash;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public final class LocalStore {
	private static LocalStore instance;
	private HashMap<String, String> data;
	private String filePath;

	private LocalStore() {
		data = new HashMap<String, String>();

		filePath = Environment.getExternalStorageDirectory().getPath();

		filePath += "/winner/winner.dat";

		// When external storage is not mounted, the map starts empty and nothing is read.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String keysValue = "";

			try {
				FileInputStream is = new FileInputStream(filePath);

				byte[] bytes = new byte[is.available()];
				is.read(bytes);

				// save() writes the file encoded, so it is decoded before it is read.
				keysValue = EncodingUtils.getString(ResourceUtils.decode(bytes), "UTF-8");

				is.close();
			} catch (FileNotFoundException e) {
				// A missing file means first use: the parent directory is created so that save can
				// write the file later.
				String dirPath = filePath.substring(0, filePath.lastIndexOf(File.separator));

				File file = new File(dirPath);

				if (!file.exists()) {
					file.mkdirs();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			String[] keysValues = keysValue.split("\n");
			String key_value[] = null;

			for (int index = 0; index < keysValues.length; index++) {
				// Splits at the first '=' only, so values may contain '='. Lines without '=', such
				// as the single empty string left when nothing was read, are dropped.
				key_value = keysValues[index].split("=", 2);

				if (key_value.length >= 2) {
					data.put(key_value[0], key_value[1]);
				}
			}
		}
	}

	public static LocalStore getInstance() {
		if (instance == null) {
			instance = new LocalStore();
		}

		return instance;
	}

	public static void writeLog(String fileName, String logMsg) {
		BufferedWriter bw = null;
		try {
			File f = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName);
			if (!f.exists())
				f.createNewFile();
			FileOutputStream fos = new FileOutputStream(f, true);
			bw = new BufferedWriter(new OutputStreamWriter(fos));
			SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date date = new Date();
			String dateStr = dateFormat1.format(date);
			// Each entry is the timestamp line followed by the message, both ended with CRLF,
			// appended after earlier entries.
			bw.write(dateStr + "\r\n" + logMsg + "\r\n");
			bw.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final void save() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String keysValue = "";

			for (String key : data.keySet()) {
				String value = data.get(key);

				// Null or empty values are not written, so after a reload such keys are absent.
				if (value == null || value.length() == 0) {
					continue;
				}

				keysValue += (key + "=" + value + "\n");
			}

			try {
				File f = new File(filePath);
				FileOutputStream fos = new FileOutputStream(f);

				fos.write(ResourceUtils.encode(keysValue.getBytes()));
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void put(String key, String value) {
		if (key != null) {
			data.put(key, value);
		}
	}

	public final void clear() {
		File f = new File(filePath);
		f.delete();
		data.clear();
	}

	public final Map<String, String> getAll() {
		// Returns the live map, so changes made through it are written by the next save().
		return data;
	}
}
