/*
 * Downloads a URL with HTTP GET into a file, replacing any existing file, unwrapping gzip bodies
 * and reporting percent progress to an optional listener. It returns the byte count. A non-200
 * status or any failure is turned into an unchecked rethrow of the original throwable.
 */
package com.wellebex.winner.crash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class FileDownloader {
	public static long download(String url, File file, ProgressListener listener) {

		try {
			if (file.exists() && file.isFile()) {
				file.delete();
			}
			HttpGet httpGet = new HttpGet(url);

			HttpParams httpParameters = new BasicHttpParams();
			// Allows ten seconds to connect and forty seconds between reads before a timeout.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
			HttpConnectionParams.setSoTimeout(httpParameters, 40000);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);

			// Stays -1 when the status is not 200, which triggers the exception below.
			long total = -1;
			InputStream is = null;
			FileOutputStream fos = null;

			try {
				HttpResponse response = httpClient.execute(httpGet);

				if (response.getStatusLine().getStatusCode() == 200) {
					is = response.getEntity().getContent();
					long max = response.getEntity().getContentLength();
					Header header = response.getFirstHeader("Content-Encoding");
					if (header != null && header.getValue().equalsIgnoreCase("gzip")) {
						is = new GZIPInputStream(is);
					}

					fos = new FileOutputStream(file, false);
					int size;
					byte[] buf = new byte[8192];
					int progress = 0;

					while ((size = is.read(buf)) > 0) {
						fos.write(buf, 0, size);
						fos.flush();

						total += size;

						if (listener != null) {
							// p is the percent of the Content-Length received so far. A report
							// fires whenever p is at least the counter, which grows by one per
							// report; so if chunks give p = 8 and then 16, both are reported and
							// the counter ends at 2.
							int p = (int) (total * 100 / max);
							if (p >= progress) {
								listener.onProgress(p);
								progress++;
							}
						}
					}
					if (total < 0) {
						total = 0;
					}
				}
			} finally {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			}

			if (total < 0) {
				throw new Exception("下载失败: " + url);
			}
			if (listener != null) {
				listener.onComplete();
			}
			return total;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
