/*
 * Runs a worker loop that takes image load tasks from the owning ImageLoader's shared lists and
 * delivers bitmaps to them. Each task is served from the in-memory map, the disk cache file or an
 * HTTP download, in that order. Downloads are decoded, saved and published by
 * ResponseStreamHandler. In preferPending mode the thread serves only memory and disk hits from
 * the requests list and moves misses to the downloads list. Otherwise it drains downloads before
 * requests. The loop stops when owner.running is false, and each pass refreshes lastActivity.
 */
package framework.ui.widget.asyncview;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

import m.framework.network.HttpSetup;
import m.framework.network.StreamReader;
import m.framework.utils.BitmapUtils;
import m.framework.utils.UrlKeyUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

final class BitmapLoaderThread extends Thread {

    ImageLoader owner = null;

    /**
     * Task being served; set before a bitmap is delivered, and cleared at the end of loadTask or
     * by ResponseStreamHandler after a download.
     */
    LoadTask currentTask = null;

    /**
     * Timestamp refreshed on every loop pass, whether a task was handled or the thread slept.
     */
    long lastActivity = 0L;

    /**
     * When true, the thread never hits the network itself and only queues cache misses for a later
     * download.
     */
    boolean preferPending = false;

    public BitmapLoaderThread(ImageLoader owner) {
        this.owner = owner;
        this.lastActivity = System.currentTimeMillis();
    }

    /**
     * The disk cache file name is derived from the task URL by UrlKeyUtils, so the same URL always
     * maps to the same file in owner.cacheDir. A file that fails to decode publishes nothing. Any
     * network or status failure propagates to run.
     */
    private void loadTask(LoadTask t) throws Throwable {
        this.currentTask = t;
        this.currentTask.loader = this;
        File cacheFile = new File(this.owner.cacheDir, UrlKeyUtils.toFileName(t.url));
        Bitmap bmp = null;

        if (cacheFile.exists()) {
            bmp = BitmapUtils.decodeFile(new File(cacheFile.getAbsolutePath()));
            if (bmp != null) {
                this.owner.bitmaps.put(t.url, bmp);
                t.setBitmap(bmp);
            }
            this.currentTask = null;
        } else {
            new HttpSetup();
            String url = t.url;
            StreamReader reader = new ResponseStreamHandler(this, cacheFile, t);
            HttpGet get = new HttpGet(url);
            HttpClient client;
            // HTTPS URLs get a client with an explicit scheme registry (plain on 80, SSL on 443),
            // HTTP/1.1 and a UTF-8 content charset; other URLs use a default client.
            if (url.startsWith("https://")) {
                SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();
                BasicHttpParams params = new BasicHttpParams();
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setContentCharset(params, "UTF-8");
                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", factory, 443));
                ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, registry);
                client = new DefaultHttpClient(manager, params);
            } else {
                client = new DefaultHttpClient();
            }
            HttpResponse response = client.execute(get);
            // On any status other than 200, the response body becomes the Throwable message after
            // the connection manager is shut down; run catches it and moves on.
            if (response.getStatusLine().getStatusCode() != 200) {
                String body = EntityUtils.toString(response.getEntity(), "utf-8");
                client.getConnectionManager().shutdown();
                throw new Throwable(body);
            }
            // the reader decodes, stores and publishes the downloaded bitmap
            InputStream content = response.getEntity().getContent();
            // The handler both writes the cache file and delivers the bitmap, so bmp stays null on
            // this path.
            reader.onStream(content);
            content.close();
            client.getConnectionManager().shutdown();
        }
        if (bmp != null) {
            this.owner.bitmaps.put(t.url, bmp);
            t.setBitmap(bmp);
        }
        this.currentTask = null;
    }

    @Override
    public final void interrupt() {
        // Swallows any Throwable raised by Thread.interrupt, so callers never see an exception
        // from stopping the thread.
        try {
            super.interrupt();
            return;
        } catch (Throwable e) {
            return;
        }
    }

    @Override
    public final void run() {
        while (true) {
            // Checked once per pass, so a task in progress finishes before the thread exits.
            if (!this.owner.running)
                return;
            try {
                if (this.preferPending) {
                    LoadTask task = null;
                    // Takes the last element, so the most recently queued request is served first.
                    int k = this.owner.requests.size();
                    if (k > 0)
                        task = (LoadTask) this.owner.requests.remove(k - 1);
                    if (task != null) {
                        Bitmap cached = (Bitmap) this.owner.bitmaps
                                .get(task.url);
                        if (cached != null) {
                            this.currentTask = task;
                            this.currentTask.loader = this;
                            task.setBitmap(cached);
                        } else {
                            File cacheFile = new File(this.owner.cacheDir,
                                    UrlKeyUtils.toFileName(task.url));
                            if (cacheFile.exists()) {
                                loadTask(task);
                            } else {
                                // When more than 40 downloads are pending, all queued requests are
                                // discarded and the oldest download is dropped before the new one
                                // is appended. For example, with 41 pending, one is removed and
                                // one is added, leaving 41.
                                if (this.owner.downloads.size() > 40) {
                                    while (this.owner.requests.size() > 0)
                                        this.owner.requests.remove(0);
                                    this.owner.downloads.remove(0);
                                }
                                this.owner.downloads.add(task);
                            }
                        }
                        this.lastActivity = System.currentTimeMillis();
                    } else {
                        this.lastActivity = System.currentTimeMillis();
                        Thread.sleep(30L);
                    }
                } else {
                    LoadTask task = null;
                    // Downloads are taken first-in first-out from the front; requests are only
                    // considered when no download is waiting, and they are taken from the end.
                    if (this.owner.downloads.size() > 0)
                        task = (LoadTask) this.owner.downloads.remove(0);
                    if (task == null) {
                        int j = this.owner.requests.size();
                        if (j > 0)
                            task = (LoadTask) this.owner.requests
                                    .remove(j - 1);
                    }
                    if (task != null) {
                        Bitmap cached = (Bitmap) this.owner.bitmaps
                                .get(task.url);
                        if (cached != null) {
                            this.currentTask = task;
                            this.currentTask.loader = this;
                            task.setBitmap(cached);
                        } else {
                            // Covers both disk-cache hits and network downloads, unlike
                            // preferPending mode.
                            loadTask(task);
                        }
                        this.lastActivity = System.currentTimeMillis();
                    } else {
                        this.lastActivity = System.currentTimeMillis();
                        // Both lists are empty, so the thread sleeps 30 ms to avoid spinning.
                        Thread.sleep(30L);
                    }
                }
            } catch (Throwable e) {
                // Any failure, including a non-200 response, is only printed, and the loop
                // continues with the next task.
                e.printStackTrace();
            }
        }
    }
}
