package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.product.EnableAmountRequest;
import com.wellebex.a.c.a.a.k.trade.BatchInfoRequest;
import com.wellebex.a.c.a.a.k.trade.BatchInfoResponse;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.protocol.trade.EntrustQuery;
import com.wellebex.protocol.trade.EntrustSubmit;
import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.common.constants.AccountConstants;

/**
 * Buy order page: before an order is sent it checks delisting and risk-warning plates and, where
 * needed, agreement permissions.
 */
public class BuyEntrustView extends EntrustView
{
  protected String stockPlate;
  protected String delistDate;
  protected String residualDays;
  protected String warningInfo;
  protected String entrustNumber;
  protected RecordPacket queryResult;

  public BuyEntrustView(Context paramContext, String paramString, Bundle paramBundle)
  {
    super(paramContext, paramString, paramBundle);
  }

  /**
   * Only the first record is read; with no records the previous plate and warning values stay as
   * they were.
   */
  private void loadDelistInfo(RecordPacket paramRecordPacket)
  {
    if (paramRecordPacket.getRecordCount() > 0)
    {
      this.stockPlate = paramRecordPacket.getField("stock_plate");
      this.delistDate = paramRecordPacket.getField("delist_date");
      this.residualDays = paramRecordPacket.getField("residual_days");
      this.warningInfo = paramRecordPacket.getField("warning_info");
    }
  }

  @Override
  protected void initViews()
  {
    super.initViews();
    this.directionText = "委托买入";
    setTradeButton(0, "买入");
    this.entrustInputView.setRatio(100);
  }

