/*
 * Dispatches splash-time replies that arrive as a ResponseEvent in message.obj, keyed on function
 * id, and drives the SplashActivity through startup. Failed replies map by error number to the
 * connect-fail, network-unavailable or register-fail dialogs, and a failed 5006 falls back to
 * local quotes. Successful replies store quote data, apply config and the upgrade check, try
 * load-balanced sites, record registration and my-stocks, and unpack a home file. Most paths end
 * in onLoadComplete. Messages without a ResponseEvent are ignored.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.sdk.common.net.event.ResponseEvent;
import com.wellebex.fund.request.FileContent;
import com.wellebex.sdk.core.model.packet.common.MyStockPacket;
import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.fund.request.TimeStampInfo;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.message.MessageBindHelper;
import com.wellebex.winner.model.SiteInfo;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.net.request.api.BaseApiRequest;
import com.wellebex.winner.net.request.api.JsonApiRequest;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.SiteConfigLoader;
import com.wellebex.winner.crash.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SplashMessageHandler extends Handler
{
    final SplashActivity activity;

    SplashMessageHandler(SplashActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        // This is the index into pendingQuotes for the 1008 branch. It is declared outside the
        // loop so its final value can show that every site failed.
        int i = 0;
        if ((message.obj != null) && (message.obj instanceof ResponseEvent))
        {
            ResponseEvent event = (ResponseEvent) message.obj;
            if (event.getReturnCode() != 0)
            {
                // The error number is parsed with parseInt, so a non-numeric value throws
                // NumberFormatException out of handleMessage.
                int errorNo = Integer.parseInt(event.getErrorNo());
                // The function id is appended to the error info with no separator.
                StringUtils.setLastError(event.getErrorInfo() + event.getFunctionId());
                switch (errorNo)
                {
                    case -10500:
                    case -10300:
                    case -10200:
                        Log.e("Error Message", "ErrorConstant.other " + errorNo);
                        this.activity.showConnectFailDialog();
                        break;
                    case -10400:
                    case -101:
                        Log.e("Error Message", "ErrorConstant.MOBILE_NETWORK_DISABLE");
                        this.activity.showNetworkUnavailableDialog();
                        break;
                    default:
                        // For other errors, replies 210 and 831000 show the register failure; 5006
                        // falls back to local quotes so startup continues.
                        if (event.getFunctionId() == 210)
                        {
                            // A 210 failure shows the dialog only when the parsed body also
                            // carries a nonzero error number.
                            if (new RegisterRequest(event.getMessageBody()).getErrorNo() != 0L)
                                this.activity.showRegisterFailDialog();
                        }
                        else if (event.getFunctionId() == 5006)
                        {
                            this.activity.initLocalQuotes();
                            this.activity.onLoadComplete();
                        }
                        else if (event.getFunctionId() == 831000)
                        {
                            this.activity.showRegisterFailDialog();
                        }
                        break;
                }
            }
            else if (event.getFunctionId() == 5006)
            {
                // On 5006 success the body is parsed as a price table, and its raw bytes are
                // cached as quote_init_data.
                PriceTableMessage priceTable = null;
                byte[] body = event.getMessageBody();
                // A null or empty body skips parsing and markLoadedC, leaving priceTable null for
                // the fallback below.
                if ((body != null) && (body.length > 0))
                {
                    try
                    {
                        priceTable = new PriceTableMessage(body);
                        String initData = StringUtils.bytesToString(priceTable.getRawBytes());
                        this.activity.app.getConfigStore().put("quote_init_data", initData);
                        Logger2.info("\u521d\u59cb\u5316 \u5e02\u573a\u6570\u91cf",
                                priceTable.getDetailList() != null ? "" + priceTable.getDetailList().size() : "null");
                    }
                    catch (Exception e)
                    {
                        // If the constructor throws, priceTable stays null and initLocalQuotes
                        // runs both here and at the check below. If a later step throws, only this
                        // call runs.
                        e.printStackTrace();
                        this.activity.initLocalQuotes();
                    }
                    // markLoadedC runs for any non-empty body, whether or not parsing succeeded.
                    this.activity.app.markLoadedC();
                }
                if (priceTable == null)
                    this.activity.initLocalQuotes();
                this.activity.onLoadComplete();
            }
            else if (event.getFunctionId() == 300)
            {
                // The config is applied first, so every getString below reads the new values. The
                // splash timeout is then cancelled.
                this.activity.app.getConfigStore().handleResponse(event);
                this.activity.handler.removeCallbacks(this.activity.timeoutTask);
                // A stored url_cpsc_home_file triggers a file request, and the 303 reply is
                // matched against the same key.
                String homeFileUrl = AccountDbHelper.getInstance(this.activity.getApplicationContext()).get("url_cpsc_home_file");
                if (!TextUtils.isEmpty(homeFileUrl))
                    TradeRequests.requestFile(homeFileUrl, this.activity.handler);
                String suggestVersion = this.activity.app.getConfigStore().getString("c_update_sug_ver");
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setIcon(17301543).setTitle("\u7248\u672c\u5347\u7ea7");
                builder.setMessage(this.activity.app.getConfigStore().getString("c_update_str"));
                builder.setCancelable(false);
                String forceVersion = this.activity.app.getConfigStore().getString("c_update_force_ver");
                String calendarUrls = WinnerApplication.getInstance().getConfigStore().getString("new_stock_calendar_quote_url");
                // The value holds two comma-separated base URLs: the first for BaseApiRequest and
                // the second for JsonApiRequest. "a,b" sets a and b; a single "a" sets both to an
                // empty string; parts after the second are ignored.
                if (calendarUrls.split(",").length < 2)
                {
                    BaseApiRequest.setBaseUrl("");
                    JsonApiRequest.setBaseUrl("");
                }
                else
                {
                    BaseApiRequest.setBaseUrl(calendarUrls.split(",")[0]);
                    JsonApiRequest.setBaseUrl(calendarUrls.split(",")[1]);
                }
                WinnerApplication.getInstance().getConfigManager().reload();
                if (StringUtils.compareVersion("5.6.1.2", forceVersion) >= 0)
                {
                    if (StringUtils.compareVersion("5.6.1.2", suggestVersion) < 0)
                    {
                        builder.setPositiveButton("\u786e\u8ba4\u5347\u7ea7", new UpgradeConfirmListener(this));
                        builder.setNegativeButton("\u7ee7\u7eed\u4f7f\u7528", new UpgradeCancelListener(this));
                        post(new UpgradeDialogRunnable(this, builder));
                    }
                    else
                    {
                        this.activity.app.markLoadedB();
                        this.activity.onLoadComplete();
                    }
                }
                else
                {
                    // Closing the connection first stops startup. The dialog has no negative
                    // button and cannot be cancelled.
                    TradeConnection.disconnect();
                    builder.setPositiveButton("\u786e\u8ba4\u5347\u7ea7", new ForcedUpgradeListener(this));
                    post(new UpgradeDialogShowRunnable(this, builder));
                }
            }
            else if (event.getFunctionId() == 1008)
            {
                Logger2.debug("MacsBalanceAddressPacket=====>", "MacsBalanceAddressPacket download=====> " + event.getFunctionId());
                byte[] body = event.getMessageBody();
                if ((body != null) && (body.length > 0))
                {
                    // On a successful parse, the loader's tcpSites list becomes pendingQuotes.
                    if (SiteConfigLoader.getInstance().parseSiteConfig(body))
                    {
                        this.activity.pendingQuotes = SiteConfigLoader.getInstance().tcpSites;
                        // The list is walked only when there is more than one site and the first
                        // site is not preferred.
                        if ((this.activity.pendingQuotes != null) && (this.activity.pendingQuotes.size() > 1) && (!this.activity.pendingQuotes.get(0).isPreferred()))
                        {
                            // Sites are tried in order, and the previous connection is dropped
                            // each time. The first connect that succeeds runs the startup sequence
                            // and breaks out of the loop.
                            for (; i < this.activity.pendingQuotes.size(); i++)
                            {
                                this.activity.pendingHost = this.activity.pendingQuotes.get(i).getHost() + "7001"
                                        + this.activity.pendingQuotes.get(i).getPort() + "70037004";
                                TradeConnection.disconnect();
                                // loadMode was set by ConnectThread from network_type when
                                // balanceAddressType is 1; otherwise it keeps whatever value the
                                // activity holds.
                                if (TradeConnection.connect(this.activity.pendingHost, this.activity.loadMode))
                                {
                                    this.activity.postMessage("启动中...");
                                    this.activity.handler.postDelayed(this.activity.retryTask, 100L);
                                    this.activity.autoRegister();
                                    this.activity.app.getConfigStore().requestConfig(this.activity.handler);
                                    this.activity.checkQuoteInitData();
                                    this.activity.requestMyStocks();
                                    this.activity.handler.postDelayed(this.activity.timeoutTask, (long)(1000 * this.activity.app.getConfigStore().getInt("splash_out_time")));
                                    break;
                                }
                            }
                            // i equals the size only when no connect succeeded; for example, three
                            // failing sites leave i at 3.
                            if (i == this.activity.pendingQuotes.size())
                                this.activity.showConnectFailDialog();
                        }
                        else
                        {
                            // Without the loop the startup sequence runs on the existing connection.
                            this.activity.postMessage("启动中...");
                            this.activity.handler.postDelayed(this.activity.retryTask, 100L);
                            this.activity.autoRegister();
                            this.activity.app.getConfigStore().requestConfig(this.activity.handler);
                            this.activity.checkQuoteInitData();
                            this.activity.requestMyStocks();
                            this.activity.handler.postDelayed(this.activity.timeoutTask, (long)(1000 * this.activity.app.getConfigStore().getInt("splash_out_time")));
                        }
                    }
                    else
                    {
                        // A body that fails to parse only shows the toast here.
                        post(new NoAddressToastRunnable(this));
                    }
                }
                else
                {
                    // An empty body shows the toast and sends a heartbeat to the handler.
                    post(new NoAddressToastTask(this));
                    TradeConnection.sendHeartbeat(this.activity.handler);
                }
            }
            else if (event.getFunctionId() == 210)
            {
                // Stage A is marked before the error check, so it counts even when the
                // register-fail dialog is shown. Only a zero error number records is_registed.
                RegisterRequest registerPacket = new RegisterRequest(event.getMessageBody());
                this.activity.app.markLoadedA();
                if (registerPacket.getErrorNo() != 0L)
                {
                    this.activity.showRegisterFailDialog();
                }
                else
                {
                    this.activity.app.getCacheStore().put("is_registed", "true");
                    this.activity.onLoadComplete();
                }
            }
            else if (event.getFunctionId() == 831000)
            {
                // This path records registration without reading the body.
                this.activity.app.markLoadedA();
                this.activity.app.getCacheStore().put("is_registed", "true");
                this.activity.onLoadComplete();
            }
            else if (event.getFunctionId() == 231)
            {
                byte[] body = event.getMessageBody();
                // On a 231 reply, each row's stock code and code type are joined as code-type and
                // followed by a comma.
                MyStockPacket stockPacket = new MyStockPacket(body);
                if (stockPacket.getDataset() != null)
                {
                    String stocks = "";
                    for (int row = 0; row < stockPacket.getRowCount(); row++)
                    {
                        stockPacket.setIndex(row);
                        stocks = stocks + stockPacket.getStockCode() + "-" + stockPacket.getCodeType() + ",";
                    }
                    // Rows A/1 and B/2 give "A-1,B-2" once the trailing comma is dropped; no rows
                    // give an empty string.
                    String trimmed = (stocks.length() > 0) && (stocks.endsWith(",")) ? stocks.substring(0, stocks.length() - 1) : stocks;
                    this.activity.app.getCacheStore().setMyStockString(trimmed);
                    // After caching the list, use_macs_mystocks is set to false and the
                    // my_stock_key preference is blanked; commit writes it synchronously.
                    this.activity.app.getCacheStore().put("use_macs_mystocks", "false");
                    SharedPreferences.Editor editor = this.activity.getSharedPreferences("pre_my_stock_key", 0).edit();
                    editor.putString("my_stock_key", "");
                    editor.commit();
                }
            }
            else if (event.getFunctionId() == 731001)
            {
                MessageBindHelper.bindMobile();
            }
            else if (event.getFunctionId() == 303)
            {
                FileContent fileContent = new FileContent(event.getMessageBody());
                AccountDbHelper accountDbHelper = AccountDbHelper.getInstance(this.activity.getApplicationContext());
                // Only a file named like the stored url_cpsc_home_file is unpacked. The key is
                // then removed, so the next 300 reply does not request the file again.
                if (fileContent.getFileName().equals(accountDbHelper.get("url_cpsc_home_file")))
                {
                    this.activity.saveAndUnzipResources(fileContent);
                    accountDbHelper.remove("url_cpsc_home_file");
                }
                // setReady and onLoadComplete run for every 303 reply, matched or not.
                this.activity.app.setReady(true);
                this.activity.onLoadComplete();
            }
            else if ((event.getSystemId() == 104) && (event.getFunctionId() == 203))
            {
                // The timestamp is read as epoch milliseconds and stored in quote_init_date as
                // yyyyMMdd in the device's default time zone. A non-numeric value makes parseLong
                // throw.
                TimeStampInfo timeStampInfo = new TimeStampInfo(event.getMessageBody());
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date(Long.parseLong(timeStampInfo.getTimeStamp()));
                String initDate = dateFormat.format(date);
                this.activity.app.getConfigStore().put("quote_init_date", initDate);
                Logger2.log("splash新股申购持仓时间--------->" + WinnerApplication.getInstance().getConfigStore().getString("quote_init_date"));
            }
        }
    }
}
