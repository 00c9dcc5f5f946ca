/*
 * Buy-side order entry page built on EntrustView. Enable-amount queries go out as one of two
 * request types chosen by TradeConfigHelper, and handleOtherResponse fills in the enable amount
 * and the delisting fields from the reply. sendOrder keeps its record in queryResult. When data
 * store flag 1-27 is on and the stock plate is Z or S, it shows a notice dialog whose listeners
 * carry the order on; otherwise it submits at once. The agreement checks and the 262 and 264
 * replies later submit that same queryResult through the parent's sendOrder, once the matching
 * permission is recorded or already held.
 */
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

public class BuyEntrustView extends EntrustView
{
  /**
   * stockPlate, delistDate, residualDays and warningInfo are set by loadDelistInfo from
   * enable-amount replies and reset to "" by clearStock; sendOrder reads stockPlate and builds its
   * dialogs from delistDate and warningInfo.
   */
  protected String stockPlate;
  protected String delistDate;
  protected String residualDays;
  protected String warningInfo;
  /**
   * Set from getEligRiskmatchFlag of a type-one 301 reply.
   */
  protected String entrustNumber;
  /**
   * Holds the record passed to the latest sendOrder; later submissions from replies and agreement
   * checks reuse it, so they depend on sendOrder having run first.
   */
  protected RecordPacket queryResult;

  public BuyEntrustView(Context context, String title, Bundle bundle)
  {
    super(context, title, bundle);
  }

