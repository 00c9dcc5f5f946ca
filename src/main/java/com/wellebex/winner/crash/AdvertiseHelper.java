/*
 * Builds the list of banner ad entries from the "advertisement" config string, using cached image
 * files where they exist and bundled scene drawables otherwise. URLs with no cached image are
 * fetched on a background thread. Fetched or copied images are written to the app's private files
 * directory under a name derived from the URL or path, and setAdBitmap then swaps in the matching
 * entry's icon. The singleton comes from init or getAds. fetchAds starts a connector and blocks
 * until onConnect notifies the shared lock, and finishDownloads stops that connector once the
 * counters match.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wellebex.net.connection2.ConnectionListener;
import com.wellebex.net.connection2.Connector;
import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.fund.request.FileContent;
import com.wellebex.sdk.net.impl.session.SessionFactory;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.MenuEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class AdvertiseHelper implements ConnectionListener {

	/**
	 * The single shared helper; init creates it once and never replaces it.
	 */
	private static AdvertiseHelper instance;
	
	/**
	 * 缺省时使用的广告位图片
	 */
	private final int[] sceneImages = new int[] { R.drawable.scene1,
			R.drawable.scene2, R.drawable.scene3 };

	/**
	 * Each entry's title is its cache file name, and setAdBitmap finds entries by that title;
	 * entries built from the bundled defaults get an empty title.
	 */
	private List<MenuEntry> ads;
	
	private Object lock = new Object();
	
	/**
	 * Created on the first fetchAds call and set back to null by finishDownloads.
	 */
	Connector fetcher;
	
	/**
	 * URLs whose image was not in the cache when the list was built; a non-empty list starts
	 * AdDownloadTask.
	 */
	List<String> failedUrls;
	
	Context context;
	
	/**
	 * Compared with totalDownloads by finishDownloads; it is reset to 0 after teardown.
	 */
	int downloadedCount = 0;
	/**
	 * -1 means no download batch is pending; otherwise it holds the number of URLs that were
	 * queued.
	 */
	int totalDownloads = -1;
	
	Request callback = new MacsDownloadCallback(this);
	
	private AdvertiseHelper(Context context) {
		this.context = context;
		failedUrls = new ArrayList<String>();

		WinnerApplication app = WinnerApplication.getInstance();
		String configAdvertisement = app.getConfigStore().getString("advertisement");
		/*
		 * 以1或2开头：使用内置的默认广告图片
		 */
		if (configAdvertisement.startsWith("1")
				|| configAdvertisement.startsWith("2")) {
			// The first three comma-separated fields are used, so the string needs at least three.
			// Every scene drawable gets the same type and the same two extra fields; for example
			// "1,a,b" yields three entries that differ only in bitmap.
			String[] images = configAdvertisement.split(",");
			ads = new ArrayList<MenuEntry>(sceneImages.length);
			for (int i = 0; i < sceneImages.length; i++) {
				int type = StringUtils.parseInt(images[0], 1);
				Bitmap bitmap = BitmapFactory.decodeResource(
						context.getResources(), sceneImages[i]);
				ads.add(new MenuEntry(type, "", bitmap, images[1], images[2]));
			}
			/*
			 * 以0开头：每项的第二个字段为图片地址，并作为缓存文件的名称
			 */
		} else if (configAdvertisement.startsWith("0")) {
			String[] images = configAdvertisement.split(",");
			ads = new ArrayList<MenuEntry>(images.length - 1);
			// Starts at 1 to skip the marker field. The fallback drawable cycles by index, so
			// index 4 uses sceneImages[1].
			for (int i = 1; i < images.length; i++) {
				String[] fields = images[i].split("\\|");
				int type = StringUtils.parseInt(fields[0], 1);
				String url = fields[1];
				String name = url.replace("://", "_").replace(":", "_")
						.replace("/", "_");
				Bitmap bitmap = this.loadCachedBitmap(name);
				if (bitmap == null) {
					failedUrls.add(url);
					bitmap = BitmapFactory.decodeResource(
							context.getResources(), sceneImages[i % sceneImages.length]);
				}
				ads.add(new MenuEntry(type, name, bitmap, fields[2], fields[3]));
			}
			/*
			 * 其他：每项的第一个字段为图片地址，并作为缓存文件的名称
			 */
		} else {
			String[] images = configAdvertisement.split(",");
			ads = new ArrayList<MenuEntry>(images.length - 1);
			for (int i = 0; i < images.length; i++) {
				// Entries are built only when the string has more than two comma-separated items,
				// so with two or fewer the list stays empty. Here the first "|" field serves as
				// the URL.
				if (images.length > 2) {
					String[] fields = images[i].split("\\|");
					int type = StringUtils.parseInt(fields[0], 1);
					String url = fields[0];
					String name = url.replace("://", "_").replace(":", "_")
							.replace("/", "_");
					Bitmap bitmap = this.loadCachedBitmap(name);
					if (bitmap == null) {
						failedUrls.add(url);
						bitmap = BitmapFactory
								.decodeResource(context.getResources(),
										sceneImages[i % sceneImages.length]);
					}
					ads.add(new MenuEntry(type, name, bitmap, fields[1], fields[2]));
				}
			}
		}
		// 有未缓存的广告图片，需要下载
		if (failedUrls.size() > 0) {
			// Set before the thread starts so that finishDownloads has a total to compare against.
			totalDownloads = failedUrls.size();
			new Thread(new AdDownloadTask(this)).start();
		}

	}

	/**
	 * Only the first call's context is kept; later calls do nothing.
	 */
	public static void init(Context context){
		if (instance == null){
			instance = new AdvertiseHelper(context);
		}
	}
	
	/**
	 * 把assets中的文件复制到缓存文件，并更新对应的广告图片
	 */
	static void copyAssetToCache(AdvertiseHelper helper, String path) throws IOException {
		// For example "ads/a.png" becomes "res_ads_a.png", and setAdBitmap updates only an entry
		// whose title equals that name.
		String name = "res_" + path.replace("/", "_");
		File file = helper.createCacheFile(name);
		InputStream is = helper.context.getAssets().open(path);
		FileOutputStream fos = new FileOutputStream(file);
		copyStream(is, fos);
		is.close();
		fos.flush();
		fos.close();
		helper.setAdBitmap(name);
	}
	
	/**
	 * Copies until end of stream, and a zero-length read falls back to a single-byte read so the
	 * loop still makes progress. Neither stream is closed here; callers close both.
	 */
	static void copyStream(InputStream is, FileOutputStream fos) throws IOException {
		byte[] buffer = new byte[1024];
		int len;   
		while((len = is.read(buffer)) != -1){  
			if (len == 0) {  
				int b = is.read();  
				if (b < 0) {  
					break;  
				} else {  
					fos.write(b);  
					continue;  
				}  
			}  
			fos.write(buffer, 0, len);  
		}   
	}
	
	private Bitmap loadCachedBitmap(String name) {
		// Returns null when the file is absent, which the constructor treats as needing a
		// download; decodeFile can also yield null for an unreadable file.
		File file = context.getFileStreamPath(name);
		if (file.exists()) {
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		}
		return null;
	}
	
	final File createCacheFile(String name) throws IOException {
		// createNewFile keeps an existing file, and the FileOutputStream that callers open
		// truncates it.
		File file = context.getFileStreamPath(name);
		file.createNewFile();
		return file;
	}
	
	/**
	 * The first caller makes the helper (nothing else starts it). If ads is still null, init is
	 * called, but it does nothing because an instance already exists.
	 */
	public static List<MenuEntry> getAds(){
		init(ConnectionManager.getInstance().getContext());
		if (instance != null){
			if (instance.ads == null){
				init(ConnectionManager.getInstance().getContext());
			}
			return instance.ads;
		}
		return null;
	}
	
	/**
	 * 所有下载都完成后关闭连接并重置计数
	 */
	static void finishDownloads(AdvertiseHelper helper) {
		// Teardown happens only when a connector exists, failedUrls is empty and every queued
		// download has been counted. Resetting totalDownloads to -1 marks that no batch is
		// pending.
		if (helper.fetcher != null && helper.failedUrls.size() == 0
				&& helper.downloadedCount == helper.totalDownloads) {
			helper.fetcher.stop();
			helper.fetcher = null;
			helper.downloadedCount = 0;
			helper.totalDownloads = -1;
		}
	}
	
	/**
	 * 通过http下载图片到缓存文件，并更新对应的广告图片
	 */
	static void downloadHttp(AdvertiseHelper helper, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.connect();
		// A non-200 reply only logs, so no file is written and the entry keeps its fallback
		// drawable.
		if (connection.getResponseCode() != 200) {
			Logger2.info("AdvertiseHelper", "download http failed " + url);
		} else {
			InputStream is = connection.getInputStream();
			// Uses the same derivation as the constructor, so the file name matches the entry
			// title.
			String name = url.replace("://", "_").replace(":", "_")
					.replace("/", "_");
			FileOutputStream fos = new FileOutputStream(helper.createCacheFile(name));
			copyStream(is, fos);
			fos.flush();
			is.close();
			fos.close();
			helper.setAdBitmap(name);
		}
	}
	
	final synchronized void fetchAds(String url) throws ConnectionException, InterruptedException{
		// On the first call the connector is created and started, and the caller waits on lock
		// until onConnect notifies it. Because the method is synchronized, other callers queue
		// behind this setup.
		if (fetcher == null){
			fetcher = SessionFactory.createConnector();
			fetcher.addListener(this);
			fetcher.start();
			synchronized(lock){
				lock.wait();
			}
		}
		FileContent myContent = new FileContent();
		// The URL travels as the file name of the request, and the reply is delivered to callback.
		myContent.setFileName(url);

		ResponseMessage message = new Packet();
		message.setContent(myContent);
		fetcher.sendWithRequest(message, callback);
	}

	
	@Override
	public final void onConnect() {
		synchronized (lock) {
			// Wakes the thread that is waiting in fetchAds for the connection.
			lock.notify();
		}
	}

	@Override
	public final void onDisconnect() {}
	
	/**
	 * 每下载完成一个，更新一个
	 * @param name
	 */
	public final void setAdBitmap(String name){
		// Stops at the first entry whose title matches; if the cached file cannot be decoded, the
		// old icon stays.
		for (MenuEntry ad : ads){
			if (ad.getTitle().equals(name)){
				Bitmap bitmap = loadCachedBitmap(name);
				if (bitmap != null){
					ad.setIcon(bitmap);
				}
				break;
			}
		}
	}
}