  @Override
  protected final void sendOrder(RecordPacket paramRecordPacket)
  {
    // Kept so dialog listeners and permission replies can send the same order later.
    this.queryResult = paramRecordPacket;
    // Plate "Z" marks a delisting stock: the order either needs confirmation or is refused,
    // depending on trade_enable_delist. The check only applies when function "1-27" is available.
    if ((WinnerApplication.getInstance().getDataStore().isEnabled("1-27")) && ("Z".equals(this.stockPlate)))
    {
      if (WinnerApplication.getInstance().getConfigStore().getBoolean("trade_enable_delist"))
      {
        String str4 = this.stockInfo.getCode();
        String str5 = this.entrustInputView.getStockName();
        String str6 = this.delistDate;
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context).setTitle("退市股票通知").setMessage("股票代码：" + str4 + "\n股票名称：" + str5 + "\n最后交易日：" + str6 + "\n" + this.warningInfo).setNegativeButton("取消", new BuyEntrustRetryListener2(this)).setPositiveButton(android.R.string.ok, new BuyEntrustOnceReloadListener(this));
        localBuilder.setCancelable(false);
        localBuilder.show();
      }
      else
      {
        String str2 = this.stockInfo.getCode();
        String str3 = this.entrustInputView.getStockName();
        String str4 = this.delistDate;
        new AlertDialog.Builder(this.context).setTitle("退市股票通知").setMessage("股票代码：" + str2 + "\n股票名称：" + str3 + "\n最后交易日：" + str4 + "\n不允许进行委托！").setCancelable(false).setPositiveButton(android.R.string.ok, new BuyEntrustDismissSubmitListener(this)).show();
      }
    }
    else if ((WinnerApplication.getInstance().getDataStore().isEnabled("1-27")) && ("S".equals(this.stockPlate)))
    {
      String str1 = this.stockInfo.getCode();
      String str2 = this.entrustInputView.getStockName();
      String str3 = this.warningInfo;
      new AlertDialog.Builder(this.context).setTitle("风险警示股票通知").setMessage("股票代码：" + str1 + "\n股票名称：" + str2 + "\n" + str3).setCancelable(false).setNegativeButton("取消", new BuyEntrustCancelListener2(this)).setPositiveButton(android.R.string.ok, new BuyEntrustOnceRefreshListener(this)).show();
    }
    else
    {
      super.sendOrder(paramRecordPacket);
    }
  }

  @Override
  protected final void queryEnableAmount(String paramString)
  {
    if (this.stockInfo != null)
    {
      String str1 = this.entrustInputView.getStockAccount();
      if ((str1 != null) && (str1.length() > 0))
      {
        String str2 = this.entrustInputView.getEntrustProp();
        // Orders other than the default price type are queried with a nominal price of 1
        if ((!StringUtils.isEmpty(str2)) && (!AccountConstants.DEFAULT_ENTRUST_PROP.equals(str2)))
        {
          paramString = "1";
        }
        else
        {
          if ((StringUtils.isEmpty(paramString)) || (!StringUtils.isNumeric(paramString)))
            return;
          str2 = AccountConstants.DEFAULT_ENTRUST_PROP.toString();
        }
        // Only type one and type three configurations send a query; any other type sends nothing.
        if (TradeConfigHelper.isTypeOne())
        {
          EnableAmountQueryRequest localEnableAmountQueryRequest = new EnableAmountQueryRequest();
          localEnableAmountQueryRequest.setStockAccount(str1);
          localEnableAmountQueryRequest.setExchangeType(this.entrustInputView.getExchangeType());
          localEnableAmountQueryRequest.setStockCode(this.stockInfo.getCode());
          localEnableAmountQueryRequest.setEntrustPrice(paramString);
          localEnableAmountQueryRequest.setEntrustProp(str2);
          // "1" marks the query as a buy.
          localEnableAmountQueryRequest.setEntrustBs("1");
          TradeRequests.queryEnableAmount(localEnableAmountQueryRequest, this.responseCallback);
        }
        else if (TradeConfigHelper.isTypeThree())
        {
          PositionReply localPositionReply = new PositionReply();
          localPositionReply.setStockAccount(str1);
          localPositionReply.setExchangeType(this.entrustInputView.getExchangeType());
          localPositionReply.setStockCode(this.stockInfo.getCode());
          localPositionReply.setEntrustPrice(paramString);
          localPositionReply.setEntrustProp(str2);
          localPositionReply.setEntrustBs("1");
          TradeRequests.sendRequest(localPositionReply, this.responseCallback);
        }
      }
      else
      {
        ((HsMainActivity)this.context).showMessage("股东代码不存在!");
      }
    }
  }

  @Override
  protected final void onQuotePrices(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    super.onQuotePrices(paramString1, paramString2, paramString3, paramString4, paramString5);
    // Fills the price only when the user has entered none. Candidates are tried in order and the
    // first above 1e-05 is used, so zero quotes are skipped. A parse failure on any of the four
    // skips all of them.
    if (StringUtils.isEmpty(this.entrustInputView.getPrice()))
    {
      try
      {
        float f1 = Float.parseFloat(paramString2);
        float f2 = Float.parseFloat(paramString3);
        float f3 = Float.parseFloat(paramString4);
        float f4 = Float.parseFloat(paramString5);
        if ((!StringUtils.isEmpty(paramString2)) && (f1 > 1e-05))
          this.entrustInputView.setPrice(paramString2);
        else if ((!StringUtils.isEmpty(paramString3)) && (f2 > 1e-05))
          this.entrustInputView.setPrice(paramString3);
        else if ((!StringUtils.isEmpty(paramString4)) && (f3 > 1e-05))
          this.entrustInputView.setPrice(paramString4);
        else if ((!StringUtils.isEmpty(paramString5)) && (f4 > 1e-05))
          this.entrustInputView.setPrice(paramString5);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  @Override
  protected final void clearStock(boolean paramBoolean)
  {
    // Plate fields are cleared so a warning from a previous stock cannot apply to the next order.
    this.stockPlate = "";
    this.delistDate = "";
    this.residualDays = "";
    this.warningInfo = "";
    super.clearStock(paramBoolean);
  }

  @Override
  protected boolean handleOtherResponse(ResponseMessage paramResponseMessage)
  {
    if (paramResponseMessage == null)
      return false;
    // Type one and type three read the same function 301 reply with different packet classes.
    if ((301 == paramResponseMessage.getFunctionId()) && (TradeConfigHelper.isTypeOne()))
    {
      EnableAmountQueryRequest localEnableAmountQueryRequest = new EnableAmountQueryRequest(paramResponseMessage.getBody());
      loadDelistInfo(localEnableAmountQueryRequest);
      // entrustNumber holds the risk-match flag from the reply, not an order number.
      this.entrustNumber = localEnableAmountQueryRequest.getEligRiskmatchFlag();
      if ((StringUtils.isEmpty(localEnableAmountQueryRequest.getErrorNo())) || ("0".equals(localEnableAmountQueryRequest.getErrorNo())))
        this.entrustInputView.setEnableAmount(localEnableAmountQueryRequest.getEnableAmount());
      else if (!StringUtils.isEmpty(localEnableAmountQueryRequest.getErrorInfo()))
        ((HsMainActivity)this.context).showMessage(localEnableAmountQueryRequest.getErrorInfo());
      // Only the 301 branches report the message as handled; 262, 264 and 13001 fall through to
      // return false.
      return true;
    }
    else if ((301 == paramResponseMessage.getFunctionId()) && (TradeConfigHelper.isTypeThree()))
    {
      PositionReply localPositionReply = new PositionReply(paramResponseMessage.getBody());
      loadDelistInfo(localPositionReply);
      if ((StringUtils.isEmpty(localPositionReply.getErrorNo())) || ("0".equals(localPositionReply.getErrorNo())))
        this.entrustInputView.setEnableAmount(localPositionReply.getEnableAmount());
      else if (!StringUtils.isEmpty(localPositionReply.getErrorInfo()))
        ((HsMainActivity)this.context).showMessage(localPositionReply.getErrorInfo());
      return true;
    }
    else if (262 == paramResponseMessage.getFunctionId())
    {
      BatchInfoResponse localBatchInfoResponse = new BatchInfoResponse(paramResponseMessage.getBody());
      // A non-empty error info, or an error number other than "0", re-enables the trade button and
      // shows the error info; nothing is sent.
      if ((StringUtils.isEmpty(localBatchInfoResponse.getErrorInfo())) && ((StringUtils.isEmpty(localBatchInfoResponse.getErrorNo())) || (localBatchInfoResponse.getErrorNo().equals("0"))))
      {
        if (("0".equals(localBatchInfoResponse.getErrorCode())) || (StringUtils.isEmpty(localBatchInfoResponse.getErrorCode())))
        {
          // On success the permission is recorded for this exchange and account before the saved
          // order is sent.
          TradeConfigHelper.setPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount());
          super.sendOrder(this.queryResult);
        }
        else
        {
          setTradeButtonEnabled(true);
          ((HsMainActivity)this.context).showMessage(localBatchInfoResponse.getErrorResult());
        }
      }
      else
      {
        setTradeButtonEnabled(true);
        if (!StringUtils.isEmpty(localBatchInfoResponse.getErrorInfo()))
          ((HsMainActivity)this.context).showMessage(localBatchInfoResponse.getErrorInfo());
      }
      // Trade info is reinitialised after every 262 reply, whether or not it succeeded.
      TradeConfigHelper.initTradeInfo();
    }
    else if (264 == paramResponseMessage.getFunctionId())
    {
      BatchInfoRequest localBatchInfoRequest = new BatchInfoRequest(paramResponseMessage.getBody());
      if (("0".equals(localBatchInfoRequest.getErrorCode())) || (StringUtils.isEmpty(localBatchInfoRequest.getErrorCode())))
      {
        TradeConfigHelper.setSecondaryPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount());
        super.sendOrder(this.queryResult);
      }
      else
      {
        setTradeButtonEnabled(true);
        ((HsMainActivity)this.context).showMessage(localBatchInfoRequest.getErrorResult());
      }
      TradeConfigHelper.initTradeInfo();
    }
    else if (13001 == paramResponseMessage.getFunctionId())
    {
      EnableAmountRequest localEnableAmountRequest = new EnableAmountRequest(paramResponseMessage.getBody());
      loadDelistInfo(localEnableAmountRequest);
      if ((StringUtils.isEmpty(localEnableAmountRequest.getErrorNo())) || ("0".equals(localEnableAmountRequest.getErrorNo())))
        this.entrustInputView.setEnableAmount(localEnableAmountRequest.getEnableAmount());
      else if (!StringUtils.isEmpty(localEnableAmountRequest.getErrorInfo()))
        ((HsMainActivity)this.context).showMessage(localEnableAmountRequest.getErrorInfo());
    }
    return false;
  }

  /**
   * Sends straight away when secondary permission is already held; otherwise shows the
   * risk-warning agreement, or the forbidden-sign message when one is configured.
   */
  protected final void checkBuyAgreement()
  {
    if (TradeConfigHelper.hasSecondaryPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount()))
    {
      super.sendOrder(this.queryResult);
    }
    else
    {
      String str = WinnerApplication.getInstance().getConfigStore().getString("trade_forbidden_sign");
      if (StringUtils.isEmpty(str))
      {
        // The high byte of the code type chooses the agreement text: 4352 reads the sh key and
        // 4608 the sz key. Any other value leaves an empty message.
        int i = 0xFF00 & this.stockInfo.getCodeType();
        String str1 = "";
        if (i == 4352)
          str1 = WinnerApplication.getInstance().getConfigStore().getString("special_block_sh_s");
        else if (i == 4608)
          str1 = WinnerApplication.getInstance().getConfigStore().getString("special_block_sz_s");
        AlertDialog localAlertDialog = new AlertDialog.Builder(this.context).setTitle("风险警示协议签署").setCancelable(false).setNegativeButton("取消", new BuyEntrustSubmitListener(this)).setPositiveButton("确定", new BuyEntrustOnceConfirmListener(this)).create();
        // A value starting with "http" is loaded into a WebView; any other value is shown as plain
        // text.
        if (str1.startsWith("http"))
        {
          WebView localWebView = new WebView(this.context);
          localWebView.setWebViewClient(new BuyEntrustLinkWebClient(this));
          localWebView.loadUrl(str1);
          localAlertDialog.setView(localWebView);
        }
        else
        {
          localAlertDialog.setMessage(str1);
        }
        localAlertDialog.show();
      }
      else
      {
        setTradeButtonEnabled(true);
        new AlertDialog.Builder(this.context).setTitle("协议签署提示").setMessage(str).setPositiveButton("确定", new BuyEntrustDismissListener(this)).create().show();
      }
    }
  }

  /**
   * Type three sends the batch info in an EntrustQuery; other types send a BatchInfoRequest. Both
   * use "exchangeType,stockAccount".
   */
  protected final void queryTradeLimit()
  {
    if (TradeConfigHelper.isTypeThree())
    {
      EntrustQuery localEntrustQuery = new EntrustQuery();
      localEntrustQuery.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(localEntrustQuery, this.responseCallback);
    }
    else
    {
      BatchInfoRequest localBatchInfoRequest = new BatchInfoRequest();
      localBatchInfoRequest.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(localBatchInfoRequest, this.responseCallback);
    }
  }

  /**
   * Same flow as checkBuyAgreement, but it checks the primary permission and reads the _z
   * agreement keys.
   */
  protected final void checkSellAgreement()
  {
    if (TradeConfigHelper.hasPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount()))
    {
      super.sendOrder(this.queryResult);
    }
    else
    {
      String str = WinnerApplication.getInstance().getConfigStore().getString("trade_forbidden_sign");
      if (StringUtils.isEmpty(str))
      {
        int i = 0xFF00 & this.stockInfo.getCodeType();
        String str1 = "";
        if (i == 4352)
          str1 = WinnerApplication.getInstance().getConfigStore().getString("special_block_sh_z");
        else if (i == 4608)
          str1 = WinnerApplication.getInstance().getConfigStore().getString("special_block_sz_z");
        AlertDialog localAlertDialog = new AlertDialog.Builder(this.context).setTitle("风险协议签署").setCancelable(false).setNegativeButton("取消", new BuyEntrustCancelListener(this)).setPositiveButton("确定", new BuyEntrustConfirmListener(this)).create();
        if (str1.startsWith("http"))
        {
          WebView localWebView = new WebView(this.context);
          localWebView.setWebViewClient(new BuyEntrustWebClient(this));
          localWebView.loadUrl(str1);
          localAlertDialog.setView(localWebView);
        }
        else
        {
          localAlertDialog.setMessage(str1);
        }
        localAlertDialog.show();
      }
      else
      {
        setTradeButtonEnabled(true);
        new AlertDialog.Builder(this.context).setTitle("协议签署提示").setMessage(str).setPositiveButton("确定", new BuyEntrustDismissListener(this)).create().show();
      }
    }
  }

  /**
   * Type three sends the batch info in an EntrustSubmit; other types send a BatchInfoResponse, in
   * the same "exchangeType,stockAccount" format.
   */
  protected final void queryHoldings()
  {
    if (TradeConfigHelper.isTypeThree())
    {
      EntrustSubmit localEntrustSubmit = new EntrustSubmit();
      localEntrustSubmit.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(localEntrustSubmit, this.responseCallback);
    }
    else
    {
      BatchInfoResponse localBatchInfoResponse = new BatchInfoResponse();
      localBatchInfoResponse.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(localBatchInfoResponse, this.responseCallback);
    }
  }
}