  /**
   * Fields are read without moving the packet's position; with zero records the fields keep their
   * previous values instead of being cleared.
   */
  private void loadDelistInfo(RecordPacket record)
  {
    if (record.getRecordCount() > 0)
    {
      this.stockPlate = record.getField("stock_plate");
      this.delistDate = record.getField("delist_date");
      this.residualDays = record.getField("residual_days");
      this.warningInfo = record.getField("warning_info");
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
  protected final void sendOrder(RecordPacket record)
  {
    this.queryResult = record;
    // stockPlate comes from the last enable-amount reply, so the plate checks only apply after
    // such a reply has arrived; an unset or cleared plate falls through to the plain submit.
    if ((WinnerApplication.getInstance().getDataStore().isEnabled("1-27")) && ("Z".equals(this.stockPlate)))
    {
      // trade_enable_delist chooses between a notice with cancel and OK buttons and a notice that
      // only says ordering is not allowed; both dialogs are non-cancelable, so one of their
      // buttons must be pressed.
      if (WinnerApplication.getInstance().getConfigStore().getBoolean("trade_enable_delist"))
      {
        String stockCode = this.stockInfo.getCode();
        String stockName = this.entrustInputView.getStockName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setTitle("退市股票通知").setMessage("股票代码：" + stockCode + "\n股票名称：" + stockName + "\n最后交易日：" + this.delistDate + "\n" + this.warningInfo).setNegativeButton("取消", new BuyEntrustRetryListener2(this)).setPositiveButton(android.R.string.ok, new BuyEntrustOnceReloadListener(this));
        builder.setCancelable(false);
        builder.show();
      }
      else
      {
        String stockCode = this.stockInfo.getCode();
        String stockName = this.entrustInputView.getStockName();
        new AlertDialog.Builder(this.context).setTitle("退市股票通知").setMessage("股票代码：" + stockCode + "\n股票名称：" + stockName + "\n最后交易日：" + this.delistDate + "\n不允许进行委托！").setCancelable(false).setPositiveButton(android.R.string.ok, new BuyEntrustDismissSubmitListener(this)).show();
      }
    }
    else if ((WinnerApplication.getInstance().getDataStore().isEnabled("1-27")) && ("S".equals(this.stockPlate)))
    {
      String stockCode = this.stockInfo.getCode();
      String stockName = this.entrustInputView.getStockName();
      // The S plate shows the warning text with cancel and OK buttons; any submission happens in
      // those listeners, not here.
      new AlertDialog.Builder(this.context).setTitle("风险警示股票通知").setMessage("股票代码：" + stockCode + "\n股票名称：" + stockName + "\n" + this.warningInfo).setCancelable(false).setNegativeButton("取消", new BuyEntrustCancelListener2(this)).setPositiveButton(android.R.string.ok, new BuyEntrustOnceRefreshListener(this)).show();
    }
    else
    {
      // Other plates, or flag 1-27 switched off, submit directly.
      super.sendOrder(record);
    }
  }

  @Override
  protected final void queryEnableAmount(String price)
  {
    // Nothing is queried without a selected stock, and an empty stock account shows a message
    // instead of a query.
    if (this.stockInfo != null)
    {
      String stockAccount = this.entrustInputView.getStockAccount();
      if ((stockAccount != null) && (stockAccount.length() > 0))
      {
        String entrustProp = this.entrustInputView.getEntrustProp();
        // Orders other than the default price type are queried with a nominal price of 1
        if ((!StringUtils.isEmpty(entrustProp)) && (!AccountConstants.DEFAULT_ENTRUST_PROP.equals(entrustProp)))
        {
          price = "1";
        }
        else
        {
          // For the default or an empty price type, the typed price must be numeric; for example,
          // an empty or "abc" price returns without sending, and an empty entrustProp is replaced
          // by the default.
          if ((StringUtils.isEmpty(price)) || (!StringUtils.isNumeric(price)))
            return;
          entrustProp = AccountConstants.DEFAULT_ENTRUST_PROP.toString();
        }
        // If neither config type is set, no request is sent; both request kinds carry the same
        // fields, including entrust_bs "1".
        if (TradeConfigHelper.isTypeOne())
        {
          EnableAmountQueryRequest request = new EnableAmountQueryRequest();
          request.setStockAccount(stockAccount);
          request.setExchangeType(this.entrustInputView.getExchangeType());
          request.setStockCode(this.stockInfo.getCode());
          request.setEntrustPrice(price);
          request.setEntrustProp(entrustProp);
          request.setEntrustBs("1");
          TradeRequests.queryEnableAmount(request, this.responseCallback);
        }
        else if (TradeConfigHelper.isTypeThree())
        {
          PositionReply request = new PositionReply();
          request.setStockAccount(stockAccount);
          request.setExchangeType(this.entrustInputView.getExchangeType());
          request.setStockCode(this.stockInfo.getCode());
          request.setEntrustPrice(price);
          request.setEntrustProp(entrustProp);
          request.setEntrustBs("1");
          TradeRequests.sendRequest(request, this.responseCallback);
        }
      }
      else
      {
        ((HsMainActivity)this.context).showMessage("股东代码不存在!");
      }
    }
  }

  @Override
  protected final void onQuotePrices(String sellOnePrice, String sellTwoPrice, String sellThreePrice, String buyOnePrice, String newPrice)
  {
    super.onQuotePrices(sellOnePrice, sellTwoPrice, sellThreePrice, buyOnePrice, newPrice);
    // The price is only filled here while the input is empty, so quote updates handled by this
    // method do not overwrite a typed price.
    if (StringUtils.isEmpty(this.entrustInputView.getPrice()))
    {
      try
      {
        // All four prices are parsed before any check, so one empty or non-numeric value throws
        // and the whole fill is skipped; sellOnePrice is only passed on to the parent.
        float sellTwoValue = Float.parseFloat(sellTwoPrice);
        float sellThreeValue = Float.parseFloat(sellThreePrice);
        float buyOneValue = Float.parseFloat(buyOnePrice);
        float newValue = Float.parseFloat(newPrice);
        // The first price above 1e-05 wins, in the order sell two, sell three, buy one, newPrice;
        // for example, sell two "0.00" and sell three "10.52" fill in 10.52.
        if ((!StringUtils.isEmpty(sellTwoPrice)) && (sellTwoValue > 1e-05))
          this.entrustInputView.setPrice(sellTwoPrice);
        else if ((!StringUtils.isEmpty(sellThreePrice)) && (sellThreeValue > 1e-05))
          this.entrustInputView.setPrice(sellThreePrice);
        else if ((!StringUtils.isEmpty(buyOnePrice)) && (buyOneValue > 1e-05))
          this.entrustInputView.setPrice(buyOnePrice);
        else if ((!StringUtils.isEmpty(newPrice)) && (newValue > 1e-05))
          this.entrustInputView.setPrice(newPrice);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected final void clearStock(boolean flag)
  {
    // Cleared before the parent runs, so the next sendOrder does not apply the old stock's plate.
    this.stockPlate = "";
    this.delistDate = "";
    this.residualDays = "";
    this.warningInfo = "";
    super.clearStock(flag);
  }

  @Override
  protected boolean handleOtherResponse(ResponseMessage response)
  {
    // Returns true only for function 301 under config type one or three; the 262, 264 and 13001
    // branches act on the reply but still return false, as do unknown ids and a null response.
    if (response == null)
      return false;
    if ((301 == response.getFunctionId()) && (TradeConfigHelper.isTypeOne()))
    {
      EnableAmountQueryRequest reply = new EnableAmountQueryRequest(response.getBody());
      loadDelistInfo(reply);
      this.entrustNumber = reply.getEligRiskmatchFlag();
      // An empty or "0" error number counts as success and sets the enable amount; otherwise a
      // non-empty error info is shown. The type-three 301 and 13001 branches repeat this handling.
      if ((StringUtils.isEmpty(reply.getErrorNo())) || ("0".equals(reply.getErrorNo())))
        this.entrustInputView.setEnableAmount(reply.getEnableAmount());
      else if (!StringUtils.isEmpty(reply.getErrorInfo()))
        ((HsMainActivity)this.context).showMessage(reply.getErrorInfo());
      return true;
    }
    else if ((301 == response.getFunctionId()) && (TradeConfigHelper.isTypeThree()))
    {
      PositionReply reply = new PositionReply(response.getBody());
      loadDelistInfo(reply);
      if ((StringUtils.isEmpty(reply.getErrorNo())) || ("0".equals(reply.getErrorNo())))
        this.entrustInputView.setEnableAmount(reply.getEnableAmount());
      else if (!StringUtils.isEmpty(reply.getErrorInfo()))
        ((HsMainActivity)this.context).showMessage(reply.getErrorInfo());
      return true;
    }
    else if (262 == response.getFunctionId())
    {
      BatchInfoResponse reply = new BatchInfoResponse(response.getBody());
      // A non-empty error info, or an error number other than "0", re-enables the trade button and
      // shows the error info; nothing is sent.
      if ((StringUtils.isEmpty(reply.getErrorInfo())) && ((StringUtils.isEmpty(reply.getErrorNo())) || (reply.getErrorNo().equals("0"))))
      {
        // Even after a reply with no error info, a non-empty error code other than "0" blocks the
        // order and shows the error result.
        if (("0".equals(reply.getErrorCode())) || (StringUtils.isEmpty(reply.getErrorCode())))
        {
          // Recording this permission lets checkSellAgreement, which tests hasPermission, submit
          // directly next time for the same exchange type and account.
          TradeConfigHelper.setPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount());
          super.sendOrder(this.queryResult);
        }
        else
        {
          setTradeButtonEnabled(true);
          ((HsMainActivity)this.context).showMessage(reply.getErrorResult());
        }
      }
      else
      {
        setTradeButtonEnabled(true);
        if (!StringUtils.isEmpty(reply.getErrorInfo()))
          ((HsMainActivity)this.context).showMessage(reply.getErrorInfo());
      }
      // initTradeInfo runs after every 262 reply, whatever the outcome.
      TradeConfigHelper.initTradeInfo();
    }
    else if (264 == response.getFunctionId())
    {
      BatchInfoRequest reply = new BatchInfoRequest(response.getBody());
      if (("0".equals(reply.getErrorCode())) || (StringUtils.isEmpty(reply.getErrorCode())))
      {
        // The recorded secondary permission is what checkBuyAgreement tests with
        // hasSecondaryPermission.
        TradeConfigHelper.setSecondaryPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount());
        super.sendOrder(this.queryResult);
      }
      else
      {
        setTradeButtonEnabled(true);
        ((HsMainActivity)this.context).showMessage(reply.getErrorResult());
      }
      TradeConfigHelper.initTradeInfo();
    }
    else if (13001 == response.getFunctionId())
    {
      EnableAmountRequest reply = new EnableAmountRequest(response.getBody());
      loadDelistInfo(reply);
      if ((StringUtils.isEmpty(reply.getErrorNo())) || ("0".equals(reply.getErrorNo())))
        this.entrustInputView.setEnableAmount(reply.getEnableAmount());
      else if (!StringUtils.isEmpty(reply.getErrorInfo()))
        ((HsMainActivity)this.context).showMessage(reply.getErrorInfo());
    }
    return false;
  }

  /**
   * Submits queryResult at once when secondary permission is already held. Otherwise, a non-empty
   * trade_forbidden_sign re-enables the trade button and shows that text instead of an agreement.
   */
  protected final void checkBuyAgreement()
  {
    if (TradeConfigHelper.hasSecondaryPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount()))
    {
      super.sendOrder(this.queryResult);
    }
    else
    {
      String forbiddenSign = WinnerApplication.getInstance().getConfigStore().getString("trade_forbidden_sign");
      if (StringUtils.isEmpty(forbiddenSign))
      {
        // Masking keeps the high byte of the code type; for example, 0x1203 becomes 0x1200 (4608)
        // and reads special_block_sz_s, while other markets keep an empty agreement.
        int marketType = 0xFF00 & this.stockInfo.getCodeType();
        String agreement = "";
        if (marketType == 4352)
          agreement = WinnerApplication.getInstance().getConfigStore().getString("special_block_sh_s");
        else if (marketType == 4608)
          agreement = WinnerApplication.getInstance().getConfigStore().getString("special_block_sz_s");
        AlertDialog dialog = new AlertDialog.Builder(this.context).setTitle("风险警示协议签署").setCancelable(false).setNegativeButton("取消", new BuyEntrustSubmitListener(this)).setPositiveButton("确定", new BuyEntrustOnceConfirmListener(this)).create();
        // An agreement starting with http is loaded into a WebView that becomes the dialog body;
        // any other text, including an empty one, is shown as the message.
        if (agreement.startsWith("http"))
        {
          WebView webView = new WebView(this.context);
          webView.setWebViewClient(new BuyEntrustLinkWebClient(this));
          webView.loadUrl(agreement);
          dialog.setView(webView);
        }
        else
        {
          dialog.setMessage(agreement);
        }
        dialog.show();
      }
      else
      {
        setTradeButtonEnabled(true);
        new AlertDialog.Builder(this.context).setTitle("协议签署提示").setMessage(forbiddenSign).setPositiveButton("确定", new BuyEntrustDismissListener(this)).create().show();
      }
    }
  }

  /**
   * Sends the exchange type and stock account joined by a comma (exchange type 1 and account A12
   * give "1,A12"), as EntrustQuery for config type three and as BatchInfoRequest otherwise.
   */
  protected final void queryTradeLimit()
  {
    if (TradeConfigHelper.isTypeThree())
    {
      EntrustQuery request = new EntrustQuery();
      request.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(request, this.responseCallback);
    }
    else
    {
      BatchInfoRequest request = new BatchInfoRequest();
      request.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(request, this.responseCallback);
    }
  }

  /**
   * Same flow as checkBuyAgreement, but it tests hasPermission, reads the special_block_sh_z and
   * special_block_sz_z keys and uses its own dialog listeners.
   */
  protected final void checkSellAgreement()
  {
    if (TradeConfigHelper.hasPermission(this.entrustInputView.getExchangeType(), this.entrustInputView.getStockAccount()))
    {
      super.sendOrder(this.queryResult);
    }
    else
    {
      String forbiddenSign = WinnerApplication.getInstance().getConfigStore().getString("trade_forbidden_sign");
      if (StringUtils.isEmpty(forbiddenSign))
      {
        int marketType = 0xFF00 & this.stockInfo.getCodeType();
        String agreement = "";
        if (marketType == 4352)
          agreement = WinnerApplication.getInstance().getConfigStore().getString("special_block_sh_z");
        else if (marketType == 4608)
          agreement = WinnerApplication.getInstance().getConfigStore().getString("special_block_sz_z");
        AlertDialog dialog = new AlertDialog.Builder(this.context).setTitle("风险协议签署").setCancelable(false).setNegativeButton("取消", new BuyEntrustCancelListener(this)).setPositiveButton("确定", new BuyEntrustConfirmListener(this)).create();
        if (agreement.startsWith("http"))
        {
          WebView webView = new WebView(this.context);
          webView.setWebViewClient(new BuyEntrustWebClient(this));
          webView.loadUrl(agreement);
          dialog.setView(webView);
        }
        else
        {
          dialog.setMessage(agreement);
        }
        dialog.show();
      }
      else
      {
        setTradeButtonEnabled(true);
        new AlertDialog.Builder(this.context).setTitle("协议签署提示").setMessage(forbiddenSign).setPositiveButton("确定", new BuyEntrustDismissListener(this)).create().show();
      }
    }
  }

  /**
   * Sends the same comma-joined batch info as queryTradeLimit, as EntrustSubmit for config type
   * three and as BatchInfoResponse otherwise.
   */
  protected final void queryHoldings()
  {
    if (TradeConfigHelper.isTypeThree())
    {
      EntrustSubmit request = new EntrustSubmit();
      request.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(request, this.responseCallback);
    }
    else
    {
      BatchInfoResponse request = new BatchInfoResponse();
      request.setBatchInfo(this.entrustInputView.getExchangeType() + "," + this.entrustInputView.getStockAccount());
      TradeRequests.sendRequest(request, this.responseCallback);
    }
  }
}
