package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.hybrid.BaseActivity;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.fund.request.TimeStampInfo;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.fund.request.FileContent;
import com.wellebex.sdk.core.model.packet.common.MyStockPacket;
import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.sdk.net.protocol.packet.trade.fund.FundRegisterPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuItems;
import com.wellebex.winner.model.SiteInfo;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringCodec;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.FileUnzipper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SplashActivity extends BaseActivity {

    private final int initialStep;
    private final int maxProgress;
    /**
     * Cleared on the first completion and in onDestroy, so onLoadComplete navigates at most once.
     */
    boolean loadingActive;
    final int maxAttempts = 3;
    /**
     * Static fields written in onCreate from the default display, so they hold the most recently
     * measured screen size.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    WinnerApplication app;
    TextView statusText;
    private TextView versionText;
    ProgressBar progressBar;
    /**
     * Set by showConnectFailDialog; while it is true, later calls return without building a
     * dialog.
     */
    boolean dialogShowing;
    public Handler handler;
    boolean useLoadBalance;
    String balanceAddressType;
    /**
     * Static; set when onCreate finds the stored client version older than the built-in one.
     */
    static boolean firstTimeSetup;
    int loadMode = 1;
    String pendingHost;
    private InetAddress resolvedAddress;
    List<SiteInfo> pendingQuotes;
    private List<SiteInfo> cachedQuotes;

    public SplashActivity() {
        pendingQuotes = new ArrayList<SiteInfo>();
        cachedQuotes = new ArrayList<SiteInfo>();
        initialStep = 1;
        loadingActive = true;
        maxProgress = 100;
        dialogShowing = false;
        useLoadBalance = false;
        balanceAddressType = "1";
        // The runnables and the handler are built here, so they exist before onCreate and before
        // any request uses the handler.
        timeoutTask = new InitRunnable(this);
        retryTask = new ProgressRunnable(this);
        handler = new SplashMessageHandler(this);
    }

    /**
     * 保存服务器下发的压缩包并解压到 src 目录
     */
    final void saveAndUnzipResources(FileContent packet) {
        // Writes the packet bytes to cpsc.zip in the app's files directory, then extracts that
        // archive into files/src.
        byte[] content = packet.getFileBytes();
        String filesPath = getFilesDir().getPath();
        String srcPath = filesPath + "/src";
        String zipPath = filesPath + "/cpsc.zip";
        FileUnzipper.getInstance();
        FileUnzipper.writeBytesToFile(content, zipPath, filesPath);
        FileUnzipper.getInstance().unzip(zipPath, srcPath);
    }

    final void postMessage(String message) {
        // The status text change is posted to the handler as a StatusTextRunnable rather than set
        // on the view directly.
        handler.post(new StatusTextRunnable(this, message));
    }

    /**
     * 网络不可用时提示用户去系统设置
     */
    final void showNetworkUnavailableDialog() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        boolean isWap;
        // The WAP message is chosen only when a connected active network reports extra info
        // containing "wap" in any letter case; every other state, including no connectivity
        // service, gets the generic message.
        if (connectivityManager != null
                && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null
                && activeNetworkInfo.getExtraInfo() != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.getExtraInfo().toLowerCase().contains("wap")) {
            isWap = true;
        } else {
            isWap = false;
        }
        String message = isWap
                ? "当前连接为WAP连接，请到系统设置中打开移动网络设置，进入接入点名称，设置接入点为NET。"
                : "网络连接不可用,请到系统设置中打开网络连接!";
        try {
            AlertDialog.Builder build = new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
                    .setTitle("网络不可用").setMessage(message);
            WirelessSettingsListener click = new WirelessSettingsListener(this);
            build.setPositiveButton("设置", click);
            build.setNegativeButton(android.R.string.cancel, click);
            // The dialog is shown through runOnUiThread, so this method can be called from a
            // background thread.
            runOnUiThread(new SplashDialogRunnable(this, build));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void startLoading() {
        (new ConnectThread(this)).start();
    }

    /**
     * 本地行情初始化数据是当天的则直接使用，否则重新请求
     */
    final void checkQuoteInitData() {
        // Stored quote data is reused only when quote_init_date equals today's formatted date;
        // otherwise the codes are subscribed through the handler.
        String today = StringUtils.formatDate(Calendar.getInstance());
        String initDate = app.getConfigStore().getConfig("quote_init_date");
        if (initDate != null && initDate.equals(today)) {
            // If the stored data fails to decode, codes are subscribed instead and loading is not
            // marked complete here.
            if (initLocalQuotes()) {
                onLoadComplete();
            } else {
                WinnerApplication.subscribeCodes(handler);
            }
        } else {
            WinnerApplication.subscribeCodes(handler);
        }
        // The timestamp request is sent in every branch.
        TradeConnection.sendRequest(new TimeStampInfo(), handler, false);
    }

    final void requestMyStocks() {
        String myStocks = getSharedPreferences("pre_my_stock_key", MODE_PRIVATE)
                .getString("my_stock_key", "");
        // Nothing is sent when no codes are stored or the stored value is only whitespace.
        if (myStocks.trim().length() > 0) {
            MyStockPacket packet = new MyStockPacket();
            packet.setStockCodes(myStocks);
            TradeConnection.sendOverConnection(packet, handler);
        }
    }

    /**
     * 加载最新的本地股票数据
     */
    final boolean initLocalQuotes() {
        byte andata[];
        String codeStr = app.getConfigStore().getConfig("quote_init_data");

        // An empty stored value still marks part C as loaded.
        if (TextUtils.isEmpty(codeStr)) {
            app.markLoadedC();
            return true;
        }

        try {
            andata = StringUtils.decodeBytes(codeStr);
            // The message object is built only so the bytes are parsed; a decode or parse
            // exception returns false without marking part C.
            new PriceTableMessage(andata);
        } catch (Exception e) {
            return false;
        }
        app.markLoadedC();
        return true;
    }

    final void onLoadComplete() {
        // Callers call this after marking a part loaded, so it passes only once the application
        // reports every part done, and the loadingActive check then lets only the first such call
        // navigate.
        if (app.isAllLoaded()) {
            ConnectionManager.getInstance().setVersion((short) 32);
            if (loadingActive) {
                loadingActive = false;
                handler.removeCallbacks(timeoutTask);
                progressBar.setProgress(100);
                handler.removeCallbacks(retryTask);
                runOnUiThread(new NavigateRunnable(this));
            }
        }
    }

    /**
     * 注册信息失效时提示用户
     */
    final void showRegisterFailDialog() {
        // The stored registration flag is cleared before the user sees the message, and the
        // message text depends on whether reg_support is "7".
        app.getCacheStore().setValue("is_registed", "false");
        String message = "7".equals(WinnerApplication.getInstance().getConfigStore()
                .getConfig("reg_support"))
                ? "登录失败，请重新登录！"
                : "证书失效，请重新注册！";
        AlertDialog.Builder build = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert);
        build.setTitle("信息提示").setMessage(message);
        build.setPositiveButton("确定", new ResumeDialogListener(this));
        runOnUiThread(new StartupDialogRunnable(this, build));
    }

    /**
     * 解析域名
     */
    public final String resolveHost(String domainName) {
        try {
            // A blocking DNS lookup, so it has to be called off the UI thread. It returns the
            // dotted address text, or null when the name cannot be resolved.
            resolvedAddress = InetAddress.getByName(domainName);
            Log.e("SplashActivity",
                    "address=" + resolvedAddress.getAddress());
            return resolvedAddress.getHostAddress();
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public final void autoRegister() {
        String telephone = app.getCacheStore().getValue("user_telephone");
        String cert = app.getCacheStore().getValue("user_cert");

        // Without both a stored telephone number and a stored certificate, registration is
        // skipped: part A is marked loaded, is_registed is set to "false", and completion is
        // checked.
        if (StringUtils.isBlank(telephone) || StringUtils.isBlank(cert)) {
            app.markLoadedA();
            app.getCacheStore().setValue("is_registed", "false");
            onLoadComplete();
        } else {

            // A reg_support value of "7" selects the fund registration packet. Any other value
            // sends a RegisterRequest that carries the device identifiers from TelephonyManager.
            if ("7".equals(WinnerApplication.getInstance().getConfigStore()
                    .getConfig("reg_support"))) {
                FundRegisterPacket fundReg = new FundRegisterPacket();
                fundReg.setOperation("b");
                fundReg.setMobile(telephone);
                fundReg.setAccountType("0");
                fundReg.setCertificate(cert);
                fundReg.setRegisterType("3");
                fundReg.setPassword("666666");
                fundReg.setDeviceCode(WinnerApplication.getInstance().getCacheStore().getPhoneImei());
                TradeConnection.sendOverConnection(fundReg, handler);
            } else {
                RegisterRequest requestPacket = new RegisterRequest();
                requestPacket.setLActionIn(3L);
                requestPacket.setVcCertificate(cert);
                requestPacket.setVcClientVersion("Aph");
                requestPacket.setVcVersion("5.6.1.2");
                TelephonyManager tm = (TelephonyManager) app
                        .getApplicationContext().getSystemService(
                                Context.TELEPHONY_SERVICE);
                // getDeviceId and getSubscriberId need the READ_PHONE_STATE permission and throw
                // SecurityException without it.
                String vcImei = tm.getDeviceId();
                String vcImsi = tm.getSubscriberId();
                requestPacket.setVcImei(vcImei);
                requestPacket.setVcImsi(vcImsi);

                // 手机号是否需要加密
                if ("1".equals(WinnerApplication.getInstance()
                        .getConfigStore().getConfig("encrypt_for_tel"))) {
                    StringCodec sc = StringCodec.INSTANCE;
                    String encode = StringCodec.encode(telephone);
                    requestPacket.setVcMobileTel(encode);
                    TradeConnection.sendPacketWithField(requestPacket, handler,
                            "wt", "true");
                } else {
                    requestPacket.setVcMobileTel(telephone);
                    TradeConnection.sendOverConnection(requestPacket, handler);
                }
            }
        }
    }

    /**
     * Disconnects and removes both pending tasks from the handler; the result is always true.
     */
    public final boolean cancelLoading() {
        TradeConnection.disconnect();
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(retryTask);
        return true;
    }

    protected final void showConnectFailDialog() {
        // Repeated failures produce at most one dialog, because dialogShowing stays set from here
        // on.
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;

        AlertDialog.Builder build;
        build = (new AlertDialog.Builder(SplashActivity.this))
                .setIcon(android.R.drawable.ic_dialog_alert);
        build.setTitle("信息提示").setMessage("连接服务器失败，再次尝试连接？");
        DialogInterface.OnClickListener click = new ExitDialogListener(this);
        build.setPositiveButton("连接", click);
        build.setNegativeButton("退出", click);

        // The dialog is not posted once the activity is finishing, but retryTask is removed in
        // either case.
        if (!isFinishing()) {
            handler.post(new ExitDialogRunnable(this, build));
        }
        handler.removeCallbacks(retryTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log("SplashActivity", "***START***");

        app = (WinnerApplication) getApplication();
        setContentView(R.layout.splash_activity);

        // 获取屏幕宽高
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // 是否使用负载均衡协议
        useLoadBalance = WinnerApplication.getInstance().getConfigStore()
                .getBoolean("site_use_load_balance_protocol");
        balanceAddressType = WinnerApplication.getInstance().getConfigStore()
                .getConfig("balance_address_type");

        statusText = (TextView) findViewById(R.id.splash_text3);
        versionText = (TextView) findViewById(R.id.splash_text1);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        progressBar.setProgress(5);
        statusText.setText("加载本地数据");

        // splash_text_color must hold bare hex digits (6 or 8), because parseColor rejects any
        // other text after the added '#'.
        int fontColor = Color.parseColor("#"
                + app.getConfigStore().getConfig("splash_text_color"));
        statusText.setTextColor(fontColor);
        versionText.setTextColor(fontColor);

        String cVersion = app.getConfigStore().getConfig("version_client");
        versionText.setText("Version: " + cVersion);

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(this);
        String oldVersion = pref.getString("clientversion", "0");

        if (StringUtils.compareVersion("5.6.1.2", oldVersion) > 0) {
            StringUtils.resetForNewVersion(this);
            app.getCacheStore().setValue("first_time", "false");
            firstTimeSetup = true;
        }

        // Loading starts before the scheme check, so ConnectThread runs while the check below is
        // still in progress.
        startLoading();
        // 通过交易 scheme 启动时，校验来源应用签名和限时验证码
        String action = getIntent().getScheme();
        String schema = WinnerApplication.getInstance().getConfigStore()
                .getConfig("trade_schema_name");
        // For a trade scheme launch, the From parameter names the calling package and VerifyCode
        // carries the code to check.
        if (action != null && action.equals(schema)) {
            Uri uri = getIntent().getData();
            String sec = uri.getQueryParameter("From");
            String vc = uri.getQueryParameter("VerifyCode");
            try {
                // The first signature of the calling package is hashed with StringUtils.md5 and
                // compared with the fixed constant below.
                byte[] bytes = getApplicationContext().getPackageManager()
                        .getPackageInfo(sec, PackageManager.GET_SIGNATURES)
                        .signatures[0].toByteArray();
                String md5 = StringUtils.md5(bytes);
                // Codes are accepted for the current hour stamp and for the stamp from ten minutes
                // earlier. At 14:05 both the 13 and 14 hour stamps are accepted, while at 14:30
                // both are the 14 stamp.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH");
                Date curDate = new Date(System.currentTimeMillis());
                Date preDate = new Date(System.currentTimeMillis() - 10 * 60
                        * 1000);
                String timestampStr = formatter.format(curDate);
                String timestampPre = formatter.format(preDate);
                String mString2 = StringUtils.md5(("98A6788BEEAEAA9446E0A7D146D222BE" + timestampStr)
                        .getBytes());
                String mString3 = StringUtils.md5(("98A6788BEEAEAA9446E0A7D146D222BE" + timestampPre)
                        .getBytes());
                if (md5.equals("98A6788BEEAEAA9446E0A7D146D222BE")
                        && (mString2.equals(vc) || mString3.equals(vc))) {
                    app.getDataStore().setMode("trade");
                    MenuItems.initMenus();
                }
            } catch (Exception ex) {

                // Any exception, such as an unknown package name, leaves the mode unchanged.
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a late onLoadComplete from navigating once the activity is destroyed.
        loadingActive = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back cancels loading and then still goes through the default key handling.
            cancelLoading();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Publishes this activity as the application's static context while it is in the
        // foreground.
        WinnerApplication.context = this;
        super.onResume();
    }

    /**
     * Removed from the handler on completion, on cancel and when the connection fails.
     */
    Runnable timeoutTask;
    Runnable retryTask;
}
