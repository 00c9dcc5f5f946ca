/*
 * Shows a web page in a WinnerWebView and turns page downloads into an APK install flow. The URL
 * and title come from intent extras, with fallbacks when they are absent. Every download goes
 * through KaihuDownloadListener to showApkDialog. That method prompts to download, installs an
 * existing usable file, or offers to download again or install anyway. The listener classes carry
 * out the chosen action.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.crash.ApkDownloadTask;
import com.wellebex.winner.crash.StringUtils;

import java.io.File;

public class HtmlActivity extends AbstractActivity {

    private WinnerWebView webView;
    private String url; 
    private String title = null;
    
    
    @Override
	public void onWellebexCreate(Bundle savedInstanceState) {
    	this.setContentView(R.layout.html_activity);
    	webView = (WinnerWebView)findViewById(R.id.help_contents);
    	
		// Both extras may be absent, so url and title are checked for null later.
		url = getIntent().getStringExtra("key_url");
		title = getIntent().getStringExtra("activity_title_key");
		final String fromActivity = getIntent().getStringExtra("fromActivity");
		
		// searchButton comes from the base class and may be null here.
		if (searchButton != null){
			searchButton.setVisibility(View.GONE);
		}
    	
        if(url == null){
        	url = "http://www.baidu.com";
        }
        
        showProgressDialog();
        // The listener is set before loadPage so that a download started by the first page is
        // caught.
        webView.setDownloadListener(new KaihuDownloadListener(this));
    	webView.loadPage(url);
    }
    
    
    @Override
    public CharSequence getCustomeTitle() {
		// Without a title extra the application name is shown.
		if (title == null){
			return WinnerApplication.getInstance().getResources().getString(R.string.app_name);
		}
		return title;
	}
    
    /**
     * Appends the URL's extension when the name has no dot after its first character. For example
     * "kaihu" with ".../x.apk" becomes "kaihu.apk", while "kaihu.apk" is kept as it is. A name
     * such as ".apk" counts as having no dot.
     */
    static String buildApkFileName(String url, String title) {
        if (title.lastIndexOf(".") <= 0)
            title = title + url.substring(url.lastIndexOf("."));
        return title;
    }
    
    static void showApkDialog(HtmlActivity activity, String url, String fileName, String title) {
        // All further steps need mounted external storage; without it only a toast is shown.
        if (StringUtils.isSdCardMounted() == true) {
            ApkDownloadTask downloadTask = new ApkDownloadTask(activity);
            String packageName = activity.getPackageName();

            // The path is external storage, then the package name, then the built file name.
            File apkFile = new File(Environment.getExternalStorageDirectory()
                    + "/" + packageName + "/"
                    + buildApkFileName(url, fileName));
            String filePath = apkFile.getPath();
            // Three cases follow. With no file, the user is asked to download. An existing file
            // that StringUtils.canInstallApk accepts is installed at once. Otherwise the user can
            // download again or install anyway.
            if (apkFile.exists() == false) {
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage("是否下载" + title + "客户端?")
                        .setPositiveButton(
                                android.R.string.ok,
                                new ApkDownloadConfirmListener(activity, downloadTask,
                                        apkFile, url, packageName, fileName))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                boolean isAvaliable = StringUtils.canInstallApk(activity, filePath);

                if (isAvaliable == true) {
                    StringUtils.installApk(apkFile, activity);
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setMessage("检测到已存在客户端不能安装，是否重新下载客户端")
                            .setPositiveButton("重新下载",
                                    new ApkRedownloadListener(activity, apkFile, downloadTask,
                                            url, packageName, fileName))
                            .setNegativeButton("仍然直接安装",
                                    new ApkInstallListener(activity, apkFile))
                            .show();

                }
            }
        } else {

            Toast.makeText(activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
        }
    }
}
